package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import app.media.AppUtilsKt;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.AboutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SystemEventReceiverTest {
    @Test public void connectivityBroadcastPublishesTheNetworkState() {
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        ConnectivityManager cm = (ConnectivityManager) screen.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, AppUtilsKt.networkConnected.getValue());

        shadowOf(cm).setActiveNetworkInfo(null);
        screen.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, AppUtilsKt.networkConnected.getValue());

        screen.pause().stop().destroy(); // no longer listening
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.get().getApplicationContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, AppUtilsKt.networkConnected.getValue());
    }
}
