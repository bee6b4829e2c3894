/*
 * Gives binding code an id search that skips the root and returns the first match found in its
 * direct children's subtrees, taken in child order.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * The lookup that the hand-written view bindings use.
 */
public final class ViewBinder {

    /** Finds the view with this id among the root's descendants, not the root itself; null when absent. */
    public static View findChildViewById(View rootView, int id) {
        // A root that is not a group has no descendants, so this returns null even if the root
        // itself carries the id.
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
