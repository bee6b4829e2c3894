// Stand-in for WorkManager's task executor under its R8 name: c runs on the main thread.
package c2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Only a main-thread executor exists here; WorkManager's task executor also runs work on a
 * background thread.
 */
public final class b_2 implements a_2 {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor c = mainHandler::post;
}
