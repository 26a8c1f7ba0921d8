/*
 * Holder for a media adapter row. It keeps the row binding and sends clicks on its card root to a
 * DispatchClickListener tagged 2.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiViewBinding;
import app.ui.DispatchClickListener;

import com.google.android.material.card.MaterialCardView;

public final class CardClickHolder extends RecyclerView.ViewHolder {
   public final MultiViewBinding binding;
   public final MediaAdapter adapter;

   /**
    * The binding's root is cast to MaterialCardView twice, once for the item view and once for the
    * listener, so it must be one.
    */
   public CardClickHolder(MediaAdapter adapter, MultiViewBinding binding) {
      super((MaterialCardView) binding.root);
      this.adapter = adapter;
      this.binding = binding;
      ((MaterialCardView) binding.root).setOnClickListener(new DispatchClickListener(adapter, 2, this));
   }
}
