package ui.accessibility;

import android.view.View;

/**
 * An accessibility action performed on a view; true when it was handled.
 */
public interface j_2 {
    boolean a(View view);
}
