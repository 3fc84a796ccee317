/* Stand-in for the ads SDK's native ad media options builder: a is the flag the app sets. */
package u;

public class NativeAdOptionsBuilder {
    public boolean a;

    public NativeAdOptionsBuilder() {
    }

    public NativeAdOptionsBuilder(NativeAdOptionsBuilder other) {
        this.a = other.a;
    }
}
