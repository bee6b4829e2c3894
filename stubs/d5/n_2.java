// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the map's delegate. It records the style, listeners,
// my-location, info window adapter, markers and camera, and shows the info window view of each added marker on the
// map panel.
package d5;

import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    public final FrameLayout mapView;
    public f5.a_2 style;
    public boolean normalType, myLocationEnabled;
    public k_2 mapListener;
    public d_2 markerListener;
    public l_2 cameraListener;
    public j_2 infoWindowAdapter;
    public final List<z4.b_2> markers = new ArrayList<>();
    public CameraPosition camera;

    public n_2(FrameLayout mapView) {
        this.mapView = mapView;
    }

    /** setMapStyle: a style darkens the panel. */
    public void f1(f5.a_2 mapStyle) throws RemoteException {
        style = mapStyle;
        // Any style gives the same dark colour; the real map draws the style's JSON.
        mapView.setBackgroundColor(mapStyle == null ? 0xFFB5D99C : 0xFF242F3E);
    }

    /** setMapType(NORMAL). */
    public void q2() throws RemoteException {
        normalType = true;
    }

    public void f4(k_2 listener) throws RemoteException {
        mapListener = listener;
    }

    public void v2(d_2 listener) throws RemoteException {
        markerListener = listener;
    }

    public void z1(l_2 listener) throws RemoteException {
        cameraListener = listener;
    }

    public void s3(boolean enabled) throws RemoteException {
        myLocationEnabled = enabled;
    }

    public void H1(j_2 adapter) throws RemoteException {
        infoWindowAdapter = adapter;
    }

    /** addMarker: the marker's info window view, if any, is shown at the centre of the panel. */
    public z4.b_2 x2(f5.c_2 options) throws RemoteException {
        z4.b_2 marker = new z4.b_2(this, options);
        markers.add(marker);
        // Shown as soon as the marker is added; the real map shows an info window only on
        // showInfoWindow or a tap.
        View info = infoWindowAdapter == null ? null : infoWindowAdapter.a.getInfoContents(new f5.b_2(marker));
        if (info != null) {
            if (info.getParent() != null) mapView.removeView(info);
            mapView.addView(info, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            marker.infoView = info;
        }
        return marker;
    }

    /** animateCamera: the camera moves at once and the callback is not needed. */
    public void l1(r4.b_2 update, e_2 callback) throws RemoteException {
        // Jumps at once and never calls back; a real animation ends with onFinish.
        camera = (CameraPosition) update.a;
    }
}
