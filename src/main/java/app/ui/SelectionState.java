package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectionHolder;

import java.util.ArrayList;

/** Colour-picker list: one swatch per colour in options; a tap hands that colour to callback. */
public final class SelectionState extends RecyclerView.Adapter<SelectionHolder> {
    public final ArrayList<Integer> options;
    public Object callback;

    public SelectionState(ArrayList<Integer> options) {
        this.options = options;
    }

    @Override
    public SelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new SelectionHolder(swatch, this);
    }

    @Override
    public void onBindViewHolder(SelectionHolder holder, int position) {
        holder.itemView.setBackgroundColor(options.get(position));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
