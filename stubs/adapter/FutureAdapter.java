/* Stand-in for AndroidX's CallbackToFutureAdapter: a future that its resolver completes. */
package adapter;

import callback.ProviderInitializer;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureAdapter {
    public static ListenableFuture getFuture(ProviderInitializer resolver) {
        SettableFuture future = SettableFuture.create();
        resolver.attachCompleter(future);
        return future;
    }
}
