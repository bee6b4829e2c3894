/*
 * Serializable day, min and max temperatures kept as strings that start as "0". They are filled
 * either by Gson through the annotations or by fromJson from an org.json object.
 */
package app.weather.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class Temperature implements Serializable
{
    @SerializedName("day")
    public String day = "0";

    @SerializedName("min")
    public String min = "0";

    @SerializedName("max")
    public String max = "0";


    /**
     * A null object changes nothing, and day, min and max are each overwritten only when their key
     * is present. getString returns numbers as text, so 21.5 becomes "21.5".
     */
    public final void fromJson(JSONObject json) throws JSONException
    {

        if (json != null)
        {
            if (json.has("day"))
            {
                this.day = json.getString("day");
            }
            if (json.has("night"))
            {
                json.getString("night");
            }
            if (json.has("min"))
            {
                this.min = json.getString("min");
            }
            if (json.has("max"))
            {
                this.max = json.getString("max");
            }
            if (json.has("eve"))
            {
                json.getString("eve");
            }
            if (json.has("morn"))
            {
                json.getString("morn");
            }
        }
    }
}
