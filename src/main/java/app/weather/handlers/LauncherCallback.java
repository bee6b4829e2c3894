package app.weather.handlers;

import app.weather.InternetChecker;
import com.dalsabex.weather.activities.LauncherActivity;

/**
 * Holds the LauncherActivity that an InternetChecker callback refers to; it declares no methods of
 * its own.
 */
public final class LauncherCallback implements InternetChecker.Callback
{
	public final LauncherActivity activity;
	
	public LauncherCallback(LauncherActivity activity)
	{
		this.activity = activity;
	}
}
