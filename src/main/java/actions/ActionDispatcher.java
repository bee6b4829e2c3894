/*
 * Passes the clicked view straight to the given callback; dispatch adds no checks, so a null
 * callback throws.
 */
package actions;

import android.view.View;

/**
 * Runs the actions of the screens' clicks. Every activity holds one as its dispatcher.
 */
public final class ActionDispatcher {

    public void dispatch(View view, ClickCallback callback) {
        callback.onAction(view);
    }

    public interface ClickCallback {
        void onAction(View view);
    }
}
