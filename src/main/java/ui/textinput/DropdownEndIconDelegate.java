/*
 * Toggles an AutoCompleteTextView's suggestion popup from an end icon and keeps the icon's
 * activated state in step with it.
 */
package ui.textinput;

import android.widget.AutoCompleteTextView;

import com.google.android.material.internal.CheckableImageButton;

/**
 * A text field's dropdown: its end icon opens and closes the suggestions.
 */
public final class DropdownEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public CheckableImageButton endIconView;

    /** Shows the dropdown when it is hidden and hides it when shown. */
    public void onIconClick() {
        // Both fields are assigned from outside; with no text view set, the click does nothing.
        if (autoCompleteTextView == null) return;
        if (autoCompleteTextView.isPopupShowing()) autoCompleteTextView.dismissDropDown();
        else autoCompleteTextView.showDropDown();
        // Read after the toggle, so the icon shows the popup's new state, e.g. activated once it
        // opens.
        if (endIconView != null) endIconView.setActivated(autoCompleteTextView.isPopupShowing());
    }
}
