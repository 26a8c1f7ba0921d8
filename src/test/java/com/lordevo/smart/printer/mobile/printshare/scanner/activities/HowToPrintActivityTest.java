/*
 * Opens HowToPrintActivity twice, with DocumentUtils.isCancelled set each way. It checks the
 * guide's title and first line, and that leaving either finishes the guide or, when the flag is
 * set, goes to MainActivity and clears the flag.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import app.media.DocumentUtils;
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToPrintActivityTest {
    @Test public void guideShowsStepsAndBackClosesOrGoesHome() {
        // The flag is static and shared, so it is set explicitly before each activity is built.
        DocumentUtils.isCancelled = false;
        HowToPrintActivity guide = Robolectric.buildActivity(HowToPrintActivity.class).setup().get();
        assertEquals(guide.getString(R.string.how_to_print), ((TextView) guide.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(((TextView) guide.findViewById(R.id.info_line_1)).getText().length() > 0);
        guide.findViewById(R.id.back_button).performClick();
        assertTrue(guide.isFinishing());

        DocumentUtils.isCancelled = true;
        HowToPrintActivity fromLabels = Robolectric.buildActivity(HowToPrintActivity.class).setup().get();
        // Here back goes through the dispatcher rather than the on-screen back button.
        fromLabels.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class, shadowOf(shadowOf(fromLabels).getNextStartedActivity()).getIntentClass());
        assertFalse(DocumentUtils.isCancelled);
    }
}
