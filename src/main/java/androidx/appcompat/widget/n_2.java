// The app's own listener under this decompiled name: mode 27 puts a plain colour behind the editor's photo.
package androidx.appcompat.widget;

import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.pack.CustomHorizontalSlideColorPicker;

public class n_2 implements CustomHorizontalSlideColorPicker.OnColorChangedListener {
    public final int mode;
    public final EditorPage page;

    public n_2(int mode, EditorPage page) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public void onColorChanged(int color) {
        // A colour replaces the background picture, so the list marks entry 0 ("no background") again.
        page.bgImage.setImageBitmap(null);
        page.bgImage.setBackgroundColor(color);
        page.backgroundRecycler.setTag("0");
        page.bgAdapter.c();
    }
}
