package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.media.AppUtilsKt;

/**
 * Receiver for the connectivity broadcast (eventType 1): publishes whether the active network is
 * connected to AppUtilsKt.settingsEvents. Other event types are ignored.
 */
public final class SystemEventReceiver extends BroadcastReceiver {

    // Selects which broadcast this receiver instance handles.
    public final int eventType;

    public SystemEventReceiver(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stays false when the manager or the active network info is null, so no active network is
        // published as disconnected.
        boolean z = false;
        switch (this.eventType) {
            case 1:
                // With a null context nothing is published, not even false.
                if (context != null) {
                    ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService("connectivity");
                    if (connMgr != null) {
                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                        if (networkInfo != null) {
                            z = networkInfo.isConnected();
                        }
                    }
                    if (z) {
                        AppUtilsKt.settingsEvents.setValue(Boolean.TRUE);
                    } else {
                        AppUtilsKt.settingsEvents.setValue(Boolean.FALSE);
                    }
                }
                return;
            default:
                return;
        }
    }
}
