/*
 * Window helpers. setupWindow makes both system bars transparent and lets content draw beneath
 * them; getBarHeight reads each bar's height from platform dimensions so panels can be padded to
 * match.
 */
package common;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * The screens draw under the status and navigation bars and pad their own panels to the bars'
 * heights.
 */
public final class ActivityUtils {

    public static void setupWindow(Window window) {
        // LAYOUT_STABLE keeps the insets fixed as the bars show or hide, and the two layout flags
        // extend content behind both bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** The status bar's height, or the navigation bar's; 0 when the system has none. The last argument is not read. */
    public static int getBarHeight(Context context, boolean statusBar, boolean inPager) {
        // Looked up by name in the "android" package; a missing dimension yields id 0.
        int id = context.getResources().getIdentifier(statusBar ? "status_bar_height" : "navigation_bar_height",
                "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
