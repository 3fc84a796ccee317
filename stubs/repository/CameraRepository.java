/* Stand-in for CameraX's LifecycleCameraRepository: the bound cameras by key. */
package repository;

import androidx.lifecycle.LifecycleOwner;

import binding.BoundCamera;
import binding.CameraKey;

import java.util.HashMap;

public class CameraRepository {
    public final Object lock = new Object();
    public final HashMap<CameraKey, BoundCamera> cameras = new HashMap<>();

    /** The owner's cameras stop being active; they stay in the map. */
    public void unregisterOwner(LifecycleOwner owner) {
        synchronized (lock) {
            for (BoundCamera camera : cameras.values()) {
                if (camera.owner == owner) {
                    synchronized (camera.lock) {
                        camera.active = false;
                    }
                }
            }
        }
    }
}
