/*
 * Stand-in for AndroidX's activity base (AppCompatActivity / ComponentActivity): a back dispatcher
 * and the activity-result API over android.app.Activity, and a lifecycle owner for the camera.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.lifecycle.s_2;

import contract.StartActivityContract;
import d.b_2;
import d.c_2;
import result.ResultLauncher;

public class BaseActivity extends Activity implements s_2 {
    private final BackDispatcher backDispatcher = new BackDispatcher(this);
    private final SparseArray<c_2> resultCallbacks = new SparseArray<>();

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    /** Each launcher gets its own request code; its callback receives the result. */
    public ResultLauncher registerForResult(c_2 callback, StartActivityContract contract) {
        int requestCode = resultCallbacks.size() + 1;
        resultCallbacks.put(requestCode, callback);
        return new ResultLauncher(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        c_2 callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            callback.b(new b_2(resultCode, data));
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }
}
