package H0;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of the photo grids (kind 1 album photos, 2 device photos, 3 albums): every item takes
 * one span.
 */
public final class x_2 extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public x_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
