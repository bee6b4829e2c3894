/*
 * Adapts MainActivity.handleClick to the dispatcher callback, so a dispatched click reaches the
 * same handler as an undispatched one.
 */
package app.weather.handlers;

import android.view.View;

import actions.ActionDispatcher;
import com.dalsabex.weather.activities.MainActivity;

/**
 * Passes the clicked view on to {@link MainActivity}.
 */
public final class MainAddListener implements ActionDispatcher.ClickCallback
{
	public final MainActivity activity;
	
	public MainAddListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onAction(View view)
	{
		MainActivity activity = this.activity;
		activity.handleClick(view);
	}
}
