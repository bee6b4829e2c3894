/*
 * Static theme and configuration reads for widgets.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

/**
 * Reads themed resources.
 */
public final class ResourceSupport {

    /** Whether the font scale is at least 1.3. */
    public static boolean isLargeFontScale(Context context) {
        // For example, a scale of 1.3 counts as large, while 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** The colour list an attribute names, resolved through the theme when it is a resource. */
    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        // An attribute that names a colour resource is loaded through AppCompatResources. When it
        // holds a plain colour or is not set, resId is 0 and the typed array's own colour list is
        // returned.
        int resId = attributes.hasValue(index) ? attributes.getResourceId(index, 0) : 0;
        ColorStateList list = resId != 0 ? AppCompatResources.getColorStateList(context, resId) : null;
        return list != null ? list : attributes.getColorStateList(index);
    }
}
