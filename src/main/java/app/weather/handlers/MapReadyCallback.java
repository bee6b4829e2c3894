package app.weather.handlers;

import android.view.View;

import app.weather.LocationTracker;
import app.weather.adapter.WeatherMarkerView;
import app.weather.model.HourlyForecast;
import com.dalsabex.weather.R;
import com.dalsabex.weather.activities.MapActivity;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import app.weather.util.WeatherFormat;
import common.ItemEventBus;

/**
 * When the hourly forecast arrives, hides the map screen's progress bar and builds a new
 * LocationTracker centered on the city. The formatted temperature becomes the marker title, and
 * the user's own location, compass and location button are turned off. The tracker is stored on
 * the activity, and its map-ready callback is given to the map fragment to start the asynchronous
 * map setup.
 */
public final class MapReadyCallback extends ItemEventBus.ForecastCallback
{
	public final MapActivity activity;
	
	public MapReadyCallback(MapActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onHourlyForecast(HourlyForecast currentForecast, boolean restored)
	{
		MapActivity activity = this.activity;
		
		// Hides the loading progress
		activity.binding.progressBar.setVisibility(View.GONE);
		
		// Coordinates are stored as strings; a non-numeric value throws NumberFormatException
		// here, before any map setup.
		double latitude = Double.parseDouble(activity.city.latitude);
		double longitude = Double.parseDouble(activity.city.longitude);
		LatLng target = new LatLng(latitude, longitude);
		
		String temperature = WeatherFormat.formatTemperature(activity, currentForecast.temperature);
		
		activity.locationTracker = new LocationTracker(activity);
		LocationTracker tracker = activity.locationTracker;
		tracker.compassEnabled = false;
		tracker.myLocationButtonEnabled = false;
		tracker.myLocationEnabled = false;
		tracker.zoom = 8.0F;
		tracker.target = target;
		tracker.markerTitle = temperature;
		tracker.locationButtonListener = new WeatherMarkerView(activity);
		
		// The night map style resource is set only when the city is not selected.
		if (!activity.city.isSelected)
			activity.locationTracker.iconResId = R.raw.night_mode_map;
		
		SupportMapFragment mapFragment = (SupportMapFragment)activity
			.getSupportFragmentManager()
			.findFragmentById(activity.binding.mapContainer.getId());
		LocationTracker currentTracker = activity.locationTracker;
		currentTracker.followLocation = true;
		// Without the map fragment the tracker is still stored but no map is requested.
		if (mapFragment != null)
			mapFragment.getMapAsync(currentTracker.mapReadyCallback);
	}
}
