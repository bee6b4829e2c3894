package app.ads.core;

/**
 * Handles the events of a source.
 */
public interface EventHandler {}
