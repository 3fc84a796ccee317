package app.listener;

import android.view.View;

import com.mitero.shirtwithtiephoto.page.MainPage;

/** The home page's more button: shows the more menu. */
public final class MoreMenuListener implements View.OnClickListener {
    public final MainPage page;

    public MoreMenuListener(MainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.showMoreMenu();
    }
}
