/*
 * Callbacks for when an ad view is shown, hidden, or ready.
 */
package app.tracking;

import android.view.View;

public interface ViewEventListener {
    void onShown();

    void onHidden();

    void onViewReady(View adView);
}
