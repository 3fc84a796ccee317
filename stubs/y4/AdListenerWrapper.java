/* Stand-in for the ads SDK's wrapper that hands the app's AdListener to the loader. */
package y4;

public class AdListenerWrapper {
    public AdListenerWrapper(Object listener) {
    }
}
