package stickericon;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.mitero.shirtwithtiephoto.sticker.StickerView;

/**
 * An icon drawn at one corner of the selected sticker (0 top left, 1 top right, 2 bottom left,
 * 3 bottom right). Touches on it go to its event.
 */
public class StickerIcon {
    public final Drawable drawable;
    public final int corner;
    public Event event;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }

    /** Acts on the sticker view for each touch (down, move, up) that started on the icon. */
    public interface Event {
        void onTouch(StickerView stickerView, MotionEvent event);
    }
}
