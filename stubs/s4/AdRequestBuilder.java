/* Stand-in for the ads SDK's AdRequest.Builder (plain, no network): an empty request. */
package s4;

public class AdRequestBuilder {
}
