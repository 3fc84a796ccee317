/* Stand-in for Glide's Util: g() checks that it runs on the main thread. */
package com.bumptech.glide;

import android.os.Looper;

public class d_2 {
    public static void g() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
