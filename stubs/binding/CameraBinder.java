/*
 * Stand-in for CameraX's ProcessCameraProvider: binds use cases to the camera of a lens for a
 * lifecycle owner, keeping them per camera in its repository.
 */
package binding;

import androidx.lifecycle.LifecycleOwner;

import camera.CaptureCase;
import camera.LensSelector;
import com.google.common.util.concurrent.ListenableFuture;
import repository.CameraRepository;
import usecase.UseCaseAdapter;

import java.util.Arrays;
import java.util.LinkedHashSet;

public class CameraBinder {
    public static final CameraBinder INSTANCE = new CameraBinder();
    public final Object lock = new Object();
    public ListenableFuture initFuture;
    public final CameraRepository repository = new CameraRepository();
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public BoundCamera bindToLifecycle(LifecycleOwner owner, LensSelector lensSelector, Object... useCases) {
        // There is no lens check here; CameraX throws when no camera matches the selector.
        CameraKey key = new CameraKey(owner, lensSelector.lensFacing);
        synchronized (repository.lock) {
            BoundCamera camera = repository.cameras.get(key);
            if (camera == null) {
                camera = new BoundCamera(owner, lensSelector.lensFacing);
                repository.cameras.put(key, camera);
            }
            synchronized (camera.lock) {
                // Marks the camera active at once; CameraX activates it only while the owner's
                // lifecycle is started.
                camera.active = true;
                UseCaseAdapter adapter = camera.useCaseAdapter;
                synchronized (adapter.lock) {
                    LinkedHashSet all = new LinkedHashSet(adapter.appUseCases);
                    all.addAll(Arrays.asList(useCases));
                    adapter.updateUseCases(all, false);
                }
            }
            for (Object useCase : useCases) {
                if (useCase instanceof CaptureCase) {
                    ((CaptureCase) useCase).camera = camera;
                }
            }
            return camera;
        }
    }
}
