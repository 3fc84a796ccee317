package app.listener;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.x_2;

import camera.PhotoCapture;
import camera.PhotoMetadata;
import camera.PhotoOutputOptions;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.EditorPage;

import java.io.File;
import java.io.OutputStream;

/**
 * Captures the editor result into a temporary JPEG and shows a blocking progress dialog while the
 * capture runs.
 */
public final class EditorSaveClickListener implements View.OnClickListener {
    public final EditorPage page;
    public final PhotoCapture photoCapture;

    public EditorSaveClickListener(EditorPage editorPage, PhotoCapture photoCapture) {
        this.page = editorPage;
        this.photoCapture = photoCapture;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = EditorPage.defaultBitmap;
        // Ignore repeated taps within 500 ms
        if (SystemClock.elapsedRealtime() - this.page.dispatchTouchEvent >= 500 || !this.page.saveClicked) {
            // The first tap always passes because saveClicked starts false; after that, a tap
            // counts only if 500 ms have passed since the previous one.
            this.page.dispatchTouchEvent = SystemClock.elapsedRealtime();
            this.page.saveClicked = true;
            this.page.allImagesListActivity = new ProgressDialog(this.page, R.style.DimAlertDialog);
            this.page.allImagesListActivity.setMessage("Please wait...");
            // The dialog is not cancelable, so the user cannot dismiss it while the capture is
            // pending.
            this.page.allImagesListActivity.setCancelable(false);
            this.page.allImagesListActivity.show();
            EditorPage editorPage = this.page;
            // The folder is "<app_name>/.temp" under internal storage; mkdirs creates any missing
            // parents.
            editorPage.bottomLayout = new File(editorPage.getFilesDir(), this.page.getString(R.string.app_name) + "/.temp");
            if (!this.page.bottomLayout.exists()) {
                this.page.bottomLayout.mkdirs();
            }
            // Every save writes to the same photo.jpg, overwriting the previous capture.
            this.page.bottomLayout = new File(this.page.bottomLayout, "photo.jpg");
            File file = this.page.bottomLayout;
            x_2 builder = new x_2(file);
            PhotoOutputOptions options = new PhotoOutputOptions(file, (ContentResolver) builder.b, (Uri) builder.c,
                    (ContentValues) (Object) builder.d, (OutputStream) builder.e, (PhotoMetadata) (Object) builder.f);
            EditorCallback editorCallback = new EditorCallback(this.page);
            // The capture runs on the page's captureExecutor, and the result is delivered to
            // EditorCallback.
            this.photoCapture.takePhoto(options, this.page.captureExecutor, editorCallback);
        }
    }
}
