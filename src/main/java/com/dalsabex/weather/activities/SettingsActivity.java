/*
 * Shows the settings screen. It inflates the layout, checks that every required view is present
 * and wraps them in a binding, then sizes the status and navigation panels. It attaches listeners
 * to the back button, the notification switch, the five unit rows and the share, rate and privacy
 * links. The unit helpers share one index scheme: 0 is temperature, 1 wind speed, 2 precipitation,
 * 3 visibility, and any other value is pressure. Under that scheme the saved choice read by
 * getUnitPreference is a position inside the string array returned by getUnitArrayRes.
 * showUnitDialog opens a single-choice picker on that pair, and updateUnitLabels writes the
 * current choices into the row labels.
 */
package com.dalsabex.weather.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsabex.weather.R;

import views.ViewBinder;

import app.weather.handlers.NotificationToggleListener;
import app.weather.handlers.PrecipitationUnitListener;
import app.weather.handlers.PressureUnitListener;
import app.weather.handlers.PrivacyPolicyOpenListener;
import handlers.RateListener;
import app.weather.handlers.SettingsBackListener;
import app.weather.handlers.SettingsClickListener;
import app.weather.handlers.ShareListener;
import app.weather.handlers.UnitDialogClickListener;
import app.weather.handlers.VisibilityUnitListener;
import app.weather.handlers.WindSpeedUnitListener;

import databinding.ActivitySettingsBinding;

import common.ActivityUtils;
import common.BaseActivity;
import common.ConnectionUtils;

/**
 * binding is assigned only in onCreate, so the helper methods that read it, such as
 * updateUnitLabels, must not run before onCreate has built it.
 */
public class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * View binding object
     */
    public ActivitySettingsBinding binding;

    /**
     * Listeners
     */
    public final NotificationToggleListener notificationToggleListener = new NotificationToggleListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window is set up before the layout is inflated and installed as content.
        ActivityUtils.setupWindow(getWindow());

        // Inflate the layout
        View view = getLayoutInflater().inflate(R.layout.activity_settings, null, false);

        // Look up the required views; a missing one leaves its id in missingId
        int missingId;
        // Labeled block: each lookup first records its id in missingId, so a failed check breaks
        // out with that id still set, and only a full pass reaches the reset to 0. Example: if
        // tvRate is absent, the block exits with missingId equal to R.id.tvRate, and that id's
        // resource name goes into the exception message.
        findViews:
        {
            missingId = R.id.containerPrecipitation;
            RelativeLayout containerPrecipitation =
                    (RelativeLayout) ViewBinder.findChildViewById(view, R.id.containerPrecipitation);
            if (containerPrecipitation == null) break findViews;

            missingId = R.id.containerPressure;
            RelativeLayout containerPressure =
                    (RelativeLayout) ViewBinder.findChildViewById(view, R.id.containerPressure);
            if (containerPressure == null) break findViews;

            missingId = R.id.containerTemperature;
            RelativeLayout containerTemperature =
                    (RelativeLayout) ViewBinder.findChildViewById(view, R.id.containerTemperature);
            if (containerTemperature == null) break findViews;

            missingId = R.id.containerVisibility;
            RelativeLayout containerVisibility =
                    (RelativeLayout) ViewBinder.findChildViewById(view, R.id.containerVisibility);
            if (containerVisibility == null) break findViews;

            missingId = R.id.containerWindSpeed;
            RelativeLayout containerWindSpeed =
                    (RelativeLayout) ViewBinder.findChildViewById(view, R.id.containerWindSpeed);
            if (containerWindSpeed == null) break findViews;

            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBinder.findChildViewById(view, R.id.ivBack);
            if (ivBack == null) break findViews;

            missingId = R.id.ivBackground;
            // ivBackground, and later topPanel and tvTitle, are checked for presence only; they
            // are not passed to the binding constructor.
            if ((ImageView) ViewBinder.findChildViewById(view, R.id.ivBackground) == null) break findViews;

            missingId = R.id.navigationPanel;
            RelativeLayout navigationPanel =
                    (RelativeLayout) ViewBinder.findChildViewById(view, R.id.navigationPanel);
            if (navigationPanel == null) break findViews;

            missingId = R.id.statusPanel;
            RelativeLayout statusPanel = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.statusPanel);
            if (statusPanel == null) break findViews;

            missingId = R.id.swNotification;
            SwitchCompat swNotification = (SwitchCompat) ViewBinder.findChildViewById(view, R.id.swNotification);
            if (swNotification == null) break findViews;

            missingId = R.id.topPanel;
            if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.topPanel) == null) break findViews;

            missingId = R.id.tvPrecipitation;
            TextView tvPrecipitation = (TextView) ViewBinder.findChildViewById(view, R.id.tvPrecipitation);
            if (tvPrecipitation == null) break findViews;

            missingId = R.id.tvPressure;
            TextView tvPressure = (TextView) ViewBinder.findChildViewById(view, R.id.tvPressure);
            if (tvPressure == null) break findViews;

            missingId = R.id.tvPrivacy;
            TextView tvPrivacy = (TextView) ViewBinder.findChildViewById(view, R.id.tvPrivacy);
            if (tvPrivacy == null) break findViews;

            missingId = R.id.tvRate;
            TextView tvRate = (TextView) ViewBinder.findChildViewById(view, R.id.tvRate);
            if (tvRate == null) break findViews;

            missingId = R.id.tvShare;
            TextView tvShare = (TextView) ViewBinder.findChildViewById(view, R.id.tvShare);
            if (tvShare == null) break findViews;

            missingId = R.id.tvTemperature;
            TextView tvTemperature = (TextView) ViewBinder.findChildViewById(view, R.id.tvTemperature);
            if (tvTemperature == null) break findViews;

            missingId = R.id.tvTitle;
            if ((TextView) ViewBinder.findChildViewById(view, R.id.tvTitle) == null) break findViews;

            missingId = R.id.tvVisibility;
            TextView tvVisibility = (TextView) ViewBinder.findChildViewById(view, R.id.tvVisibility);
            if (tvVisibility == null) break findViews;

            missingId = R.id.tvWindSpeed;
            TextView tvWindSpeed = (TextView) ViewBinder.findChildViewById(view, R.id.tvWindSpeed);
            if (tvWindSpeed == null) break findViews;

            // The argument order must match the ActivitySettingsBinding constructor; the inflated
            // root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException here.
            binding = new ActivitySettingsBinding((ConstraintLayout) view, containerPrecipitation,
                    containerPressure, containerTemperature, containerVisibility, containerWindSpeed,
                    ivBack, navigationPanel, statusPanel, swNotification, tvPrecipitation, tvPressure,
                    tvPrivacy, tvRate, tvShare, tvTemperature, tvVisibility, tvWindSpeed);
            // Zero marks success and is reached only after binding has been assigned.
            missingId = 0;
        }
        // On failure binding is still unset, so throwing here keeps the rest of onCreate from
        // dereferencing it.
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
        // The heights were written straight into the layout params objects, which does not
        // schedule a layout pass by itself, so both panels request one.
        binding.statusPanel.requestLayout();
        binding.navigationPanel.requestLayout();

        // ********************************************************************
        // Initialize listeners
        // ********************************************************************

        // Back button
        binding.ivBack.setOnClickListener(new SettingsBackListener(this));

        // Notification toggle
        binding.swNotification.setOnCheckedChangeListener(notificationToggleListener);
        // The listener is attached before this call, so setChecked invokes it whenever the stored
        // notification state differs from the switch's current state.
        binding.swNotification.setChecked(ConnectionUtils.isNotificationEnabled(this));

        // Temperature unit click listener
        binding.containerTemperature.setOnClickListener(new SettingsClickListener(this, 0));

        // Wind Speed unit click listener
        binding.containerWindSpeed.setOnClickListener(new WindSpeedUnitListener(this));

        // Precipitation unit click listener
        binding.containerPrecipitation.setOnClickListener(new PrecipitationUnitListener(this));

        // Visibility unit click listener
        binding.containerVisibility.setOnClickListener(new VisibilityUnitListener(this));

        // Pressure unit click listener
        binding.containerPressure.setOnClickListener(new PressureUnitListener(this));

        // Share, Rate, Privacy click listeners
        binding.tvShare.setOnClickListener(new ShareListener(this));
        binding.tvRate.setOnClickListener(new RateListener(this));
        binding.tvPrivacy.setOnClickListener(new PrivacyPolicyOpenListener(this));

        // ********************************************************************
        // Initialize and display unit info
        // ********************************************************************

        // Show the saved unit choices
        updateUnitLabels();
    }

    // ************************************************************************
    // Helper methods
    // ************************************************************************

    /**
     * Get a user-saved value from SharedPreferences
     * @param id The index of the unit
     * @return The user's saved unit value
     */
    public final int getUnitPreference(int id) {
        int value;
        // Indexes 0 to 3 select a specific key; every other index, including 4, negatives and
        // larger values, reads pressure_unit. A key that was never written returns 0, which is the
        // first entry of its unit array.
        switch (id) {
            case 0:
                value = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                        "temp_unit", 0);
                break;
            case 1:
                value = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                        "wind_speed", 0);
                break;
            case 2:
                value = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                        "precipitation_unit", 0);
                break;
            case 3:
                value = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                        "visibility_unit", 0);
                break;
            default:
                value = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                        "pressure_unit", 0);
                break;
        }
        return value;
    }

    /**
     * Gets the correct resource array by the given id
     * @param id The id of the array to retrieve
     * @return The correct array.
     */
    public final int getUnitArrayRes(int id) {
        int arrayRes;
        // Uses the same index scheme as getUnitPreference, so for one id the saved value is a
        // valid position in this array only while it is smaller than the array's length.
        switch (id) {
            case 0:
                arrayRes = R.array.temperature;
                break;
            case 1:
                arrayRes = R.array.wind_speed;
                break;
            case 2:
                arrayRes = R.array.precipitation;
                break;
            case 3:
                arrayRes = R.array.visibility;
                break;
            default:
                arrayRes = R.array.pressure;
                break;
        }
        return arrayRes;
    }

    /**
     * Init dialog for the selected unit
     * @param titleId The index of the unit to choose
     */
    public final void showUnitDialog(int titleId) {
        // Get the array
        int arrayRes = getUnitArrayRes(titleId);

        // Get the current selected option
        int option = getUnitPreference(titleId);

        // The dialog uses the ItemCheckTheme style, and the title is parsed from HTML so "Units"
        // shows bold and the restart note shows in smaller text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ItemCheckTheme);
        builder.setTitle(Html.fromHtml("<b>Units</b><small> - Changes will apply on app restart</small>"));

        DialogInterface.OnClickListener unitDialogClickListener =
                new UnitDialogClickListener(this, titleId);
        // option preselects the saved entry; a tap goes to UnitDialogClickListener, which also
        // receives titleId so the chosen position can be tied to its unit.
        builder.setSingleChoiceItems(arrayRes, option, unitDialogClickListener);
        builder.create().show();
    }

    /**
     * Update UI with new values if the user changes them
     */
    public final void updateUnitLabels() {
        // Each label is the string at the saved position in its unit array, and a saved value
        // outside the array bounds throws ArrayIndexOutOfBoundsException. Example: with temp_unit
        // stored as 1, the second string of R.array.temperature is shown.
        String temp = getResources().getStringArray(
                getUnitArrayRes(0))[getUnitPreference(0)];

        String wind = getResources().getStringArray(
                getUnitArrayRes(1))[getUnitPreference(1)];

        String precipitation = getResources().getStringArray(
                getUnitArrayRes(2))[getUnitPreference(2)];

        String visibility = getResources().getStringArray(
                getUnitArrayRes(3))[getUnitPreference(3)];

        // Index 4 falls to the default case of both helpers, which selects pressure.
        String pressure = getResources().getStringArray(
                getUnitArrayRes(4))[getUnitPreference(4)];

        // Every label is re-read from preferences on each call, so calling this again after a
        // saved change refreshes all five rows at once.
        binding.tvTemperature.setText(temp);
        binding.tvWindSpeed.setText(wind);
        binding.tvPrecipitation.setText(precipitation);
        binding.tvVisibility.setText(visibility);
        binding.tvPressure.setText(pressure);
    }
}
