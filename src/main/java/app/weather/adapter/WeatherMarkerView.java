/*
 * Supplies the info view for map markers: the marker layout is inflated once, its degree symbol
 * and temperature views are bound, and a missing one stops construction with an exception naming
 * it. Each getInfoContents call writes the marker's title into the temperature view and returns
 * that same root view.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.dalsabex.weather.R;
import com.dalsabex.weather.views.OutlinedTextView;

import views.ViewBinder;
import app.weather.databinding.MarkerBinding;
import maps.MapController;

public final class WeatherMarkerView implements MapController.InfoViewAdapter {
    public final MarkerBinding binding;

    public WeatherMarkerView(FragmentActivity activity) {
        // Inflated with no parent and not attached, so the view stands alone until it is returned
        // to the map.
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.marker, null, false);
        int missingId = R.id.tvDegreeSymbol;
        OutlinedTextView degreeSymbol = (OutlinedTextView) ViewBinder.findChildViewById(view, R.id.tvDegreeSymbol);
        if (degreeSymbol != null) {
            missingId = R.id.tvTemperature;
            OutlinedTextView temperature = (OutlinedTextView) ViewBinder.findChildViewById(view, R.id.tvTemperature);
            if (temperature != null) {
                this.binding = new MarkerBinding((RelativeLayout) view, degreeSymbol, temperature);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The marker's view: its title, the formatted temperature, with the degree sign. */
    @Override
    public View getInfoContents(f5.b_2 marker) {
        // The single view is reused, so each call overwrites the previous marker's text.
        binding.tvTemperature.setText(marker.getTitle());
        return binding.root;
    }
}
