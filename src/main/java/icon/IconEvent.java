package icon;

import android.view.MotionEvent;

import com.mitero.shirtwithtiephoto.sticker.StickerView;

import stickericon.StickerIcon;

/**
 * Sticker icon events: mode 4 deletes the selected sticker, mode 5 resizes and rotates it with
 * the finger.
 */
public class IconEvent implements StickerIcon.Event {
    public final int mode;

    public IconEvent(int mode, int unused) {
        this.mode = mode;
    }

    @Override
    public void onTouch(StickerView stickerView, MotionEvent event) {
        if (mode == 4 && event.getActionMasked() == MotionEvent.ACTION_UP) {
            stickerView.removeCurrentSticker();
        } else if (mode == 5 && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            stickerView.zoomAndRotate(event);
        }
    }
}
