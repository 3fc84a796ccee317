/* Stand-in for CameraX's PreviewView: the view the preview is shown in; it is its own surface. */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView getSurfaceProvider() {
        return this;
    }
}
