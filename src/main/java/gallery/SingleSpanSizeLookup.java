/*
 * Every position gets one span, so a grid with span count 3 lays out exactly three items per row,
 * whatever the kind.
 */
package gallery;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the photo grids (kind 1 album photos, 2 device photos, 3 albums): every item takes
 * one span.
 */
public final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public SingleSpanSizeLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
