/* Stand-in for the ads SDK's native ad loader delegate (plain): keeps nothing, serves no ad. */
package y4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.nj;

public class NativeAdDelegate {
    public void E2(gl listener) throws RemoteException {
    }

    public void a3(nj options) throws RemoteException {
    }

    public void g3(AdListenerWrapper listener) throws RemoteException {
    }
}
