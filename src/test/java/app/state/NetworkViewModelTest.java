package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.AboutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NetworkViewModelTest {
    @Test public void defaultNetworkChangesReachThePrinterState() {
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        ConnectivityManager cm = (ConnectivityManager) screen.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();

        callback.onAvailable(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, DocumentUtils.networkAvailable.getValue());

        DocumentUtils.printerConnected = true;
        DocumentUtils.printerName = "Office printer";
        callback.onLost(cm.getActiveNetwork());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, DocumentUtils.networkAvailable.getValue());
        assertFalse(DocumentUtils.printerConnected);
        assertEquals("", DocumentUtils.printerName);

        screen.pause().stop().destroy(); // the view model lets go of the callback
        assertEquals(0, shadowOf(cm).getNetworkCallbacks().size());
    }
}
