package callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.EditImageActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Rx callbacks of the editor previews by case: 3 shows a result bitmap in the view, 4 turns a
 * saturation value into a preview of the editor's current bitmap.
 */
public final class IndexedCallback implements Consumer<Bitmap>, Function<Float, Bitmap> {
    public final Object target;
    public final int caseId;

    public IndexedCallback(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void accept(Bitmap bitmap) {
        ((ImageView) target).setImageBitmap(bitmap);
    }

    @Override
    public Bitmap apply(Float value) {
        Bitmap source = ((EditImageActivity) ((View) target).getContext()).currentBitmap;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, 0.0F, 0.0F, paint);
        return result;
    }
}
