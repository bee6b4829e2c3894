/*
 * Shows a list of City items in a RecyclerView. onCreateViewHolder inflates the row layout, checks
 * that each needed child exists and wraps them in a binding; the CityViewHolder constructor wires
 * click listeners for ivDelete, ivNavigation and the whole row. onBindViewHolder sets the city
 * name and favourite state at once and starts three ItemEventBus loads whose callbacks are given
 * the holder.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.handlers.CityItemClickListener;
import app.weather.handlers.MainClickListener;
import app.weather.model.City;

import com.dalsabex.weather.R;

import views.ViewBinder;

import common.ItemEventBus;

import java.util.ArrayList;

import databinding.AdapterWeatherBinding;

public final class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.CityViewHolder> {

    /**
     * The adapter keeps this list itself, not a copy; getItemCount and onBindViewHolder read it
     * directly, so changes to it need a notify call on the adapter.
     */
    public final ArrayList<City> items;
    /**
     * Set from outside; ItemClickListener reads it on each click and does nothing while it is
     * null.
     */
    public OnItemClickListener listener;
    /**
     * Read only in the CityViewHolder constructor, so changing it later affects only holders
     * created afterwards.
     */
    public boolean selected;

    public WeatherAdapter(ArrayList<City> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, final int position) {
        City city = items.get(position);

        // Three loads are started for the city's timeZoneName on every bind, and each callback is
        // given this holder.
        ItemEventBus.loadWeather(city.timeZoneName, new CurrentForecastCallback(city, holder));
        ItemEventBus.loadHourly(city.timeZoneName, true, new DailyForecastCallback(holder.context, holder));
        ItemEventBus.loadDaily(city.timeZoneName, true, new HourlyForecastCallback(holder.context, holder));

        holder.binding.tvCity.setText(city.asciiName);
        holder.binding.ivDelete.setActivated(city.isFavorite);
        // A favourite city gets an activated ivDelete on the green background; others get the
        // bordered one.
        holder.binding.ivDelete.setBackgroundResource(city.isFavorite ? R.drawable.rectangle_green : R.drawable.rectangle_radius_border_12);
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes = R.layout.adapter_weather;
        // Inflated against the list, unattached, so the layout root keeps its width and margins.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // every required child is looked up in turn; the id of the first missing one is reported
        int missingId = R.id.buttonPanel;
        if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.buttonPanel) != null) {
            missingId = R.id.contentPanel;
            if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.contentPanel) != null) {
                missingId = R.id.ivDelete;
                ImageView ivDelete = (ImageView) ViewBinder.findChildViewById(view, R.id.ivDelete);
                if (ivDelete != null) {
                    missingId = R.id.ivNavigation;
                    ImageView ivNavigation = (ImageView) ViewBinder.findChildViewById(view, R.id.ivNavigation);
                    if (ivNavigation != null) {
                        missingId = R.id.tvCity;
                        TextView tvCity = (TextView) ViewBinder.findChildViewById(view, R.id.tvCity);
                        if (tvCity != null) {
                            missingId = R.id.tvDescription;
                            TextView tvDescription = (TextView) ViewBinder.findChildViewById(view, R.id.tvDescription);
                            if (tvDescription != null) {
                                missingId = R.id.tvHighLow;
                                TextView tvHighLow = (TextView) ViewBinder.findChildViewById(view, R.id.tvHighLow);
                                if (tvHighLow != null) {
                                    missingId = R.id.tvTemperature;
                                    TextView tvTemperature = (TextView) ViewBinder.findChildViewById(view, R.id.tvTemperature);
                                    if (tvTemperature != null) {
                                        missingId = R.id.tvTime;
                                        TextView tvTime = (TextView) ViewBinder.findChildViewById(view, R.id.tvTime);
                                        if (tvTime != null) {
                                            // All children were found, so the binding is built
                                            // with the root cast to RelativeLayout; buttonPanel
                                            // and contentPanel are only checked, not kept.
                                            AdapterWeatherBinding binding = new AdapterWeatherBinding((RelativeLayout) view,
                                                    ivDelete, ivNavigation, tvCity, tvDescription, tvHighLow,
                                                    tvTemperature, tvTime);
                                            return new CityViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed, e.g. R.id.tvCity when tvCity is
        // absent, and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inner, non-static class so it can read the adapter's selected flag and return the adapter
     * from getAdapter.
     */
    public final class CityViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final AdapterWeatherBinding binding;
        /**
         * Taken from itemView and passed to the forecast callbacks in onBindViewHolder.
         */
        public final Context context;

        public CityViewHolder(AdapterWeatherBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            this.context = itemView.getContext();

            binding.rootView.setSelected(selected);

            // Listeners are set once per holder, not per bind; ItemClickListener looks up the
            // position when clicked, so rebinding needs no new listeners.
            binding.ivDelete.setOnClickListener(new CityItemClickListener(this, 1));
            binding.ivNavigation.setOnClickListener(new MainClickListener(this, 1));
            itemView.setOnClickListener(new ItemClickListener(this));
        }

        // gives the item click listener access to the adapter that owns this holder
        public WeatherAdapter getAdapter() {
            return WeatherAdapter.this;
        }
    }

    /**
     * ItemClickListener casts it to WeatherActivityListener, so any other implementation fails
     * with ClassCastException on click.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean selected, int adapterPosition);
    }

}
