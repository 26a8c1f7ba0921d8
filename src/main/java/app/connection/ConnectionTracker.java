/*
 * Wraps Context.bindService and unbindService so that each ServiceConnection that is not a zzt is
 * recorded in a map shared by the whole process for as long as it is bound. bind refuses
 * components whose package is in the stopped state, registers the connection, binds it, and drops
 * the entry again if binding returns false or throws. unbind looks up the recorded connection,
 * unbinds it while swallowing the usual unbinding exceptions, and then removes the entry. zzt
 * connections skip the map on both sides. All callers share the single instance returned by
 * getInstance.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzt;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed tracker to other threads.
     */
    public static volatile ConnectionTracker instance = null;
    public static final Object lock = new Object();
    /**
     * Each key maps to itself. An entry is present from a successful bind until the matching
     * unbind, and absent after a failed bind.
     */
    public final ConcurrentHashMap bindings = new ConcurrentHashMap();

    /**
     * The lock is taken only while instance is still null. The second null check inside it ensures
     * that two racing threads create a single tracker.
     */
    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker currentInstance = instance;
        Preconditions.checkNotNull(currentInstance);
        return currentInstance;
    }

    /**
     * Unbinding a connection that is not bound throws one of the caught exceptions. These are
     * swallowed, so calling unbind twice or for an unknown connection is harmless.
     */
    public final void unbind(Context context, ServiceConnection serviceConnection) {
        if (serviceConnection instanceof zzt) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        } else if (this.bindings.containsKey(serviceConnection)) {
            try {
                ServiceConnection tracked = (ServiceConnection) this.bindings.get(serviceConnection);
                try {
                    context.unbindService(tracked);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                }
            } finally {
                // Done in finally so the entry is cleared even if unbindService throws something
                // outside the caught types.
                this.bindings.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        }
    }

    /**
     * Returns false without binding when the target package is stopped. If the package is not
     * found, the check is skipped and the bind is still attempted. str is used only in the
     * duplicate-binding warning. On API 29 and later a non-null executor selects the executor
     * overload.
     */
    public final boolean bind(Context context, String str, Intent intent, ServiceConnection serviceConnection, int bindFlags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 marks an application that is in the stopped state
                if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // zzt connections are bound without being added to the map, matching unbind, which never
        // looks them up.
        if (serviceConnection instanceof zzt) {
            if (executor == null) {
                executor = null;
            }
            return (Build.VERSION.SDK_INT >= 29 && executor != null) ? context.bindService(intent, bindFlags, executor, serviceConnection) : context.bindService(intent, serviceConnection, bindFlags);
        }
        // putIfAbsent returns whatever is already stored. The warning fires only when a different
        // connection that compares equal is already registered. Binding the same object again logs
        // nothing and keeps the existing entry.
        ServiceConnection previous = (ServiceConnection) this.bindings.putIfAbsent(serviceConnection, serviceConnection);
        if (previous != null && serviceConnection != previous) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
        }
        if (executor == null) {
            executor = null;
        }
        try {
            // The executor overload of bindService exists only from API 29. Below that, or with no
            // executor, the flags overload is used.
            boolean bound = (Build.VERSION.SDK_INT < 29 || executor == null) ? context.bindService(intent, serviceConnection, bindFlags) : context.bindService(intent, bindFlags, executor, serviceConnection);
            if (bound) {
                return true;
            }
            // The two-argument remove deletes the entry only if it still maps to this exact
            // connection, so an entry stored earlier by an equal but different connection is left
            // alone.
            this.bindings.remove(serviceConnection, serviceConnection);
            return false;
        } catch (Throwable th) {
            // Cleanup runs before the throwable is rethrown, so a failed bind never leaves a stale
            // entry behind.
            this.bindings.remove(serviceConnection, serviceConnection);
            throw th;
        }
    }
}
