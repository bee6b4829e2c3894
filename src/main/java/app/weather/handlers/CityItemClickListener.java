/*
 * Handles a click in one of two modes chosen by type. Type 0 takes target as a MainActivity and
 * sends the click through its dispatcher, or straight to handleClick when it has none. Any other
 * type takes target as a city row holder and opens the options dialog for that row's city. The
 * dialog callback is a CityOptionsListener bound to the row's position, so a later remove acts on
 * that index.
 */
package app.weather.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionDispatcher;
import app.weather.adapter.WeatherAdapter;
import app.weather.model.City;
import com.dalsabex.weather.activities.MainActivity;
import com.dalsabex.weather.activities.WeatherActivity;
import com.dalsabex.weather.activities.WeatherActivityListener;
import dialogs.CityOptionsDialog;

/**
 * Click listener for a city item; shows the options dialog for the city unless it is a favorite.
 */
public final class CityItemClickListener implements View.OnClickListener
{
	public final int type;
	public final Object target;
	
	public CityItemClickListener(Object target, int type)
	{
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (type)
		{
			case 0:
				MainActivity activity = (MainActivity)target;
				ActionDispatcher dispatcher = activity.dispatcher;
				if (dispatcher != null)
					dispatcher.dispatch(view, new MainAddListener(activity));
				else
					activity.handleClick(view);
				break;
			
			default:
				WeatherAdapter.CityViewHolder holder = (WeatherAdapter.CityViewHolder)target;
				// A holder with no current adapter position, as after its item was removed,
				// ignores the click.
				int position = holder.getAdapterPosition();
				if (position != RecyclerView.NO_POSITION)
				{
					WeatherAdapter adapter = holder.getAdapter();
					// Without a listener there is no way to reach the weather activity, so nothing
					// is shown.
					if (adapter.listener != null)
					{
						City city = adapter.items.get(position);
						if (!city.isFavorite)
						{
							// The adapter's listener is cast to WeatherActivityListener; any other
							// listener type throws ClassCastException here.
							WeatherActivity weatherActivity = ((WeatherActivityListener)holder.getAdapter().listener).activity;
							CityOptionsDialog dialog = new CityOptionsDialog();
							dialog.setCancelable(false);
							dialog.cityName = city.asciiName;
							// The selected state of the root view is passed as the dialog's night
							// mode.
							dialog.nightMode = weatherActivity.binding.rootView.isSelected();
							FragmentManager fragmentManager = weatherActivity.getSupportFragmentManager();
							// The position is fixed now, so the callback keeps this index even if
							// the list changes while the dialog is open.
							dialog.optionsCallback = new CityOptionsListener(weatherActivity, position);
							dialog.show(fragmentManager, dialog.getTag());
						}
					}
				}
				break;
		}
	}
}
