/*
 * Robolectric tests of the crop page. Each test opens the page on a bitmap placed in its static
 * source field and waits for the automatic background removal. The tests then check the cut-out,
 * the no-person alert, freehand cutting, rotation, the options toggle and how the page finishes.
 * Results travel through static bitmaps on the crop and eraser pages rather than through intents.
 */
package com.mitero.shirtwithtiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.EraserPage;

import java.time.Duration;

import app.listener.CropSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The crop page. */
@RunWith(RobolectricTestRunner.class)
public class CropPageTest {

    /** Opens the page on the picture and lets the automatic cut-out finish. */
    private CropPage open(Bitmap picture) throws Exception {
        // The page reads its picture from this static field, so it must be set before the activity
        // is built.
        CropPage.sourceBitmap = picture;
        CropPage page = Robolectric.buildActivity(CropPage.class).setup().get();
        // A short idle lets the removal dialog appear, and the wait then polls until the
        // background work dismisses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowDialog.getShownDialogs().contains(page.removeBgDialog));
        TestSupport.waitFor(() -> !page.removeBgDialog.isShowing());
        return page;
    }

    /**
     * The page displays its current bitmap through the home button's drawable.
     */
    private static Bitmap shown(CropPage page) {
        return ((BitmapDrawable) page.homeButton.getDrawable()).getBitmap();
    }

    @Test
    public void automaticCutOutShowsThePersonOnTransparency() throws Exception {
        CropPage page = open(TestSupport.person(90, 120));
        Bitmap cut = shown(page);
        assertSame(page.segmentedBitmap, cut);
        // (5,5) is background and must be fully transparent, while a point 5 px above the bottom
        // centre is opaque.
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));
        assertEquals(255, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() - 5)));
    }

    @Test
    public void noPersonShowsTheAlertAndApplyTakesTheWholeImage() throws Exception {
        Bitmap plain = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.WHITE);
        CropPage page = open(plain);
        Dialog alert = ShadowDialog.getLatestDialog();
        // The latest dialog is a separate alert, not the removal dialog.
        assertTrue(alert != page.removeBgDialog && alert.isShowing());
        alert.findViewById(R.id.btn_close).performClick();
        assertFalse(alert.isShowing());
        page.applyImage.performClick();
        // With no person found, apply hands on the untouched source, the same instance.
        assertSame(CropPage.sourceBitmap, EraserPage.eraserBitmap);
    }

    @Test
    public void freehandOutlineIsCutOnApply() throws Exception {
        CropPage page = open(TestSupport.person(90, 120));
        page.freehandButton.performClick();
        // Freehand mode shows the original picture, not the cut-out.
        assertSame(CropPage.sourceBitmap, shown(page));
        View outline = CropSettings.outline;
        // The outline is the triangle (10,10), (60,10), (10,60), and the zoom view shows only
        // while the finger moves.
        outline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        outline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 10, 0));
        assertEquals(View.VISIBLE, page.zoomDrawImage.getVisibility());
        outline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 60, 0));
        outline.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 60, 0));
        assertEquals(View.GONE, page.zoomDrawImage.getVisibility());
        page.applyImage.performClick();
        Bitmap cut = EraserPage.eraserBitmap;
        // The result is the outline's bounding box, 60 - 10 = 50 px each way, offset by (10,10).
        // Cut pixel (5,5) is source (15,15), inside the triangle. Cut pixel (45,45) is source
        // (55,55), beyond the edge x + y = 70, so it is transparent.
        assertEquals(50, cut.getWidth());
        assertEquals(50, cut.getHeight());
        assertEquals(CropPage.sourceBitmap.getPixel(15, 15), cut.getPixel(5, 5));
        assertEquals(0, Color.alpha(cut.getPixel(45, 45)));
    }

    @Test
    public void spinTurnsTheImageAndTheFloatButtonTogglesTheOptions() throws Exception {
        CropPage page = open(TestSupport.person(90, 120));
        page.spinImage.performClick();
        Bitmap turned = CropPage.sourceBitmap;
        // A quarter turn of the 90x120 picture makes it wider than tall, and the turned bitmap
        // replaces the source and is the one shown.
        assertTrue(turned.getWidth() > turned.getHeight());
        assertSame(turned, shown(page));
        // The person stood at the bottom; a quarter turn clockwise puts it on the left.
        assertEquals(Color.WHITE, turned.getPixel(turned.getWidth() - 3, turned.getHeight() / 2));
        // The left middle has red below 200, so it is not white background.
        assertTrue(Color.red(turned.getPixel(10, turned.getHeight() / 2)) < 200);
        // The float button toggles the bottom options between gone and visible.
        page.cropFloatButton.performClick();
        assertEquals(View.GONE, page.bottomOptionLayout.getVisibility());
        page.cropFloatButton.performClick();
        assertEquals(View.VISIBLE, page.bottomOptionLayout.getVisibility());
    }

    @Test
    public void applyOpensTheEraserAndItsOkFinishesWithOk() throws Exception {
        CropPage page = open(TestSupport.person(90, 120));
        page.applyImage.performClick();
        // Apply passes the segmented bitmap to the eraser through its static field and starts the
        // eraser for a result.
        assertSame(page.segmentedBitmap, EraserPage.eraserBitmap);
        ShadowActivity shadow = shadowOf(page);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(EraserPage.class.getName(), started.intent.getComponent().getClassName());
        // An OK from the eraser makes the crop page finish with OK as well.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void previewAndBackFinishWithoutResult() throws Exception {
        CropPage page = open(TestSupport.person(90, 120));
        // Preview finishes without setting a result, so the code stays RESULT_CANCELED; back also
        // finishes the page.
        page.previewImage.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        CropPage other = open(TestSupport.person(90, 120));
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
