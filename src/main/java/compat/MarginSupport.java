/*
 * Forwards a relative end margin to the layout params unchanged.
 */
package compat;

import android.view.ViewGroup;

public final class MarginSupport {
    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int margin) {
        params.setMarginEnd(margin);
    }
}
