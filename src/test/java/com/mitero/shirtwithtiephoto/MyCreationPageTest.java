/*
 * Robolectric tests cover the saved-creations list and the full-view page. Images are written as
 * 40×40 PNGs into a folder named after the app under the first external media directory, before
 * the page is opened, because the page lists that folder when it starts. The tests cover the empty
 * state, selection mode with select-all, and deleting after a confirmation. They also cover
 * opening an image full size, sharing it through the app's file provider, deleting it there and
 * going back. Delayed UI updates are let through with later(), and rows are reached through
 * cell().
 */
package com.mitero.shirtwithtiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.mitero.shirtwithtiephoto.page.FullViewPage;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My Creations and the full view. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder the page is expected to list and delete from.
     */
    private final File folder = new File(app.getExternalMediaDirs()[0], app.getString(R.string.app_name));

    /**
     * Writes count images named IMG_0, IMG_1, … and returns their files in that order.
     */
    private File[] saveImages(int count) throws Exception {
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = TestSupport.writePng(TestSupport.person(40, 40), new File(folder, "IMG_" + i + ".png"));
        }
        return files;
    }

    private MyCreationPage open() {
        return Robolectric.buildActivity(MyCreationPage.class).setup().get();
    }

    /**
     * Reaches the item view at position through the two nested groups under the list's first
     * child.
     */
    private View cell(MyCreationPage page, int position) {
        return ((ViewGroup) ((ViewGroup) page.recyclerView.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    /**
     * Moves the main looper clock 200 ms ahead, so updates the page posts with a delay have run
     * before the checks.
     */
    private void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void listsSavedImagesOrShowsNotFound() throws Exception {
        MyCreationPage empty = open();
        // An empty folder shows the not-found text and hides the select button.
        assertEquals(View.VISIBLE, empty.notFoundText.getVisibility());
        assertEquals(View.GONE, empty.selectButton.getVisibility());
        saveImages(3);
        MyCreationPage page = open();
        assertEquals(3, page.imagePaths.size());
        assertEquals(View.GONE, page.notFoundText.getVisibility());
        assertEquals(3, ((ViewGroup) ((ViewGroup) page.recyclerView.getChildAt(0)).getChildAt(0)).getChildCount());
        for (int i = 0; i < 3; i++) {
            // Every cell must fit inside the list's width.
            assertTrue(cell(page, i).getRight() <= page.recyclerView.getWidth());
        }
    }

    @Test
    public void selectionTogglesRowsAndSelectAllAndBackLeavesSelectionFirst() throws Exception {
        saveImages(2);
        MyCreationPage page = open();
        page.selectButton.performClick();
        later();
        // The checkbox is the first child of the row's checkbox container and is shown only in
        // selection mode.
        CheckBox box = (CheckBox) ((ViewGroup) cell(page, 0).findViewById(R.id.lincheckbox)).getChildAt(0);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Clicking the container marks row 0 as selected.
        cell(page, 0).findViewById(R.id.lincheckbox).performClick();
        assertEquals(Boolean.TRUE, page.selectedStates.get(0));
        cell(page, 1).performClick();
        assertTrue(page.adLoaded);
        // The first press leaves row 1 unselected and the second selects row 0, so the button
        // switches between clearing and selecting all.
        page.selectAllButton.performClick();
        later();
        assertEquals(Boolean.FALSE, page.selectedStates.get(1));
        page.selectAllButton.performClick();
        later();
        assertEquals(Boolean.TRUE, page.selectedStates.get(0));
        // While selecting, back only leaves selection mode; the back button then closes the page.
        page.onBackPressed();
        assertFalse(page.selectionMode);
        assertFalse(page.isFinishing());
        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void deleteSelectedAsksThenDeletesAndReloads() throws Exception {
        File[] files = saveImages(2);
        MyCreationPage page = open();
        page.selectButton.performClick();
        later();
        cell(page, 0).performClick();
        page.deleteSelectedButton.performClick();
        later();
        // Cancelling the confirmation must leave both files.
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[0].exists() && files[1].exists());
        page.deleteSelectedButton.performClick();
        later();
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        // Only the selected image is deleted.
        assertEquals(1, folder.list().length);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The list reloads by finishing and starting a new list page.
        assertTrue(page.isFinishing());
        assertEquals(MyCreationPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAnImageOpensTheFullViewWhichSharesDeletesAndGoesBack() throws Exception {
        File[] files = saveImages(1);
        MyCreationPage page = open();
        // Outside selection mode, a tap opens the full view and closes the list.
        cell(page, 0).performClick();
        assertTrue(page.isFinishing());
        Intent view = shadowOf(page).getNextStartedActivity();
        // The full view gets the absolute file path in the path extra.
        assertEquals(files[0].getAbsolutePath(), view.getStringExtra("path"));
        FullViewPage full = Robolectric.buildActivity(FullViewPage.class, view).setup().get();
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) full.imageView.getDrawable()).getBitmap();
        // The image is shown at its full 40-pixel width.
        assertEquals(40, shown.getWidth());

        full.findViewById(R.id.imgSr).performClick();
        Intent share = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI from the app's own provider authority.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // Reading a byte proves the URI resolves to the file.
        assertTrue(app.getContentResolver().openInputStream(stream).read() >= 0);

        full.findViewById(R.id.imgDel).performClick();
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[0].exists());
        // After the delete, the full view closes and opens a new list.
        assertTrue(full.isFinishing());
        assertEquals(MyCreationPage.class.getName(), shadowOf(full).getNextStartedActivity().getComponent().getClassName());

        // Opened from the editor, back only closes the page and starts nothing.
        Intent fromEditor = new Intent(app, FullViewPage.class).putExtra("path", files[0].getPath()).putExtra("isFromEditor", true);
        FullViewPage again = Robolectric.buildActivity(FullViewPage.class, fromEditor).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
