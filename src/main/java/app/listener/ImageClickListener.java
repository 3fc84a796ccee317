/*
 * Handles the crop page's buttons and builds the bitmap given to the eraser. Spin, auto-crop and
 * freehand clear CropSettings or the page's segmentedBitmap, so older crop results stop counting.
 * Apply then picks a closed freehand outline first, else the segmentation result, else the whole
 * source photo. It stores that pick in EraserPage.eraserBitmap and launches EraserPage through
 * cropResultLauncher.
 */
package app.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.EraserPage;

/** The buttons of CropPage; each button gets its own instance bound to the page. */
public final class ImageClickListener implements View.OnClickListener {
    public final CropPage page;

    public ImageClickListener(CropPage cropPage) {
        this.page = cropPage;
    }

    @Override
    public final void onClick(View view) {
        if (view == page.previewImage) {
            page.getBackDispatcher().onBackPressed();
        } else if (view == page.spinImage) {
            // A quarter turn clockwise, then the page sets the turned photo up again.
            Bitmap source = CropPage.sourceBitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // The 90 degree matrix swaps width and height, so a 400 x 300 photo becomes 300 x 400,
            // with filtering on.
            CropPage.sourceBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            page.segmentedBitmap = null;
            page.setupImage();
        } else if (view == page.cropFloatButton) {
            page.bottomOptionLayout.setVisibility(page.bottomOptionLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view == page.autoCropButton) {
            // Clearing the outline flags first keeps apply from preferring an old freehand outline
            // over the new segmentation result.
            CropSettings.drawing = 0;
            CropSettings.outlineClosed = 0;
            CropSettings.outline.invalidate();
            page.removeBackground();
        } else if (view == page.freehandButton) {
            page.segmentedBitmap = null;
            page.homeButton.setImageBitmap(CropPage.sourceBitmap);
            CropSettings.drawing = 1;
            CropSettings.outlineClosed = 0;
            CropSettings.outline.path.reset();
            CropSettings.outline.invalidate();
        } else if (view == page.applyImage) {
            Bitmap result = CropPage.sourceBitmap;
            if (CropSettings.outlineClosed == 1) {
                result = cropOutline(CropSettings.outline);
            } else if (page.segmentedBitmap != null) {
                result = page.segmentedBitmap;
            }
            EraserPage.eraserBitmap = result;
            page.cropResultLauncher.launch(new Intent(page, EraserPage.class));
        }
    }

    /** The photo inside the closed outline, transparent outside, cut to the outline's bounds. */
    private Bitmap cropOutline(OutlineView outline) {
        RectF bounds = new RectF();
        outline.path.computeBounds(bounds, true);
        // Clipping to the bitmap's size keeps parts of the outline drawn past the image edge out
        // of the result.
        bounds.intersect(0, 0, page.bitmapWidth, page.bitmapHeight);
        Bitmap result = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Shifting the canvas lets path and photo be drawn in image coordinates yet land in the
        // smaller bitmap: with bounds starting at (40, 60), image pixel (40, 60) lands at (0, 0).
        canvas.translate(-bounds.left, -bounds.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(outline.path, paint);
        // SRC_IN keeps photo pixels only where the filled path already painted, so everything
        // outside the outline stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(CropPage.sourceBitmap, 0.0f, 0.0f, paint);
        return result;
    }
}
