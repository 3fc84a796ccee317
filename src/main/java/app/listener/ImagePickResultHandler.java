/*
 * Receives activity results for SelectSuitPage; requestCode chooses which of three flows the
 * result belongs to. Code 0 follows the eraser step: on success it passes EraserPage's bitmap to
 * EditorPage through a static field and opens the editor. Code 1 follows a camera capture, and any
 * other code follows a gallery pick. Both load a bitmap, shrink it, put it in CropPage's static
 * sourceBitmap and launch CropPage through the page's galleryLauncher with isMain set to true.
 * Failures show a short toast and launch nothing.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.EraserPage;
import com.mitero.shirtwithtiephoto.page.SelectSuitPage;

import result.ActivityResult;
import result.ActivityResultCallback;
import util.AppUtil;
import java.io.File;
import util.ImageUtil;

// selectSuitPage ActivityResult
 public final class ImagePickResultHandler implements ActivityResultCallback {
    public final int requestCode;
    public final SelectSuitPage page;

    public ImagePickResultHandler(SelectSuitPage page, int requestCode) {
        this.requestCode = requestCode;
        this.page = page;
    }

    @Override
    public final void onActivityResult(Object result) {
        Object obj;
        ActivityResult activityResult;
        switch (requestCode) {
            case 0:
                activityResult = (ActivityResult) result;
                obj = SelectSuitPage.instance;
                page.getClass();
                // -1 is Activity.RESULT_OK; a cancelled result does nothing.
                if (activityResult.getResultCode() == -1) {
                    SelectSuitPage activity = page;
                    // The static field must be set before EditorPage starts, because the bitmap is
                    // passed that way rather than in the Intent.
                    EditorPage.frameBitmap = EraserPage.eraserBitmap;
                    activity.startActivity(new Intent(activity, EditorPage.class));
                }
                return;
            case 1:
                activityResult = (ActivityResult) result;
                obj = SelectSuitPage.instance;
                page.getClass();
                if (activityResult.getResultCode() == -1) {
                    SelectSuitPage activity3 = page;
                    // The path is built from AppUtil.getTimestamp(), so the capture is found only
                    // if this name matches the file given to the camera.
                    File file = new File(activity3.getFilesDir(), "temp" + AppUtil.getTimestamp() + ".jpg");
                    try {
                        // decodeFile returns null for a missing or undecodable file. The getWidth
                        // call below then throws, and the catch shows "Invalid image".
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        CropPage.sourceBitmap = bitmap;
                        // Always halves both sides, for example 4000x3000 to 2000x1500, and then
                        // passes the result through ImageUtil.compressBitmap with the file.
                        CropPage.sourceBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, CropPage.sourceBitmap.getHeight() / 2, false);
                        CropPage.sourceBitmap = ImageUtil.compressBitmap(file, CropPage.sourceBitmap);
                        Intent intent = new Intent(activity3, CropPage.class);
                        intent.putExtra("isMain", true);
                        page.galleryLauncher.launch(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity3, "Invalid image", 0).show();
                    }
                    // The temp file is deleted after both success and failure; the bitmap is
                    // already in memory.
                    file.delete();
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                obj = SelectSuitPage.instance;
                page.getClass();
                SelectSuitPage activity4 = page;
                if (activityResult2.getResultCode() == -1) {
                    Uri data = activityResult2.getData().getData();
                    if (data != null) {
                        try {
                            // Rotation applies only when the page reports more than 0 degrees.
                            int orientation = activity4.getImageOrientation(activity4.getApplicationContext(), data);
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity4.getContentResolver(), data);
                            if (orientation > 0) {
                                try {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate((float) orientation);
                                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                } catch (Exception e2) {
                                    // A failed rotation sets the bitmap to null, so the null check
                                    // below shows the "not supported" toast instead of cropping.
                                    bitmap = null;
                                }
                            }
                            if (bitmap == null) {
                                Toast.makeText(activity4, "Image not supported, select another image", 0).show();
                            } else {
                                Bitmap bmp = bitmap;
                                // Halves the image once if either side is over 2500. For example,
                                // 4000x2000 becomes 2000x1000, but 6000x4000 becomes 3000x2000 and
                                // stays above the limit.
                                if (bmp.getWidth() > 2500 || bmp.getHeight() > 2500) {
                                    bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, false);
                                }
                                // CropPage reads the static field, so it is set before the launch.
                                CropPage.sourceBitmap = bmp;
                                SelectSuitPage activity5 = page;
                                Intent intent2 = new Intent(activity5, CropPage.class);
                                intent2.putExtra("isMain", true);
                                page.galleryLauncher.launch(intent2);
                            }
                        } catch (Exception e5) {
                            Toast.makeText(activity4, "This photo is not valid select another", 0).show();
                        }
                    } else {
                        Toast.makeText(activity4, "This photo is not valid select another", 0).show();
                    }
                }
                return;
        }
    }



}
