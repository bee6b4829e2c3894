/*
 * Asynchronous lookup: the named value is delivered through the callback, not returned.
 */
package app.ads.core;

/**
 * Provides a named value to a callback.
 */
public interface ValueProvider {
    void request(String name, ValueCallback callback);
}
