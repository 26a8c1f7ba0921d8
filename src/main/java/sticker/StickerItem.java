package sticker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/** One sticker of StickerView: its bitmap, placing matrix, total rotation and hit rects. */
public final class StickerItem {
    public static Bitmap deleteIcon;
    public static Bitmap rotateIcon;

    public Bitmap bitmap;
    public final Matrix matrix = new Matrix();
    public boolean selected;
    public float rotation;
    public float initialWidth;
    public final RectF contentRect = new RectF();
    public final RectF frameRect = new RectF();
    public final Rect iconSrcRect = new Rect();
    public final RectF deleteIconRect = new RectF();
    public final RectF rotateIconRect = new RectF();
    public final RectF deleteHandleRect = new RectF();
    public final RectF rotateHandleRect = new RectF();
    public final Paint framePaint = new Paint();

    public StickerItem() {
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setAntiAlias(true);
        framePaint.setStrokeWidth(4.0F);
    }

    /** Grows the frame, already set to the content rect, by a fixed padding on every side. */
    public void adjustFrame() {
        frameRect.inset(-25.0F, -25.0F);
    }
}
