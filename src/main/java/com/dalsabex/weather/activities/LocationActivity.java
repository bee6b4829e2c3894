/*
 * The flow is a permission check, then a location-settings check, then a fix through
 * LocationTracker. Once the city data set has loaded, nearestCity runs, and a CityLoader fetch
 * follows whose LocationLoadCallback saves or reports the result. locationRunnable is the re-entry
 * point and is posted again after permission is granted. The status text, progress bar and action
 * button make up the whole UI, driven by setStatus and setActionButton.
 */
package com.dalsabex.weather.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.dalsabex.weather.R;

import app.weather.CityCache;
import app.weather.LocationTracker;
import app.weather.handlers.LocationClickListener;
import app.weather.model.City;
import common.ActivityUtils;
import common.BaseActivity;
import common.CityLoader;

/**
 * First run: finds the device's location, takes the nearest city of the data set, fetches its
 * forecast and saves it as the primary city.
 */
public class LocationActivity extends BaseActivity {
    /**
     * Fine and coarse location are requested together, and locationRunnable goes on only when both
     * are granted.
     */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LocationTracker tracker;
    public TextView tvStatus;
    public ProgressBar progressBar;
    public Button btnAction;

    /** Asks for a fix; without permission it asks for it, with location off it offers the settings. */
    public final Runnable locationRunnable = () -> {
        // If either permission is missing, both are requested with code 1, and the answer arrives
        // in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        } else if (!LocationManagerCompat.isLocationEnabled((LocationManager) getSystemService(Context.LOCATION_SERVICE))) {
            setStatus(R.string.location_off, false);
            setActionButton(R.string.open_settings, true, true);
        } else {
            // The tracker starts only here, with both permissions granted and location on.
            tracker.requestLocationUpdates();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(getWindow());
        setContentView(R.layout.activity_location);
        tvStatus = findViewById(R.id.tvStatus);
        progressBar = findViewById(R.id.progressBar);
        btnAction = findViewById(R.id.btnAction);
        btnAction.setOnClickListener(new LocationClickListener(this, 0));
        tracker = new LocationTracker(this);
        tracker.listener = new LocationTracker.Listener() {
            @Override
            public void onReverseCode(double lat, double lng) {
                // The nearest-city search runs from CityCache's load listener, not directly,
                // because nearestCity reads CityCache.cities; lat and lng are captured for it.
                CityCache.getInstance().setListener(new CityCache.LoadListener() {
                    @Override
                    public void onLoaded() {
                        // runOnUiThread moves the search and the start of the fetch onto the main
                        // thread, whatever thread the cache reports on.
                        runOnUiThread(() -> load(nearestCity(lat, lng)));
                    }
                });
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        // Only the first result, the fine permission, is checked; on a grant the runnable is
        // posted and rechecks everything, including whether location is on.
        if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            handler.post(locationRunnable);
        } else {
            // The retry button is left unselected, so a click retries rather than opening the
            // settings.
            setStatus(R.string.location_denied, false);
            setActionButton(R.string.retry, false, true);
        }
    }

    /** The city of the data set closest to the point. */
    static City nearestCity(double lat, double lng) {
        City nearest = null;
        // Starting at MAX_VALUE lets the first city always become the nearest; an empty list
        // returns null.
        double best = Double.MAX_VALUE;
        for (City city : CityCache.cities) {
            double dLat = Double.parseDouble(city.latitude) - lat;
            // Degrees of longitude shrink toward the poles, so the difference is scaled by the
            // cosine of the device's latitude: at 60° a 1° longitude gap counts as 0.5°.
            double dLng = (Double.parseDouble(city.longitude) - lng) * Math.cos(Math.toRadians(lat));
            // A squared flat-plane distance; the square root is skipped because only the order
            // matters.
            double distance = dLat * dLat + dLng * dLng;
            // Strict less-than keeps the earlier city on a tie.
            if (distance < best) {
                best = distance;
                nearest = city;
            }
        }
        return nearest;
    }

    void load(City city) {
        // The city is marked favorite before the fetch, so the object carries the flag into the
        // save.
        city.isFavorite = true;
        CityLoader loader = new CityLoader();
        loader.activity = this;
        // Coordinates are stored as strings and parsed here, so a malformed value throws before
        // any request.
        loader.load(Double.parseDouble(city.latitude), Double.parseDouble(city.longitude), new LocationLoadCallback(this, city));
    }

    /** Shows a status text, with the progress while working. */
    public void setStatus(int text, boolean working) {
        tvStatus.setText(text);
        // working true shows the progress bar.
        progressBar.setVisibility(working ? View.VISIBLE : View.GONE);
    }

    /** The action button's text; a selected button opens the location settings. */
    public void setActionButton(int text, boolean selected, boolean visible) {
        btnAction.setText(text);
        btnAction.setSelected(selected);
        // GONE rather than INVISIBLE, so a hidden button takes no space.
        btnAction.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
