/*
 * Serializable, Gson-mapped hourly forecast whose measurements are all strings starting at "0", so
 * readers must parse them; a key absent from the JSON leaves that "0" in place.
 */
package app.weather.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class HourlyForecast implements Serializable
{
    @SerializedName("dt")
    public String timestamp = "0";

    @SerializedName("temp")
    public String temperature = "0";

    @SerializedName("feels_like")
    public String feelsLike = "0";

    @SerializedName("pressure")
    public String pressure = "0";

    @SerializedName("humidity")
    public String humidity = "0";

    @SerializedName("dew_point")
    public String dewPoint = "0";

    @SerializedName("uvi")
    public String uvIndex = "0";

    @SerializedName("visibility")
    public String visibility = "0";

    @SerializedName("wind_speed")
    public String windSpeed = "0";

    @SerializedName("wind_deg")
    public String windDegree = "0";

    /**
     * isRainy and condition carry no annotation, so Gson maps them by field name; condition starts
     * as an empty WeatherCondition.
     */
    public boolean isRainy;
    public WeatherCondition condition = new WeatherCondition();
}
