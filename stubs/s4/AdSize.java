/* Stand-in for the ads SDK's AdSize (plain): an adaptive banner size for a width in dp. */
package s4;

import android.content.Context;

public class AdSize {
    public final int widthDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
