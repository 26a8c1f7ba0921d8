package material;

import Y3.f_2;
import Y3.g_2;
import Y3.k_2;
import Y3.v_2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import app.permission.L_2;

public final class MaterialButtonHelper {

    public final MaterialButton button;
    public k_2 shapeAppearance;

    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;

    public int cornerRadius;

    public int strokeWidth;

    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;

    public ColorStateList strokeColor;

    public ColorStateList rippleColor;

    public RippleDrawable rippleDrawable;
    public g_2 rippleMask;

    public int elevation;

    public boolean checkable = false;
    public boolean initialized = false;
    public boolean pressed = false;
    public boolean afterDraw;
    public boolean enabled = true;

    public MaterialButtonHelper(MaterialButton button, k_2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Returns layer 2 when the ripple has more than two layers, otherwise layer 1; null before the
     * first rebuild or when only one layer exists.
     */
    public final v_2 getContentLayer() {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (rippleDrawable.getNumberOfLayers() > 2) {
            return (v_2) rippleDrawable.getDrawable(2);
        }
        return (v_2) rippleDrawable.getDrawable(1);
    }

    /**
     * Layer 0 is the InsetDrawable around the two-layer list built in rebuildBackground: index 0
     * is the stroke drawable, index 1 the background. Changing that array order breaks this
     * lookup.
     */
    public final g_2 getShapeDrawable(boolean stroked) {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (g_2) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                .getDrawable(!stroked ? 1 : 0);
    }

    /**
     * Each getter is called again rather than cached, so the new model reaches whichever layers
     * currently exist.
     */
    public final void updateShapeAppearance(k_2 shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getShapeDrawable(false) != null)
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        if (getShapeDrawable(true) != null)
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        if (getContentLayer() != null)
            getContentLayer().setShapeAppearanceModel(shapeAppearance);
    }

    /**
     * Padding shifts by the change in inset, not the new inset. Example: top padding 10, old inset
     * 4, new inset 6 gives top padding 12.
     */
    public final void updatePadding(int top, int bottom) {
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();
        int originalInsetBottom = insetBottom;
        int originalInsetTop = insetTop;
        // Insets are stored before the rebuild because rebuildBackground reads them for the
        // InsetDrawable.
        insetBottom = bottom;
        insetTop = top;
        if (!initialized) {
            rebuildBackground();
        }
        button.setPaddingRelative(
                paddingStart,
                paddingTop + top - originalInsetTop,
                paddingEnd,
                paddingBottom + bottom - originalInsetBottom);
    }

    /**
     * Replaces the button background with a fresh drawable tree on every call; getShapeDrawable
     * and getContentLayer depend on this exact structure.
     */
    public final void rebuildBackground() {
        g_2 backgroundDrawable =
                new g_2(shapeAppearance);

        backgroundDrawable.k(button.getContext());

        O.a_2.h(backgroundDrawable, backgroundTint);
        if (tintMode != null) {
            O.a_2.i(backgroundDrawable, tintMode);
        }
        float backgroundStrokeWidth = strokeWidth;

        ColorStateList strokeColorStateList = strokeColor;

        // stroke width and stroke color of the drawable state
        backgroundDrawable.x.k = backgroundStrokeWidth;
        backgroundDrawable.invalidateSelf();
        f_2 backgroundState = backgroundDrawable.x;
        // Only a different ColorStateList reference triggers the state refresh; reassigning the
        // same instance does nothing.
        if (backgroundState.d != strokeColorStateList) {
            backgroundState.d = strokeColorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }

        g_2 strokeDrawable = new g_2(shapeAppearance);

        strokeDrawable.setTint(Color.TRANSPARENT);
        float surfaceStrokeWidth = this.strokeWidth;

        // themed color from the button's attribute
        int color = checkable ? L_2.b(button, 2130968877) : Color.TRANSPARENT;
        strokeDrawable.x.k = surfaceStrokeWidth;
        strokeDrawable.invalidateSelf();
        ColorStateList colorStateList = ColorStateList.valueOf(color);

        f_2 strokeState = strokeDrawable.x;
        if (strokeState.d != colorStateList) {
            strokeState.d = colorStateList;
            strokeDrawable.onStateChange(strokeDrawable.getState());
        }

        rippleMask = new g_2(shapeAppearance);

        // Tinted -1, which is opaque white. The ripple is limited to the mask's opaque pixels, so
        // the mask follows the shape.
        O.a_2.g(rippleMask, -1);

        ColorStateList rippleColor = W3.a_2.c(this.rippleColor);

        Drawable[] layers = new Drawable[]{strokeDrawable, backgroundDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        InsetDrawable insetDrawable =
                new InsetDrawable(
                        layerDrawable,
                        insetLeft,
                        insetTop,
                        insetRight,
                        insetBottom);

        rippleDrawable = new RippleDrawable(rippleColor, insetDrawable, rippleMask);

        button.setInternalBackground(rippleDrawable);

        // Runs after setInternalBackground because getShapeDrawable reads the new rippleDrawable
        // field.
        g_2 shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.m(elevation);
            shapeDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * Updates stroke width and colour in place without rebuilding. Does nothing when no background
     * exists, and the stroke layer is only touched when the background is present.
     */
    public final void updateShapeStroke() {

        g_2 backgroundDrawable = getShapeDrawable(false);

        g_2 strokeDrawable = getShapeDrawable(true);

        if (backgroundDrawable != null) {

            float backgroundStrokeWidth = strokeWidth;
            ColorStateList strokeColorStateList = strokeColor;
            backgroundDrawable.x.k = backgroundStrokeWidth;
            backgroundDrawable.invalidateSelf();
            f_2 backgroundState = backgroundDrawable.x;
            if (backgroundState.d != strokeColorStateList) {
                backgroundState.d = strokeColorStateList;
                backgroundDrawable.onStateChange(backgroundDrawable.getState());
            }

            if (strokeDrawable != null) {

                float surfaceStrokeWidth = this.strokeWidth;

                int color = checkable ? L_2.b(button, 2130968877) : Color.TRANSPARENT;
                strokeDrawable.x.k = surfaceStrokeWidth;
                strokeDrawable.invalidateSelf();

                ColorStateList colorStateList = ColorStateList.valueOf(color);
                f_2 strokeState = strokeDrawable.x;
                if (strokeState.d != colorStateList) {
                    strokeState.d = colorStateList;
                    strokeDrawable.onStateChange(strokeDrawable.getState());
                }

            }
        }
    }


}
