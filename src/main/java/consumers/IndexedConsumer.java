package consumers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

/** Rx consumer by case: 3 shows the saturation preview in its view. */
public final class IndexedConsumer implements Consumer<Bitmap> {
    public final Object target;
    public final int caseId;

    public IndexedConsumer(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void accept(Bitmap bitmap) {
        ((ImageView) target).setImageBitmap(bitmap);
    }
}
