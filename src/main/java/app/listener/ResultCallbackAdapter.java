/*
 * Stores the outcome of an interstitial ad load on one of three pages. A failure clears the page's
 * interstitialAd, and a success stores the loaded PreparedAd there. As in
 * InterstitialDisplayCallback, the mode chooses the page type: 0 for EditorPage, 1 for
 * MyCreationPage and any other value for StartPage. Target must match the mode.
 */
package app.listener;

import adload.LoadFailure;
import base.BaseActivity;

import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;
import com.mitero.shirtwithtiephoto.page.StartPage;
import com.google.android.gms.internal.ads.d41;

import interstitial.PreparedAd;

public final class ResultCallbackAdapter extends d41 {
    public final int mode;
    public final BaseActivity target;

    public ResultCallbackAdapter(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.target = baseActivity;
    }

    /**
     * On load failure the page keeps no ad, so later code sees null.
     */
    @Override
    public final void i(LoadFailure failure) {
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

    @Override
    public final void j(Object obj) {
        // Each branch does the same thing, and the object must be a PreparedAd or the cast throws.
        switch (this.mode) {
            case 0:
                setResult((PreparedAd) obj);
                return;
            case 1:
                setResult((PreparedAd) obj);
                return;
            default:
                setResult((PreparedAd) obj);
                return;
        }
    }

    /**
     * Picks the page by mode and overwrites its interstitialAd with r.
     */
    public final void setResult(PreparedAd r) {
        switch (this.mode) {
            case 0:
                ((EditorPage) this.target).interstitialAd = r;
                return;
            case 1:
                ((MyCreationPage) this.target).interstitialAd = r;
                return;
            default:
                ((StartPage) this.target).interstitialAd = r;
                return;
        }
    }
}
