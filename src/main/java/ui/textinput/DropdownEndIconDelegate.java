package ui.textinput;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A text field's dropdown: its end icon opens and closes the suggestions.
 */
public final class DropdownEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;

    /** Shows the dropdown when it is hidden and hides it when shown. */
    public void onIconClick() {
        if (autoCompleteTextView == null) return;
        if (autoCompleteTextView.isPopupShowing()) autoCompleteTextView.dismissDropDown();
        else autoCompleteTextView.showDropDown();
        if (endIconView != null) endIconView.setActivated(autoCompleteTextView.isPopupShowing());
    }
}
