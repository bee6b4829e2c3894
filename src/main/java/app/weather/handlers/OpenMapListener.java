package app.weather.handlers;

import android.content.Intent;
import android.view.View;

import actions.ActionDispatcher;
import app.weather.model.City;
import com.dalsabex.weather.activities.MapActivity;
import com.dalsabex.weather.activities.WeatherActivity;
import com.dalsabex.weather.activities.WeatherActivityListener;

/**
 * Opens the location of a city on the map in {@link MapActivity}.
 * The {@link City} object is sent in the "city" Intent extra.
 */
public final class OpenMapListener implements ActionDispatcher.ClickCallback
{
	public final WeatherActivityListener owner;
	public final int position;
	
	public OpenMapListener(WeatherActivityListener owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public final void onAction(View view)
	{
		WeatherActivityListener listener = owner;
		int position = this.position;
		WeatherActivity activity = listener.activity;
		// position is read when the action runs, so it must still index into cities; otherwise get
		// throws IndexOutOfBoundsException.
		City city = activity.allCities.get(position);
		
		Intent intent = new Intent(activity, MapActivity.class);
		// This overload compiles only because City is Parcelable or Serializable.
		intent.putExtra("city", city);
		activity.startActivity(intent);
	}
}
