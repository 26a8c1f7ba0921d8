/*
 * Holds six attribute resource ids, in a fixed order, in one static array filled once when the
 * class loads.
 */
package app.ui2;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public abstract class ThemeAttrs {
    public static final int[] themeAttrs;

    static {
        themeAttrs = new int[] { R.attr.assetName, R.attr.panEnabled, R.attr.quickScaleEnabled, R.attr.src, R.attr.tileBackgroundColor, R.attr.zoomEnabled };
    }
}
