/*
 * Pages through the cached cities with ViewPager2, one WeatherFragment per city, reading the list
 * from WeatherCache at creation and again on reload. Item ids come from city ids, and containsItem
 * checks an id against the current list.
 */
package app.weather.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.cache.WeatherCache;
import app.weather.detail.WeatherFragment;
import app.weather.model.City;

public final class ForecastPagerAdapter extends FragmentStateAdapter {
    public final Context context;
    public ArrayList<City> forecasts;

    public ForecastPagerAdapter(Context context, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.context = context;
        this.forecasts = WeatherCache.getInstance(context).getAllEntries();
    }

    @Override
    public final long getItemId(int position) {
        City city = this.forecasts.get(position);
        // A numeric city id becomes the item id, so "42" gives 42; a null city or an empty id
        // falls back to the position.
        return (city == null || city.cityId.isEmpty()) ? position : Long.parseLong(city.cityId);
    }

    @Override
    public final boolean containsItem(long itemId) {
        // Linear scan over the current list, computing each id with getItemId.
        for (int i = 0; i < forecasts.size(); i++) if (getItemId(i) == itemId) return true;
        return false;
    }

    @Override
    public final Fragment createFragment(int position) {
        return new WeatherFragment(forecasts.get(position));
    }

    @Override
    public final int getItemCount() {
        return this.forecasts.size();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void reload() {
        if (this.context == null) {
            return;
        }
        // The old list is emptied before the fresh one from WeatherCache replaces it, and the
        // whole pager is then refreshed.
        this.forecasts.clear();
        this.forecasts = WeatherCache.getInstance(this.context).getAllEntries();
        notifyDataSetChanged();
    }
}
