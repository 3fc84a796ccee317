/* Stand-in for the ads SDK's LoadAdError: the error code and message of a failed load. */
package adload;

public class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
