package mapping;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

import io.reactivex.functions.Function;

/** Rx mapper by case: 2 turns a brightness offset into a preview of the editor's current bitmap. */
public final class IndexedMapper implements Function<Float, Bitmap> {
    public final Object target;
    public final int caseId;

    public IndexedMapper(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public Bitmap apply(Float value) {
        Bitmap source = ((EditImageActivity) ((View) target).getContext()).currentBitmap;
        float bright = value;
        // The same matrix the brightness apply step uses: the offset is added to R, G and B.
        ColorMatrix matrix = new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, bright, 0.0F, 1.0F, 0.0F, 0.0F, bright, 0.0F, 0.0F, 1.0F, 0.0F, bright, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F});
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, 0.0F, 0.0F, paint);
        return result;
    }
}
