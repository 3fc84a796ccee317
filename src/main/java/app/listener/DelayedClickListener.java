/*
 * Responds to a click by posting a DelayedRunnable, built with code 19 and this listener, to run
 * 100 ms later on the current thread's looper. The page field lets later steps reach
 * MyCreationPage through that runnable's target.
 */
package app.listener;

import android.os.Handler;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.MyCreationPage;

import task.DelayedRunnable;

public final class DelayedClickListener implements View.OnClickListener {
    public final MyCreationPage page;

    public DelayedClickListener(MyCreationPage myCreationPage) {
        this.page = myCreationPage;
    }

    @Override
    public void onClick(View view) {
        new Handler().postDelayed(new DelayedRunnable(19, this), 100);
    }
}
