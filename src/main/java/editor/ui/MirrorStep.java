/*
 * One class serves several hooks of MirrorPanel's apply chain: accept handles the subscribe,
 * success and error steps, and run handles the finally step, all working through the panel's
 * activity.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Steps of MirrorPanel's apply: 0 on subscribe shows progress, 1 finally dismisses it,
 * 2 commits the result and closes the tool, 3 reports a failure.
 */
public final class MirrorStep implements Consumer<Object>, Action {
    public final MirrorPanel panel;
    public final int step;

    public MirrorStep(MirrorPanel panel, int step) {
        this.panel = panel;
        this.step = step;
    }

    @Override
    public void accept(Object value) {
        // The step fixed at construction decides how value is read. It is a Bitmap for step 2 and
        // a Throwable for the failure step.
        switch (step) {
            case 0:
                panel.activity.progressDialog.show();
                break;
            case 2:
                panel.activity.setBitmap((Bitmap) value, true);
                panel.closeTool();
                break;
            default:
                ((Throwable) value).printStackTrace();
                Toast.makeText(panel.activity, R.string.msg_something_went_wrong_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void run() {
        // Because this runs as the finally step, the dismiss follows success and failure alike.
        panel.activity.progressDialog.dismiss();
    }
}
