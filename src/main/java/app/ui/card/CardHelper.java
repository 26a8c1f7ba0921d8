/*
 * Manages the drawables of a MaterialCardView: a shape-based background, a foreground stack of
 * ripple, shape and content drawable, the insets that keep content clear of corners and shadows,
 * and an alpha animation for the checked-state content drawable. The constructor reads corner size
 * and motion settings from styled attributes, then applies one ShapeAppearanceModel, which
 * setShapeAppearance keeps in step across the shape drawables. getLayerDrawable builds the
 * foreground stack lazily; updateForeground, setContentDrawable and updateLayerInsets then reuse
 * it. Padding around the background and foreground comes from compat padding, maximum elevation
 * and the largest corner inset.
 */
package app.ui.card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.card.MaterialCardView;

import java.util.WeakHashMap;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CardHelper {
    /**
     * Stands in for a null content drawable on API 28 and below; on later versions it is null, so
     * a null content drawable stays null.
     */
    public static final ColorDrawable emptyDrawable = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    /**
     * About 0.7071; one minus this, times a radius, is how far a rounded corner's arc cuts inward
     * at 45 degrees.
     */
    public static final double cos45Degrees = Math.cos(Math.toRadians(45.0d));
    public final MaterialShapeDrawable backgroundShape;
    public final MaterialShapeDrawable cardBackground;
    public final MaterialCardView cardView;
    /**
     * Built on the first getLayerDrawable call; layer index 2 holds the content drawable.
     */
    public LayerDrawable layerDrawable;
    /**
     * Distance of the content layer from the card edges that gravity selects.
     */
    public int insetBase;
    /**
     * Added to insetBase and removed from the far side, so with no padding the content layer is
     * insetExtra pixels wide and tall.
     */
    public int insetExtra;
    public boolean pendingUpdate;
    /**
     * Full-length duration in ms for animating to checked, 300 when the attribute is absent; it is
     * scaled by the distance left to travel.
     */
    public final int checkedDuration;
    public final int uncheckedDuration;
    public Drawable foregroundDrawable;
    public RippleDrawable rippleDrawable;
    public MaterialShapeDrawable rippleShapeDrawable;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList rippleColor;
    public Drawable contentDrawable;
    public ColorStateList strokeColor;
    public ColorStateList borderColor;
    /**
     * Only the END and BOTTOM bits are read, in updateLayerInsets.
     */
    public int gravity;
    /**
     * Base content padding; updateInsets adds the corner inset on top of it.
     */
    public final Rect insets = new Rect();
    /**
     * When true, updateBackground leaves the card background alone and only rewraps the
     * foreground.
     */
    public boolean backgroundOverridden = false;
    public int cornerRadius;
    /**
     * 0 when fully unchecked and 1 when fully checked, kept in step with contentDrawable's alpha.
     */
    public float animationProgress = 0.0f;
    /**
     * At most one is held; starting a new animation cancels the previous one.
     */
    public ValueAnimator alphaAnimator;
    public final TimeInterpolator interpolator;

    public CardHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.cardView = materialCardView;
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(materialCardView.getContext(), attributeSet, 2130969413, 2132018190);
        this.cardBackground = materialShapeDrawable;
        materialShapeDrawable.initializeElevationOverlay(materialCardView.getContext());
        materialShapeDrawable.setShadowColor(Color.DKGRAY);
        ShapeAppearanceModel.Builder shapeAppearanceBuilder = materialShapeDrawable.getShapeAppearanceModel().toBuilder();
        TypedArray typedArrayObtainStyledAttributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, 2130969413, 2132017441);
        // When index 3 of the CardView styleable is set, its dimension becomes the size of all
        // four corners; otherwise the model from the style is kept.
        if (typedArrayObtainStyledAttributes.hasValue(3)) {
            float dimension = typedArrayObtainStyledAttributes.getDimension(3, 0.0f);
            shapeAppearanceBuilder.setTopLeftCornerSize(new AbsoluteCornerSize(dimension));
            shapeAppearanceBuilder.setTopRightCornerSize(new AbsoluteCornerSize(dimension));
            shapeAppearanceBuilder.setBottomRightCornerSize(new AbsoluteCornerSize(dimension));
            shapeAppearanceBuilder.setBottomLeftCornerSize(new AbsoluteCornerSize(dimension));
        }
        // Created before setShapeAppearance so the shared model reaches it too;
        // rippleShapeDrawable is still null at this point and gets the model when it is built.
        this.backgroundShape = new MaterialShapeDrawable();
        setShapeAppearance(shapeAppearanceBuilder.build());
        TypedValue easing = MaterialAttributes.resolve(materialCardView.getContext(), 2130969484);
        // Falls back to a linear interpolator when the easing attribute does not resolve.
        this.interpolator = easing != null ? android.view.animation.AnimationUtils.loadInterpolator(materialCardView.getContext(), easing.resourceId) : AnimationUtils.LINEAR_INTERPOLATOR;
        this.checkedDuration = MaterialAttributes.resolveInteger(materialCardView.getContext(), 2130969474, 300);
        this.uncheckedDuration = MaterialAttributes.resolveInteger(materialCardView.getContext(), 2130969473, 300);
        // Returned to its pool once all reads from it are done.
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * How far a corner pulls content inward. Size 10 gives about 2.93 for rounded, 5 for cut, and 0 for
     * any other treatment.
     */
    public static float computeInset(CornerTreatment treatment, float size) {
        if (treatment instanceof RoundedCornerTreatment) {
            return (float) ((1.0d - cos45Degrees) * ((double) size));
        }
        if (treatment instanceof CutCornerTreatment) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Largest corner inset over the four corners, taking each corner's treatment and its resolved
     * size from cardBackground. For example, rounded corners of 10, 10, 20 and 0 give about 5.86.
     */
    public final float getMaxInset() {
        return Math.max(Math.max(computeInset(this.shapeAppearance.getTopLeftCorner(), this.cardBackground.getTopLeftCornerResolvedSize()), computeInset(this.shapeAppearance.getTopRightCorner(), this.cardBackground.getTopRightCornerResolvedSize())), Math.max(computeInset(this.shapeAppearance.getBottomRightCorner(), this.cardBackground.getBottomRightCornerResolvedSize()), computeInset(this.shapeAppearance.getBottomLeftCorner(), this.cardBackground.getBottomLeftCornerResolvedSize())));
    }

    /**
     * Builds the ripple first, then the stack of ripple, backgroundShape and contentDrawable.
     * Later calls return the same stack, so a new content drawable has to be swapped in by layer
     * id, as setContentDrawable does.
     */
    public final LayerDrawable getLayerDrawable() {
        if (this.rippleDrawable == null) {
            this.rippleShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            // The shape drawable serves as the ripple mask, keeping the ripple inside the card's
            // shape; there is no content layer.
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleShapeDrawable);
        }
        if (this.layerDrawable == null) {
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.backgroundShape, this.contentDrawable});
            this.layerDrawable = layerDrawable;
            // Giving layer 2 an id lets setContentDrawable replace it later.
            layerDrawable.setId(2, 2131296756);
        }
        return this.layerDrawable;
    }

    /**
     * With compat padding, the vertical inset is 1.5 times the maximum elevation and the
     * horizontal inset equals it, each plus the max corner inset when shouldAddCornerPadding
     * holds, rounded up. For example, elevation 4 with no corner term gives 4 on the left and
     * right and 6 on the top and bottom. Without compat padding, the drawable is wrapped with zero
     * insets.
     */
    public final InsetDrawable wrapWithPadding(Drawable drawable) {
        int verticalInset;
        int horizontalInset;
        MaterialCardView materialCardView = this.cardView;
        if (materialCardView.getUseCompatPadding()) {
            verticalInset = (int) Math.ceil((materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? getMaxInset() : 0.0f));
            horizontalInset = (int) Math.ceil(materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxInset() : 0.0f));
        } else {
            verticalInset = 0;
            horizontalInset = 0;
        }
        return new InsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * Places the content layer in the corner that gravity picks, inside a card of the given size
     * less twice the wrapWithPadding insets. It does nothing until the layer stack exists.
     */
    public final void updateLayerInsets(int width, int height) {
        if (this.layerDrawable != null) {
            MaterialCardView materialCardView = this.cardView;
            int verticalPadding;
            int horizontalPadding;
            if (materialCardView.getUseCompatPadding()) {
                verticalPadding = (int) Math.ceil(((materialCardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? getMaxInset() : 0.0f)) * 2.0f);
                horizontalPadding = (int) Math.ceil((materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxInset() : 0.0f)) * 2.0f);
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }
            // For example, width 100, insetBase 8, insetExtra 24, no padding and top-start gravity
            // give start 8 and end 68, so the layer is 24 wide starting at x 8.
            int gravity = this.gravity;
            // 8388613 is Gravity.END and 80 is Gravity.BOTTOM.
            int start = (gravity & 8388613) == 8388613 ? ((width - this.insetBase) - this.insetExtra) - horizontalPadding : this.insetBase;
            int bottom = (gravity & 80) == 80 ? this.insetBase : ((height - this.insetBase) - this.insetExtra) - verticalPadding;
            int end = (gravity & 8388613) == 8388613 ? this.insetBase : ((width - this.insetBase) - this.insetExtra) - horizontalPadding;
            int top = (gravity & 80) == 80 ? ((height - this.insetBase) - this.insetExtra) - verticalPadding : this.insetBase;
            int left;
            int right;
            // Direction 1 is right-to-left, where start and end swap sides, so END gravity still
            // means the trailing edge.
            if (materialCardView.getLayoutDirection() == 1) {
                left = end;
                right = start;
            } else {
                left = start;
                right = end;
            }
            this.layerDrawable.setLayerInset(2, left, top, right, bottom);
        }
    }

    /**
     * Without animate, the alpha and progress jump straight to the end state. With animate, the
     * alpha runs from the current progress to the target over the full duration times the
     * remaining distance. For example, progress 0.25 moving to checked with 300 ms runs for 225
     * ms.
     */
    public final void setCheckedAnimated(boolean checked, boolean animate) {
        Drawable drawable = this.contentDrawable;
        // Does nothing when no content drawable is set.
        if (drawable != null) {
            float targetAlpha = 0.0f;
            if (!animate) {
                drawable.setAlpha(checked ? 255 : 0);
                this.animationProgress = checked ? 1.0f : targetAlpha;
                return;
            }
            if (checked) {
                targetAlpha = 1.0f;
            }
            float remaining = checked ? 1.0f - this.animationProgress : this.animationProgress;
            ValueAnimator valueAnimator = this.alphaAnimator;
            if (valueAnimator != null) {
                // Cancelled before the new animator starts, so two animators never write the alpha
                // at the same time.
                valueAnimator.cancel();
                this.alphaAnimator = null;
            }
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(this.animationProgress, targetAlpha);
            this.alphaAnimator = valueAnimatorOfFloat;
            // CardAnimationListener id 0 writes each value to the drawable's alpha and to
            // animationProgress.
            valueAnimatorOfFloat.addUpdateListener(new CardAnimationListener(this, 0));
            this.alphaAnimator.setInterpolator(this.interpolator);
            this.alphaAnimator.setDuration((long) (remaining * (checked ? this.checkedDuration : this.uncheckedDuration)));
            this.alphaAnimator.start();
        }
    }

    public final void setContentDrawable(Drawable drawable) {
        if (drawable != null) {
            // Mutated before tinting, so the tint does not reach other drawables that share the
            // same constant state.
            Drawable drawableMutate = drawable.mutate();
            this.contentDrawable = drawableMutate;
            DrawableCompat.setTintList(drawableMutate, this.strokeColor);
            // Snaps the alpha to the card's current checked state without animating.
            setCheckedAnimated(this.cardView.isChecked(), false);
        } else {
            // A null argument falls back to emptyDrawable, which is itself null above API 28.
            this.contentDrawable = emptyDrawable;
        }
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null) {
            // Swaps the layer in place when the stack exists; otherwise getLayerDrawable picks up
            // the current drawable when it builds the stack.
            layerDrawable.setDrawableByLayerId(2131296756, this.contentDrawable);
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        MaterialShapeDrawable materialShapeDrawable = this.cardBackground;
        materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        // Shadow bitmap drawing is turned on only when the shape is not a plain round rect.
        materialShapeDrawable.setShadowBitmapDrawingEnable(!materialShapeDrawable.isRoundRect());
        MaterialShapeDrawable materialShapeDrawable2 = this.backgroundShape;
        if (materialShapeDrawable2 != null) {
            materialShapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        // Stays null until getLayerDrawable builds it from the stored model, so skipping it here
        // loses nothing.
        MaterialShapeDrawable materialShapeDrawable3 = this.rippleShapeDrawable;
        if (materialShapeDrawable3 != null) {
            materialShapeDrawable3.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * True only when corner-overlap prevention, a round-rect background and compat padding all hold.
     */
    public final boolean shouldAddCornerPadding() {
        MaterialCardView materialCardView = this.cardView;
        return materialCardView.getPreventCornerOverlap() && this.cardBackground.isRoundRect() && materialCardView.getUseCompatPadding();
    }

    /**
     * If the card itself is not clickable, walks up while each view duplicates its parent's state
     * and its parent is a View, then tests the topmost view reached.
     */
    public final boolean isClickableInHierarchy() {
        View view = this.cardView;
        if (view.isClickable()) {
            return true;
        }
        while (view.isDuplicateParentStateEnabled() && (view.getParent() instanceof View)) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    /**
     * Picks the ripple stack for a clickable card and the plain shape otherwise. The foreground
     * changes only when that choice differs from the current one. An existing InsetDrawable is
     * reused, which keeps its insets.
     */
    public final void updateForeground() {
        Drawable drawable = this.foregroundDrawable;
        Drawable layerDrawable = isClickableInHierarchy() ? getLayerDrawable() : this.backgroundShape;
        this.foregroundDrawable = layerDrawable;
        if (drawable != layerDrawable) {
            MaterialCardView materialCardView = this.cardView;
            if (materialCardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) materialCardView.getForeground()).setDrawable(layerDrawable);
            } else {
                materialCardView.setForeground(wrapWithPadding(layerDrawable));
            }
        }
    }

    /**
     * Content padding is the base insets plus the max corner inset, less radius times (1 minus cos
     * 45) when both overlap prevention and compat padding are on. For example, a max inset of 5.86
     * and radius 8 give (int)(5.86 - 2.34) = 3 added to each side.
     */
    public final void updateInsets() {
        MaterialCardView materialCardView = this.cardView;
        float maxInset = ((materialCardView.getPreventCornerOverlap() && !this.cardBackground.isRoundRect()) || shouldAddCornerPadding()) ? getMaxInset() : 0.0f;
        float radiusInset = materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding() ? (float) ((1.0d - cos45Degrees) * materialCardView.getRadius()) : 0.0f;
        // The cast truncates toward zero; a negative difference shrinks the base insets.
        int inset = (int) (maxInset - radiusInset);
        Rect rect = this.insets;
        int left = inset + rect.left;
        int top = inset + rect.top;
        int right = inset + rect.right;
        int bottom = inset + rect.bottom;
        // CardView recomputes its shadow padding from the background when the padding is set.
        materialCardView.setContentPadding(left, top, right, bottom);
    }

    /**
     * The background is rewrapped only when not overridden, while the foreground is rewrapped on
     * every call so its padding follows the current elevation and corners.
     */
    public final void updateBackground() {
        if (!this.backgroundOverridden) {
            this.cardView.setBackground(wrapWithPadding(this.cardBackground));
        }
        this.cardView.setForeground(wrapWithPadding(this.foregroundDrawable));
    }
}
