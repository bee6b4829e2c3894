/*
 * Mirrors the daily panel: a container, a RecyclerView for the hourly items and a no-data text, so
 * code showing either list can treat them alike.
 */
package app.weather.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HourlyPanelBinding {
    public final LinearLayout hourlyContainer;
    public final RecyclerView rv;
    public final TextView tvNoData;

    public HourlyPanelBinding(LinearLayout hourlyContainer, RecyclerView rv, TextView tvNoData) {
        this.hourlyContainer = hourlyContainer;
        this.rv = rv;
        this.tvNoData = tvNoData;
    }
}
