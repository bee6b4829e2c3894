// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: a marker's delegate; f() removes the marker and its info view.
package z4;

import android.os.RemoteException;
import android.view.View;

public final class b_2 {
    public final d5.n_2 map;
    public final f5.c_2 options;
    public View infoView;

    public b_2(d5.n_2 map, f5.c_2 options) {
        this.map = map;
        this.options = options;
    }

    public void f() throws RemoteException {
        map.markers.remove(this);
        if (infoView != null) map.mapView.removeView(infoView);
    }
}
