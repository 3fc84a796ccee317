/*
 * Applies seek bar changes to an EraserView's brush. One listener serves both the size bar and the
 * offset bar of a page, telling them apart by comparing the SeekBar instance. The mode picks how
 * target is cast: 0 as EditorPage and any other value as EraserPage. Each branch then runs the
 * same updates on that page's eraserView and redraws it.
 */
package app.listener;

import android.graphics.Paint;
import android.widget.SeekBar;

import base.BaseActivity;

import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.EraserPage;

import eraser.EraserView;

public final class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseActivity target;
    /**
     * Fixed at construction, and target must be the page type this value selects, or the cast in
     * onProgressChanged throws.
     */
    public final int mode;

    public BrushSizeSeekListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code is applied the same way as a drag.
        switch (this.mode) {
            case 0: {
                EditorPage editorPage = (EditorPage) this.target;
                // The null check on eraserView below makes changes before the view exists do
                // nothing.
                if (seekBar == editorPage.eraserSizeBar) {
                    EraserView eraserView = editorPage.eraserView;
                    if (eraserView != null) {
                        // Sizes of 25 or below leave the last width and radius in place but still
                        // redraw. Above that, width equals progress and radius is half of it, so
                        // 40 gives width 40 and radius 20.
                        if (progress > 25) {
                            Paint paint = eraserView.strokePaint;
                            paint.setStrokeWidth((float) progress);
                            editorPage.eraserView.brushRadius = ((float) progress) * 1.0f * 0.5f;
                        }
                        editorPage.eraserView.invalidate();
                    }
                } else if (seekBar == editorPage.eraserOffsetBar) {
                    EraserView eraserView = editorPage.eraserView;
                    if (eraserView != null) {
                        // Offset is twice the progress, so 30 gives 60.
                        eraserView.touchOffset = progress * 2;
                        eraserView.invalidate();
                    }
                }
                return;
            }
            default: {
                EraserPage eraserPage = (EraserPage) this.target;
                if (seekBar == eraserPage.eraserSizeSeekBar) {
                    EraserView eraserView = eraserPage.eraserView;
                    if (eraserView != null) {
                        // Same rule as the EditorPage branch: only progress above 25 resizes.
                        if (progress > 25) {
                            Paint paint = eraserView.strokePaint;
                            paint.setStrokeWidth((float) progress);
                            eraserPage.eraserView.brushRadius = ((float) progress) * 1.0f * 0.5f;
                        }
                        eraserPage.eraserView.invalidate();
                    }
                } else if (seekBar == eraserPage.eraserOffsetSeekBar) {
                    EraserView eraserView = eraserPage.eraserView;
                    if (eraserView != null) {
                        eraserView.touchOffset = progress * 2;
                        eraserView.invalidate();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
