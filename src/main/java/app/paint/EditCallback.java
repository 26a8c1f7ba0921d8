/*
 * Acts as the RxJava callback for a task started by the paint editor, serving as both a Consumer
 * and an Action, with the int kind chosen at construction deciding what accept does. Kind 0
 * receives the subscription's Disposable and shows the fragment's progress dialog. Any other kind
 * receives the resulting Bitmap, resets the paint surface, hands the bitmap to the activity and
 * leaves the editor. run dismisses the same dialog, so one fragment's progressDialog is shown and
 * hidden by separate instances of this class.
 */
package app.paint;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view.CustomPaintView;

public final class EditCallback implements Action, Consumer {
    /**
     * Fixed at construction; 0 selects the progress-dialog branch, and any other value selects the
     * bitmap branch.
     */
    public final int kind;
    public final PaintEditorFragment fragment;

    public EditCallback(PaintEditorFragment targetFragment, int kind) {
        this.kind = kind;
        this.fragment = targetFragment;
    }

    // Kind 0 shows the progress dialog; any other kind applies the painted bitmap.
    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        PaintEditorFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Disposable state = (Disposable) object;
                fragment.progressDialog.show();
                return;
            default:
                Bitmap newState = (Bitmap) object;
                CustomPaintView paintView = fragment.paintView;
                Bitmap bitmap = paintView.bitmap;
                // Recycling only a live bitmap avoids calling recycle twice on one that is already
                // recycled.
                if (bitmap != null && !bitmap.isRecycled()) {
                    paintView.bitmap.recycle();
                }
                // A blank ARGB_8888 bitmap of the measured view size clears the strokes, and a
                // fresh Canvas must wrap it because the old one drew into the recycled bitmap.
                paintView.bitmap = Bitmap.createBitmap(paintView.getMeasuredWidth(), paintView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                paintView.canvas = new Canvas(paintView.bitmap);
                fragment.activity.setBitmap(newState, true);
                // exitEditor repeats the surface reset and also hides the paint view and restores
                // the activity's main mode.
                fragment.exitEditor();
                return;
        }
    }

    @Override
    public final void run() {
        fragment.progressDialog.dismiss();
    }
}
