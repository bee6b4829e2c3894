/*
 * Typed references to the map layout's root, the frame that MapActivity fills with the map
 * fragment, and its progress bar.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsabex.weather.R;

public final class ActivityMapBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout mapContainer;
    public final ProgressBar progressBar;

    public ActivityMapBinding(ConstraintLayout rootView, FrameLayout mapContainer, ProgressBar progressBar) {
        this.rootView = rootView;
        this.mapContainer = mapContainer;
        this.progressBar = progressBar;
    }

    public static ActivityMapBinding bind(View view) {
        // Requires the ConstraintLayout root itself; children missing from the layout are stored
        // as null.
        return new ActivityMapBinding((ConstraintLayout) view, view.findViewById(R.id.mapContainer),
                view.findViewById(R.id.progressBar));
    }
}
