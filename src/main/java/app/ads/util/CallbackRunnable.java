package app.ads.util;

import java.util.Objects;

import t4.x40;

public final class CallbackRunnable implements Runnable
{
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object obj, int i)
    {
        this.kind = i;
        this.target = obj;
    }


    public final void run()
    {
        String[] strArr = {};
        // kind 0 expects a PendingTask target. Any other kind expects an x40 target and fires
        // surfaceCreated, and a mismatched target fails the cast.
        switch (this.kind)
        {
        case 0:
            Thread.currentThread();
            Objects.requireNonNull((PendingTask)this.target);
            ((PendingTask)this.target).execute();
            return;


        default:
            int ignored = x40.y;
            ((x40)this.target).c("surfaceCreated", strArr);
            return;
        }
    }
}
