/*
 * Holds the views of one row of the daily forecast: the root layout, a condition icon, a seek bar
 * for the temperature range, the high and low texts and the week-day label.
 */
package app.weather.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class DailyItemBinding {
    public final RelativeLayout root;
    public final ImageView ivIcon;
    public final SeekBar sbTemperature;
    public final TextView tvHigh;
    public final TextView tvLow;
    public final TextView tvWeekDay;

    /**
     * Parameters follow field order; the three TextViews share a type, so swapped arguments
     * compile silently.
     */
    public DailyItemBinding(RelativeLayout root, ImageView ivIcon, SeekBar sbTemperature, TextView tvHigh, TextView tvLow, TextView tvWeekDay) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.sbTemperature = sbTemperature;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvWeekDay = tvWeekDay;
    }
}
