/*
 * Checks, on Robolectric, that a language stored through LocaleHelper reaches MyAppClass: the
 * app's own resources keep their old language until onConfigurationChanged runs, while
 * getApplicationContext already answers in the newly stored one.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;
import com.zeugmasolutions.localehelper.LocaleHelper;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppClassTest {
    private static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    /** Stores the language as the settings screen does, from a context that does not share the app's resources. */
    private static void choose(MyAppClass app, Locale locale) {
        Configuration other = new Configuration(app.getResources().getConfiguration());
        // With fontScale changed, the copied configuration differs from the app's, so the language
        // is stored from a context whose configuration the app does not have.
        other.fontScale = 1.7f;
        LocaleHelper.INSTANCE.setLocale(app.createConfigurationContext(other), locale);
    }

    @Test public void appContextSpeaksTheChosenLanguage() {
        MyAppClass app = (MyAppClass) RuntimeEnvironment.getApplication();
        Configuration config = app.getResources().getConfiguration();
        choose(app, new Locale("de"));
        assertEquals("en", language(app));
        // The app's unchanged configuration object is passed in, and the app still comes back
        // speaking the stored language.
        app.onConfigurationChanged(config);
        assertEquals("de", language(app));
        choose(app, Locale.FRENCH);
        assertEquals("fr", language(app.getApplicationContext()));
        choose(app, Locale.ENGLISH);
        app.getApplicationContext();
    }
}
