/*
 * Routes a click through the page's back dispatcher, so whatever back handling the page registered
 * runs instead of the page being finished directly.
 */
package app.listener;

import android.view.View;

import com.mitero.shirtwithtiephoto.page.MyCreationPage;

public final class MyCreationRefreshListener implements View.OnClickListener {
    public final MyCreationPage page;

    public MyCreationRefreshListener(MyCreationPage myCreationPage) {
        this.page = myCreationPage;
    }

    @Override
    public void onClick(View view) {
        this.page.getBackDispatcher().onBackPressed();
    }
}
