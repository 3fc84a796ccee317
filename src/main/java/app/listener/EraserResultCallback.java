package app.listener;

import android.app.Activity;

import com.mitero.shirtwithtiephoto.page.CropPage;

import d.b_2;
import d.c_2;

/** EraserPage's result: OK makes the crop page return OK too and finish. */
public final class EraserResultCallback implements c_2 {
    public final CropPage page;

    public EraserResultCallback(CropPage cropPage) {
        this.page = cropPage;
    }

    @Override
    public final void b(Object result) {
        if (((b_2) result).a == Activity.RESULT_OK) {
            page.setResult(Activity.RESULT_OK);
            page.finish();
        }
    }
}
