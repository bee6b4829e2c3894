package app.ads.core;

/**
 * The result of an event.
 */
public interface EventResult {}
