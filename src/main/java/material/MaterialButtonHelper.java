/*
 * Builds and updates the layered background of a MaterialButton. rebuildBackground assembles a
 * RippleDrawable whose content is an inset LayerDrawable: a transparent surface-stroke shape sits
 * under a tinted, stroked background shape, with a separate shape as the ripple mask. The other
 * methods find those layers by position and reapply shape or stroke changes to them. They only
 * find drawables after rebuildBackground has run, and they depend on that exact layer order.
 */
package material;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.color.MaterialColors;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import ui.color.ColorStateUtils;

public final class MaterialButtonHelper {

    public final MaterialButton button;
    /**
     * One model is shared by all three shapes; updateShapeAppearance keeps them in step.
     */
    public ShapeAppearanceModel shapeAppearance;

    /**
     * Insets around the background inside the button bounds. insetTop and insetBottom are also
     * folded into vertical padding by updatePadding.
     */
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
    public MaterialShapeDrawable rippleMask;

    public int elevation;

    public boolean checkable = false;
    public boolean initialized = false;
    public boolean pressed = false;
    public boolean afterDraw;
    public boolean enabled = true;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * With the two layers rebuildBackground creates (inset content, then mask), this returns the
     * ripple mask at index 1. Index 2 is used when a third layer exists. The result is null before
     * any rebuild.
     */
    public final Shapeable getContentLayer() {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (rippleDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) rippleDrawable.getDrawable(2);
        }
        return (Shapeable) rippleDrawable.getDrawable(1);
    }

    /**
     * In the inner LayerDrawable, index 1 is the tinted background and index 0 is the surface
     * stroke, matching the layers array order in rebuildBackground. The casts assume that
     * structure.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean stroked) {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                .getDrawable(!stroked ? 1 : 0);
    }

    public final void updateShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getShapeDrawable(false) != null)
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        if (getShapeDrawable(true) != null)
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        if (getContentLayer() != null)
            getContentLayer().setShapeAppearanceModel(shapeAppearance);
    }

    /**
     * Shifts vertical padding by the change in inset, so the space between the background edge and
     * the content stays the same. Example: paddingTop 20, old insetTop 6 and new top 10 give
     * paddingTop 24. Start and end padding are kept unchanged.
     */
    public final void updatePadding(int top, int bottom) {
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();
        int originalInsetBottom = insetBottom;
        int originalInsetTop = insetTop;
        insetBottom = bottom;
        insetTop = top;
        // The background is rebuilt only while initialized is false, so only on that path do the
        // new insets reach the InsetDrawable.
        if (!initialized) {
            rebuildBackground();
        }
        button.setPaddingRelative(
                paddingStart,
                paddingTop + top - originalInsetTop,
                paddingEnd,
                paddingBottom + bottom - originalInsetBottom);
    }

    public final void rebuildBackground() {
        MaterialShapeDrawable backgroundDrawable =
                new MaterialShapeDrawable(shapeAppearance);

        backgroundDrawable.initializeElevationOverlay(button.getContext());

        DrawableCompat.setTintList(backgroundDrawable, backgroundTint);
        if (tintMode != null) {
            DrawableCompat.setTintMode(backgroundDrawable, tintMode);
        }
        float backgroundStrokeWidth = strokeWidth;

        ColorStateList strokeColorStateList = strokeColor;

        // stroke width and stroke color of the drawable state
        backgroundDrawable.setStrokeWidth(backgroundStrokeWidth);
        backgroundDrawable.invalidateSelf();
        if (backgroundDrawable.getStrokeColor() != strokeColorStateList) {
            backgroundDrawable.setStrokeColor(strokeColorStateList);
        }

        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeAppearance);

        // The outer shape draws no fill. Its stroke is colorSurface when checkable and transparent
        // otherwise, so non-checkable buttons show only the background layer's stroke.
        strokeDrawable.setTint(Color.TRANSPARENT);
        float surfaceStrokeWidth = this.strokeWidth;

        // themed color from the button's attribute
        int color = checkable ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        strokeDrawable.setStrokeWidth(surfaceStrokeWidth);
        strokeDrawable.invalidateSelf();
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        if (strokeDrawable.getStrokeColor() != colorStateList) {
            strokeDrawable.setStrokeColor(colorStateList);
        }

        rippleMask = new MaterialShapeDrawable(shapeAppearance);

        // -1 is opaque white; the mask only needs opaque pixels to limit the ripple to the
        // button's shape.
        DrawableCompat.setTint(rippleMask, -1);

        ColorStateList rippleColor = ColorStateUtils.sanitizeColor(this.rippleColor);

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

        // Replacing the background discards any earlier ripple and layers. getShapeDrawable and
        // getContentLayer then resolve against this new drawable.
        button.setBackground(rippleDrawable);

        // Elevation and the current drawable state go to the background layer only. Copying the
        // state makes its state-dependent tint and stroke colors match the button right away.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
            shapeDrawable.setState(button.getDrawableState());
        }
    }

    /**
     * Reapplies strokeWidth, strokeColor and the checkable surface stroke to the existing layers
     * without rebuilding them. Before the first rebuild it does nothing, and the surface layer is
     * updated only when the background layer exists.
     */
    public final void updateShapeStroke() {

        MaterialShapeDrawable backgroundDrawable = getShapeDrawable(false);

        MaterialShapeDrawable strokeDrawable = getShapeDrawable(true);

        if (backgroundDrawable != null) {

            float backgroundStrokeWidth = strokeWidth;
            ColorStateList strokeColorStateList = strokeColor;
            backgroundDrawable.setStrokeWidth(backgroundStrokeWidth);
            backgroundDrawable.invalidateSelf();
            if (backgroundDrawable.getStrokeColor() != strokeColorStateList) {
                backgroundDrawable.setStrokeColor(strokeColorStateList);
            }

            if (strokeDrawable != null) {

                float surfaceStrokeWidth = this.strokeWidth;

                int color = checkable ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
                strokeDrawable.setStrokeWidth(surfaceStrokeWidth);
                strokeDrawable.invalidateSelf();

                ColorStateList colorStateList = ColorStateList.valueOf(color);
                if (strokeDrawable.getStrokeColor() != colorStateList) {
                    strokeDrawable.setStrokeColor(colorStateList);
                }

            }
        }
    }


}
