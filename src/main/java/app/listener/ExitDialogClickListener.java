/*
 * Handles the two buttons of an exit dialog. Mode 0 just dismisses it, while any other mode
 * finishes the EditorPage held in the helper's host field, which must be an EditorPage for the
 * cast to succeed.
 */
package app.listener;

import android.content.DialogInterface;

import com.mitero.shirtwithtiephoto.page.EditorPage;

import callback.LifecycleHelper;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final LifecycleHelper owner;
    public final int mode;

    public ExitDialogClickListener(LifecycleHelper helper, int mode) {
        this.mode = mode;
        this.owner = helper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                ((EditorPage) this.owner.host).finish();
                return;
        }
    }
}
