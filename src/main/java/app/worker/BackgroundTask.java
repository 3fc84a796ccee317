/*
 * Runs as a Callable that, for kind 2, loads the editor's saved photo file, mirrors it when lens
 * facing is 0, turns landscape images upright and scales the result to fit the editor's area size
 * without distortion. The payload must then be an EditorCallback whose editor supplies the file,
 * lens facing and area size; any other kind returns null.
 */
package app.worker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.listener.EditorCallback;


import com.mitero.shirtwithtiephoto.page.EditorPage;




import java.io.IOException;
import java.util.concurrent.Callable;


public final class BackgroundTask implements Callable {

    /**
     * Selects the work done in call; only 2 produces a bitmap.
     */
    public final int taskKind;
    public final Object payload;

    public BackgroundTask(int taskKind, Object payload) {
        this.taskKind = taskKind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        int kind = this.taskKind;
        switch (kind) {
            case 2:
                EditorCallback editorCallback = (EditorCallback) this.payload;
                Bitmap take = BitmapFactory.decodeFile(editorCallback.editor.outputFile.getAbsolutePath());
                EditorPage editorPage = editorCallback.editor;
                int width = take.getWidth();
                int height = take.getHeight();
                Matrix mirrorMatrix = new Matrix();
                if (editorPage.lensFacing == 0) {
                    // Flipping about the image center keeps the mirrored pixels within the
                    // original width and height.
                    mirrorMatrix.postScale(-1.0f, 1.0f, width / 2.0f, height / 2.0f);
                }
                Bitmap mirroredBitmap = Bitmap.createBitmap(take, 0, 0, width, height, mirrorMatrix, true);

                // A landscape decode such as 4000x3000 becomes 3000x4000 after the 90 degree turn;
                // portrait or square images are left unrotated.
                float rotation = take.getWidth() > take.getHeight() ? 90 : 0;
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap bitmap3 = Bitmap.createBitmap(mirroredBitmap, 0, 0, mirroredBitmap.getWidth(),
                        mirroredBitmap.getHeight(), matrix, true);
                EditorPage editorPage2 = editorCallback.editor;
                int i2 = editorPage2.areaWidth;
                int i5 = editorPage2.areaHeight;
                // fit the rotated photo inside the target size, keeping its aspect ratio
                if ((float) bitmap3.getWidth() / i2 >= (float) bitmap3.getHeight() / i5) {
                    // Example: 3000x4000 into a 1080x1920 area gives ratios 2.78 and 2.08, so the
                    // width stays 1080 and the height becomes 1440.
                    i5 = (int) ((float) i2 / bitmap3.getWidth() * bitmap3.getHeight());
                } else {
                    i2 = (int) ((float) i5 / bitmap3.getHeight() * bitmap3.getWidth());
                }
                Bitmap rotatedCropped = Bitmap.createBitmap(i2, i5, Bitmap.Config.ARGB_8888);
                float scaleX = (float) i2 / bitmap3.getWidth();
                float f2 = (float) i5 / bitmap3.getHeight();
                float f3 = i2 / 2.0f;
                float f4 = i5 / 2.0f;
                Matrix matrix2 = new Matrix();
                // Scaling about the output center, paired with drawing the bitmap centered on that
                // same point, maps it exactly onto the output; in the example both scales are
                // 0.36.
                matrix2.setScale(scaleX, f2, f3, f4);
                Canvas canvas = new Canvas(rotatedCropped);
                canvas.setMatrix(matrix2);
                float left = f3 - bitmap3.getWidth() / 2;
                float top = f4 - bitmap3.getHeight() / 2;
                canvas.drawBitmap(bitmap3, left, top, new Paint(Paint.FILTER_BITMAP_FLAG));
                return rotatedCropped;
            default:
                return null;
        }
    }
}
