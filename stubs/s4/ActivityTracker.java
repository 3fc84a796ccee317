/* Stand-in for the app-open ad manager's activity tracking: records the current activity. */
package s4;

import android.app.Activity;

public class ActivityTracker {
    public Activity currentActivity;

    public void attach(Activity activity) {
        currentActivity = activity;
    }
}
