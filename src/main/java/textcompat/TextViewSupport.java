/*
 * Applies a text appearance style resource to a TextView directly.
 */
package textcompat;

import android.widget.TextView;

public final class TextViewSupport {
    public static void setTextAppearance(TextView view, int resId) {
        view.setTextAppearance(resId);
    }
}
