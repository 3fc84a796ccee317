package app.listener;

import android.graphics.Bitmap;
import android.os.Handler;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.mitero.shirtwithtiephoto.page.CropPage;

/**
 * Mode 1: finds the person in the crop page's image off the main thread, then on the handler
 * shows the person on a transparent background, or the auto-crop alert when none was found.
 */
public final class SegmentTask implements Runnable {
    public final CropPage page;
    public final Handler handler;
    public final int mode;

    public SegmentTask(CropPage cropPage, Handler handler, int mode) {
        this.page = cropPage;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        page.segmentationAnalyzer = MLImageSegmentationAnalyzer.create();
        Bitmap foreground = page.segmentationAnalyzer.analyseFrame(CropPage.sourceBitmap);
        handler.post(new Runnable() {
            @Override
            public void run() {
                page.removeBgDialog.dismiss();
                page.segmentedBitmap = foreground;
                if (foreground != null) {
                    page.homeButton.setImageBitmap(foreground);
                } else {
                    page.showAutoCropAlert();
                }
            }
        });
    }
}
