/*
 * Stand-in for AndroidX's OnBackPressedDispatcher: a back press goes to the newest enabled
 * callback, else the activity finishes.
 */
package base;

import android.app.Activity;

import java.util.ArrayList;

public class BackDispatcher {
    private final Activity activity;
    private final ArrayList<BackCallback> callbacks = new ArrayList<>();

    public BackDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void addCallback(BackCallback callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).enabled) {
                callbacks.get(i).handleOnBackPressed();
                return;
            }
        }
        activity.finish();
    }
}
