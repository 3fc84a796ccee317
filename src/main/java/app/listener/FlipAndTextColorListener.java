package app.listener;

import android.view.MotionEvent;

import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.pack.CustomHorizontalSlideColorPicker;
import com.mitero.shirtwithtiephoto.sticker.StickerView;

import java.util.HashMap;

import stickericon.StickerIcon;

/** Flips the selected sticker and sets the text colour. */
public class FlipAndTextColorListener implements StickerIcon.Event, CustomHorizontalSlideColorPicker.OnColorChangedListener {

    /** As the flip icon's event: a tap mirrors the selected sticker. */
    @Override
    public void onTouch(StickerView stickerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            stickerView.flipCurrentSticker();
        }
    }

    /** As the text colour picker's listener: colours the current text sticker and keeps it in its itemList entry. */
    @Override
    public void onColorChanged(int color) {
        EditorPage.currentTextSticker.setColorText(color);
        EditorPage page = (EditorPage) EditorPage.currentTextSticker.getContext();
        ((HashMap) page.itemList.get(EditorPage.currentTextSticker.getId())).put("color", color);
    }
}
