/*
 * Makes the select-all button a toggle: when not every item is selected it schedules select-all,
 * and otherwise it schedules deselect-all.
 */
package app.listener;

import android.os.Handler;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.MyCreationPage;

public final class SelectToggleClickListener implements View.OnClickListener {
    public final MyCreationPage page;

    public SelectToggleClickListener(MyCreationPage myCreationPage) {
        this.page = myCreationPage;
    }

    @Override
    public void onClick(View view) {
        if (!this.page.adLoaded) {
            // The runnable is posted 100 ms later on this thread's looper rather than run at once.
            new Handler().postDelayed(new SelectAllRunnable(this, 0), 100);
        } else {
            new Handler().postDelayed(new SelectAllRunnable(this, 1), 100);
        }
    }
}
