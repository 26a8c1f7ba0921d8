/*
 * Helpers for ripple and state colors. They build a ripple ColorStateList from a source list with
 * doubled alpha, replace a null list with a transparent one, and test whether a state set has
 * enabled plus an interaction state.
 */
package ui.color;

import androidx.core.graphics.ColorUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ColorStateUtils {

    /**
     * These are single-state and paired-state arrays used as lookup keys for getColorForState.
     */
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED_STATE = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String TAG = ColorStateUtils.class.getSimpleName();

    @NonNull
    public static ColorStateList buildRippleColor(@NonNull ColorStateList colorStateList) {
        // ColorStateList returns the color of the first spec that matches. StateSet.NOTHING
        // matches any state, so it must come last as the fallback. The selected entry uses the
        // selected-pressed color, and the fallback uses the pressed color.
        int[][] stateColors = new int[3][];
        int[] stateColorValues = new int[3];
        stateColors[0] = SELECTED_STATE;
        stateColorValues[0] = resolveColor(colorStateList, SELECTED_PRESSED_STATE);
        stateColors[1] = FOCUSED_STATE;
        stateColorValues[1] = resolveColor(colorStateList, FOCUSED_STATE);
        stateColors[2] = StateSet.NOTHING;
        stateColorValues[2] = resolveColor(colorStateList, PRESSED_STATE);
        return new ColorStateList(stateColors, stateColorValues);
    }

    public static int resolveColor(@Nullable ColorStateList colorStateList, @NonNull int[] stateSet) {
        // A null list yields 0, which stays fully transparent after the alpha step.
        int color = 0;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        // Alpha is doubled and capped at 255, so 0x40 becomes 0x80 and 0xC8 becomes 0xFF. The
        // color channels are kept.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    @NonNull
    public static ColorStateList sanitizeColor(@Nullable ColorStateList colorStateList) {
        // A null list becomes a fully transparent one. On API 27 and below, a transparent default
        // combined with a non-zero enabled-pressed alpha only logs a warning, and the list is
        // returned unchanged.
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && Color.alpha(colorStateList.getDefaultColor()) == 0
                && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    /**
     * Returns true only when the set contains state_enabled and at least one of focused, pressed
     * or hovered. An empty set gives false.
     */
    public static boolean hasFocusedEnabledState(@NonNull int[] stateSet) {
        boolean hasEnabled = false;
        boolean hasFocused = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                hasFocused = true;
            }
        }
        return hasEnabled && hasFocused;
    }
}
