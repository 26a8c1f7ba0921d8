package app.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Editor work run off the main thread, by case: 4 decodes the image at a path, sampled down to about
 * half the screen size; 5 writes a bitmap to the editor's output path and tells whether it worked.
 */
public final class BitmapFunction implements Callable<Object> {
    public final Object owner;
    public final int caseId;
    public final Object input;

    public BitmapFunction(Object owner, int caseId, Object input) {
        this.owner = owner;
        this.caseId = caseId;
        this.input = input;
    }

    @Override
    public Object call() throws Exception {
        EditImageActivity activity = (EditImageActivity) owner;
        if (caseId == 4) {
            String path = (String) input;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= activity.halfWidth && options.outHeight / (sample * 2) >= activity.halfHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + path);
            return bitmap;
        }
        String out = activity.outputPath;
        try (FileOutputStream stream = new FileOutputStream(out)) {
            Bitmap.CompressFormat format = out.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            return ((Bitmap) input).compress(format, 100, stream);
        }
    }
}
