/*
 * Stand-in for AndroidX's activity base (AppCompatActivity / ComponentActivity): a back dispatcher
 * and the activity-result API over android.app.Activity, and a lifecycle owner for the camera.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;

import contract.StartActivityContract;
import result.ActivityResult;
import result.ActivityResultCallback;
import result.ResultLauncher;

public class BaseActivity extends Activity implements LifecycleOwner {
    private final BackDispatcher backDispatcher = new BackDispatcher(this);
    private final SparseArray<ActivityResultCallback> resultCallbacks = new SparseArray<>();

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    /** Each launcher gets its own request code; its callback receives the result. */
    public ResultLauncher registerForResult(ActivityResultCallback callback, StartActivityContract contract) {
        int requestCode = resultCallbacks.size() + 1;
        resultCallbacks.put(requestCode, callback);
        return new ResultLauncher(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
