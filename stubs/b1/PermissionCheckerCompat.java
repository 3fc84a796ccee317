/* Stand-in for AndroidX's ActivityCompat rationale check (one API-level variant). */
package b1;

import android.app.Activity;

public class PermissionCheckerCompat {
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
