/* Stand-in for the ads SDK's native ad implementation: a.w() destroys it. */
package com.google.android.gms.internal.ads;

import h5.NativeAd;
import y4.NativeAdHandle;

public class zp extends NativeAd {
    public final NativeAdHandle a = new NativeAdHandle();
}
