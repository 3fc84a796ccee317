/*
 * Robolectric tests cover the suit-choice activity. They check the suit listing from the unpacked
 * data folder and that a tap stores the chosen suit and opens a gallery-or-camera dialog. They
 * also check that the chosen photo is handed to CropPage through the static CropPage.sourceBitmap,
 * and then from the cropper's result to EditorPage. setUp unpacks the bundled data before each
 * page is built, and pick() replays the gallery round trip. The DecodingMedia shadow makes
 * MediaStore decode the actual picked file, and it applies only to the gallery test.
 */
package com.mitero.shirtwithtiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.EraserPage;
import com.mitero.shirtwithtiephoto.page.SelectSuitPage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.AppUtil;

/** Choosing a suit and a photo. */
@RunWith(RobolectricTestRunner.class)
public class SelectSuitPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SelectSuitPage page;

    @Before
    public void setUp() throws Exception {
        // Unpacked first, because the page lists the suit folder when it is built.
        TestSupport.unpackData(app);
        page = Robolectric.buildActivity(SelectSuitPage.class).setup().get();
    }

    /**
     * Clicks a grid cell and returns the latest dialog, which the tap is expected to open.
     */
    private Dialog tapSuit(int position) {
        ViewGroup grid = (ViewGroup) ((ViewGroup) page.recyclerView.getChildAt(0)).getChildAt(0);
        grid.getChildAt(position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheSuitsInNameOrderInTwoColumnsAndBackCloses() {
        // The expected list holds the folder's entries sorted by name, as full paths; assertEquals
        // also checks the order.
        String[] names = new File(AppUtil.dataDir, "suit").list();
        Arrays.sort(names);
        ArrayList<String> expected = new ArrayList<>();
        for (String name : names) {
            expected.add(new File(AppUtil.dataDir, "suit/" + name).getPath());
        }
        assertEquals(expected, page.suitPaths);
        ViewGroup grid = (ViewGroup) ((ViewGroup) page.recyclerView.getChildAt(0)).getChildAt(0);
        assertEquals(names.length, grid.getChildCount());
        // The grid must lay suits out in two columns.
        assertEquals(2, ((android.widget.GridLayout) grid).getColumnCount());
        page.findViewById(R.id.imgPrv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void tappingASuitStoresItAndOffersGalleryOrCamera() {
        Dialog dialog = tapSuit(1);
        assertEquals(1, AppUtil.selectedSuit);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.imgGallery));
        assertNotNull(dialog.findViewById(R.id.imgCamera));
    }

    /**
     * Chooses suit 0 and the gallery. It answers the pick with a file URI for a freshly written
     * PNG, or with no data when picked is null, and returns the next result-started activity, or
     * null.
     */
    private ShadowActivity.IntentForResult pick(Bitmap picked) throws Exception {
        tapSuit(0).findViewById(R.id.imgGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Intent data = new Intent();
        if (picked != null) {
            data.setData(Uri.fromFile(TestSupport.writePng(picked, new File(app.getCacheDir(), "picked.png"))));
        }
        // Delivers the reply as if the picker had returned it.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, data);
        return shadowOf(page).getNextStartedActivityForResult();
    }

    /** The host's part as a phone does it: the picture is decoded from the stream behind the uri. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @Config(shadows = DecodingMedia.class)
    public void galleryPhotoGoesToCrop() throws Exception {
        Bitmap picked = TestSupport.person(300, 200);
        ShadowActivity.IntentForResult crop = pick(picked);
        assertEquals(CropPage.class.getName(), crop.intent.getComponent().getClassName());
        assertTrue(crop.intent.getBooleanExtra("isMain", false));
        // A small photo reaches the cropper with its pixels unchanged.
        assertTrue(picked.sameAs(CropPage.sourceBitmap));

        // A 2600×40 photo is expected at 1300×20, halved with its 65:1 ratio kept.
        pick(TestSupport.person(2600, 40));
        assertEquals(1300, CropPage.sourceBitmap.getWidth());
        assertEquals(20, CropPage.sourceBitmap.getHeight());

        // With no URI nothing is started and a toast explains why.
        assertEquals(null, pick(null));
        assertEquals("This photo is not valid select another", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoIsTurnedUprightAndGoesToCrop() throws Exception {
        tapSuit(0).findViewById(R.id.imgCamera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The temporary file is named from the stored setCamFileName value and must exist before
        // the camera runs.
        File file = new File(app.getFilesDir(), "temp" + AppUtil.preferences.getString("setCamFileName", null) + ".jpg");
        assertTrue(file.exists());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes through the app's provider and not to a raw file path.
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());

        // Stands in for the camera: a 400×200 JPEG written through the output URI and tagged with
        // a 90° EXIF rotation.
        Bitmap shot = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertEquals(CropPage.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The rotation swaps 400×200 to 200×400, and the result is expected at half that size,
        // 100×200.
        assertEquals(100, CropPage.sourceBitmap.getWidth());
        assertEquals(200, CropPage.sourceBitmap.getHeight());
        // The temporary file is removed once it has been read.
        assertFalse(file.exists());

        tapSuit(0).findViewById(R.id.imgCamera).performClick();
        capture = shadowOf(page).getNextStartedActivityForResult();
        // This time the camera writes nothing, so the page must reject the empty result.
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Invalid image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void croppedResultOpensTheEditorWithTheCutOut() throws Exception {
        ShadowActivity.IntentForResult crop = pick(TestSupport.person(200, 300));
        // The cut-out is read from EraserPage.eraserBitmap when the crop result arrives.
        EraserPage.eraserBitmap = TestSupport.person(50, 60);
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(EditorPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The editor gets that same bitmap object as its frame.
        assertSame(EraserPage.eraserBitmap, EditorPage.frameBitmap);
    }
}
