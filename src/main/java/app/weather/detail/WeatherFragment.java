/*
 * Shows one city's weather as a scrolling column of info, hourly, daily and details panels, and
 * fetches new data when the stored copy is stale. onCreateView builds the view binding by looking
 * up each required child by id, and throws a NullPointerException naming the first one it cannot
 * find. onViewCreated then fits the scroll panel between the bars and attaches two
 * ForecastListAdapter instances backed by the fragment's own lists. If the data is older than
 * eight hours it starts a CityLoader; otherwise it calls reload, which empties both lists and
 * sends three ItemEventBus requests. The listener objects created along the way each receive this
 * fragment, and updateUi, run on every resume, switches the panels' selected state between day and
 * night.
 */
package app.weather.detail;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.weather.R;
import com.dalsabex.weather.activities.MainActivity;
import com.dalsabex.weather.views.WindView;

import java.util.ArrayList;

import app.weather.adapter.ForecastListAdapter;
import views.ViewBinder;
import app.weather.databinding.DailyPanelBinding;
import app.weather.databinding.DetailsPanelBinding;
import app.weather.databinding.FragmentWeatherBinding;
import app.weather.databinding.HourlyPanelBinding;
import app.weather.databinding.InfoPanelBinding;
import common.CityLoader;
import common.ItemEventBus;
import app.weather.util.WeatherFormat;
import app.weather.model.City;
import app.weather.model.CurrentWeather;
import app.weather.model.DailyForecast;
import app.weather.model.HourlyForecast;
import common.ActivityUtils;

/**
 * Fragment for one City. Its public fields can be reached by the listener objects that are built
 * with this fragment. It also writes into the activity through activity.binding and
 * activity.isDay.
 */
public class WeatherFragment extends Fragment {

    /**
     * Cast from getActivity in onViewCreated, so it is null until then. setIndicatorVisible and
     * updateUi read its binding and its isDay field through this reference.
     */
    public MainActivity activity;
    /**
     * Assigned at the end of onCreateView. Every method here that touches a panel depends on it,
     * so none of them may run before the view has been created.
     */
    public FragmentWeatherBinding binding;

    /**
     * The city on show. It is null when the no-argument constructor was used; onViewCreated then
     * skips the city name, both listeners and all loading, and setIndicatorVisible returns at
     * once.
     */
    public City weather;
    /**
     * Handed by reference to hourlyAdapter in onViewCreated, so the adapter reads this same list
     * object. reload clears it and notifies the adapter before it asks for new hourly data.
     */
    public final ArrayList<HourlyForecast> hourlyItems = new ArrayList<>();
    /**
     * Daily counterpart of hourlyItems. It is given to dailyAdapter by reference and cleared the
     * same way in reload.
     */
    public final ArrayList<DailyForecast> dailyItems = new ArrayList<>();
    /**
     * One listener per fragment. onViewCreated attaches it to the UV seek bar only when weather is
     * non-null.
     */
    public final UvSeekListener seekListener = new UvSeekListener();
    /**
     * Built with this fragment when the fragment is constructed. It is attached to the scroll
     * panel in onViewCreated only on API 23 and higher, and only when weather is non-null.
     */
    public final View.OnScrollChangeListener scrollListener = new ScrollListener(this);
    /**
     * Both stay null until onViewCreated creates them. reload calls notifyDataSetChanged on both,
     * so it needs the view to exist first.
     */
    public ForecastListAdapter hourlyAdapter, dailyAdapter;

    /**
     * Current conditions for the city. While this is null, updateUi treats the time as night and
     * returns before changing any panel's selected state.
     */
    public CurrentWeather conditions;

    /**
     * The system recreates fragments through a public no-argument constructor. That path leaves
     * weather null, so such an instance loads nothing on its own.
     */
    public WeatherFragment() { }
    /**
     * Usual way to create the fragment for a city. The City reference is stored as is and read
     * later in onViewCreated and reload.
     */
    public WeatherFragment(City weather) {
        this.weather = weather;
    }

    public static final int ZERO = 0;
    /**
     * Shows the activity title only when alpha is above 150 and hides it otherwise: alpha 151
     * gives VISIBLE, while 150 gives GONE. It returns early when the fragment has no city.
     * fragment.activity must already be set, which happens in onViewCreated.
     */
    public static void setIndicatorVisible(WeatherFragment fragment, int alpha) {
        if(fragment.weather == null) return;
        int state;
        // GONE rather than INVISIBLE, so the title also gives up its space in the layout while
        // hidden.
        if(alpha > 150) state = View.VISIBLE; else state = View.GONE;
        fragment.activity.binding.tvTitle.setVisibility(state);
    }

    /**
     * Animates the temperature text toward the given alpha only while the hourly list is not
     * visible, the state that setHourlyLoading(true) produces. Once the hourly list is visible,
     * the text is set straight back to full opacity with no animation, whatever alpha was passed
     * in.
     */
    public final void fadeLoader(float alpha) {
        if(binding.hourlyPanel.rv.getVisibility() == View.VISIBLE) {
            binding.infoPanel.tvTemperature.setAlpha(1f);
        } else {
            // The fade runs for 1500 ms and then runs an AlphaRunnable built with this fragment
            // and the same alpha value.
            binding.infoPanel.tvTemperature.animate().alpha(alpha).setDuration(1500L).withEndAction(new AlphaRunnable(this, alpha)).start();
        }
    }

    /**
     * Acts on the daily panel. true hides its list and shows its no-data text, and false does the
     * reverse. setHourlyLoading below does the same for the hourly panel.
     */
    public final void setDailyLoading(boolean state) {
        // The list and its no-data text always get opposite visibility, so exactly one of the two
        // is shown after each call.
        binding.dailyPanel.rv.setVisibility(state?View.GONE:View.VISIBLE);
        binding.dailyPanel.tvNoData.setVisibility(state?View.VISIBLE:View.GONE);
    }
    /**
     * Acts on the hourly panel's list and no-data text.
     */
    public final void setHourlyLoading(boolean state) {
        // fadeLoader checks this list's visibility. Calling this with true before fadeLoader makes
        // the temperature animate. Calling it with false makes fadeLoader snap the temperature
        // back to alpha 1.
        binding.hourlyPanel.rv.setVisibility(state?View.GONE:View.VISIBLE);
        binding.hourlyPanel.tvNoData.setVisibility(state?View.VISIBLE:View.GONE);
    }

    /**
     * Requests new current, hourly and daily data, each keyed by the city's time zone name. It
     * needs weather to be non-null and both adapters to exist. onViewCreated ensures both before
     * it calls this; called earlier, it would throw a NullPointerException.
     */
    public final void reload() {
        // The current-conditions request goes out first and does not touch either list. Its
        // WeatherUpdateListener is built with this fragment.
        ItemEventBus.loadWeather(weather.timeZoneName, new WeatherUpdateListener(this));

        // Each list is emptied, its adapter told, and its panel's list made visible before the
        // matching request is issued.
        hourlyItems.clear(); hourlyAdapter.notifyDataSetChanged(); setHourlyLoading(false); ItemEventBus.loadHourly(weather.timeZoneName, false, new VisibilityItemListener(this));
        // Same sequence for the daily panel, with a DailyItemListener. The clear must come before
        // notifyDataSetChanged: an adapter told first would still be handed the old items.
        dailyItems.clear(); dailyAdapter.notifyDataSetChanged(); setDailyLoading(false); ItemEventBus.loadDaily(weather.timeZoneName, false, new DailyItemListener(this));
    }

    /**
     * Runs after onCreateView, so binding is already set. It resolves the activity, fixes the
     * scroll margins, and wires the listeners and adapters. It then chooses between a full
     * CityLoader fetch and the lighter reload.
     */
    @Override public final void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);
        // getActivity returns null when the fragment is not attached. The margin code just below
        // dereferences activity, so it needs a non-null value here.
        activity = (MainActivity) getActivity();
        // The cast needs the scroll panel's layout params to be ConstraintLayout.LayoutParams, or
        // it throws ClassCastException. The object is then edited through its MarginLayoutParams
        // view.
        ViewGroup.MarginLayoutParams lpt = (ConstraintLayout.LayoutParams) binding.scrollPanel.getLayoutParams();
        // The top margin is ActivityUtils.getBarHeight with (true, true). The bottom margin adds
        // the bottom bar's current measured height to getBarHeight with (false, true). Example: a
        // bar height of 48 and a measured bottom bar of 150 give a bottom margin of 198.
        lpt.topMargin =   ActivityUtils.getBarHeight(activity, true, true);
        lpt.bottomMargin = ActivityUtils.getBarHeight(activity, false, true) + activity.binding.bottomBar.getMeasuredHeight();
        // Changing the params object does not lay the view out again by itself; requestLayout
        // makes the new margins take effect.
        binding.scrollPanel.requestLayout();

        if(weather != null) {
            binding.infoPanel.tvCity.setText(weather.asciiName);

            // The seek bar is disabled, so it only displays a value. The listener also snaps it
            // back to the Integer held in its tag whenever a drag ends.
            binding.detailsPanel.sbUVIndex.setEnabled(false); binding.detailsPanel.sbUVIndex.setOnSeekBarChangeListener(seekListener);
            // View.setOnScrollChangeListener exists only from API 23, so devices below that get no
            // scroll listener at all.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.scrollPanel.setOnScrollChangeListener(scrollListener);
            }
        }

        // hourlyAdapter gets hourlyItems with daily = false and is attached to the
        // hourly panel. dailyAdapter gets dailyItems with daily = true for the daily panel. Both
        // are set up even when weather is null.
        hourlyAdapter = new ForecastListAdapter(); hourlyAdapter.hourlyList = hourlyItems; hourlyAdapter.daily = false;
        // The adapter holds hourlyItems itself rather than a copy, so any change to that list
        // shows in this panel after a notifyDataSetChanged call.
        binding.hourlyPanel.rv.setAdapter(hourlyAdapter);
        dailyAdapter = new ForecastListAdapter(); dailyAdapter.dailyList = dailyItems; dailyAdapter.daily = true;
        // dailyAdapter is set up the same way over dailyItems, with its daily flag true.
        binding.dailyPanel.rv.setAdapter(dailyAdapter);

        // Loading needs both the city and the activity. With either one missing, nothing is
        // fetched, and the panels keep the visibility the layout gave them.
        if(weather != null && activity != null) {
            // stored data older than 8 hours is loaded again
            if(System.currentTimeMillis() - weather.updatedAt > 28800000) {
                // Both panels switch to their no-data text first. The order matters: the hourly
                // list must be GONE before fadeLoader runs, or fadeLoader would see a visible list
                // and set the temperature alpha to 1 instead of fading it.
                setHourlyLoading(true);
                setDailyLoading(true);

                // With the hourly list now hidden, this fades the temperature text to half opacity
                // over 1.5 seconds while the city is fetched.
                fadeLoader(0.5f);
                // A new CityLoader is made for each stale load. Its activity field has to be
                // assigned before load is called.
                CityLoader loader = new CityLoader();
                loader.activity = activity;
                // Latitude and longitude are stored as strings and parsed here. Double.parseDouble
                // throws NumberFormatException for text that is not a number and
                // NullPointerException for null. The result arrives through a LoadCallbackImpl
                // holding this fragment.
                loader.load(Double.parseDouble(weather.latitude), Double.parseDouble(weather.longitude), new LoadCallbackImpl(this));
            } else {
                // Fresh data: reload runs at once, and the adapters it notifies were created just
                // above.
                reload();
            }
        }
    }
    
    /**
     * updateUi runs on every resume, so the day or night styling is worked out again each time the
     * fragment comes back to the foreground, not only when new data arrives.
     */
    @Override public final void onResume() {
        super.onResume();
        updateUi();
    }
    
    public final void updateUi() {
        // isDay is false whenever conditions is null. Otherwise WeatherFormat.isDaytimeNow
        // decides, using the sunrise and sunset of the current conditions.
        boolean isDay = conditions != null && WeatherFormat.isDaytimeNow(conditions.sunrise, conditions.sunset);
        // The activity's isDay flag and title text are set even without conditions. A city with no
        // conditions yet still puts its name in the title and marks the activity as night.
        if(activity != null && weather != null) {
            activity.isDay = isDay;
            activity.binding.tvTitle.setText(weather.asciiName);
        }
        // Without conditions, the panels keep whatever selected state they had before this call.
        if(conditions == null) return;
        // The same flag goes to the root, both forecast containers and the eight detail
        // containers, so they all switch between day and night together. A new detail container
        // would need its own line here.
        binding.root.setSelected(isDay);
        binding.hourlyPanel.hourlyContainer.setSelected(isDay);
        binding.dailyPanel.dailyContainer.setSelected(isDay);
        
        binding.detailsPanel.container0.setSelected(isDay);
        binding.detailsPanel.container1.setSelected(isDay);
        binding.detailsPanel.container2.setSelected(isDay);
        binding.detailsPanel.container3.setSelected(isDay);
        binding.detailsPanel.container4.setSelected(isDay);
        binding.detailsPanel.container5.setSelected(isDay);
        binding.detailsPanel.container6.setSelected(isDay);
        binding.detailsPanel.container7.setSelected(isDay);
    }

    /**
     * Static nested class, so it holds no reference to the fragment and acts only on the SeekBar
     * it is given.
     */
    public static final class UvSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {}
        @Override public final void onStartTrackingTouch(SeekBar seekBar) { }
        /**
         * When a drag ends, the bar is set back to the Integer stored in its tag. If the tag is
         * missing or not an Integer, the dragged position stays.
         */
        @Override public final void onStopTrackingTouch(SeekBar seekBar) {
            if(seekBar.getTag() instanceof Integer) {
                seekBar.setProgress((Integer) seekBar.getTag());
            }
        }
    }

    /**
     * Builds FragmentWeatherBinding by hand. It inflates the layout, then looks up each required
     * view in a fixed order: daily panel, details panel, hourly panel, info panel, scroll panel.
     * Each panel's children are checked before the next panel. The first missing view ends
     * creation with a NullPointerException naming its resource, and binding is assigned only after
     * every lookup has succeeded.
     */
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view.
        // That view is searched below and later cast to ConstraintLayout.
        View rootView = inflater.inflate(R.layout.fragment_weather, null, false);
        // id always names the top-level view being searched for, so each outer throw can report
        // which panel is missing.
        int id = R.id.dailyPanel;
        View dailyPanel = ViewBinder.findChildViewById(rootView, R.id.dailyPanel);
        if (dailyPanel != null) {
            // dailyMissingId is moved forward before each child lookup, so the throw at the end of
            // this panel names exactly the child that failed. Example: if the container and list
            // are found but the no-data text is not, it holds R.id.tvNoData.
            int dailyMissingId = R.id.dailyContainer;
            LinearLayout dailyContainer = (LinearLayout) ViewBinder.findChildViewById(dailyPanel, R.id.dailyContainer);
            if (dailyContainer != null) {
                // The cast throws ClassCastException unless the daily panel is a RelativeLayout.
                RelativeLayout relativeLayout = (RelativeLayout) dailyPanel;
                dailyMissingId = R.id.rv;
                // Both forecast panels use the ids rv and tvNoData. Searching inside dailyPanel
                // rather than rootView keeps these lookups from returning the hourly panel's
                // views.
                RecyclerView dailyRv = (RecyclerView) ViewBinder.findChildViewById(dailyPanel, R.id.rv);
                if (dailyRv != null) {
                    dailyMissingId = R.id.tvNoData;
                    TextView dailyNoData = (TextView) ViewBinder.findChildViewById(dailyPanel, R.id.tvNoData);
                    if (dailyNoData != null) {
                        DailyPanelBinding dailyPanelBinding = new DailyPanelBinding(dailyContainer, dailyRv, dailyNoData);
                        // id moves on only after the daily binding exists, so a missing details
                        // panel is reported by its own throw further down.
                        id = R.id.detailsPanel;
                        View detailsPanel = ViewBinder.findChildViewById(rootView, R.id.detailsPanel);
                        if (detailsPanel != null) {
                            // detailsMissingId follows the same pattern for the details panel:
                            // eight containers, then the seek bar, text views and wind view, each
                            // of them required.
                            int detailsMissingId = R.id.container0;
                            RelativeLayout container0 = (RelativeLayout) ViewBinder.findChildViewById(detailsPanel, R.id.container0);
                            if (container0 != null) {
                                detailsMissingId = R.id.container1;
                                RelativeLayout container1 = (RelativeLayout) ViewBinder.findChildViewById(detailsPanel, R.id.container1);
                                if (container1 != null) {
                                    detailsMissingId = R.id.container2;
                                    RelativeLayout container2 = (RelativeLayout) ViewBinder.findChildViewById(detailsPanel, R.id.container2);
                                    if (container2 != null) {
                                        detailsMissingId = R.id.container3;
                                        RelativeLayout container3 = (RelativeLayout) ViewBinder.findChildViewById(detailsPanel, R.id.container3);
                                        if (container3 != null) {
                                            detailsMissingId = R.id.container4;
                                            RelativeLayout container4 = (RelativeLayout) ViewBinder.findChildViewById(detailsPanel, R.id.container4);
                                            if (container4 != null) {
                                                detailsMissingId = R.id.container5;
                                                RelativeLayout container5 = (RelativeLayout) ViewBinder.findChildViewById(detailsPanel, R.id.container5);
                                                if (container5 != null) {
                                                    detailsMissingId = R.id.container6;
                                                    RelativeLayout container6 = (RelativeLayout) ViewBinder.findChildViewById(detailsPanel, R.id.container6);
                                                    if (container6 != null) {
                                                        detailsMissingId = R.id.container7;
                                                        RelativeLayout container7 = (RelativeLayout) ViewBinder.findChildViewById(detailsPanel, R.id.container7);
                                                        if (container7 != null) {
                                                            // The cast throws ClassCastException unless the
                                                            // details panel is a ConstraintLayout.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) detailsPanel;
                                                            detailsMissingId = R.id.sbUVIndex;
                                                            SeekBar sbUVIndex = (SeekBar) ViewBinder.findChildViewById(detailsPanel, R.id.sbUVIndex);
                                                            if (sbUVIndex != null) {
                                                                detailsMissingId = R.id.tvDewPoint;
                                                                TextView tvDewPoint = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvDewPoint);
                                                                if (tvDewPoint != null) {
                                                                    detailsMissingId = R.id.tvFeelLikeTitle;
                                                                    TextView tvFeelLikeTitle = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvFeelLikeTitle);
                                                                    if (tvFeelLikeTitle != null) {
                                                                        detailsMissingId = R.id.tvFeelsLike;
                                                                        TextView tvFeelsLike = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvFeelsLike);
                                                                        if (tvFeelsLike != null) {
                                                                            detailsMissingId = R.id.tvFeelsLikeDesc;
                                                                            TextView tvFeelsLikeDesc = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvFeelsLikeDesc);
                                                                            if (tvFeelsLikeDesc != null) {
                                                                                detailsMissingId = R.id.tvHumidity;
                                                                                TextView tvHumidity = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvHumidity);
                                                                                if (tvHumidity != null) {
                                                                                    detailsMissingId = R.id.tvHumidityTitle;
                                                                                    TextView tvHumidityTitle = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvHumidityTitle);
                                                                                    if (tvHumidityTitle != null) {
                                                                                        detailsMissingId = R.id.tvPrecipitation;
                                                                                        TextView tvPrecipitation = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvPrecipitation);
                                                                                        if (tvPrecipitation != null) {
                                                                                            detailsMissingId = R.id.tvPrecipitationDesc;
                                                                                            TextView tvPrecipitationDesc = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvPrecipitationDesc);
                                                                                            if (tvPrecipitationDesc != null) {
                                                                                                detailsMissingId = R.id.tvPrecipitationTitle;
                                                                                                TextView tvPrecipitationTitle = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvPrecipitationTitle);
                                                                                                if (tvPrecipitationTitle != null) {
                                                                                                    detailsMissingId = R.id.tvPressure;
                                                                                                    TextView tvPressure = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvPressure);
                                                                                                    if (tvPressure != null) {
                                                                                                        detailsMissingId = R.id.tvPressureDesc;
                                                                                                        TextView tvPressureDesc = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvPressureDesc);
                                                                                                        if (tvPressureDesc != null) {
                                                                                                            detailsMissingId = R.id.tvPressureTitle;
                                                                                                            TextView tvPressureTitle = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvPressureTitle);
                                                                                                            if (tvPressureTitle != null) {
                                                                                                                detailsMissingId = R.id.tvPressureUnit;
                                                                                                                TextView tvPressureUnit = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvPressureUnit);
                                                                                                                if (tvPressureUnit != null) {
                                                                                                                    detailsMissingId = R.id.tvPrimaryTime;
                                                                                                                    TextView tvPrimaryTime = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvPrimaryTime);
                                                                                                                    if (tvPrimaryTime != null) {
                                                                                                                        detailsMissingId = R.id.tvSecondaryTime;
                                                                                                                        TextView tvSecondaryTime = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvSecondaryTime);
                                                                                                                        if (tvSecondaryTime != null) {
                                                                                                                            detailsMissingId = R.id.tvSunTitle;
                                                                                                                            TextView tvSunTitle = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvSunTitle);
                                                                                                                            if (tvSunTitle != null) {
                                                                                                                                detailsMissingId = R.id.tvUVIndex;
                                                                                                                                TextView tvUVIndex = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvUVIndex);
                                                                                                                                if (tvUVIndex != null) {
                                                                                                                                    detailsMissingId = R.id.tvUVIndexCategory;
                                                                                                                                    TextView tvUVIndexCategory = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvUVIndexCategory);
                                                                                                                                    if (tvUVIndexCategory != null) {
                                                                                                                                        detailsMissingId = R.id.tvUVIndexDescription;
                                                                                                                                        TextView tvUVIndexDescription = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvUVIndexDescription);
                                                                                                                                        if (tvUVIndexDescription != null) {
                                                                                                                                            detailsMissingId = R.id.tvUVTitle;
                                                                                                                                            TextView tvUVTitle = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvUVTitle);
                                                                                                                                            if (tvUVTitle != null) {
                                                                                                                                                detailsMissingId = R.id.tvVisibility;
                                                                                                                                                TextView tvVisibility = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvVisibility);
                                                                                                                                                if (tvVisibility != null) {
                                                                                                                                                    detailsMissingId = R.id.tvVisibilityDesc;
                                                                                                                                                    TextView tvVisibilityDesc = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvVisibilityDesc);
                                                                                                                                                    if (tvVisibilityDesc != null) {
                                                                                                                                                        detailsMissingId = R.id.tvVisibilityTitle;
                                                                                                                                                        TextView tvVisibilityTitle = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvVisibilityTitle);
                                                                                                                                                        if (tvVisibilityTitle != null) {
                                                                                                                                                            detailsMissingId = R.id.tvWindSpeed;
                                                                                                                                                            TextView tvWindSpeed = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvWindSpeed);
                                                                                                                                                            if (tvWindSpeed != null) {
                                                                                                                                                                detailsMissingId = R.id.tvWindTitle;
                                                                                                                                                                TextView tvWindTitle = (TextView) ViewBinder.findChildViewById(detailsPanel, R.id.tvWindTitle);
                                                                                                                                                                if (tvWindTitle != null) {
                                                                                                                                                                    detailsMissingId = R.id.windView;
                                                                                                                                                                    WindView windView = (WindView) ViewBinder.findChildViewById(detailsPanel, R.id.windView);
                                                                                                                                                                    if (windView != null) {
                                                                                                                                                                        // Built only when every details lookup above has
                                                                                                                                                                        // succeeded. The arguments go containers first, then
                                                                                                                                                                        // the seek bar, then the text views, then the wind
                                                                                                                                                                        // view.
                                                                                                                                                                        DetailsPanelBinding detailsPanelBinding = new DetailsPanelBinding(container0, container1, container2, container3, container4, container5, container6, container7, sbUVIndex, tvDewPoint, tvFeelsLike, tvFeelsLikeDesc, tvHumidity, tvPrecipitation, tvPrecipitationDesc, tvPrecipitationTitle, tvPressure, tvPressureUnit, tvPrimaryTime, tvSecondaryTime, tvSunTitle, tvUVIndex, tvUVIndexCategory, tvUVIndexDescription, tvVisibility, tvVisibilityDesc, tvWindSpeed, windView);
                                                                                                                                                                        id = R.id.hourlyPanel;
                                                                                                                                                                        View hourlyPanel = ViewBinder.findChildViewById(rootView, R.id.hourlyPanel);
                                                                                                                                                                        if (hourlyPanel != null) {
                                                                                                                                                                            // hourlyMissingId tracks the hourly panel's
                                                                                                                                                                            // container, list and no-data text in the same way
                                                                                                                                                                            // as the daily panel.
                                                                                                                                                                            int hourlyMissingId = R.id.hourlyContainer;
                                                                                                                                                                            LinearLayout hourlyContainer = (LinearLayout) ViewBinder.findChildViewById(hourlyPanel, R.id.hourlyContainer);
                                                                                                                                                                            if (hourlyContainer != null) {
                                                                                                                                                                                // The cast throws ClassCastException unless the
                                                                                                                                                                                // hourly panel is a ConstraintLayout.
                                                                                                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) hourlyPanel;
                                                                                                                                                                                hourlyMissingId = R.id.rv;
                                                                                                                                                                                // Searched inside hourlyPanel, so this finds the
                                                                                                                                                                                // hourly list even though the daily panel uses the
                                                                                                                                                                                // same id.
                                                                                                                                                                                RecyclerView hourlyRv = (RecyclerView) ViewBinder.findChildViewById(hourlyPanel, R.id.rv);
                                                                                                                                                                                if (hourlyRv != null) {
                                                                                                                                                                                    hourlyMissingId = R.id.tvNoData;
                                                                                                                                                                                    TextView hourlyNoData = (TextView) ViewBinder.findChildViewById(hourlyPanel, R.id.tvNoData);
                                                                                                                                                                                    if (hourlyNoData != null) {
                                                                                                                                                                                        HourlyPanelBinding hourlyPanelBinding = new HourlyPanelBinding(hourlyContainer, hourlyRv, hourlyNoData);
                                                                                                                                                                                        id = R.id.infoPanel;
                                                                                                                                                                                        View infoPanel = ViewBinder.findChildViewById(rootView, R.id.infoPanel);
                                                                                                                                                                                        if (infoPanel != null) {
                                                                                                                                                                                            // The cast throws ClassCastException unless the info
                                                                                                                                                                                            // panel is a ConstraintLayout. Its five text views
                                                                                                                                                                                            // are then looked up one by one, with infoMissingId
                                                                                                                                                                                            // tracking progress.
                                                                                                                                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) infoPanel;
                                                                                                                                                                                            int infoMissingId = R.id.tvCity;
                                                                                                                                                                                            TextView tvCity = (TextView) ViewBinder.findChildViewById(infoPanel, R.id.tvCity);
                                                                                                                                                                                            if (tvCity != null) {
                                                                                                                                                                                                infoMissingId = R.id.tvDegreeSymbol;
                                                                                                                                                                                                TextView tvDegreeSymbol = (TextView) ViewBinder.findChildViewById(infoPanel, R.id.tvDegreeSymbol);
                                                                                                                                                                                                if (tvDegreeSymbol != null) {
                                                                                                                                                                                                    infoMissingId = R.id.tvHighLow;
                                                                                                                                                                                                    TextView tvHighLow = (TextView) ViewBinder.findChildViewById(infoPanel, R.id.tvHighLow);
                                                                                                                                                                                                    if (tvHighLow != null) {
                                                                                                                                                                                                        infoMissingId = R.id.tvTemperature;
                                                                                                                                                                                                        TextView tvTemperature = (TextView) ViewBinder.findChildViewById(infoPanel, R.id.tvTemperature);
                                                                                                                                                                                                        if (tvTemperature != null) {
                                                                                                                                                                                                            infoMissingId = R.id.tvWeatherInfo;
                                                                                                                                                                                                            TextView tvWeatherInfo = (TextView) ViewBinder.findChildViewById(infoPanel, R.id.tvWeatherInfo);
                                                                                                                                                                                                            if (tvWeatherInfo != null) {
                                                                                                                                                                                                                InfoPanelBinding infoPanelBinding = new InfoPanelBinding(tvCity, tvDegreeSymbol, tvHighLow, tvTemperature, tvWeatherInfo);
                                                                                                                                                                                                                id = R.id.scrollPanel;
                                                                                                                                                                                                                // Last lookup; the found view must be a ScrollView
                                                                                                                                                                                                                // or the cast fails.
                                                                                                                                                                                                                ScrollView scrollPanel = (ScrollView) ViewBinder.findChildViewById(rootView, R.id.scrollPanel);
                                                                                                                                                                                                                if (scrollPanel != null) {
                                                                                                                                                                                                                    // binding is assigned only here, with every panel
                                                                                                                                                                                                                    // binding complete. onViewCreated runs after this
                                                                                                                                                                                                                    // method returns and reads binding straight away.
                                                                                                                                                                                                                    // The root cast needs the layout's root to be a
                                                                                                                                                                                                                    // ConstraintLayout.
                                                                                                                                                                                                                    this.binding = new FragmentWeatherBinding((ConstraintLayout) rootView, dailyPanelBinding, detailsPanelBinding, hourlyPanelBinding, infoPanelBinding, scrollPanel);
                                                                                                                                                                                                                    return rootView;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // Reached when the scroll panel is missing; id still
                                                                                                                                                                                                                // holds R.id.scrollPanel. getResourceName gives the
                                                                                                                                                                                                                // full package, type and entry name of the id.
                                                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                            // Reached when any info panel child is missing. The
                                                                                                                                                                                            // message uses infoMissingId, the first child not
                                                                                                                                                                                            // found.
                                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(infoPanel.getResources().getResourceName(infoMissingId)));
                                                                                                                                                                                        }
                                                                                                                                                                                        // Reached when the info panel itself is missing; id
                                                                                                                                                                                        // holds R.id.infoPanel at this point.
                                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                            // Reached when an hourly panel child is missing,
                                                                                                                                                                            // named by hourlyMissingId.
                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(hourlyPanel.getResources().getResourceName(hourlyMissingId)));
                                                                                                                                                                        }
                                                                                                                                                                        // Reached when the hourly panel itself is missing;
                                                                                                                                                                        // id holds R.id.hourlyPanel.
                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any details panel child is missing. detailsMissingId
                            // holds the first one that failed.
                            throw new NullPointerException("Missing required view with ID: ".concat(detailsPanel.getResources().getResourceName(detailsMissingId)));
                        }
                        // Reached when the details panel itself is missing; id holds
                        // R.id.detailsPanel.
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    }
                }
            }
            // Reached when a daily panel child is missing, named by dailyMissingId.
            throw new NullPointerException("Missing required view with ID: ".concat(dailyPanel.getResources().getResourceName(dailyMissingId)));
        }
        // Reached when the daily panel itself is missing; id still holds its starting value,
        // R.id.dailyPanel.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
