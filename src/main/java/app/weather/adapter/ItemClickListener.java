/*
 * Turns a click on a city row into a dispatched FinishWithPositionListener carrying the row's
 * current adapter position, provided the adapter has a listener and that listener's activity has a
 * dispatcher.
 */
package app.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.handlers.FinishWithPositionListener;

import com.dalsabex.weather.activities.WeatherActivityListener;

import actions.ActionDispatcher;

public final class ItemClickListener implements View.OnClickListener {

    public final WeatherAdapter.CityViewHolder holder;

    public ItemClickListener(WeatherAdapter.CityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is RecyclerView.NO_POSITION while the holder is removed or awaiting layout
        // after a data change. Such clicks are ignored.
        int position = holder.getAdapterPosition();

        if (position != RecyclerView.NO_POSITION) {
            // Read at click time, so a listener set on the adapter after the row was created still
            // takes effect.
            WeatherAdapter.OnItemClickListener listener = holder.getAdapter().listener;
            if (listener != null) {
                WeatherActivityListener activityListener = (WeatherActivityListener) listener;
                ActionDispatcher dispatcher = activityListener.activity.dispatcher;
                // The activity's dispatcher may be null, in which case the click is dropped.
                if (dispatcher != null) {
                    dispatcher.dispatch(null, new FinishWithPositionListener(activityListener, position));
                }
            }
        }
    }
}
