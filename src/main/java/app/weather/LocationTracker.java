/*
 * Shows a point on a map with a single marker and can follow the device's location. When the ready
 * callback receives the map, it stores it and applies the icon, the adapter, the camera listener,
 * the my-location layer and the UI flags. It then either shows the fixed target or starts location
 * updates. Updates go through a client created on first use and reach locationCallback on the main
 * looper. Each result updates the coordinates, can move the marker and is handed to the listener.
 * The configuration fields are read when the map becomes ready, so they must be set before that.
 */
package app.weather;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.i0_2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import d5.j_2;
import d5.k_2;
import d5.l_2;

import j4.l0_2;
import j4.m0_2;
import j4.n_2;
import j4.o0_2;
import j4.p0_2;
import j4.v0_2;

import j5.m_2;

import java.util.Objects;

import k4.o_2;

import t4.ja0;
import t4.za0;

import y4.v_2;

public final class LocationTracker {
    public final Context context;
    public d5.a_2 map;
    public f5.b_2 marker;
    public LatLng target;
    public int iconResId;
    /**
     * Used as the marker title both for the fixed target and for followed locations.
     */
    public String markerTitle ="Current location";
    /**
     * Zoom level of every camera position built in showLocation.
     */
    public float zoom = 10;
    /**
     * latitude and longitude stay 0 until the first location result arrives.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * When true, each location result redraws the marker and moves the camera there.
     */
    public boolean followLocation = false;
    /**
     * These three flags are read only in the ready callback, so changing them later has no effect
     * on an existing map.
     */
    public boolean compassEnabled = true;
    public boolean myLocationButtonEnabled = true;
    public boolean myLocationEnabled = true;
    /**
     * Registered only if it is non-null when the map becomes ready.
     */
    public d5.a_2.b_2 locationButtonListener;
    public Listener listener;
    /**
     * Runs the whole map setup in one pass. A RemoteException in any step except the icon step is
     * wrapped and thrown, which ends the remaining setup.
     */
    public final d5.c_2 mapReadyCallback = new d5.c_2() {
        @Override
        public final void a(d5.a_2 googleMap) {

                // Stored first, because the later steps and showLocation read the field.
                map = googleMap;

                // An iconResId of 0 means no custom icon. A wrapped failure thrown here is caught
                // by the outer catch and only printed, so a bad icon never stops the setup.
                if (iconResId != 0) {
                    try {
                        f5.a_2 resource = f5.a_2.n(context, iconResId);
                        try {
                            googleMap.a.f1(resource);
                        } catch (RemoteException e) {
                            throw new f5.d_2(e);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    map.a.q2();
                } catch (RemoteException e) {
                    throw new f5.d_2(e);
                }

                try {
                    // mapAdapter is declared after this callback, but it is assigned during
                    // construction, so it is set by the time the map calls back.
                    if (mapAdapter == null) {
                        map.a.f4(null);
                    } else {
                        map.a.f4(new k_2(mapAdapter));
                    }
                } catch (RemoteException e) {
                    throw new f5.d_2(e);
                }

                try {
                    map.a.v2(new d5.d_2());
                } catch (RemoteException e) {
                    throw new f5.d_2(e);
                }

                try {
                    if (cameraListener == null) {
                        map.a.z1(null);
                    } else {
                        map.a.z1(new l_2(cameraListener));
                    }
                } catch (RemoteException e) {
                    throw new f5.d_2(e);
                }

                // Both the fine and the coarse permission must be granted, the same rule as in
                // requestLocationUpdates. Otherwise the my-location setting is left untouched.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        map.a.s3(myLocationEnabled);
                    } catch (RemoteException e) {
                        throw new f5.d_2(e);
                    }
                }

                // The settings object is fetched again for each call. compassEnabled and
                // myLocationButtonEnabled are passed as given.
                za0 uiSettings = map.a();
                try {
                    ((e5.d_2) uiSettings.g).F3();
                } catch (RemoteException e) {
                    throw new f5.d_2(e);
                }
                za0 uiSettings1 = map.a();
                try {
                    ((e5.d_2) uiSettings1.g).z2();
                } catch (RemoteException e) {
                    throw new f5.d_2(e);
                }
                za0 uiSettings2 = map.a();
                try {
                    ((e5.d_2) uiSettings2.g).p1(compassEnabled);
                } catch (RemoteException e) {
                    throw new f5.d_2(e);
                }
                za0 uiSettings3 = map.a();
                try {
                    ((e5.d_2) uiSettings3.g).j4(myLocationButtonEnabled);
                } catch (RemoteException e) {
                    throw new f5.d_2(e);
                }
                if (locationButtonListener != null){
                    try {
                        map.a.H1(new j_2(locationButtonListener));
                    } catch (RemoteException e) {
                        throw new f5.d_2(e);
                    }
                }

                // With a target, its two fields are shown as latitude and longitude and no updates
                // are requested. Without one, tracking starts, and the marker appears only if
                // followLocation is set.
                if(target != null) showLocation(markerTitle,target.g,target.h);
                else requestLocationUpdates();

        }
    };
    /**
     * Keeps a reference back to this tracker for the map.
     */
    public final MapReadyAdapter mapAdapter = new MapReadyAdapter(this);
    public final d5.a_2.c_2 cameraListener = new d5.a_2.c_2(){

    };
    /**
     * Null until requestLocationUpdates first runs, and reused after that.
     */
    public c5.b_2 fusedClient;
    public Location lastLocation;
  public final c5.c_2 locationCallback = new c5.c_2() {
        @Override
        public final void b(LocationResult locationResult) {
            // Only the location returned by n() is used, and it replaces the previous one.
            lastLocation = locationResult.n();
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
            if(followLocation) showLocation(markerTitle,latitude,longitude);
            // Unregistering is skipped while no client exists.
            i4.d_2 client = fusedClient;
            if(client != null) {
                // Stop receiving further updates
                String listenerType = c5.c_2.class.getSimpleName();
                if (TextUtils.isEmpty(listenerType)) {
                    throw new IllegalArgumentException("Listener type must not be empty");
                }
                // The key is built from this same callback and the same simple name that
                // requestLocationUpdates registers with, so it refers to that registration.
                client.c(new j4.i_2.a_2<>(this, listenerType), 2418).g(Runnable::run, i0_2.g);
            }
            // Called for every result, whether or not followLocation is set, with the coordinates
            // just stored.
            if(listener != null) listener.onReverseCode(latitude,longitude);
        }
    };

    public LocationTracker(Context context) {
        this.context = context;
    }

    /**
     * Removes the previous marker first, so at most one marker from this tracker stays on the map.
     * If the map returns no delegate, marker becomes null and the next call skips the removal.
     */
    public void showLocation(String title,double lat,double lng) {
        if(marker != null) {
            try {
                marker.a.f();
            } catch (RemoteException e) {
                throw new f5.d_2(e);
            }
        }
        LatLng latLng = new LatLng(lat, lng);
        f5.c_2 markerOptions = new f5.c_2();
        markerOptions.g = latLng;
        markerOptions.h = title;
        markerOptions.j = null;
        f5.b_2 newMarker;
        try {
            z4.b_2 markerDelegate = map.a.x2(markerOptions);
            newMarker = markerDelegate != null ? new f5.b_2(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new f5.d_2(e);
        }
        marker = newMarker;
        // Bearing and tilt are both 0, so the camera looks straight down with north up.
        CameraPosition cameraPosition = new CameraPosition(latLng, zoom, 0.0F, 0.0F);
        r4.b_2 cameraUpdate;
        try {
            e5.a_2 updateFactory = g3.g_2.h;
            o_2.i(updateFactory, "CameraUpdateFactory is not initialized");
            cameraUpdate = updateFactory.s1(cameraPosition);
            Objects.requireNonNull(cameraUpdate, "null reference");
        } catch (RemoteException e) {
            throw new f5.d_2(e);
        }
        // Empty callback: nothing is done when the animation ends or is cancelled.
        d5.a_2.a_3 animationCallback = new d5.a_2.a_3() {};
        try {
            map.a.l1(cameraUpdate, new d5.e_2(animationCallback));
        } catch (RemoteException e) {
            throw new f5.d_2(e);
        }
    }

    /**
     * Requests high-accuracy updates. If either location permission is missing, nothing is
     * registered and no error is raised.
     */
    public void requestLocationUpdates() {
        if (fusedClient == null) fusedClient = new c5.b_2(context);

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.p(1000L);
        locationRequest.o(1000L);
        locationRequest.q(LocationRequest.PRIORITY_HIGH_ACCURACY);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            c5.b_2 client = fusedClient;
            c5.c_2 callback = locationCallback;
            // Prefers the main looper so the callback runs on the main thread. Falls back to the
            // current thread's looper, and throws if that thread has none.
            Looper looper = Looper.getMainLooper();
            v_2 request = v_2.n(locationRequest);
            if (looper == null) {
                looper = Looper.myLooper();
                if (looper == null) {
                    throw new IllegalStateException();
                }
            }
            // Register the callback with the client's API manager
            j4.i_2 holder = j4.j_2.a(callback, looper, c5.c_2.class.getSimpleName());
            c5.h_2 unregisterCall = new c5.h_2(client, holder);
            ja0 registerCall = new ja0(client, unregisterCall, holder, request);
            n_2 registration = new n_2<>();
            registration.a = registerCall;
            registration.b = unregisterCall;
            registration.c = holder;
            registration.d = 2436;
            // The same key is rebuilt in the callback to unregister, so holder and key must come
            // from the same callback object.
            j4.i_2.a_2 key = holder.c;
            o_2.i(key, "Key must not be null");
            j4.i_2 registeredHolder;
            int methodKey;
            o0_2 register = new o0_2(registration, registeredHolder = registration.c, methodKey = registration.d);
            p0_2 unregister = new p0_2(registration, key);
            o_2.i(registeredHolder.c, "Listener has already been released.");
            j4.e_2 apiManager = client.h;
            m_2<Void> task = new m_2<>();
            apiManager.f(task, methodKey, client);
            v0_2 registerTask = new v0_2(new m0_2(register, unregister), task);
            Handler handler = apiManager.t;
            // The registration is handed to the API manager's handler as a message, so it
            // completes after this method returns.
            handler.sendMessage(handler.obtainMessage(8, new l0_2(registerTask, apiManager.o.get(), client)));
        }

    }

    /**
     * Does nothing by default, so subclasses override only what they need.
     */
    public static abstract class Listener{
        public void onReverseCode(double lat,double lng){}
    }
}
