/* Stand-in for the ads SDK's InterstitialAdLoadCallback: i is the failed load, j the loaded ad. */
package com.google.android.gms.internal.ads;

import adload.LoadFailure;

public abstract class d41 {
    public abstract void i(LoadFailure failure);

    public abstract void j(Object ad);
}
