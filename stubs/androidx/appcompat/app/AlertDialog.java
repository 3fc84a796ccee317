/* Stand-in for AppCompat's AlertDialog.Builder: P holds the AlertParams, create() makes the dialog. */
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;
        private final int theme;

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /**
         * Only the message and the two buttons carry over; AppCompat also applies the title, items
         * and views.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(context, theme)
                    .setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                    .create();
        }
    }
}
