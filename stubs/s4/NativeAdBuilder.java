/* Stand-in for the ads SDK's AdLoader.Builder (plain): b takes the setup, a() builds it. */
package s4;

import android.content.Context;

import y4.NativeAdDelegate;

public class NativeAdBuilder {
    public final NativeAdDelegate b = new NativeAdDelegate();

    public NativeAdBuilder(Context context, String adUnitId) {
    }

    public NativeAdLoader a() {
        return new NativeAdLoader();
    }
}
