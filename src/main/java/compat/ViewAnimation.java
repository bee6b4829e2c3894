package compat;

/**
 * A view's property animator; ViewSupport keeps one per animated view.
 */
public final class ViewAnimation {
}
