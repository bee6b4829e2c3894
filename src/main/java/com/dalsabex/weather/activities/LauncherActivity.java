/*
 * Two background threads start in onCreate. A CityLoadTask starts only while the CityCache
 * singleton has no assets yet, and an InternetChecker run gets a LauncherCallback.
 * onConnectionChecked is the single exit: any connectionState other than 1 shows the offline
 * message, and otherwise the primary_location preference picks the next screen.
 */
package com.dalsabex.weather.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsabex.weather.R;

import app.weather.CityCache;
import app.weather.CityLoadTask;
import app.weather.InternetChecker;
import app.weather.handlers.LauncherCallback;

/**
 * The start: checks the connection, starts loading the city data set, then opens the first-run
 * location screen or, once a primary location is saved, the main pager. Offline it stays.
 */
public class LauncherActivity extends AppCompatActivity {

    /** 2 while the check runs, 1 online, -1 offline. */
    public int connectionState = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        CityCache cache = CityCache.getInstance();
        // Setting assets before starting the task marks the load as begun, so a relaunch in the
        // same process does not start a second load.
        if (cache.assets == null) {
            cache.assets = getAssets();
            new Thread(new CityLoadTask(cache, 0)).start();
        }
        InternetChecker checker = new InternetChecker();
        LauncherCallback callback = new LauncherCallback(this);
        // The check runs on its own thread, so onCreate returns without waiting for it.
        new Thread(() -> InternetChecker.checkConnection(checker, this, callback)).start();
    }

    public void onConnectionChecked() {
        // The pending value 2 also counts as offline here, so this must be called only after the
        // state has been set.
        if (connectionState != 1) {
            findViewById(R.id.progressBar).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvStatus)).setText(R.string.no_internet);
            return;
        }
        // The preference defaults to false, so a fresh install goes to LocationActivity.
        boolean primary = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("primary_location", false);
        startActivity(new Intent(this, primary ? MainActivity.class : LocationActivity.class));
        // finish removes the launcher, so Back from the next screen does not return here.
        finish();
    }
}
