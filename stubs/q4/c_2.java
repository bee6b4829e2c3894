// Stand-in for Play services under its R8 names: Wrappers: a() gives a context's package manager wrapper.
package q4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class c_2 {

    public static Wrapper a(Context context) {
        return new Wrapper(context);
    }

    public static final class Wrapper {
        final Context context;

        Wrapper(Context context) {
            this.context = context;
        }

        /** getApplicationInfo. */
        public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
            return context.getPackageManager().getApplicationInfo(packageName, flags);
        }
    }
}
