package app.weather.model;

import java.io.Serializable;

import v6.b_2;

public final class HourlyForecast implements Serializable
{
    /**
     * Readings are strings starting at "0", and condition starts as a WeatherCondition with an
     * empty main, so a fresh instance has no null fields.
     */
    @b_2("dt")
    public String timestamp = "0";

    @b_2("temp")
    public String temperature = "0";

    @b_2("feels_like")
    public String feelsLike = "0";

    @b_2("pressure")
    public String pressure = "0";

    @b_2("humidity")
    public String humidity = "0";

    @b_2("dew_point")
    public String dewPoint = "0";

    @b_2("uvi")
    public String uvIndex = "0";

    @b_2("visibility")
    public String visibility = "0";

    @b_2("wind_speed")
    public String windSpeed = "0";

    @b_2("wind_deg")
    public String windDegree = "0";

    public boolean isRainy;
    public WeatherCondition condition = new WeatherCondition();
}
