/*
 * EndIconHost implements it to forward each change.
 */
package ui.accessibility;

/**
 * Told when touch exploration is turned on or off.
 */
public interface TouchExplorationCallback {
    void onTouchExplorationStateChanged(boolean enabled);
}
