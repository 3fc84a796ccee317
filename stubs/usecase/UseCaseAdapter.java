/* Stand-in for CameraX's CameraUseCaseAdapter: the use cases attached to one camera. */
package usecase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class UseCaseAdapter {
    public final Object lock = new Object();
    public LinkedHashSet appUseCases = new LinkedHashSet();

    public List getUseCases() {
        synchronized (lock) {
            return new ArrayList(appUseCases);
        }
    }

    public void updateUseCases(Collection useCases, boolean applyStreamSharing) {
        synchronized (lock) {
            // Only swaps in the new set and ignores applyStreamSharing; CameraX also attaches the
            // use cases to the camera.
            appUseCases = new LinkedHashSet(useCases);
        }
    }
}
