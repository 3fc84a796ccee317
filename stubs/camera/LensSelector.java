/* Stand-in for CameraX's CameraSelector: selects the lens its filters ask for (0 front, 1 back). */
package camera;

import java.util.LinkedHashSet;

public class LensSelector {
    public final int lensFacing;

    public LensSelector(LinkedHashSet filters) {
        this.lensFacing = (Integer) filters.iterator().next();
    }
}
