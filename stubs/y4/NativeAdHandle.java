/* Stand-in for the ads SDK's native ad binder interface: w() destroys the ad. */
package y4;

import android.os.RemoteException;

public class NativeAdHandle {
    public boolean destroyed;

    public void w() throws RemoteException {
        destroyed = true;
    }
}
