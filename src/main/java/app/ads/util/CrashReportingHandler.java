/*
 * Extends lp1 so that a Throwable escaping lp1's a is reported but not hidden. It goes with a
 * context to o4.b_2.a, but only when the exception reporter has a context and the lm.b flag reads
 * true. It is then thrown again.
 */
package app.ads.util;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import app.tracking.ServiceRegistry;
import t4.lm;
import t4.lp1;

public final class CrashReportingHandler extends lp1
{
    public CrashReportingHandler(Looper looper)
    {
        super(looper);
    }


    public final void a(Message message)
    {
        try
        {
            super.a(message);
            return;
        }
        catch (Throwable th)
        {
            AdUtil adUtil = ServiceRegistry.current.adUtils;
            Context context = ServiceRegistry.current.exceptionReporter.context;
            if (context != null)
            {
                boolean reportingEnabled;
                try
                {
                    // An exception while reading the flag must not replace th; catching it keeps
                    // the rethrow below intact.
                    reportingEnabled = (Boolean) lm.b.e();
                }
                catch (IllegalStateException e)
                {
                    // Flag not available yet; skip reporting.
                    reportingEnabled = false;
                }
                if (reportingEnabled)
                {
                    o4.b_2.a(context, th);
                }
            }

            // Reporting does not consume the throwable, so callers of a still see the same
            // exception or error.
            throw th;
        }
    }


    /**
     * Unlike a, this passes exceptions to ServiceRegistry.current.exceptionReporter and swallows
     * them. Errors still propagate.
     */
    public final void handleMessage(Message message)
    {
        try
        {
            super.handleMessage(message);
        }
        catch (Exception e)
        {
            ServiceRegistry.current.exceptionReporter.report(e, "AdMobHandler.handleMessage");
        }
    }
}
