/*
 * Builds the map screen. It inflates the layout, swaps a new map fragment into its container and
 * shows the progress bar. It then parses the first hourly item of the passed city's stored
 * forecast and hands it to MapReadyCallback on the main thread, before onCreate returns.
 */
package com.dalsabex.weather.activities;

import android.os.Bundle;
import android.view.View;

import com.dalsabex.weather.R;
import com.google.android.gms.maps.SupportMapFragment;

import app.weather.LocationTracker;
import app.weather.handlers.MapReadyCallback;
import app.weather.model.City;
import common.BaseActivity;
import common.ItemEventBus;
import databinding.ActivityMapBinding;

/**
 * Shows the city of the "city" extra on the map with its current temperature.
 */
public class MapActivity extends BaseActivity {
    public ActivityMapBinding binding;
    public City city;
    public LocationTracker locationTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapBinding.bind(getLayoutInflater().inflate(R.layout.activity_map, null, false));
        setContentView(binding.rootView);
        city = (City) getIntent().getSerializableExtra("city");
        // commitNow attaches the fragment at once, so it is already in mapContainer when the
        // synchronous parse below calls back.
        getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, new SupportMapFragment()).commitNow();
        binding.progressBar.setVisibility(View.VISIBLE);
        ItemEventBus.loadHourly(city.timeZoneName, true, new MapReadyCallback(this));
    }
}
