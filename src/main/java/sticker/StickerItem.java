/*
 * Holds the geometry of one placed sticker. init sizes and centres the bitmap, sets matrix to the
 * same placement, and puts the delete and rotate handles on the frame's top-left and bottom-right
 * corners. The two handle bitmaps are static, made once and shared by every sticker.
 */
package sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
    /**
     * Maps bitmap pixels to view pixels; init sets it to the same placement as contentRect.
     */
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

    /** Places the bitmap at half the view's width (at most its own), centred, with its handles at the frame corners. */
    public void init(Bitmap bitmap, int viewWidth, int viewHeight) {
        if (deleteIcon == null) deleteIcon = handleIcon(Color.RED);
        if (rotateIcon == null) rotateIcon = handleIcon(Color.BLUE);
        this.bitmap = bitmap;
        // Example: with a 1000x800 view and an 800x400 bitmap, width is min(800, 500) = 500, scale
        // is 0.625, left is 250 and top is (800 - 250) / 2 = 275. contentRect is then 250,275 to
        // 750,525, and frameRect is 225,250 to 775,550.
        float width = Math.min(bitmap.getWidth(), viewWidth / 2.0F);
        float scale = width / bitmap.getWidth();
        float left = (viewWidth - width) / 2.0F;
        float top = (viewHeight - bitmap.getHeight() * scale) / 2.0F;
        contentRect.set(left, top, left + width, top + bitmap.getHeight() * scale);
        matrix.setScale(scale, scale);
        // Translation is applied after scaling, so left and top stay in view pixels.
        matrix.postTranslate(left, top);
        initialWidth = width;
        frameRect.set(contentRect);
        adjustFrame();
        iconSrcRect.set(0, 0, deleteIcon.getWidth(), deleteIcon.getHeight());
        // Each handle rect is 60 pixels square and centred on its frame corner, matching the
        // 60-pixel handle icons; iconSrcRect is taken from deleteIcon and fits both icons, since
        // both are drawn at that size.
        deleteIconRect.set(frameRect.left - 30.0F, frameRect.top - 30.0F, frameRect.left + 30.0F, frameRect.top + 30.0F);
        rotateIconRect.set(frameRect.right - 30.0F, frameRect.bottom - 30.0F, frameRect.right + 30.0F, frameRect.bottom + 30.0F);
        deleteHandleRect.set(deleteIconRect);
        rotateHandleRect.set(rotateIconRect);
    }

    /** Placeholder handle art: a solid circle. */
    private static Bitmap handleIcon(int color) {
        Bitmap icon = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(icon).drawCircle(30.0F, 30.0F, 30.0F, paint);
        return icon;
    }

    /** Grows the frame, already set to the content rect, by a fixed padding on every side. */
    public void adjustFrame() {
        frameRect.inset(-25.0F, -25.0F);
    }
}
