/*
 * Robolectric tests of the editor's in-page camera. setUp unpacks the data, sets a frame bitmap
 * and suit 0, and opens the camera panel. A capture writes a JPEG; the page then hands an upright,
 * area-sized bitmap to the crop page through its static field and swaps the panel back for the
 * editor controls. Other tests cover a write failure, switching lenses and leaving the panel with
 * back.
 */
package com.mitero.shirtwithtiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.EraserPage;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.AppUtil;

/** The editor's camera. */
@RunWith(RobolectricTestRunner.class)
public class EditorCameraTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private EditorPage page;
    private Intent crop;

    @Before
    public void setUp() throws Exception {
        TestSupport.unpackData(app);
        EditorPage.frameBitmap = TestSupport.person(300, 400);
        AppUtil.selectedSuit = 0;
        page = Robolectric.buildActivity(EditorPage.class).setup().get();
        // Opening the camera swaps the bottom tools for the preview and changes the header text.
        page.findViewById(R.id.imgCamera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.previewView.getVisibility());
        assertEquals(View.GONE, page.bottomLayout.getVisibility());
        assertEquals("Capture Photo", page.headerText.getText().toString());
    }

    /** Taps capture twice (the second tap does nothing), waits; returns the photo sent to crop. */
    private Bitmap capture() throws Exception {
        page.findViewById(R.id.imgCapture).performClick();
        ProgressDialog dialog = page.loadingDialog;
        assertTrue(dialog.isShowing());
        // A second tap while saving must not start another capture, so the same loading dialog
        // stays.
        page.findViewById(R.id.imgCapture).performClick();
        assertSame(dialog, page.loadingDialog);
        TestSupport.waitFor(() -> !dialog.isShowing());
        assertEquals("Editor", page.headerText.getText().toString());
        assertEquals(View.GONE, page.previewView.getVisibility());
        assertEquals(View.VISIBLE, page.bottomLayout.getVisibility());
        // Capture ends by starting the crop page for a result, and the photo itself travels in
        // CropPage.sourceBitmap.
        crop = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CropPage.class.getName(), crop.getComponent().getClassName());
        return CropPage.sourceBitmap;
    }

    private static boolean dark(int c) {
        // A pixel counts as dark when all three colour channels are below 60.
        return Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    @Test
    public void captureSendsTheUprightMirroredPhotoThroughCrop() throws Exception {
        Bitmap photo = capture();
        assertEquals(new File(page.getFilesDir(), "Suit Photo/.temp/photo.jpg"), page.outputFile);
        // The JPEG on disk is 640 px wide. The bitmap sent on is scaled so its height equals the
        // area height and its width does not exceed the area width, and it stays portrait.
        assertEquals(640, BitmapFactory.decodeFile(page.outputFile.getPath()).getWidth());
        assertTrue(photo.getWidth() <= page.areaWidth && photo.getHeight() == page.areaHeight);
        assertTrue(photo.getHeight() > photo.getWidth());
        // Front lens (blue): the block near the picture's left edge ends up at the bottom.
        int top = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 10);
        assertTrue(Color.blue(top) > 150 && Color.red(top) < 100);
        assertTrue(dark(photo.getPixel(photo.getWidth() / 2, photo.getHeight() * 9 / 10)));
        // An OK result from the crop page loads the eraser page's static bitmap into the editor's
        // eraser view.
        EraserPage.eraserBitmap = TestSupport.person(200, 300);
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(EraserPage.eraserBitmap.sameAs(page.eraserView.bitmap));
    }

    @Test
    public void captureErrorDismissesAndToasts() throws Exception {
        // A directory made at the photo's own path means the JPEG cannot be written there, which
        // drives the error path: the dialog closes, a toast says Capture failed and the camera
        // panel stays open.
        new File(page.getFilesDir(), "Suit Photo/.temp/photo.jpg").mkdirs();
        page.findViewById(R.id.imgCapture).performClick();
        ProgressDialog dialog = page.loadingDialog;
        TestSupport.waitFor(() -> !dialog.isShowing());
        assertEquals("Capture failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.cameraLayout.getVisibility());
    }

    @Test
    public void flipTakesWithTheBackLensUnmirrored() throws Exception {
        page.findViewById(R.id.imgFlip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the flip the page records lens facing 1.
        assertEquals(1, page.lensFacing);
        Bitmap photo = capture();
        int bottom = photo.getPixel(photo.getWidth() / 2, photo.getHeight() * 9 / 10);
        // With the back lens the red block is at the bottom and the top is dark, the reverse of
        // the mirrored front-lens shot.
        assertTrue(Color.red(bottom) > 200 && Color.blue(bottom) < 80);
        assertTrue(dark(photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 10)));
    }

    @Test
    public void backClosesTheCameraPanel() {
        // Back with the camera open only closes the panel and restores the editor controls, and
        // the page keeps running.
        page.onBackPressed();
        assertEquals(View.GONE, page.previewView.getVisibility());
        assertEquals(View.GONE, page.cameraLayout.getVisibility());
        assertEquals(View.VISIBLE, page.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, page.applyButton.getVisibility());
        assertEquals(View.VISIBLE, page.flipFloatButton.getVisibility());
        assertEquals("Editor", page.headerText.getText().toString());
        assertFalse(page.isFinishing());
    }
}
