// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: RuntimeRemoteException.
package f5;

import android.os.RemoteException;

public final class d_2 extends RuntimeException {
    public d_2(RemoteException e) {
        super(e);
    }
}
