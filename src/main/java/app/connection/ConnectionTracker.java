/*
 * Binds to services and records each non-y0 ServiceConnection in a map so unbind can find what it
 * bound. getInstance makes one shared tracker lazily. bindWithTracking refuses stopped packages,
 * records the connection before binding and drops it when binding fails or throws; y0 connections
 * skip the map in both directions.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import k4.o_2;
import k4.y0;

import q4.c_2;

public final class ConnectionTracker {
    public static final Object lock = new Object();

    @Nullable
    public static volatile ConnectionTracker instance;
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

    public ConnectionTracker() {
    }

    /**
     * The outer check skips the lock once an instance exists; the inner one stops two threads that
     * both saw null from creating two.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized(lock) {
                if(instance == null){
                    instance = new ConnectionTracker();
                }
            }
        }

        ConnectionTracker tracker = instance;
        o_2.h(tracker);
        return tracker;
    }

    public static final boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags, @Nullable Executor executor) {
        // The Executor overload of bindService exists from API 29; older devices or a null
        // executor use the three-argument call.
        boolean isAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        return isAvailable && executor != null ? context.bindService(intent, flags, executor, connection) : context.bindService(intent, connection, flags);
    }

    public final void unbind(Context context, ServiceConnection connection) {
        // A tracked connection is unbound through its stored value and its entry is removed in
        // finally even if unbinding throws. Both branches ignore errors from unbindService, such
        // as IllegalArgumentException for a connection that is not registered.
        if (!(connection instanceof y0) && this.connections.containsKey(connection)) {
            try {
                ServiceConnection boundConnection = this.connections.get(connection);

                try {
                    context.unbindService(boundConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                }
            } finally {
                this.connections.remove(connection);
            }
        } else {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        }
    }

    public final boolean bindWithTracking(Context context, String className, Intent intent, ServiceConnection connection, int flags, @Nullable Executor executor) {
        ComponentName name = intent.getComponent();
        if(name != null){
            String packageName = name.getPackageName();
            try {
                // Binding is refused and false is returned when the package is stopped, as the
                // warning says. If the package is not found, the bind still goes ahead.
                if ((c_2.a(context).a(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        boolean result;
        if(connection instanceof y0){
            return bindService(context, intent, connection, flags, executor);
        }else{
            // Key and value are the same object, so a differing oldConnection means an equal but
            // distinct connection was already tracked, which the warning reports.
            ServiceConnection oldConnection = this.connections.putIfAbsent(connection, connection);
            if (oldConnection != null && connection != oldConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, className, intent.getAction()));
            }
            try {
                result = bindService(context, intent, connection, flags, executor);
            } catch (Throwable throwable) {
                // The entry is dropped before rethrowing so the map does not list a connection
                // that never bound.
                this.connections.remove(connection, connection);
                throw throwable;
            }

            // false means no binding was made, so the entry goes too.
            if(!result){
                this.connections.remove(connection, connection);
            }
            return result;
        }
    }
}
