package app.weather.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import actions.ActionDispatcher;
import com.dalsabex.weather.activities.WeatherActivityListener;

/**
 * Ends the owner's activity with RESULT_OK and an Intent carrying the stored index in the
 * "position" extra, so the screen that started it for a result can read the index back.
 */
public final class FinishWithPositionListener implements ActionDispatcher.ClickCallback
{
	public final WeatherActivityListener owner;
	public final int position;
	
	public FinishWithPositionListener(WeatherActivityListener owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public final void onAction(View view)
	{
		WeatherActivityListener listener = owner;
		int position = this.position;
		Activity activity = listener.activity;
		
		Intent intent = new Intent();
		intent.putExtra("position", position);
		// The result is set before finish so that it goes out with the finishing activity.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
