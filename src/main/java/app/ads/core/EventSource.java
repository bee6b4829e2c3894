package app.ads.core;

/**
 * Sends events to a handler.
 */
public interface EventSource {}
