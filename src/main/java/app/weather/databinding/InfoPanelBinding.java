/*
 * The page header's five texts: city, temperature, a separate degree symbol, high and low, and the
 * condition text. Unlike the item bindings it has no root field, so it holds no reference to its
 * own container.
 */
package app.weather.databinding;

import android.widget.TextView;

public final class InfoPanelBinding {
    public final TextView tvCity;
    public final TextView tvDegreeSymbol;
    public final TextView tvHighLow;
    public final TextView tvTemperature;
    public final TextView tvWeatherInfo;

    public InfoPanelBinding(TextView tvCity, TextView tvDegreeSymbol, TextView tvHighLow, TextView tvTemperature, TextView tvWeatherInfo) {
        this.tvCity = tvCity;
        this.tvDegreeSymbol = tvDegreeSymbol;
        this.tvHighLow = tvHighLow;
        this.tvTemperature = tvTemperature;
        this.tvWeatherInfo = tvWeatherInfo;
    }
}
