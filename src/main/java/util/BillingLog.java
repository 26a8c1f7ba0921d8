package util;

import android.util.Log;

import app.lists.LazyLists;

/** Debug log of the billing code, written only while billing logs are enabled. */
public final class BillingLog {
    public static void log(String message) {
        if (LazyLists.enabled) {
            Log.d("BillingHelper", message);
        }
    }
}
