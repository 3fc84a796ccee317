package callback;

import binding.CameraBinder;

import com.mitero.shirtwithtiephoto.page.MainPage;

import com.google.common.base.Function;

import h5.NativeAd;

/**
 * One callback class for two jobs, chosen by mode: 13 is the camera init future's transform (the
 * init result is the ready CameraBinder), 15 is MainPage's native-ad-loaded listener.
 */
public final class NativeAdCallback implements Function<Object, Object> {
    public final int mode;
    public final Object target;

    public NativeAdCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object apply(Object initResult) {
        return (CameraBinder) initResult;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        ((MainPage) target).nativeAd = ad;
    }
}
