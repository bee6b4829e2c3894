// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the camera update factory's delegate.
package e5;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface a_2 {
    /** newCameraPosition. */
    r4.b_2 s1(CameraPosition position) throws RemoteException;
}
