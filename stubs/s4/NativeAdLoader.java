/* Stand-in for the ads SDK's AdLoader (plain, no network): every load ends in "no fill". */
package s4;

public class NativeAdLoader {
    /** Loads a native ad: none is served, and the app's listener handles no failure event. */
    public void a(AdRequestWrapper request) {
    }
}
