/* Stand-in for CameraX's Preview use case. */
package camera;

import androidx.camera.view.PreviewView;

import config.PreviewSettings;

public class PreviewCase {
    public final PreviewSettings settings;
    public PreviewView surfaceProvider;

    public PreviewCase(PreviewSettings settings) {
        this.settings = settings;
    }

    /**
     * Only stores it; CameraX streams preview frames to it.
     */
    public void setSurfaceProvider(PreviewView surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
