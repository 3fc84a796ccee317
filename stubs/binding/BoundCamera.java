/* Stand-in for CameraX's LifecycleCamera: one lens's camera for one owner and its use cases. */
package binding;

import androidx.lifecycle.LifecycleOwner;

import usecase.UseCaseAdapter;

public class BoundCamera {
    public final Object lock = new Object();
    public final LifecycleOwner owner;
    public final int lensFacing;
    public final UseCaseAdapter useCaseAdapter = new UseCaseAdapter();
    public boolean active;

    public BoundCamera(LifecycleOwner owner, int lensFacing) {
        this.owner = owner;
        this.lensFacing = lensFacing;
    }
}
