/*
 * A single-method action applied to whatever target object the caller supplies.
 */
package app.ads.core;

/**
 * A call made on a target.
 */
public interface TargetCall {
    void invoke(Object target);
}
