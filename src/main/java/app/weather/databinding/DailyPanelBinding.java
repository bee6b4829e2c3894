/*
 * Views of the daily panel: its container, the RecyclerView of rows and a no-data text, all stored
 * as given.
 */
package app.weather.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DailyPanelBinding {
    public final LinearLayout dailyContainer;
    public final RecyclerView rv;
    public final TextView tvNoData;

    public DailyPanelBinding(LinearLayout dailyContainer, RecyclerView rv, TextView tvNoData) {
        this.dailyContainer = dailyContainer;
        this.rv = rv;
        this.tvNoData = tvNoData;
    }
}
