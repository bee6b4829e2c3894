/*
 * Listens for touch exploration changes and updates the accessibility importance of the dropdown
 * end icon owned by the callback. Equality and hash code follow the owner, so two listeners made
 * for the same owner count as one.
 */
package ui.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.internal.CheckableImageButton;

import compat.ViewSupport;

import ui.textinput.DropdownEndIconDelegate;
import ui.textinput.EndIconHost;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationCallback owner;

    public TouchExplorationListener(TouchExplorationCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The owner is expected to be an EndIconHost; any other callback makes this cast throw.
        DropdownEndIconDelegate endIconDelegate = ((EndIconHost) this.owner).delegate;
        AutoCompleteTextView autoCompleteTextView = endIconDelegate.autoCompleteTextView;
        // Nothing changes when the dropdown view is absent or when androidx.lifecycle.p.d returns
        // true for it.
        if (autoCompleteTextView != null && !androidx.lifecycle.p.d(autoCompleteTextView)) {
            // While touch exploration is on, the end icon is marked not important for
            // accessibility. Otherwise it is marked important.
            int importance = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            CheckableImageButton checkableImageButton = endIconDelegate.endIconView;
            ViewSupport.AccessibilityApi.setImportantForAccessibility(checkableImageButton, importance);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj || ((obj instanceof TouchExplorationListener) && this.owner.equals(((TouchExplorationListener) obj).owner))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing the owner alone.
        return this.owner.hashCode();
    }
}
