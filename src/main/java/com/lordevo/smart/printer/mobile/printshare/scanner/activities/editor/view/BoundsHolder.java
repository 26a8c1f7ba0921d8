/*
 * Holds two mutable public fields and no logic. Callers fill them and read them directly.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.editor.view;

import android.graphics.Rect;

import java.util.List;

import kotlin.Lazy;

/** A view's bounds and the lazily built list of rects handed to the system gesture exclusion. */
public final class BoundsHolder {
    public Rect bounds;
    public Lazy<List<Rect>> rects;
}
