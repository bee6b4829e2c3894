/*
 * Runs an action chosen by kind: 0 executes a PendingTask target, and any other value calls c with
 * "surfaceCreated" on an x40 target. A target that doesn't match its kind throws
 * ClassCastException.
 */
package app.ads.util;

import t4.x40;

public final class CallbackRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }


    public final void run()
    {
        String[] noArgs = {};
        switch (this.kind)
        {
        case 0:
            ((PendingTask)this.target).execute();
            return;


        default:
            ((x40)this.target).c("surfaceCreated", noArgs);
            return;
        }
    }
}
