/* Stand-in for Guava's Futures.transform (F), as bundled in the ads SDK. */
package com.google.android.gms.internal.ads;

import chain.FutureChain;
import pending.PendingResult;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class wa {
    public static FutureChain F(PendingResult future, Function function, Executor executor) {
        FutureChain result = new FutureChain();
        future.addListener(() -> result.set(function.apply(future.get())), executor);
        return result;
    }
}
