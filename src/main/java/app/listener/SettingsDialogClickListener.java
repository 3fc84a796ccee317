/*
 * Handles the buttons of a dialog on MainPage. Mode 0 does nothing, while any other mode opens
 * this app's system details screen through the page's permissionLauncher.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mitero.shirtwithtiephoto.page.MainPage;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final MainPage page;
    public final int mode;

    public SettingsDialogClickListener(MainPage mainPage, int mode) {
        this.mode = mode;
        this.page = mainPage;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                return;
            default:
                // A package URI with the app's own package name points the settings screen at this
                // app.
                Uri fromParts = Uri.fromParts("package", this.page.getApplicationContext().getPackageName(), null);
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(fromParts);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which starts settings in its own
                // task.
                intent.addFlags(268435456);
                this.page.permissionLauncher.launch(intent);
                return;
        }
    }
}
