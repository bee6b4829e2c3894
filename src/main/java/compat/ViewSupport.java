/*
 * Each static method calls the View method of the same name with its arguments unchanged and
 * returns its result, if any; the nested classes only group them.
 */
package compat;

import android.view.View;

/**
 * View calls of newer platform levels, grouped by the level that added them.
 */
public final class ViewSupport {
    /**
     * Moves the view horizontally by offset pixels without a new layout; negative values move it
     * left.
     */
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static final class AccessibilityApi {
        public static void setImportantForAccessibility(View view, int mode) {
            view.setImportantForAccessibility(mode);
        }
    }

    public static final class LiveRegionApi {
        public static void setAccessibilityLiveRegion(View view, int mode) {
            view.setAccessibilityLiveRegion(mode);
        }
    }

    public static final class PaddingApi {
        public static int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        /**
         * Start and end follow the layout direction, e.g. start is the right edge in a
         * right-to-left layout.
         */
        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }

        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
