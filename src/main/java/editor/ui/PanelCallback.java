/*
 * Two instances serve as the success and error consumers of the text tool's apply, told apart by
 * kind, and both act on the editor's activity.
 */
package editor.ui;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import io.reactivex.functions.Consumer;

/** Result of the text tool's apply: 0 commits the rendered bitmap and closes the tool, 1 reports a failure. */
public final class PanelCallback implements Consumer<Object> {
    public final CanvasEditor editor;
    public final int kind;

    public PanelCallback(CanvasEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Any kind other than 0 takes the error path, so value must then be a Throwable.
        if (kind == 0) {
            editor.activity.setBitmap((Bitmap) value, true);
            editor.closeTool();
        } else {
            ((Throwable) value).printStackTrace();
            Toast.makeText(editor.activity, R.string.msg_something_went_wrong_message, Toast.LENGTH_SHORT).show();
        }
    }
}
