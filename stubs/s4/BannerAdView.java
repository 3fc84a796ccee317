/* Stand-in for the ads SDK's AdView (plain, no network): an empty view that loads nothing. */
package s4;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {
    public String adUnitId;
    public AdSize adSize;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** With no ad in it, the banner takes no height. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), 0);
    }

    /** Loads the banner: the stand-in serves no ads, so the view stays empty. */
    public void a(AdRequestWrapper request) {
    }
}
