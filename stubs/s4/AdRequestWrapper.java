/* Stand-in for the ads SDK's AdRequest (plain, no network): a request built from its builder. */
package s4;

public class AdRequestWrapper {
    public AdRequestWrapper(AdRequestBuilder builder) {
    }
}
