/*
 * Writes verbose log lines under the tag Ads, but only when isVerboseEnabled passes. Text over
 * 4000 characters is cut by the splitter inherited from n30 and written piece by piece. The
 * variant that takes a throwable never splits its message.
 */
package app.ads.util;

import android.util.Log;

import java.util.Iterator;

import t4.gm;
import t4.kf0;
import t4.n30;
import t4.xr1;

public final class AdLog extends n30
{
    public static void logVerbose(String message)
    {
        String tag;
        if (isVerboseEnabled())
        {
            // The limit is exclusive: a message of exactly 4000 characters still goes out in the
            // single call below.
            if (message != null && message.length() > 4000)
            {
                // firstChunk is cleared after each write, so only the first chunk uses tag Ads.
                boolean firstChunk = true;
                kf0 splitter = n30.a;
                // Long messages are logged in chunks; follow-up chunks use a separate tag.
                Iterator it = ((xr1) splitter.i).a(splitter, message);
                while (it.hasNext())
                {
                    String chunk = (String)it.next();
                    if (firstChunk)
                    {
                        tag = "Ads";
                    }
                    else
                    {
                        tag = "Ads-cont";
                    }
                    Log.v(tag, chunk);
                    firstChunk = false;
                }
                return;
            }
            Log.v("Ads", message);
        }
    }

    public static void logVerboseWithThrowable(String message, Throwable throwable)
    {
        if (isVerboseEnabled())
        {
            Log.v("Ads", message, throwable);
        }
    }

    public static boolean isVerboseEnabled()
    {
        // Both conditions must hold, and n30.j is called first, so gm.a.e() is read only when that
        // call returns true.
        return n30.j(2) && (Boolean) gm.a.e();
    }
}
