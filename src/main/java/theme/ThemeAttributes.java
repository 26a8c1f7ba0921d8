package theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

/**
 * Holds theme values and the screen density, all read once when constructed.
 */
public final class ThemeAttributes {

    /**
     * Math.round(5.1000000000000005) is 5.
     */
    public static final int DEFAULT_SPACING = (int) Math.round(5.1000000000000005);

    public final boolean showBorder;
    public final int borderWidth;
    public final int cornerRadius;
    public final int padding;
    public final float density;

    public ThemeAttributes(Context ctx) {
        boolean showBorder = MaterialAttributes.resolveBoolean(ctx, 2130969048, false);
        int borderWidth = MaterialColors.getColor(ctx, 2130969047, 0);
        int cornerRadius = MaterialColors.getColor(ctx, 2130969046, 0);
        int padding = MaterialColors.getColor(ctx, 2130968877, 0);
        // Density is captured at construction, so later configuration changes are not reflected.
        float density = ctx.getResources().getDisplayMetrics().density;
        this.showBorder = showBorder;
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
        this.padding = padding;
        this.density = density;
    }
}
