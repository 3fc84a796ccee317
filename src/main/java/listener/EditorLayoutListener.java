package listener;

import android.view.ViewTreeObserver;

import com.mitero.shirtwithtiephoto.page.EditorPage;

/**
 * Records the editor area's size once it is laid out: the camera picture is fitted to it.
 */
public class EditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditorPage page;

    public EditorLayoutListener(EditorPage page) {
        this.page = page;
    }

    @Override
    public void onGlobalLayout() {
        page.areaWidth = page.editorLayout.getWidth();
        page.areaHeight = page.editorLayout.getHeight();
    }
}
