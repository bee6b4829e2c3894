package app.weather.model;

import java.io.Serializable;

import v6.b_2;

public final class DailyForecast implements Serializable
{
    @b_2("dt")
    public String timestamp = "0";

    @b_2("sunrise")
    public String sunrise = "0";

    @b_2("sunset")
    public String sunset = "0";

    @b_2("rain")
    public String rain = "0";

    @b_2("snow")
    public String snow = "0";

    public boolean isRainy;
    /**
     * Nested objects start non-null, so a fresh forecast has a default temperature and condition
     * to read.
     */
    public Temperature temperature = new Temperature();
    public WeatherCondition condition = new WeatherCondition();
}
