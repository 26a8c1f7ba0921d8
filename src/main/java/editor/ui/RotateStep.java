/*
 * Step 0 shows the activity's progress dialog and run dismisses it. There is no failure branch.
 */
package editor.ui;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;

/** Steps of FlipPanel's apply: 0 on subscribe shows progress, 1 finally dismisses it, 2 commits the rotated bitmap and closes the tool. */
public final class RotateStep implements Consumer<Object>, Action {
    public final FlipPanel panel;
    public final int step;

    public RotateStep(FlipPanel panel, int step) {
        this.panel = panel;
        this.step = step;
    }

    @Override
    public void accept(Object value) {
        // Any step other than 0 counts as success, so value must be a Bitmap here.
        if (step == 0) {
            panel.activity.progressDialog.show();
        } else {
            panel.activity.setBitmap((Bitmap) value, true);
            panel.closeTool();
        }
    }

    @Override
    public void run() {
        panel.activity.progressDialog.dismiss();
    }
}
