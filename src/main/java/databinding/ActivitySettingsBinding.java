/*
 * Typed references to the settings layout: the root; the precipitation, pressure, temperature,
 * visibility and wind speed rows with their text labels; the back button; the status and
 * navigation panels; the notification switch; and the privacy, rate and share labels. There is no
 * bind method, so whoever builds it supplies every view through the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivitySettingsBinding {
    public final ConstraintLayout rootView;
    public final RelativeLayout containerPrecipitation;
    public final RelativeLayout containerPressure;
    public final RelativeLayout containerTemperature;
    public final RelativeLayout containerVisibility;
    public final RelativeLayout containerWindSpeed;
    public final ImageView ivBack;
    public final RelativeLayout navigationPanel;
    public final RelativeLayout statusPanel;
    public final SwitchCompat swNotification;
    public final TextView tvPrecipitation;
    public final TextView tvPressure;
    public final TextView tvPrivacy;
    public final TextView tvRate;
    public final TextView tvShare;
    public final TextView tvTemperature;
    public final TextView tvVisibility;
    public final TextView tvWindSpeed;

    /**
     * Stores each argument as given, without null checks. Parameters follow the field order, so
     * arguments of one type, such as the seven RelativeLayout views, are swapped silently if
     * passed out of order.
     */
    public ActivitySettingsBinding(ConstraintLayout rootView, RelativeLayout containerPrecipitation, RelativeLayout containerPressure, RelativeLayout containerTemperature, RelativeLayout containerVisibility, RelativeLayout containerWindSpeed, ImageView ivBack, RelativeLayout navigationPanel, RelativeLayout statusPanel, SwitchCompat swNotification, TextView tvPrecipitation, TextView tvPressure, TextView tvPrivacy, TextView tvRate, TextView tvShare, TextView tvTemperature, TextView tvVisibility, TextView tvWindSpeed) {
        this.rootView = rootView;
        this.containerPrecipitation = containerPrecipitation;
        this.containerPressure = containerPressure;
        this.containerTemperature = containerTemperature;
        this.containerVisibility = containerVisibility;
        this.containerWindSpeed = containerWindSpeed;
        this.ivBack = ivBack;
        this.navigationPanel = navigationPanel;
        this.statusPanel = statusPanel;
        this.swNotification = swNotification;
        this.tvPrecipitation = tvPrecipitation;
        this.tvPressure = tvPressure;
        this.tvPrivacy = tvPrivacy;
        this.tvRate = tvRate;
        this.tvShare = tvShare;
        this.tvTemperature = tvTemperature;
        this.tvVisibility = tvVisibility;
        this.tvWindSpeed = tvWindSpeed;
    }
}
