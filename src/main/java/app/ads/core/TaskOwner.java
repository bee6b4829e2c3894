package app.ads.core;

/**
 * Owns the tasks run for it.
 */
public interface TaskOwner {}
