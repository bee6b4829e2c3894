/*
 * Serializable city record mapped by Gson, with coordinates kept as strings that start as "0". The
 * unannotated flags, timestamp and zone name are still mapped by Gson under their own field names.
 */
package app.weather.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class City implements Serializable
{
    @SerializedName("id")
    public String cityId;

    @SerializedName("city")
    public String cityName;

    @SerializedName("city_ascii")
    public String asciiName;

    @SerializedName("lat")
    public String latitude = "0";

    @SerializedName("lng")
    public String longitude = "0";

    @SerializedName("country")
    public String country;

    @SerializedName("admin_name")
    public String adminName;

    @SerializedName("capital")
    public String capital;

    public boolean isFavorite;
    public boolean isSelected;
    public long updatedAt;
    public String timeZoneName;
}
