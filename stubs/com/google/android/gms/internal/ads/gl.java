/* Stand-in for the ads SDK's native-ad-loaded listener wrapper handed to the loader. */
package com.google.android.gms.internal.ads;

public class gl {
    public gl(int kind, Object listener) {
    }
}
