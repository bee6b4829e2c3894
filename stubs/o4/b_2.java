// Stand-in for Play services under its R8 names: CrashUtils: a() puts an error into the drop box.
package o4;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

public final class b_2 {
    public static boolean a(Context context, Throwable error) {
        DropBoxManager dropBox = (DropBoxManager) context.getSystemService(Context.DROPBOX_SERVICE);
        if (dropBox == null) return false;
        dropBox.addText("system_app_crash", Log.getStackTraceString(error));
        return true;
    }
}
