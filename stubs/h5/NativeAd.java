/* Stand-in for the ads SDK's NativeAd. */
package h5;

public abstract class NativeAd {
}
