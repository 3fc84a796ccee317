/*
 * Passes the eraser page's outcome through the crop page. On RESULT_OK the crop page also returns
 * OK to its own caller and finishes. Any other result code leaves the crop page open so the user
 * can crop again.
 */
package app.listener;

import android.app.Activity;

import com.mitero.shirtwithtiephoto.page.CropPage;

import result.ActivityResult;
import result.ActivityResultCallback;

/** EraserPage's result: OK makes the crop page return OK too and finish. */
public final class EraserResultCallback implements ActivityResultCallback {
    public final CropPage page;

    public EraserResultCallback(CropPage cropPage) {
        this.page = cropPage;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            page.setResult(Activity.RESULT_OK);
            page.finish();
        }
    }
}
