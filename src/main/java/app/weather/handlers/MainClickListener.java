/*
 * Handles clicks in two modes chosen by type. Type 0 sends a MainActivity click through its
 * dispatcher or, when it has none, directly to handleClick. Any other type takes target as a city
 * row holder and dispatches an OpenMapListener for that row's position.
 */
package app.weather.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import actions.ActionDispatcher;
import app.weather.adapter.WeatherAdapter;
import app.weather.model.City;
import com.dalsabex.weather.activities.MainActivity;
import com.dalsabex.weather.activities.WeatherActivityListener;

public final class MainClickListener implements View.OnClickListener
{
	public final int type;
	public final Object target;
	
	public MainClickListener(Object target, int type)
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
				// Clicks on a holder that has no current adapter position are ignored.
				int position = holder.getAdapterPosition();
				if (position != RecyclerView.NO_POSITION)
				{
					WeatherAdapter adapter = holder.getAdapter();
					if (adapter.listener != null)
					{
						City city = adapter.items.get(position);
						WeatherActivityListener listener = (WeatherActivityListener)holder.getAdapter().listener;
						ActionDispatcher cityDispatcher = listener.activity.dispatcher;
						// When the weather activity has no dispatcher the click does nothing;
						// unlike type 0, there is no direct fallback.
						if (cityDispatcher != null)
							cityDispatcher.dispatch(null, new OpenMapListener(listener, position));
					}
				}
				break;
		}
	}
}
