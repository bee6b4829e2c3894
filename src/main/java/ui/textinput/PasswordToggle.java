/*
 * Keeps the end icon's activated state in step with whether the field masks its text. It only
 * changes when updateIcon is called, so callers run it after each visibility change.
 */
package ui.textinput;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * A text field's password toggle: its end icon shows whether the text is visible.
 */
public final class PasswordToggle {
    public EditText editText;
    public View endIconView;

    /** Marks the end icon checked (activated) while the text is shown. */
    public void updateIcon() {
        if (endIconView != null && editText != null) {
            // Any transformation other than password masking, including none at all, counts as
            // visible and activates the icon.
            endIconView.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
