package app.common;

/**
 * The payload of a call made without one.
 */
public final class DefaultPayload {
}
