package app.printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.helpcenter.AboutActivity;
import com.zeugmasolutions.localehelper.LocaleHelper;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseLocalizedActivityTest {
    private static String language(Activity a) {
        return a.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test public void screensTakeTheChosenLanguageAndRecreateWhenItChangesWhilePaused() {
        Context app = RuntimeEnvironment.getApplication();
        LocaleHelper.INSTANCE.setLocale(app, new Locale("es"));
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity first = screen.get();
        assertEquals("es", language(first));
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isDestroyed());

        screen.pause();
        LocaleHelper.INSTANCE.setLocale(app, new Locale("fr"));
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isDestroyed());
        assertEquals("fr", language(screen.get()));
    }
}
