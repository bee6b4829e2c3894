package app.ads.core;

/**
 * The callback of a call made without one.
 */
public final class DefaultCallback {
}
