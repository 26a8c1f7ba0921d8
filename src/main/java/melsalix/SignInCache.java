/*
 * Lazily creates one process-wide cache over the sign-in shared preferences, built from the
 * application context, and reads string values from it.
 */
package melsalix;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInCache {
    public static final ReentrantLock sharedLock = new ReentrantLock();

    public static SignInCache instance;
    public final ReentrantLock lock = new ReentrantLock();

    public final SharedPreferences prefs;

    public SignInCache(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        // The static lock serializes creation, so concurrent first calls still share one instance.
        sharedLock.lock();
        try {
            if (instance == null) {
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            sharedLock.unlock();
        }
    }

    /**
     * Returns null when the key is absent; each read holds the per-instance lock.
     */
    public final String getValue(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
