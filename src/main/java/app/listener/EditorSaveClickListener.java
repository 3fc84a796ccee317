/*
 * Starts a photo capture when the editor's capture button is tapped. After a debounce check it
 * shows a non-cancelable loading dialog and prepares the file .temp/photo.jpg inside a folder
 * named after app_name in the app's files directory. It then asks PhotoCapture to write there, and
 * EditorCallback later dismisses the dialog and carries the photo on.
 */
package app.listener;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import camera.PhotoCapture;
import camera.PhotoOutputOptions;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.EditorPage;

import java.io.File;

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
        if (SystemClock.elapsedRealtime() - this.page.startTime >= 500 || !this.page.adShown) {
            // The first tap always passes because adShown starts false; after that, a tap
            // counts only if 500 ms have passed since the previous one.
            this.page.startTime = SystemClock.elapsedRealtime();
            this.page.adShown = true;
            // The dialog is stored on the page because EditorCallback dismisses it on both success
            // and error. It is not cancelable, so the user waits for the capture to finish.
            this.page.loadingDialog = new ProgressDialog(this.page, R.style.DimAlertDialog);
            this.page.loadingDialog.setMessage("Please wait...");
            this.page.loadingDialog.setCancelable(false);
            this.page.loadingDialog.show();
            EditorPage editorPage = this.page;
            // outputFile first holds the folder so the folder can be created, then is replaced by
            // photo.jpg inside it. Each capture writes to the same path.
            editorPage.outputFile = new File(editorPage.getFilesDir(), this.page.getString(R.string.app_name) + "/.temp");
            if (!this.page.outputFile.exists()) {
                this.page.outputFile.mkdirs();
            }
            this.page.outputFile = new File(this.page.outputFile, "photo.jpg");
            File file = this.page.outputFile;
            PhotoOutputOptions.Builder builder = new PhotoOutputOptions.Builder(file);
            // Only the file is set here; the other options come from the builder's fields as
            // constructed.
            PhotoOutputOptions options = new PhotoOutputOptions(file, builder.contentResolver, builder.saveCollection,
                    builder.contentValues, builder.outputStream, builder.metadata);
            EditorCallback editorCallback = new EditorCallback(this.page);
            // The capture runs on the page's saveExecutor, and the result is delivered to
            // EditorCallback.
            this.photoCapture.takePhoto(options, this.page.saveExecutor, editorCallback);
        }
    }
}
