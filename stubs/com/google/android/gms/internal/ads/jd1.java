/* Stand-in for the ads SDK's internal logger. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public class jd1 {
    public static void A(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void x(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
