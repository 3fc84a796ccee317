/*
 * Routes each EraserPage button to the page's EraserView by comparing the clicked view with the
 * page's buttons. Erase and repair switch the brush and show the size controls, and zoom turns
 * drawing off and hides them. Apply hands the edited bitmap back through the static
 * EraserPage.eraserBitmap before finishing with RESULT_OK.
 */
package app.listener;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.EraserPage;

import eraser.EraserView;

/** The buttons of EraserPage; each button gets its own instance bound to the page. */
public final class EraserClickListener implements View.OnClickListener {
    public final EraserPage page;

    public EraserClickListener(EraserPage eraserPage) {
        this.page = eraserPage;
    }

    @Override
    public final void onClick(View view) {
        EraserView eraserView = page.eraserView;
        if (view == page.eraseButton) {
            // The same eraser settings as the editor's btnEr: colour 0 in CLEAR mode, no shader.
            eraserView.setToggle(true);
            Paint mPaint = eraserView.paint;
            mPaint.setColor(0);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setShader(null);
            // After the view has been moved or zoomed, the inverse matrix is recomputed so it
            // matches the current matrix.
            if (eraserView.transformed) {
                eraserView.matrix.invert(eraserView.inverseMatrix);
            }
            page.eraseSizeLayout.setVisibility(View.VISIBLE);
        } else if (view == page.repairButton) {
            eraserView.setRepairMode();
            if (eraserView.transformed) {
                eraserView.matrix.invert(eraserView.inverseMatrix);
            }
            page.eraseSizeLayout.setVisibility(View.VISIBLE);
        } else if (view == page.undoButton) {
            eraserView.undo();
        } else if (view == page.redoButton) {
            eraserView.redo();
        } else if (view == page.resetImage) {
            // eraserBitmap still holds the picture the page opened with until Apply.
            eraserView.setBitmap(EraserPage.eraserBitmap);
        } else if (view == page.zoomButton) {
            // With the toggle off, touches move and zoom the picture instead of erasing, so the
            // brush size controls are hidden.
            eraserView.setToggle(false);
            page.eraseSizeLayout.setVisibility(View.GONE);
        } else if (view == page.applyImage) {
            // The static field outlives this page, so the edited bitmap is stored there before
            // finish; isEdited marks that the picture changed.
            EraserPage.eraserBitmap = eraserView.bitmap;
            EraserPage.isEdited = true;
            page.setResult(Activity.RESULT_OK);
            page.finish();
        } else if (view == page.previewImage) {
            page.getBackDispatcher().onBackPressed();
        }
    }
}
