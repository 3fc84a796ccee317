/* Stand-in for ContextCompat.getMainExecutor (v), as bundled in the ads SDK. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class p51 {
    public static Executor v(Context context) {
        return new Handler(context.getMainLooper())::post;
    }
}
