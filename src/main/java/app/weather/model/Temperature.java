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
     * Copies day, min and max from the object where present. Absent keys keep their current value,
     * so the "0" defaults survive partial input, and a null object changes nothing.
     */
    public final void fromJson(JSONObject jSONObject) throws JSONException
    {

        if (jSONObject != null)
        {
            if (jSONObject.has("day"))
            {
                this.day = jSONObject.getString("day");
            }
            if (jSONObject.has("night"))
            {
                jSONObject.getString("night");
            }
            if (jSONObject.has("min"))
            {
                this.min = jSONObject.getString("min");
            }
            if (jSONObject.has("max"))
            {
                this.max = jSONObject.getString("max");
            }
            if (jSONObject.has("eve"))
            {
                jSONObject.getString("eve");
            }
            if (jSONObject.has("morn"))
            {
                jSONObject.getString("morn");
            }
        }
    }
}
