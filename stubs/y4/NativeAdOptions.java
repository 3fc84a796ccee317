/* Stand-in for the ads SDK's native ad media options, built from their builder. */
package y4;

import u.NativeAdOptionsBuilder;

public class NativeAdOptions {
    public NativeAdOptions(NativeAdOptionsBuilder builder) {
    }
}
