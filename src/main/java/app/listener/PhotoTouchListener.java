package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.EditorPage;

/** Mode 1 hands touches on the locked suit to the photo behind it. */
public class PhotoTouchListener implements View.OnTouchListener {
    public final int mode;
    public final EditorPage page;

    public PhotoTouchListener(int mode, EditorPage page) {
        this.mode = mode;
        this.page = page;
    }

    /** The EraserView (erasing off) moves and zooms the photo; the touch is moved into its coordinates. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        MotionEvent photoEvent = MotionEvent.obtain(event);
        photoEvent.offsetLocation(view.getX() - page.bgFrame.getX() - page.eraserView.getX(), view.getY() - page.bgFrame.getY() - page.eraserView.getY());
        boolean handled = page.eraserView.onTouchEvent(photoEvent);
        photoEvent.recycle();
        return handled;
    }
}
