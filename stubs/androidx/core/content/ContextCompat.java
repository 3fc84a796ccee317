/* Stand-in for AndroidX's ContextCompat: getMainExecutor runs tasks on the main thread. */
package androidx.core.content;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

public final class ContextCompat {
    public static Executor getMainExecutor(Context context) {
        return new Handler(context.getMainLooper())::post;
    }
}
