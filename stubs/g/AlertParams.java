/* Stand-in for AppCompat's AlertController.AlertParams: f message, g/h positive, i/j negative. */
package g;

import android.content.DialogInterface;

public class AlertParams {
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
