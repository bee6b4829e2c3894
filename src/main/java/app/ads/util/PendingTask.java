/*
 * A deferred unit of work with no arguments and no result.
 */
package app.ads.util;

/**
 * A task run later.
 */
public interface PendingTask {
    void execute();
}
