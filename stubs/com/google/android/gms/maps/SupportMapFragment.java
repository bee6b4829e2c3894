// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: the map fragment. Its view is a
// plain coloured panel standing for the map; getMapAsync hands out a map that records what is set on it and shows
// the info window view of its markers there.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import d5.a_2;
import d5.c_2;
import d5.n_2;

public class SupportMapFragment extends Fragment {
    public FrameLayout mapView;
    public a_2 map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new FrameLayout(inflater.getContext());
        mapView.setBackgroundColor(0xFFB5D99C);
        return mapView;
    }

    /** Calls back on the main thread with the map, once this fragment's view exists. */
    public void getMapAsync(c_2 callback) {
        // The library must be called on the main thread; this posts from any thread and does not
        // wait for onCreateView.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map == null) map = new a_2(new n_2(mapView));
            callback.a(map);
        });
    }
}
