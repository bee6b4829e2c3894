/*
 * A plain holder for the details panel's views, filled once by the constructor and never
 * reassigned. Besides eight container layouts it holds a UV index seek bar with three UV texts,
 * and the dew point, feels-like, humidity, precipitation, pressure, visibility and wind texts. It
 * also holds two time texts under a sun title, and a WindView.
 */
package app.weather.databinding;

import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalsabex.weather.views.WindView;

public final class DetailsPanelBinding {
    /**
     * container0 to container7 are numbered, not named, so only the code that builds this binding
     * fixes which layout each one holds.
     */
    public final RelativeLayout container0;
    public final RelativeLayout container1;
    public final RelativeLayout container2;
    public final RelativeLayout container3;
    public final RelativeLayout container4;
    public final RelativeLayout container5;
    public final RelativeLayout container6;
    public final RelativeLayout container7;
    public final SeekBar sbUVIndex;
    public final TextView tvDewPoint;
    public final TextView tvFeelsLike;
    public final TextView tvFeelsLikeDesc;
    public final TextView tvHumidity;
    public final TextView tvPrecipitation;
    public final TextView tvPrecipitationDesc;
    public final TextView tvPrecipitationTitle;
    /**
     * The pressure value and its unit are separate views, so each is set on its own.
     */
    public final TextView tvPressure;
    public final TextView tvPressureUnit;
    public final TextView tvPrimaryTime;
    public final TextView tvSecondaryTime;
    public final TextView tvSunTitle;
    public final TextView tvUVIndex;
    public final TextView tvUVIndexCategory;
    public final TextView tvUVIndexDescription;
    public final TextView tvVisibility;
    public final TextView tvVisibilityDesc;
    public final TextView tvWindSpeed;
    /**
     * Stored like the others; this binding does not configure the WindView.
     */
    public final WindView windView;

    /**
     * There are twenty-eight positional parameters, eighteen of them TextViews and eight
     * RelativeLayouts. Arguments must follow the field order exactly, because swapping two views
     * of the same type compiles and only shows up as the wrong text in the wrong place.
     */
    public DetailsPanelBinding(RelativeLayout container0, RelativeLayout container1, RelativeLayout container2, RelativeLayout container3, RelativeLayout container4, RelativeLayout container5, RelativeLayout container6, RelativeLayout container7, SeekBar sbUVIndex, TextView tvDewPoint, TextView tvFeelsLike, TextView tvFeelsLikeDesc, TextView tvHumidity, TextView tvPrecipitation, TextView tvPrecipitationDesc, TextView tvPrecipitationTitle, TextView tvPressure, TextView tvPressureUnit, TextView tvPrimaryTime, TextView tvSecondaryTime, TextView tvSunTitle, TextView tvUVIndex, TextView tvUVIndexCategory, TextView tvUVIndexDescription, TextView tvVisibility, TextView tvVisibilityDesc, TextView tvWindSpeed, WindView windView) {
        this.container0 = container0;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.container5 = container5;
        this.container6 = container6;
        this.container7 = container7;
        this.sbUVIndex = sbUVIndex;
        this.tvDewPoint = tvDewPoint;
        this.tvFeelsLike = tvFeelsLike;
        this.tvFeelsLikeDesc = tvFeelsLikeDesc;
        this.tvHumidity = tvHumidity;
        this.tvPrecipitation = tvPrecipitation;
        this.tvPrecipitationDesc = tvPrecipitationDesc;
        this.tvPrecipitationTitle = tvPrecipitationTitle;
        this.tvPressure = tvPressure;
        this.tvPressureUnit = tvPressureUnit;
        this.tvPrimaryTime = tvPrimaryTime;
        this.tvSecondaryTime = tvSecondaryTime;
        this.tvSunTitle = tvSunTitle;
        this.tvUVIndex = tvUVIndex;
        this.tvUVIndexCategory = tvUVIndexCategory;
        this.tvUVIndexDescription = tvUVIndexDescription;
        this.tvVisibility = tvVisibility;
        this.tvVisibilityDesc = tvVisibilityDesc;
        this.tvWindSpeed = tvWindSpeed;
        this.windView = windView;
    }
}
