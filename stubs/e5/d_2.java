// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the UI settings' delegate; records each setting.
package e5;

import android.os.RemoteException;

public final class d_2 {
    public boolean zoomControlsEnabled = true, mapToolbarEnabled = true, compassEnabled = true, myLocationButtonEnabled = true;

    /** setZoomControlsEnabled(false). */
    public void F3() throws RemoteException {
        zoomControlsEnabled = false;
    }

    /** setMapToolbarEnabled(false). */
    public void z2() throws RemoteException {
        mapToolbarEnabled = false;
    }

    public void p1(boolean enabled) throws RemoteException {
        compassEnabled = enabled;
    }

    public void j4(boolean enabled) throws RemoteException {
        myLocationButtonEnabled = enabled;
    }
}
