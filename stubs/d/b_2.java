/* Stand-in for AndroidX's ActivityResult: a is the result code, b the data intent. */
package d;

import android.content.Intent;

public class b_2 {
    public final int a;
    public final Intent b;

    public b_2(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
