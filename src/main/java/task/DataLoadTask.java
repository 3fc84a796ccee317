/*
 * Does either mode's slow work inside run on the calling thread and posts the UI steps to handler.
 * target is cast to the page that matches mode: EditorPage for 6, MainPage otherwise.
 */
package task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.util.Log;

import app.listener.MediaScanListener;

import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.FullViewPage;
import com.mitero.shirtwithtiephoto.page.MainPage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.AppUtil;

/**
 * Background work that reports back through the main-looper handler. Mode 9 unpacks the bundled
 * data on first run; mode 6 saves the editor's snapshot and opens it in the full view.
 */
public final class DataLoadTask implements Runnable {
    public final Object target;
    public final int mode;
    public final Handler handler;

    public DataLoadTask(Object target, int mode, Handler handler) {
        this.target = target;
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (mode) {
            case 6:
                EditorPage editorPage = (EditorPage) target;
                // Names the file from the millisecond clock and writes it into the page's mediaDir
                // as PNG.
                File file = new File(editorPage.mediaDir, "IMG_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream output = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    editorPage.snapshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                } catch (IOException e) {
                    // A failed write is only logged; the scan and the full view still follow.
                    Log.e("error", e.getMessage());
                }
                // The media scan makes the new file visible to gallery apps.
                MediaScannerConnection.scanFile(editorPage, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
                // Dismissing the dialog and launching the activity run on the handler's thread;
                // the saved path and an isFromEditor flag go with the intent.
                handler.post(() -> {
                    editorPage.saveDialog.dismiss();
                    Intent intent = new Intent(editorPage, FullViewPage.class);
                    intent.putExtra("path", file.getAbsolutePath());
                    intent.putExtra("isFromEditor", true);
                    editorPage.resultLauncher.launch(intent);
                });
                return;
            // Any mode other than 6 takes this branch.
            default:
                MainPage mainPage = (MainPage) target;
                mainPage.extractDataZip();
                handler.post(() -> {
                    // The flag is written only after extraction returns; commit writes it
                    // synchronously.
                    AppUtil.editor.putBoolean("setAllAssetsSave", true);
                    AppUtil.editor.commit();
                    mainPage.loadingDialog.dismiss();
                });
        }
    }
}
