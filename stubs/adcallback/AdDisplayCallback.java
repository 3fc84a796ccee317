/* Stand-in for the ads SDK's FullScreenContentCallback: events of showing a full-screen ad. */
package adcallback;

import adshow.ShowFailure;

public abstract class AdDisplayCallback {
    /** The int is the subclass kind; the stand-in keeps nothing of it. */
    public AdDisplayCallback(int kind) {
    }

    public abstract void onAdShown();

    public abstract void onAdShowFailed(ShowFailure failure);

    public abstract void onAdDismissed();
}
