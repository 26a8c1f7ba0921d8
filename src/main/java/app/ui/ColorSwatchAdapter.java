/*
 * Builds plain square views in code, with no layout inflation, and colours each one at bind time
 * from the Integer at that position. The list is held as given, not copied, so later changes to it
 * show once the adapter is notified.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.selection.ColorSwatchHolder;

import java.util.ArrayList;

/** Colour-picker list: one swatch per colour in options; a tap hands that colour to callback. */
public final class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchHolder> {
    public final ArrayList<Integer> options;
    public Object callback;

    public ColorSwatchAdapter(ArrayList<Integer> options) {
        this.options = options;
    }

    @Override
    public ColorSwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        // This is 36 dp in pixels, truncated: density 2.0 gives 72 and density 2.625 gives 94.
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ColorSwatchHolder(swatch, this);
    }

    @Override
    public void onBindViewHolder(ColorSwatchHolder holder, int position) {
        holder.itemView.setBackgroundColor(options.get(position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
