package app.ads.util;

import android.util.Log;

import java.util.Iterator;

import t4.gm;
import t4.kf0;
import t4.n30;
import t4.xr1;

public final class AdLog extends n30
{
    public static void logVerbose(String str)
    {
        String str2;
        if (isVerboseEnabled())
        {
            // Only messages longer than 4000 characters are split. A null or shorter message is
            // logged whole under tag Ads.
            if (str != null && str.length() > 4000)
            {
                // z marks the first chunk and is cleared after each write, so only that chunk uses
                // tag Ads.
                boolean z = true;
                kf0 splitter = n30.a;
                // Long messages are logged in chunks; follow-up chunks use a separate tag.
                Iterator it = ((xr1) splitter.i).a(splitter, str);
                while (it.hasNext())
                {
                    String str3 = (String)it.next();
                    if (z)
                    {
                        str2 = "Ads";
                    }
                    else
                    {
                        str2 = "Ads-cont";
                    }
                    Log.v(str2, str3);
                    z = false;
                }
                return;
            }
            Log.v("Ads", str);
        }
    }

    /**
     * Not chunked: the message and stack trace go out in one call.
     */
    public static void logVerboseWithThrowable(String str, Throwable th)
    {
        if (isVerboseEnabled())
        {
            Log.v("Ads", str, th);
        }
    }

    public static boolean isVerboseEnabled()
    {
        // Verbose output needs both n30.j(2) and the gm.a value to be true.
        return n30.j(2) && ((Boolean)gm.a.e()).booleanValue();
    }
}
