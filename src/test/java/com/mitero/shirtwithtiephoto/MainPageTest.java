/*
 * Robolectric tests cover the home activity. They check the first-run unpacking of bundled data
 * behind a loading dialog, and the overflow menu's share, rate and privacy items. They also check
 * permission-gated navigation to suit choice and creations, and back and destroy. Each test builds
 * a new MainPage through start() and reads outcomes from Robolectric shadows: started intents, the
 * latest dialog or toast, and requested permissions. The rate check registers a fake browser and
 * switches activity checking on and off, so both ways of opening the store are exercised.
 */
package com.mitero.shirtwithtiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.mitero.shirtwithtiephoto.page.MainPage;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;
import com.mitero.shirtwithtiephoto.page.PrivacyPolicyPage;
import com.mitero.shirtwithtiephoto.page.SelectSuitPage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import util.AppUtil;

/** The home page. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainPage start() {
        return Robolectric.buildActivity(MainPage.class).setup().get();
    }

    @Test
    public void firstRunUnpacksTheBundledDataOnce() throws Exception {
        MainPage page = start();
        // On first run the loading dialog is the latest one shown.
        assertEquals(page.loadingDialog, ShadowDialog.getLatestDialog());
        // Blocks until the stored flag is set and the dialog has closed; both must hold before the
        // unpacked folders can be checked.
        TestSupport.waitFor(() -> AppUtil.preferences.getBoolean("setAllAssetsSave", false) && !page.loadingDialog.isShowing());
        for (String folder : new String[]{"suit", "bg", "stickers", "font"}) {
            // Every unpacked folder must hold at least two entries.
            assertTrue(folder, new File(app.getFilesDir(), "data/" + folder).list().length >= 2);
        }
        // With the flag already stored, a second start must show no dialog and must not recreate
        // the archive.
        new File(app.getFilesDir(), "data.zip").delete();
        assertNull(start().loadingDialog);
        assertFalse(new File(app.getFilesDir(), "data.zip").exists());
    }

    /**
     * Opens the popup with the more button, then fires the click listener for each item whose
     * title matches. A title with no match does nothing.
     */
    private void pickMenu(MainPage page, String title) {
        page.moreButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
    }

    @Test
    public void moreMenuSharesRatesAndShowsThePrivacyPolicy() {
        MainPage page = start();
        pickMenu(page, "Share App");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.app_name)));

        // While activities are checked, a start with no matching activity fails. Only the http
        // view is registered, so the page must fall back to the web store link.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        pickMenu(page, "Rate App");
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(page).getNextStartedActivity().getDataString());
        // With checking off, the market link starts, so it is the first choice.
        shadowOf(app).checkActivities(false);
        pickMenu(page, "Rate App");
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(page).getNextStartedActivity().getDataString());

        pickMenu(page, "Privacy Policy");
        Intent privacy = shadowOf(page).getNextStartedActivity();
        PrivacyPolicyPage policy = Robolectric.buildActivity(PrivacyPolicyPage.class, privacy).setup().get();
        // The policy is loaded from a bundled asset page.
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(policy.webView).getLastLoadedUrl());
        policy.backButton.performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void grantedPermissionsOpenSuitChoiceAndCreations() {
        // Granting both permissions first lets the buttons go straight to their pages.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        MainPage page = start();
        page.selectSuitButton.performClick();
        assertEquals(SelectSuitPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.myCreationButton.performClick();
        assertEquals(MyCreationPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionShowsSettingsDialogOrToast() {
        MainPage page = start();
        page.selectSuitButton.performClick();
        // Without grants, the button asks for exactly two permissions.
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        int code = shadowOf(page).getLastRequestedPermission().requestCode;
        // Camera denied and notifications granted; the page is expected to offer settings through
        // a dialog.
        page.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Drops the entry already queued, so the entry read after the button press is the one it
        // started.
        shadowOf(page).getNextStartedActivityForResult();
        // The positive button opens this app's details screen in system settings.
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // When a rationale should be shown, a denial gives a toast instead of the settings dialog.
        shadowOf(page.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        page = start();
        page.myCreationButton.performClick();
        code = shadowOf(page).getLastRequestedPermission().requestCode;
        page.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesTheAppAndDestroyRuns() {
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class).setup();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // Runs the rest of the lifecycle, so teardown must finish without throwing.
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
