/*
 * Top-level binding of the weather page: its ConstraintLayout root, the scroll view and one nested
 * binding per panel (info, hourly, daily, details). Callers reach a widget through its panel, e.g.
 * dailyPanel.rv for the daily list.
 */
package app.weather.databinding;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentWeatherBinding {
    public final ConstraintLayout root;
    public final DailyPanelBinding dailyPanel;
    public final DetailsPanelBinding detailsPanel;
    public final HourlyPanelBinding hourlyPanel;
    public final InfoPanelBinding infoPanel;
    public final ScrollView scrollPanel;

    /**
     * The panel bindings are passed in already built, so they must exist before this one.
     */
    public FragmentWeatherBinding(ConstraintLayout root, DailyPanelBinding dailyPanel, DetailsPanelBinding detailsPanel, HourlyPanelBinding hourlyPanel, InfoPanelBinding infoPanel, ScrollView scrollPanel) {
        this.root = root;
        this.dailyPanel = dailyPanel;
        this.detailsPanel = detailsPanel;
        this.hourlyPanel = hourlyPanel;
        this.infoPanel = infoPanel;
        this.scrollPanel = scrollPanel;
    }
}
