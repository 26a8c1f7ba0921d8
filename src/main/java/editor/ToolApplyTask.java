/*
 * Produces the bitmap an editor tool commits, as a Callable that an Rx chain can run. Kind 4 hands
 * the work to the mirror panel. Any other kind treats target as the text tool and draws its added
 * views onto a mutable ARGB_8888 copy, so the activity's own bitmap is left untouched.
 */
package editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import java.util.concurrent.Callable;

import editor.ui.MirrorPanel;
import editor.ui.CanvasEditor;

/**
 * Work of an editor tool's apply, run by the Rx chain. 3: the text tool's views drawn into a copy
 * of the bitmap; 4: the mirror tool's result.
 */
public final class ToolApplyTask implements Callable<Bitmap> {
    public final Object target;
    public final int kind;

    public ToolApplyTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Bitmap call() {
        if (kind == 4) {
            return ((MirrorPanel) target).result();
        }
        CanvasEditor editor = (CanvasEditor) target;
        Bitmap result = editor.activity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The texts sit over the image view, so view coordinates map back through its image matrix.
        Matrix toBitmap = new Matrix();
        editor.activity.imageView.getImageMatrix().invert(toBitmap);
        // Concatenating the inverse turns each view's position, given in image view pixels, into
        // bitmap pixels. For example, with the image shown at half scale, a view at (100, 50)
        // lands at (200, 100).
        canvas.concat(toBitmap);
        for (View view : editor.addedViews) {
            // save and restore stop each view's translation from adding onto the next view's.
            canvas.save();
            canvas.translate(view.getLeft(), view.getTop());
            view.draw(canvas);
            canvas.restore();
        }
        return result;
    }
}
