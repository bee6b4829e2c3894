/*
 * Static helpers for a text field's icon buttons. They clear the button background, map scaleType
 * attribute values, tint or refresh the icon drawable and set a minimum size. They also keep the
 * clickable, long-clickable, focusable and accessibility flags consistent with which listeners are
 * set.
 */
package ui.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The text field icons' shared handling.
 */
public final class IconHelper {

    /** Drops the button's own background, so the field's shows behind the icon. */
    public static void prepareIconButton(CheckableImageButton button) {
        button.setBackground(null);
    }

    /** The scale type of a scaleType attribute value. */
    public static ImageView.ScaleType convertScaleType(int value) {
        // Values 0 to 3, 5 and 6 map as listed; 4 and any other value fall back to CENTER, e.g. 7
        // gives CENTER.
        switch (value) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    /** Tints a copy of the icon's drawable with the list and mode. */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable drawable = button.getDrawable();
        // Without a drawable or a tint list, the icon stays untouched.
        if (drawable == null || tint == null) return;
        // mutate gives this icon its own drawable state, so the tint does not spread to other
        // views sharing the same drawable.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(drawable, tint);
        if (mode != null) DrawableCompat.setTintMode(drawable, mode);
        // The drawable is set again only when wrap returned a new object.
        if (button.getDrawable() != drawable) button.setImageDrawable(drawable);
    }

    /** Refreshes the icon's drawable state, so its tint follows the field's state. */
    public static void refreshIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint) {
        Drawable drawable = button.getDrawable();
        // Copying the layout's state, such as focused, lets the tint list pick the matching
        // colour.
        if (drawable != null && tint != null) drawable.setState(layout.getDrawableState());
    }

    public static void setIconMinSize(CheckableImageButton button, int size) {
        // Applies one size to both sides, e.g. 48 gives a 48 by 48 pixel minimum.
        button.setMinimumWidth(size);
        button.setMinimumHeight(size);
    }

    /** Sets the listener; the icon is clickable and focusable only while it has one. */
    public static void setIconOnClickListener(CheckableImageButton button, View.OnClickListener listener, View.OnLongClickListener longClickListener) {
        button.setOnClickListener(listener);
        // The long-click flag comes from the argument, not from the button's current long-click
        // listener.
        setClickable(button, listener != null, longClickListener != null);
    }

    public static void setIconOnLongClickListener(CheckableImageButton button, View.OnLongClickListener listener) {
        button.setOnLongClickListener(listener);
        // hasOnClickListeners keeps the click state of any listener already set.
        setClickable(button, button.hasOnClickListeners(), listener != null);
    }

    static void setClickable(CheckableImageButton button, boolean clickable, boolean longClickable) {
        // With only a long-click listener, the icon is focusable and long-clickable but not
        // clickable, and stays important for accessibility. With neither listener, it drops out of
        // focus and accessibility.
        button.setFocusable(clickable || longClickable);
        button.setClickable(clickable);
        button.setLongClickable(longClickable);
        button.setImportantForAccessibility(clickable || longClickable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
