/*
 * Wraps the ad panel's root view and the frame that hosts the ad view.
 */
package layout;

import android.view.View;
import android.widget.FrameLayout;

import com.dalsabex.weather.R;

public final class AdsPanelBinding {
    public final View rootView;
    public final FrameLayout adViewContainer;

    public AdsPanelBinding(View rootView, FrameLayout adViewContainer) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
    }

    public static AdsPanelBinding bind(View view) {
        // The root may be any View; a missing container id leaves adViewContainer null.
        return new AdsPanelBinding(view, view.findViewById(R.id.ad_view_container));
    }
}
