/*
 * Relays row selection changes from WeatherAdapter to WeatherActivity, switching the activity's
 * progress bar, list view and top buttons off while a row is selected.
 */
package com.dalsabex.weather.activities;

import app.weather.adapter.WeatherAdapter;

/**
 * The cities list's item listener; the row listeners reach the activity through it.
 */
public final class WeatherActivityListener implements WeatherAdapter.OnItemClickListener {
    /**
     * The activity's binding must be set before the adapter reports a click, as every call reads
     * it.
     */
    public final WeatherActivity activity;

    public WeatherActivityListener(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(boolean selected, int adapterPosition) {
        // While an item is selected, these controls are disabled. They are enabled again
        // when it is deselected.
        activity.binding.progressBar.setEnabled(!selected);
        activity.binding.lv.setEnabled(!selected);
        activity.binding.ivBack.setEnabled(!selected);
        activity.binding.ivSettings.setEnabled(!selected);
    }
}
