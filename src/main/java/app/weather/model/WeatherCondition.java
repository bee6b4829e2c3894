package app.weather.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class WeatherCondition implements Serializable
{
    @SerializedName("main")
    public String main = "";

    @SerializedName("description")
    public String description = "";


    /**
     * Copies main and description from the object. A missing key keeps the current value, and a null object
     * leaves the instance unchanged.
     */
    public final void fromJson(JSONObject json) throws JSONException
    {

        if (json != null)
        {
            if (json.has("id"))
            {
                json.getString("id");
            }
            if (json.has("main"))
            {
                this.main = json.getString("main");
            }
            if (json.has("description"))
            {
                this.description = json.getString("description");
            }
            if (json.has("icon"))
            {
                json.getString("icon");
            }
        }
    }
}
