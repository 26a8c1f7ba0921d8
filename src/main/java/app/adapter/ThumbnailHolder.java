/*
 * Holder for a scanned-file thumbnail. It keeps its counter card binding and owning adapter, and
 * attaches an OptionsClickListener to the badge card.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CounterCardBinding;

import com.google.android.material.card.MaterialCardView;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final CounterCardBinding binding;
    public final ScannedFilesAdapter owner;

    /**
     * Passing the holder first to OptionsClickListener selects mode 1 (select or process) rather
     * than the popup menu.
     */
    public ThumbnailHolder(ScannedFilesAdapter adapter, CounterCardBinding binding) {
        super(binding.root);
        this.owner = adapter;
        this.binding = binding;
        ((MaterialCardView) binding.badgeView).setOnClickListener(
                new OptionsClickListener(
                        this, adapter
                )
        );
    }
}
