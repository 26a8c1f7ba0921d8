/*
 * Shows one bitmap centred in a relative layout. Each setStickerBitmap call swaps in a fresh
 * ImageView, and the getter exposes the current one.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class TextStickerView extends RelativeLayout {
    public ImageView bitmapHolder;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier ImageView with a new one, wrap_content and centred in the parent.
     */
    public final void setStickerBitmap(Bitmap bitmap) {
        // Removing the old holder means this method never leaves more than one image child.
        if(this.bitmapHolder != null) {
            this.removeView(this.bitmapHolder);
        }

        this.bitmapHolder = new ImageView(this.getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.bitmapHolder.setLayoutParams(params);
        this.bitmapHolder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.bitmapHolder.setAdjustViewBounds(true);
        // With the drawing cache on, the image's rendered pixels can later be read back through
        // the view's cache.
        this.bitmapHolder.setDrawingCacheEnabled(true);
        this.bitmapHolder.setImageBitmap(bitmap);
        this.addView(this.bitmapHolder);
    }

    /**
     * Null until setStickerBitmap first runs.
     */
    public ImageView getBitmapHolderImageView() {
        return this.bitmapHolder;
    }
}
