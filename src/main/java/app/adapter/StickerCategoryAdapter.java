/*
 * Lists sticker categories as text rows with an icon above the label, filled from parallel arrays
 * that callers assign to the public fields.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import editor.ui.StickerEditorFragment;

/** Sticker categories of the sticker panel; a tapped row goes to clickListener with its position as tag. */
public final class StickerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public android.view.View.OnClickListener clickListener;
    public StickerEditorFragment fragment;
    public String[] categoryNames;
    public String[] iconNames;
    public int[] iconResIds;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 24, 24, 24);
        // The listener is attached when a row is created, so clickListener must be set before the
        // list first lays out; rows made earlier keep the old value.
        view.setOnClickListener(clickListener);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(categoryNames[position]);
        view.setCompoundDrawablesWithIntrinsicBounds(0, iconResIds[position], 0, 0);
        // The tag carries the bound position, so the shared listener can tell which row was
        // tapped.
        view.setTag(position);
    }

    @Override
    public int getItemCount() {
        return categoryNames == null ? 0 : categoryNames.length;
    }
}
