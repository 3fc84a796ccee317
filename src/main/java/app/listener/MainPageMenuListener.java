/*
 * Acts on the main page's popup menu by matching each item's title text against share, rate and
 * privacy policy.
 */
package app.listener;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.MainPage;
import com.mitero.shirtwithtiephoto.page.PrivacyPolicyPage;

import rating.RateHelper;

public final class MainPageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainPage page;

    public MainPageMenuListener(MainPage page2) {
        this.page = page2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str2 = "Share using";
        // Titles are compared as exact strings, so an item with any other title falls through and
        // does nothing.
        if (menuItem.getTitle().equals("Share App")) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The share text names the app and links to its store page, built from this package
            // name, and is sent as plain text through a chooser.
            StringBuilder sb = new StringBuilder();
            sb.append("Try this awesome application ");
            MainPage page2 = this.page;
            sb.append(this.page.getResources().getString(R.string.app_name));
            sb.append(". click the link to download now http://play.google.com/store/apps/details?id=");
            sb.append(page2.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            page2.startActivity(Intent.createChooser(intent, str2));
        } else if (menuItem.getTitle().equals("Rate App")) {
            RateHelper.openRating(this.page);
        } else if (menuItem.getTitle().equals("Privacy Policy")) {
            this.page.startActivity(new Intent(this.page, PrivacyPolicyPage.class));
        }
        // Returns false for every item, including the matched ones.
        return false;
    }
}
