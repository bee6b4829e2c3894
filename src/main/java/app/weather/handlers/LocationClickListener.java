package app.weather.handlers;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dalsabex.weather.R;
import com.dalsabex.weather.activities.LocationActivity;
import ui.textinput.DropdownEndIconDelegate;

/**
 * Click listener shared by the location screen button and the dropdown icon.
 */
public final class LocationClickListener implements View.OnClickListener	
{
	/**
	 * 0 means target is a LocationActivity; any other value means target is a
	 * DropdownEndIconDelegate.
	 */
	public final int type;
	public final Object target;
	
	public LocationClickListener(Object target, int type)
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
			{
				LocationActivity activity = (LocationActivity)target;
				// A selected button opens the system location settings
				if (view.isSelected())
				{
					activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
				}
				else
				{
					// Hides the button, shows a waiting status, then runs locationRunnable after
					// 2000 ms.
					view.setVisibility(View.GONE);
					activity.setStatus(R.string.please_wait_location, true);
					activity.handler.postDelayed(activity.locationRunnable, 2000L);
				}
				break;
			}
			
			default:
				((DropdownEndIconDelegate)target).onIconClick();
				break;
		}
	}
}
