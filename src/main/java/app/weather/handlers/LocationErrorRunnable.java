package app.weather.handlers;

import com.dalsabex.weather.R;
import com.dalsabex.weather.activities.LocationActivity;
import com.dalsabex.weather.activities.LocationLoadCallback;

/**
 * Puts the owner's LocationActivity into an error state: the status shows the response error
 * message and the action button becomes a retry button.
 */
public final class LocationErrorRunnable implements Runnable
{
	public final LocationLoadCallback owner;
	
	public LocationErrorRunnable(LocationLoadCallback owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		LocationLoadCallback callback = owner;
		
		LocationActivity activity = callback.activity;
		activity.setStatus(R.string.response_error, false);
		callback.activity.setActionButton(R.string.retry, false, true);
	}
}
