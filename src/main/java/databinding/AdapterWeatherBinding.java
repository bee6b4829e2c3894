/*
 * Typed references to one row of the cities list: its root, delete and navigation icons, and the
 * city, description, high and low, temperature and time labels.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AdapterWeatherBinding {
    public final RelativeLayout rootView;
    public final ImageView ivDelete;
    public final ImageView ivNavigation;
    public final TextView tvCity;
    public final TextView tvDescription;
    public final TextView tvHighLow;
    public final TextView tvTemperature;
    public final TextView tvTime;

    /**
     * Each argument is stored unchecked in the matching field; the five TextViews must come in
     * declaration order.
     */
    public AdapterWeatherBinding(RelativeLayout rootView, ImageView ivDelete, ImageView ivNavigation, TextView tvCity, TextView tvDescription, TextView tvHighLow, TextView tvTemperature, TextView tvTime) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivNavigation = ivNavigation;
        this.tvCity = tvCity;
        this.tvDescription = tvDescription;
        this.tvHighLow = tvHighLow;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
    }
}
