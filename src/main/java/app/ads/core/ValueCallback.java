package app.ads.core;

/**
 * Receives a requested value.
 */
public interface ValueCallback {}
