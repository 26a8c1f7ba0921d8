/*
 * StickerEditorFragment's apply chain uses one class for all its hooks: accept runs the subscribe,
 * success and error steps, and run is the finally step. The progress dialog here belongs to the
 * fragment rather than to the activity.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Steps of the sticker panel's apply: 0 on subscribe shows progress, 1 finally dismisses it,
 * 2 commits the bitmap with the stickers and resets the panel, 3 reports a failure.
 */
public final class PanelStep implements Consumer<Object>, Action {
    public final StickerEditorFragment fragment;
    public final int step;

    public PanelStep(StickerEditorFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void accept(Object value) {
        switch (step) {
            case 0:
                fragment.progressDialog.show();
                break;
            // On success the bitmap is committed first and resetEditor runs after it. Unlike the
            // other tools, this step does not call closeTool.
            case 2:
                fragment.activity.setBitmap((Bitmap) value, true);
                fragment.resetEditor();
                break;
            default:
                ((Throwable) value).printStackTrace();
                Toast.makeText(fragment.activity, R.string.msg_something_went_wrong_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void run() {
        // This runs as the finally step, so the dialog shown by step 0 goes away after success or
        // failure.
        fragment.progressDialog.dismiss();
    }
}
