/*
 * Shows a fixed set of round colour swatches in a RecyclerView and reports the colour of a tapped
 * one to listener. Item views are plain Views sized once from the screen density in the
 * constructor. The drawable and click listener are set on each bind, so a recycled view takes the
 * colour of its new position.
 */
package adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import handlers.BrushColorCallback;

/** Colour swatches of the brush sheet; a tapped swatch hands its colour to listener. */
public final class PaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int[] COLORS = {0xFFFFFFFF, 0xFF000000, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};
    private final int size;
    public BrushColorCallback listener;

    public PaletteAdapter(FragmentActivity activity) {
        // 40 dp in pixels, truncated: a density of 2.75 gives 110 px.
        size = (int) (40 * activity.getResources().getDisplayMetrics().density);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        // A margin of a fifth of the size on every side spaces the swatches, 22 px for a 110 px
        // swatch.
        params.setMargins(size / 5, size / 5, size / 5, size / 5);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int color = COLORS[position];
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        swatch.setStroke(2, 0xFF9E9E9E);
        holder.itemView.setBackground(swatch);
        // listener is read at tap time, so it may be set after binding; while it is null, taps do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }
}
