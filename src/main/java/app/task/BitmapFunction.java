/*
 * Runs one bitmap job chosen by kind. target is the screen object the job reads from, input is the
 * path or bitmap it works on, and both are cast according to kind.
 */
package app.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import app.paint.PaintEditorFragment;
import editor.ui.FlipPanel;
import editor.ui.StickerEditorFragment;
import sticker.StickerItem;

/**
 * Bitmap work of the editor, picked by kind: 4 decodes the file at path, sampled down to about
 * half the screen; 5 saves bitmap to the output path (Boolean); 6 turns it by the rotate tool's
 * angle; 7 draws the placed stickers into a copy; 8 draws the painting into a copy.
 */
public final class BitmapFunction implements Callable<Object> {
    public final Object target;
    public final int kind;
    public final Object input;

    public BitmapFunction(Object target, int kind, Object input) {
        this.target = target;
        this.kind = kind;
        this.input = input;
    }

    @Override
    public Object call() throws IOException {
        switch (kind) {
            case 4: {
                EditImageActivity activity = (EditImageActivity) target;
                String path = (String) input;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the image size and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int sample = 1;
                // Doubles the power-of-two sample while the halved size still covers both targets.
                // For example, 4000x3000 with targets 540 and 960 stops at 2, because 3000/4 = 750
                // < 960, so the image decodes as 2000x1500.
                while (options.outWidth / (sample * 2) >= activity.halfWidth && options.outHeight / (sample * 2) >= activity.halfHeight) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                // An unreadable file leaves the bounds at -1, so the sample stays at 1 and this
                // decode returns null.
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + path);
                }
                return bitmap;
            }
            case 5: {
                String path = ((EditImageActivity) target).outputPath;
                // PNG is chosen by a case-insensitive .png suffix, and everything else becomes
                // JPEG. Quality 100 is ignored for PNG, and the stream is closed even when
                // compression fails.
                boolean png = path.toLowerCase().endsWith(".png");
                try (FileOutputStream out = new FileOutputStream(path)) {
                    return ((Bitmap) input).compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            case 6: {
                Bitmap bitmap = (Bitmap) input;
                Matrix matrix = new Matrix();
                // The rotation is about the origin; createBitmap shifts the result into view,
                // sizes it to the rotated bounds and applies filtering.
                matrix.postRotate(((FlipPanel) target).rotateView.getRotateAngle());
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            case 7: {
                StickerEditorFragment fragment = (StickerEditorFragment) target;
                Canvas canvas = new Canvas();
                Bitmap result = copyInViewSpace((Bitmap) input, fragment.activity, canvas);
                for (StickerItem item : fragment.stickerView.getBank().values()) {
                    // Each sticker matrix is in view coordinates, and the canvas's inverse image
                    // matrix maps it onto the bitmap.
                    canvas.drawBitmap(item.bitmap, item.matrix, null);
                }
                return result;
            }
            default: {
                PaintEditorFragment fragment = (PaintEditorFragment) target;
                Canvas canvas = new Canvas();
                Bitmap result = copyInViewSpace((Bitmap) input, fragment.activity, canvas);
                // The paint layer is drawn at the view's origin, so it lines up with the image as
                // it appears on screen.
                canvas.drawBitmap(fragment.paintView.bitmap, 0, 0, null);
                return result;
            }
        }
    }

    /** A mutable copy of bitmap that canvas draws on in the image view's coordinates. */
    private static Bitmap copyInViewSpace(Bitmap bitmap, EditImageActivity activity, Canvas canvas) {
        // The ARGB_8888 copy is mutable, which leaves the input bitmap untouched.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas.setBitmap(result);
        Matrix toBitmap = new Matrix();
        // For example, a view showing the bitmap at half scale with no offset gives an inverse
        // that scales by 2, so the view point (100,100) lands on bitmap pixel (200,200).
        activity.imageView.getImageMatrix().invert(toBitmap);
        canvas.concat(toBitmap);
        return result;
    }
}
