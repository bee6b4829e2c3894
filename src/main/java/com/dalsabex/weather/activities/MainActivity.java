/*
 * onCreate inflates the layout, attaches a ForecastPagerAdapter to the ViewPager, wires the two
 * bottom-bar texts and registers a local receiver. Any "updateCities" broadcast makes the adapter
 * reload, and the receiver is removed in onDestroy. The cities list is opened for a result whose
 * position extra selects the page, and the settings are opened without one. Both screens get
 * isNight as the opposite of isDay.
 */
package com.dalsabex.weather.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalsabex.weather.R;

import app.weather.adapter.ForecastPagerAdapter;
import app.weather.handlers.CityItemClickListener;
import app.weather.handlers.MainClickListener;
import common.ActivityUtils;
import common.BaseActivity;
import databinding.ActivityMainBinding;

/**
 * The main pager: one forecast page per saved city, with the cities list and the settings in its
 * bottom bar.
 */
public class MainActivity extends BaseActivity {
    public ActivityMainBinding binding;
    public ForecastPagerAdapter pagerAdapter;
    /** Whether it is day in the shown page's city; the other screens open in the matching look. */
    public boolean isDay;

    public final BroadcastReceiver updateCitiesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pagerAdapter.reload();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(getWindow());
        // Inflated with no parent, then set as the content view through the binding's root.
        binding = ActivityMainBinding.bind(getLayoutInflater().inflate(R.layout.activity_main, null, false));
        setContentView(binding.rootView);
        pagerAdapter = new ForecastPagerAdapter(this, getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tvCities.setOnClickListener(new MainClickListener(this, 0));
        binding.tvSettings.setOnClickListener(new CityItemClickListener(this, 0));
        // Registered last, once pagerAdapter exists, since onReceive dereferences it.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateCitiesReceiver, new IntentFilter("updateCities"));
    }

    /** Opens the cities list (for the city to show) or the settings. */
    public void handleClick(View view) {
        // Any view other than tvCities opens the settings.
        boolean cities = view.getId() == R.id.tvCities;
        Intent intent = new Intent(this, cities ? WeatherActivity.class : SettingsActivity.class);
        intent.putExtra("isNight", !isDay);
        // Request code 1 brings the chosen page back through onActivityResult.
        if (cities) startActivityForResult(intent, 1);
        else startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled list or missing data leaves the page unchanged; a missing position extra
        // falls back to page 0.
        if (resultCode == RESULT_OK && data != null) {
            // false jumps to the page without a scroll animation.
            binding.viewPager.setCurrentItem(data.getIntExtra("position", 0), false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no broadcast reaches the adapter of a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateCitiesReceiver);
        super.onDestroy();
    }
}
