package app.listener;

import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.pack.CustomHorizontalSlideColorPicker;

/** Mode 27 puts a plain colour behind the editor's photo. */
public class BackgroundColorListener implements CustomHorizontalSlideColorPicker.OnColorChangedListener {
    public final int mode;
    public final EditorPage page;

    public BackgroundColorListener(int mode, EditorPage page) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public void onColorChanged(int color) {
        // A colour replaces the background picture, so the list marks entry 0 ("no background") again.
        page.bgImage.setImageBitmap(null);
        page.bgImage.setBackgroundColor(color);
        page.backgroundRecycler.setTag("0");
        page.bgAdapter.notifyDataSetChanged();
    }
}
