package listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.widget.Toast;

import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.EraserPage;

import result.ActivityResult;
import result.ActivityResultCallback;

/**
 * The editor's activity results: 0 eraser and 1 crop (which ends with its own eraser step) put
 * the new cut-out into the editor; 2 sends a picked gallery image through the crop page; 3, back
 * from the full view, needs nothing.
 */
public class EditorResultCallback implements ActivityResultCallback {
    public final EditorPage page;
    public final int mode;

    public EditorResultCallback(EditorPage page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        if (mode == 0 || mode == 1) {
            EditorPage.frameBitmap = EraserPage.eraserBitmap;
            page.eraserView.setBitmap(EraserPage.eraserBitmap);
        } else if (mode == 2) {
            try {
                Uri uri = activityResult.getData().getData();
                Bitmap bitmap = BitmapFactory.decodeStream(page.getContentResolver().openInputStream(uri));
                // Turned upright by the orientation the gallery stores, as on the suit page.
                int orientation = page.getImageOrientation(page, uri);
                if (orientation > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(orientation);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                }
                CropPage.sourceBitmap = bitmap;
                page.cropLauncher.launch(new Intent(page, CropPage.class));
            } catch (Exception e) {
                Toast.makeText(page, "This photo is not valid select another", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
