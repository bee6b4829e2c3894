/*
 * Views of one hourly forecast entry: the root layout, a condition icon, and the temperature and
 * time texts. The two texts share a type, so constructor argument order matters.
 */
package app.weather.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HourlyItemBinding {
    public final LinearLayout root;
    public final ImageView ivIcon;
    public final TextView tvTemperature;
    public final TextView tvTime;

    public HourlyItemBinding(LinearLayout root, ImageView ivIcon, TextView tvTemperature, TextView tvTime) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
    }
}
