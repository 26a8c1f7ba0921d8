/*
 * Holder for a printer list row that keeps the row binding and its owning adapter. Its root must
 * be a CardView, and it attaches no listeners itself.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiViewBinding;
import app.ui.PrinterListAdapter;

import androidx.cardview.widget.CardView;

public final class PhotoHolder extends RecyclerView.ViewHolder {
   public final MultiViewBinding binding;
   public final PrinterListAdapter owner;

   public PhotoHolder(PrinterListAdapter owner, MultiViewBinding binding) {
      super((CardView) binding.root);
      this.owner = owner;
      this.binding = binding;
   }
}
