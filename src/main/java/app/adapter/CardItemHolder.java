/*
 * Holder for a media adapter card. It keeps the nav card binding and sends clicks on its container
 * to a DispatchClickListener tagged 1.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NavCardBinding;
import app.ui.DispatchClickListener;

import com.google.android.material.card.MaterialCardView;

public final class CardItemHolder extends RecyclerView.ViewHolder {
   public final MediaAdapter adapter;
   public final NavCardBinding binding;

   /**
    * The binding's container must be a MaterialCardView, because it serves as both the item view
    * and the click target.
    */
   public CardItemHolder(MediaAdapter adapter, NavCardBinding binding) {
      super((MaterialCardView) binding.container);
      this.adapter = adapter;
      this.binding = binding;
      ((MaterialCardView) binding.container).setOnClickListener(new DispatchClickListener(adapter, 1, this));
   }
}
