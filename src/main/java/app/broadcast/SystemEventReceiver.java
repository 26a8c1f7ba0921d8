/*
 * Reacts to system broadcasts, with the eventType fixed at construction picking one of three
 * actions. Type 0 marks ad debug logging as out of date and refreshes the ad configuration. Type 1
 * publishes the current connectivity to a shared observable value. Any other type records the HDMI
 * audio plug state.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ads.AdDebugState;
import ads.AdLog;
import app.media.AppUtilsKt;
import app.permission.AdConfigRefresher;
import com.google.android.gms.internal.ads.cz;

public final class SystemEventReceiver extends BroadcastReceiver {

    // Selects which broadcast this receiver instance handles.
    public final int eventType;

    public SystemEventReceiver(int eventType) {
        this.eventType = eventType;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean connected = false;
        switch (this.eventType) {
            case 0:
                // Both flags are cleared under the shared lock, so readers that also take
                // AdDebugState.lock never see one flag reset without the other.
                synchronized (AdDebugState.lock) {
                    AdDebugState.isLoggingEnabled = false;
                    AdDebugState.isLoggingReady = false;
                    AdLog.info("Ad debug logging enablement is out of date.");
                }
                // The refresh runs after the synchronized block ends, so the lock is not held
                // during it.
                AdConfigRefresher.refresh(context);
                return;
            case 1:
                // A null context skips the update, leaving networkConnected at its previous value.
                if (context != null) {
                    ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService("connectivity");
                    if (connMgr != null) {
                        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                        // When there is no active network, connected stays false and FALSE is
                        // published.
                        if (networkInfo != null) {
                            connected = networkInfo.isConnected();
                        }
                    }
                    if (connected) {
                        AppUtilsKt.networkConnected.setValue(Boolean.TRUE);
                    } else {
                        AppUtilsKt.networkConnected.setValue(Boolean.FALSE);
                    }
                }
                return;
            // Any eventType other than 0 or 1 lands here, including negative values.
            default:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    // A missing extra gives -1, which matches neither case, so cz.d keeps its
                    // previous value.
                    int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                    // Records HDMI audio plug state: 1 when unplugged, 2 when plugged.
                    if (state == 0) {
                        cz.d = 1;
                    } else if (state == 1) {
                        cz.d = 2;
                    }
                }
                return;
        }
    }
}
