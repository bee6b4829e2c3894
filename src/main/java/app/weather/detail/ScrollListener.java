package app.weather.detail;

import android.view.View;

/**
 * Forwards vertical scroll changes of the scroll view to the fragment
 */
public final class ScrollListener implements View.OnScrollChangeListener {
    public final WeatherFragment owner;

    public ScrollListener(WeatherFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the new vertical offset is passed on; horizontal scroll and the previous offsets
        // are ignored.
        WeatherFragment.setIndicatorVisible(owner, scrollY);
    }
}
