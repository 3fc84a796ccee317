/* Stand-in for CameraX's CameraXConfig.Provider, which the camera is initialized from. */
package camera;

import android.content.Context;

public class CameraConfigProvider {
    public final Context context;

    public CameraConfigProvider(Context context) {
        this.context = context;
    }
}
