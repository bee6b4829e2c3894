/*
 * Views of a temperature marker: a root layout and two OutlinedTextViews for the value and the
 * degree sign, kept apart as in the info panel.
 */
package app.weather.databinding;

import android.widget.RelativeLayout;

import com.dalsabex.weather.views.OutlinedTextView;

public final class MarkerBinding {
    public final RelativeLayout root;
    public final OutlinedTextView tvDegreeSymbol;
    public final OutlinedTextView tvTemperature;

    public MarkerBinding(RelativeLayout root, OutlinedTextView tvDegreeSymbol, OutlinedTextView tvTemperature) {
        this.root = root;
        this.tvDegreeSymbol = tvDegreeSymbol;
        this.tvTemperature = tvTemperature;
    }
}
