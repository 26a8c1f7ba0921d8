package theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

/**
 * Holds theme values and the screen density, all read once when constructed.
 * The theme values are the elevation overlay settings (enabled flag, overlay and accent colours)
 * and the surface colour.
 */
public final class ThemeAttributes {

    /**
     * Math.round(5.1000000000000005) is 5.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);

    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int colorSurface;
    public final float displayDensity;

    public ThemeAttributes(Context ctx) {
        boolean elevationOverlayEnabled = MaterialAttributes.resolveBoolean(ctx, R.attr.elevationOverlayEnabled, false);
        int elevationOverlayColor = MaterialColors.getColor(ctx, R.attr.elevationOverlayColor, 0);
        int elevationOverlayAccentColor = MaterialColors.getColor(ctx, R.attr.elevationOverlayAccentColor, 0);
        int colorSurface = MaterialColors.getColor(ctx, R.attr.colorSurface, 0);
        // Density is captured at construction, so later configuration changes are not reflected.
        float displayDensity = ctx.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = elevationOverlayEnabled;
        this.elevationOverlayColor = elevationOverlayColor;
        this.elevationOverlayAccentColor = elevationOverlayAccentColor;
        this.colorSurface = colorSurface;
        this.displayDensity = displayDensity;
    }
}
