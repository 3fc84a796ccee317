package app.listener;

import android.content.Intent;

import com.mitero.shirtwithtiephoto.page.MainPage;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;
import com.mitero.shirtwithtiephoto.page.SelectSuitPage;

/**
 * The home buttons' permission answer: modes 0 and 1 open the suit choice, 2 and 3 My Creations;
 * a denied permission goes back to the page to explain it.
 */
public final class PermissionCallback {
    public final MainPage page;
    public final int mode;

    public PermissionCallback(MainPage page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    public void onGranted() {
        Class<?> next = mode < 2 ? SelectSuitPage.class : MyCreationPage.class;
        page.startActivity(new Intent(page, next));
    }

    public void onDenied(String permission) {
        page.requestPermission(permission);
    }
}
