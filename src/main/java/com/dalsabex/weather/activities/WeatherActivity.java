/*
 * Shows the saved-cities screen along with a search mode for adding cities. onCreate binds the
 * views, wires the buttons, the search text watcher and the result list, and optionally sets up a
 * banner ad; loadCities then fills the RecyclerView from WeatherCache. Typing runs cityFilter,
 * which matches CityCache.cities on a worker thread and then, on the main thread, refills
 * filteredCities, the list shared with cityAdapter. Tapping a result enters the loading state and
 * starts a CityLoader fetch whose callback receives that city. While resumed, the activity listens
 * to CityCache; its load signal marks the search icon activated, which setSearchMode reads to
 * choose between the keyboard and the progress view.
 */
package com.dalsabex.weather.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.weather.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.BannerAdListener;
import app.cache.WeatherCache;
import config.AdConfig;
import app.weather.CityCache;
import app.weather.adapter.WeatherAdapter;
import app.weather.handlers.CityArrayAdapter;
import app.weather.handlers.WeatherAddCityListener;
import app.weather.handlers.WeatherBackListener;
import app.weather.handlers.WeatherLoadCallback;
import app.weather.handlers.WeatherRefreshListener;
import layout.AdsPanelBinding;
import app.weather.model.City;
import views.ViewBinder;

import databinding.ActivityWeatherBinding;

import common.ActivityUtils;
import common.BaseActivity;
import common.CityLoader;

/**
 * binding is set only in onCreate; every helper, listener and lifecycle method below dereferences
 * it.
 */
public class WeatherActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * View binding object
     */
    public ActivityWeatherBinding binding;

    /**
     * Adapter for displaying saved cities
     */
    public WeatherAdapter weatherAdapter;

    /**
     * Adapter and filter for city search queries
     */
    public CityArrayAdapter cityAdapter;
    /**
     * Shared by reference with cityAdapter; publishResults changes its contents in place rather
     * than replacing the list, so the adapter keeps seeing the same object.
     */
    public final ArrayList<City> filteredCities = new ArrayList<>();

    /**
     * Reference to cities DataSet
     */
    public ArrayList<City> allCities = new ArrayList<>();

    /**
     * Listeners
     */
    public final CityCache.LoadListener cityLoadListener = new CityCache.LoadListener() {
        @Override
        public void onLoaded() {
            // post queues the change on the view's message queue, so it runs on the main thread
            // whatever thread calls onLoaded. The activated flag is what setSearchMode tests to
            // decide whether results can be shown.
            final ImageView search = binding.ivSearch;
            if (search != null) search.post(() -> search.setActivated(true));
        }
    };
    public final TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public final void beforeTextChanged(CharSequence s, int start,
                                            int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start,
                                        int before, int count) {
            // Filtering starts only once cityAdapter exists, so text changes made before onCreate
            // creates it are ignored; the filter then runs asynchronously.
            final CityArrayAdapter adapter = cityAdapter;
            if (adapter != null)
                cityFilter.filter(s);
        }

        @Override
        public final void afterTextChanged(Editable s) {

        }
    };
    public final Filter cityFilter = new Filter() {
        @Override
        public final FilterResults performFiltering(CharSequence constraint) {
            final ArrayList<City> filtered = new ArrayList<>();

            // An empty or null query returns every cached city. Otherwise the query is lowercased
            // and trimmed, then matched as a substring of the lowercased ASCII name, admin name or
            // country. Example: "Par " becomes "par" and matches the asciiName "Paris".
            if (constraint == null || constraint.length() == 0) {
                filtered.addAll(CityCache.cities);
            } else {
                final String input = constraint.toString().toLowerCase().trim();

                // Reads CityCache.cities directly, not allCities, which holds the saved entries
                // shown in the RecyclerView.
                for (City c : CityCache.cities) {
                    if (c.asciiName.toLowerCase().contains(input)
                            || c.adminName.toLowerCase().contains(input)
                            || c.country.toLowerCase().contains(input)) {
                        filtered.add(c);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filtered;
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; the shared list is cleared and refilled before
            // notifyDataSetChanged, so the ListView only redraws once the new contents are in
            // place.
            filteredCities.clear();
            // The cast relies on performFiltering always storing an ArrayList of City in
            // results.values.
            filteredCities.addAll((List<City>) results.values);
            if (cityAdapter != null) {
                cityAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(getWindow());

        View view = getLayoutInflater().inflate(R.layout.activity_weather, null, false);

        // Look up the required views; a missing one leaves its id in missingId
        int missingId;
        // Each lookup stores its id in missingId before the check, so a break leaves the missing
        // id set; only a full pass reaches the reset to 0.
        findViews:
        {
            missingId = R.id.adsPanel;
            View adsPanel = ViewBinder.findChildViewById(view, R.id.adsPanel);
            if (adsPanel == null) break findViews;
            // The returned AdsPanelBinding is not stored.
            AdsPanelBinding.bind(adsPanel);

            missingId = R.id.etSearch;
            EditText etSearch = (EditText) ViewBinder.findChildViewById(view, R.id.etSearch);
            if (etSearch == null) break findViews;

            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBinder.findChildViewById(view, R.id.ivBack);
            if (ivBack == null) break findViews;

            missingId = R.id.ivBackground;
            // ivBackground and topPanel are checked for presence only and are not passed to the
            // binding.
            if ((ImageView) ViewBinder.findChildViewById(view, R.id.ivBackground) == null) break findViews;

            missingId = R.id.ivSearch;
            ImageView ivSearch = (ImageView) ViewBinder.findChildViewById(view, R.id.ivSearch);
            if (ivSearch == null) break findViews;

            missingId = R.id.ivSettings;
            ImageView ivSettings = (ImageView) ViewBinder.findChildViewById(view, R.id.ivSettings);
            if (ivSettings == null) break findViews;

            missingId = R.id.lv;
            ListView lv = (ListView) ViewBinder.findChildViewById(view, R.id.lv);
            if (lv == null) break findViews;

            missingId = R.id.navigationPanel;
            RelativeLayout navigationPanel =
                    (RelativeLayout) ViewBinder.findChildViewById(view, R.id.navigationPanel);
            if (navigationPanel == null) break findViews;

            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(view, R.id.progressBar);
            if (progressBar == null) break findViews;

            missingId = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBinder.findChildViewById(view, R.id.rv);
            if (rv == null) break findViews;

            missingId = R.id.statusPanel;
            RelativeLayout statusPanel = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.statusPanel);
            if (statusPanel == null) break findViews;

            missingId = R.id.topPanel;
            if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.topPanel) == null) break findViews;

            missingId = R.id.tvInfo;
            TextView tvInfo = (TextView) ViewBinder.findChildViewById(view, R.id.tvInfo);
            if (tvInfo == null) break findViews;

            missingId = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBinder.findChildViewById(view, R.id.tvTitle);
            if (tvTitle == null) break findViews;

            // The argument order must match the ActivityWeatherBinding constructor; the inflated
            // root is cast to ConstraintLayout.
            binding = new ActivityWeatherBinding((ConstraintLayout) view, etSearch, ivBack, ivSearch,
                    ivSettings, lv, navigationPanel, progressBar, rv, statusPanel, tvInfo, tvTitle);
            missingId = 0;
        }
        // On failure binding is still unset, so this throw stops onCreate before binding is used;
        // the message carries the full resource name of the missing id.
        if (missingId != 0) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(binding.rootView);

        // ********************************************************************
        // Initialize views
        // ********************************************************************

        // Obtain the isNight flag from the intent
        boolean isNight = getIntent().getBooleanExtra("isNight", false);

        // Select the root view for the day/night state
        binding.rootView.setSelected(isNight);

        // Set status and navigation panel heights
        ((ConstraintLayout.LayoutParams) binding.statusPanel.getLayoutParams()).height =
                ActivityUtils.getBarHeight(this, true, false);
        ((ConstraintLayout.LayoutParams) binding.navigationPanel.getLayoutParams()).height =
                ActivityUtils.getBarHeight(this, false, false);
        // Needed because the heights were changed directly on the layout params, which does not by
        // itself schedule a layout pass.
        binding.statusPanel.requestLayout();
        binding.navigationPanel.requestLayout();

        // Start outside of search mode
        binding.ivSearch.setSelected(false);

        // ********************************************************************
        // Initialize listeners
        // ********************************************************************

        // Back button
        binding.ivBack.setOnClickListener(new WeatherBackListener(this));

        // Search button
        binding.ivSearch.setOnClickListener(new WeatherRefreshListener(this));

        // Settings button
        binding.ivSettings.setOnClickListener(new WeatherAddCityListener(this));

        // Search field
        binding.etSearch.addTextChangedListener(searchWatcher);
        // Search results: a tapped city is fetched, then saved by WeatherLoadCallback
        cityAdapter = new CityArrayAdapter(this, this, filteredCities);
        binding.lv.setAdapter(cityAdapter);
        // position indexes filteredCities, the list the adapter shows. Latitude and longitude are
        // stored as strings and parsed here, so a non-numeric value throws NumberFormatException.
        // The loading state is shown before the fetch starts, and loader.activity is set before
        // load is called.
        binding.lv.setOnItemClickListener((parent, item, position, id) -> {
            City city = filteredCities.get(position);
            setLoadingState(true);
            CityLoader loader = new CityLoader();
            loader.activity = this;
            loader.load(Double.parseDouble(city.latitude), Double.parseDouble(city.longitude), new WeatherLoadCallback(this, city));
        });

        // ********************************************************************
        // Initialize ads
        // ********************************************************************

        if (AdConfig.adsEnabled) {
            // The container is looked up in the content that setContentView has just installed.
            final ViewGroup adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            final AdView adView = new AdView(this);

            // Adaptive banner for the container width in dp
            float adWidthPixels = findViewById(R.id.ad_view_container).getWidth();
            // In onCreate the container has usually not been laid out yet, so getWidth returns 0
            // and the full screen width in pixels is used instead.
            if (adWidthPixels == 0.0F) {
                adWidthPixels = getResources().getDisplayMetrics().widthPixels;
            }
            // Converts pixels to dp, the unit the adaptive size call takes. Example: 1080 px at
            // density 2.75 gives 392.7, which truncates to 392 dp.
            int adWidth = (int) (adWidthPixels / getResources().getDisplayMetrics().density);

            // The banner height is chosen by the ads SDK for the current orientation and this
            // width.
            final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdUnitId(getString(R.string.banner_unit_id));
            adView.setAdSize(adSize);

            // The AdView is added to the container before any ad is requested.
            adContainer.addView(adView);

            // Create a new ad listener and keep it on the activity
            BannerAdListener adListenerUtils = new BannerAdListener();
            adListenerUtils.adView = adView;
            // The listener holds the AdView and is also stored in the inherited adListener field.
            adListener = adListenerUtils;

            // Test device ids are copied into a list and applied globally through MobileAds before
            // the request is built and loaded.
            List<String> testDeviceIds = Arrays.asList(AdConfig.testDeviceIds);
            ArrayList<String> testDeviceIdList = new ArrayList<>();
            testDeviceIdList.addAll(testDeviceIds);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(testDeviceIdList)
                            .build();
            MobileAds.setRequestConfiguration(configuration);

            // Create an ad request
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            // Start loading the ad in the background.
            adListenerUtils.adView.loadAd(adRequest);

            // Set the ad listener so that we can manage the ads as needed
            adListenerUtils.adView.setAdListener(adListenerUtils);
        }

        // ********************************************************************
        // Initialize city data set
        // ********************************************************************

        loadCities();
    }

    // ************************************************************************
    // Helper methods
    // ************************************************************************

    /**
     * Load the saved cities and show them in the RecyclerView
     */
    public final void loadCities() {
        // Clear the cached list
        allCities.clear();

        // Refresh the cached list
        allCities = WeatherCache.getInstance(this).getAllEntries();
        // Each call replaces the adapter with a new one built on the list freshly returned by
        // WeatherCache. The adapter receives the root view's selected state, which onCreate set
        // from the isNight extra, and a WeatherActivityListener for item events.
        weatherAdapter = new WeatherAdapter(allCities);
        weatherAdapter.selected = binding.rootView.isSelected();
        weatherAdapter.listener = new WeatherActivityListener(this);
        binding.rv.setAdapter(weatherAdapter);
    }

    /**
     * Notify local receivers of a change in the saved cities
     */
    public final void sendUpdateCitiesBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered there in this process
        // for the "updateCities" action receive it.
        Intent updateWeatherIntent = new Intent("updateCities");
        LocalBroadcastManager.getInstance(this).sendBroadcast(updateWeatherIntent);
    }

    /**
     * Manage the loading state
     * @param flag whether the loading views are shown
     */
    public final void setLoadingState(boolean flag) {
        // true disables typing, hides the result list and shows the progress bar and info text;
        // false reverses each of these.
        binding.etSearch.setEnabled(!flag);
        binding.lv.setVisibility(flag ? View.GONE : View.VISIBLE);
        binding.progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.tvInfo.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Method for toggling on/off the keyboard
     * @param flag boolean to check if we are opening or closing the keyboard
     */
    public final void toggleKeyboard(boolean flag) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Focus is requested first so the forced soft input opens for the search field; hiding
        // uses the field's window token.
        if (flag) {
            binding.etSearch.requestFocus();
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
        }
    }

    /**
     * Displays or hides the search components
     * @param flag boolean to check if we are displaying or hiding the search UI
     */
    public final void setSearchMode(boolean flag) {
        // The selected state of ivSearch is the search-mode flag that onBackPressed checks.
        binding.ivSearch.setSelected(flag);
        binding.ivSearch.setVisibility(flag ? View.GONE : View.VISIBLE);
        binding.tvTitle.setVisibility(flag ? View.GONE : View.VISIBLE);
        binding.rv.setVisibility(flag ? View.GONE : View.VISIBLE);
        binding.etSearch.setVisibility(flag ? View.VISIBLE : View.GONE);

        // Leaving search hides the keyboard and every search-only view, whatever loading state was
        // active before.
        if (!flag) {
            toggleKeyboard(false);

            binding.lv.setVisibility(View.GONE);
            binding.tvInfo.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        } else {
            // Activated means the city load listener has fired. Until then, entering search shows
            // the progress state instead of the keyboard and the result list.
            if (binding.ivSearch.isActivated()) {
                toggleKeyboard(true);
                setLoadingState(false);
            } else {
                setLoadingState(true);
            }
        }
    }

    // ************************************************************************
    // Override activity methods
    // ************************************************************************

    /**
     * Leaves search mode on back press, otherwise goes back
     */
    @Override
    public final void onBackPressed() {
        // Back first exits search mode; only outside search mode does the activity close normally.
        if (binding.ivSearch.isSelected()) {
            setSearchMode(false);
        } else super.onBackPressed();
    }

    /**
     * Detach the city load listener while the activity is paused
     */
    @Override
    public final void onPause() {
        // Passing null detaches cityLoadListener until onResume sets it again.
        CityCache.getInstance().setListener(null);
        super.onPause();
    }

    /**
     * Attach the city load listener again when the activity resumes
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The listener is attached again on every resume, after super.onResume has run.
        CityCache.getInstance().setListener(cityLoadListener);
    }
}
