/* Stand-in for AndroidX's CallbackToFutureAdapter: a future that its resolver completes. */
package adapter;

import callback.ProviderInitializer;
import pending.PendingResult;

public final class FutureAdapter {
    public static PendingResult getFuture(ProviderInitializer resolver) {
        PendingResult future = new PendingResult();
        resolver.attachCompleter(future);
        return future;
    }
}
