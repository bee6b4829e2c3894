/*
 * Implements TouchExplorationCallback for a DropdownEndIconDelegate, passing each change on
 * through TouchExplorationListener.
 */
package ui.textinput;

import ui.accessibility.TouchExplorationCallback;
import ui.accessibility.TouchExplorationListener;

/**
 * Hands touch exploration changes on to a dropdown's end icon.
 */
public final class EndIconHost implements TouchExplorationCallback {
    public final DropdownEndIconDelegate delegate;

    public EndIconHost(DropdownEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        // A new listener wrapping this host is made for every change and gets the same flag.
        new TouchExplorationListener(this).onTouchExplorationStateChanged(enabled);
    }
}
