/*
 * Clears the stored interstitial ad on the page after that ad is dismissed, so the page holds no
 * ad until a new one is loaded. The mode picks the page type to cast target to: 0 for EditorPage,
 * 1 for MyCreationPage and anything else for StartPage.
 */
package app.listener;

import adcallback.AdDisplayCallback;
import adshow.ShowFailure;
import base.BaseActivity;

import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;
import com.mitero.shirtwithtiephoto.page.StartPage;

public final class InterstitialDisplayCallback extends AdDisplayCallback {
    public final int mode;
    public final BaseActivity target;

    public InterstitialDisplayCallback(BaseActivity baseActivity, int mode) {
        super(0);
        this.mode = mode;
        this.target = baseActivity;
    }

    /**
     * Shown and show-failed events are ignored; only dismissal changes state.
     */
    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdShowFailed(ShowFailure failure) {
    }

    @Override
    public final void onAdDismissed() {
        switch (this.mode) {
            case 0:
                ((EditorPage) this.target).interstitialAd = null;
                return;
            case 1:
                ((MyCreationPage) this.target).interstitialAd = null;
                return;
            default:
                ((StartPage) this.target).interstitialAd = null;
                return;
        }
    }
}
