/* Stand-in for the ads SDK's InterstitialAd (plain, no network): every load reports "no fill". */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.AdDisplayCallback;
import adload.LoadFailure;
import com.google.android.gms.internal.ads.d41;
import s4.AdRequestWrapper;

public class PreparedAd {
    public AdDisplayCallback displayCallback;

    private PreparedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequestWrapper request, d41 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.i(new LoadFailure(3, "No fill.")));
    }

    public void setDisplayCallback(AdDisplayCallback callback) {
        displayCallback = callback;
    }

    /** Shows the ad: the stand-in has nothing to draw, so it is shown and dismissed at once. */
    public void show(Activity activity) {
        displayCallback.onAdShown();
        displayCallback.onAdDismissed();
    }
}
