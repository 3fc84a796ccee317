/* Stand-in for CameraX's CameraSelector.Builder: its filters are the lens facings asked for. */
package base;

import java.util.LinkedHashSet;

public class SelectorBuilder {
    public final int kind;
    public final LinkedHashSet filters = new LinkedHashSet();

    public SelectorBuilder(int kind) {
        this.kind = kind;
    }

    public void addLensFacing(int lensFacing) {
        filters.add(lensFacing);
    }
}
