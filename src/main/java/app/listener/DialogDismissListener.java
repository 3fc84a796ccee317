/*
 * Closes the given dialog on any click of the view it is set on; mode is stored but does not
 * change what the click does.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
