/* Stand-in for the ads SDK's native ad options parcel handed to the loader. */
package com.google.android.gms.internal.ads;

import y4.NativeAdOptions;

public class nj {
    public nj(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, NativeAdOptions mediaOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int requestedNativeAdSize) {
    }
}
