package util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import app.listener.PermissionCallback;

import java.util.ArrayList;

/**
 * Asks for the permissions that are not granted yet (request) and hands the answer to the callback once
 * the activity passes the result on (onRequestPermissionsResult).
 */
public final class PermissionHelper {
    private static final SparseArray<PermissionCallback> pending = new SparseArray<>();
    private static int nextRequestCode = 1;

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        int requestCode = nextRequestCode++;
        pending.put(requestCode, callback);
        activity.requestPermissions(missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending.get(requestCode);
        // Empty results mean the request was interrupted: there is no answer to hand on.
        if (callback == null || grantResults.length == 0) {
            return;
        }
        pending.remove(requestCode);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
