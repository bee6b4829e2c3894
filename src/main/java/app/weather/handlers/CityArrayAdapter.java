/*
 * Shows each city as one white text row of name, region and country, taking the city from the
 * activity's filteredCities list, not from the list passed to the superclass.
 */
package app.weather.handlers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.weather.model.City;
import com.dalsabex.weather.R;
import com.dalsabex.weather.activities.WeatherActivity;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Adapter for the city name list of {@link WeatherActivity}.
 */
public final class CityArrayAdapter extends ArrayAdapter<City>
{
	public final WeatherActivity activity;
	
	public CityArrayAdapter(WeatherActivity activity, Context context, List<City> objects)
	{
		super(context, android.R.layout.simple_list_item_1, android.R.id.text1, objects);
		this.activity = activity;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// The superclass inflates or reuses the row and its text is then replaced, so position
		// must also be a valid index into filteredCities.
		TextView view = (TextView)super.getView(position, convertView, parent);
		
		WeatherActivity activity = this.activity;
		
		City city = activity.filteredCities.get(position);
		
		// The region is left out when it equals the name, e.g. name Paris, region Paris and
		// country FR give "Paris, FR".
		String description =
			city.asciiName
			+ (city.asciiName.equals(city.adminName) ? "" : ", " + city.adminName)
			+ ", " + city.country;
		
		view.setText(description);
		
		int white = ContextCompat.getColor(view.getContext(), R.color.white);
		view.setTextColor(white);
		
		return view;
	}
}
