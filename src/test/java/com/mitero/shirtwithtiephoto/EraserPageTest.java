/*
 * Robolectric tests drive the eraser activity through its buttons, seek bars and hand-built touch
 * events, then read the alpha and colour of the view's working bitmap. Each test starts from a
 * 90×120 picture passed in through the static EraserPage.eraserBitmap before the activity is
 * built. setUp works out how that picture is fitted and centred in the view, so taps can be aimed
 * at picture pixels. The last test checks the handover the other way: apply leaves the edited
 * bitmap in the same static field.
 */
package com.mitero.shirtwithtiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.EraserPage;

import eraser.EraserView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The eraser page. */
@RunWith(RobolectricTestRunner.class)
public class EraserPageTest {
    private final Bitmap photo = TestSupport.person(90, 120);
    private EraserPage page;
    private EraserView view;
    private float scale, left, top;

    @Before
    public void setUp() {
        // Set before the activity is built so the page starts from this picture.
        EraserPage.eraserBitmap = photo;
        page = Robolectric.buildActivity(EraserPage.class).setup().get();
        // Runs the work queued on the main looper, so the view has its size before it is read
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        view = page.eraserView;
        // Fit-inside scale that keeps the aspect ratio: a 480×800 view gives min(5.33, 6.67) =
        // 5.33.
        scale = Math.min(view.getWidth() / 90f, view.getHeight() / 120f);
        // The space left over after fitting is split evenly on both sides, which centres the
        // picture.
        left = (view.getWidth() - 90 * scale) / 2;
        top = (view.getHeight() - 120 * scale) / 2;
    }

    /**
     * Builds one pointer for each (x, y) pair, with ids 0, 1, … in order; an odd trailing value is
     * dropped because n rounds down.
     */
    private static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Both times are 0, with no meta or button state, precision 1 and zero device, edge flags,
        // source and flags.
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A tap on the picture's pixel (x, y) as it is shown before any move or zoom. */
    private void tap(float x, float y) {
        // The finger lands touchOffset pixels below the target, because the brush is expected to
        // work that far above the finger.
        float vx = left + x * scale, vy = top + y * scale + view.touchOffset;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, vx, vy));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, vx, vy));
    }

    private int alpha(int x, int y) {
        // The unsigned shift keeps the top byte of the ARGB value, giving 0 to 255.
        return view.bitmap.getPixel(x, y) >>> 24;
    }

    @Test
    public void eraseButtonErasesUnderTheBrushAboveTheFinger() {
        page.eraseButton.performClick();
        assertEquals(View.VISIBLE, page.eraseSizeLayout.getVisibility());
        // Pinned pairs: progress 20 gives radius 25 and progress 60 gives 30, in view pixels.
        page.eraserSizeSeekBar.setProgress(20);
        assertEquals(25f, view.brushRadius, 0f);
        page.eraserSizeSeekBar.setProgress(60);
        assertEquals(30f, view.brushRadius, 0f);
        // Offset progress 15 is expected to become a 30-pixel touch offset.
        page.eraserOffsetSeekBar.setProgress(15);
        assertEquals(30, view.touchOffset);
        tap(45, 100);
        // The brush radius in picture pixels; at scale 5 it is 6.
        float r = 30 / scale;
        assertEquals(0, alpha(45, 100));
        // Two pixels inside and outside the brush's top edge: with r = 6 that is y = 96, erased,
        // and y = 92, kept.
        assertEquals(0, alpha(45, (int) (100 - r + 2)));
        assertEquals(255, alpha(45, (int) (100 - r - 2)));
        assertEquals(255, alpha(5, 5));
    }

    @Test
    public void repairPaintsTheOriginalBack() {
        page.eraseButton.performClick();
        tap(45, 100);
        page.repairButton.performClick();
        assertEquals(View.VISIBLE, page.eraseSizeLayout.getVisibility());
        tap(45, 100);
        // Repair copies the original pixel back exactly, colour and alpha.
        assertEquals(photo.getPixel(45, 100), view.bitmap.getPixel(45, 100));
    }

    @Test
    public void undoRedoAndReset() {
        page.eraseButton.performClick();
        tap(45, 100);
        tap(10, 10);
        // Undo reverts only the last stroke, at (10, 10); the first stays erased.
        page.undoButton.performClick();
        assertEquals(0, alpha(45, 100));
        assertEquals(photo.getPixel(10, 10), view.bitmap.getPixel(10, 10));
        page.redoButton.performClick();
        assertEquals(0, alpha(10, 10));
        page.resetImage.performClick();
        // Reset brings back every pixel of the starting picture.
        assertTrue(view.bitmap.sameAs(photo));
    }

    @Test
    public void zoomButtonMovesAndZoomsThenErasingFollowsThePicture() {
        page.zoomButton.performClick();
        // A one-finger drag of 30 pixels to the right.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 130, 100));
        // The pointer index sits in the action's high bits; the two fingers start 40 pixels apart.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 100, 170, 100));
        // The fingers spread to 80 pixels apart around the same midpoint, so the zoom is expected
        // to double.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 110, 100, 190, 100));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 110, 100));
        assertTrue(view.transformed);
        // mapRadius(2) = 4 confirms the 2× zoom.
        assertEquals(4f, view.matrix.mapRadius(2f), 0.01f);
        // Picture pixel (45, 100) now shows where the move and zoom took it.
        float[] at = {left + 45 * scale, top + 100 * scale};
        view.matrix.mapPoints(at);
        // Moving and zooming must not erase anything.
        assertEquals(255, alpha(45, 100));
        page.eraseButton.performClick();
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, at[0], at[1]));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, at[0], at[1]));
        assertEquals(0, alpha(45, 100));
        // A pixel 40 rows higher survives, so the erase hit the moved picture and not the old
        // layout.
        assertEquals(255, alpha(45, 60));
    }

    @Test
    public void applyReturnsTheEditedPictureAndBackReturnsNothing() {
        page.eraseButton.performClick();
        tap(45, 100);
        page.applyImage.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(EraserPage.isEdited);
        // The very same bitmap object is handed back, not a copy.
        assertSame(view.bitmap, EraserPage.eraserBitmap);
        assertEquals(0, EraserPage.eraserBitmap.getPixel(45, 100) >>> 24);

        // The first test part left the edited bitmap in the static field, so the next page gets
        // the fresh picture again.
        EraserPage.eraserBitmap = photo;
        EraserPage second = Robolectric.buildActivity(EraserPage.class).setup().get();
        // Preview leaves without changes and reports RESULT_CANCELED.
        second.previewImage.performClick();
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
        EraserPage third = Robolectric.buildActivity(EraserPage.class).setup().get();
        third.onBackPressed();
        assertTrue(third.isFinishing());
    }
}
