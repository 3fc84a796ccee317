/* Stand-in for CameraX's LifecycleCamera: one lens's camera for one owner and its use cases. */
package binding;

import androidx.lifecycle.s_2;

import usecase.UseCaseAdapter;

public class BoundCamera {
    public final Object lock = new Object();
    public final s_2 owner;
    public final int lensFacing;
    public final UseCaseAdapter useCaseAdapter = new UseCaseAdapter();
    public boolean active;

    public BoundCamera(s_2 owner, int lensFacing) {
        this.owner = owner;
        this.lensFacing = lensFacing;
    }
}
