/*
 * Holder for preview rows. It keeps the binding and sends taps on the zoomable image to a
 * ClickHandler tagged 6, together with the adapter.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiViewBinding;
import app.help.ClickHandler;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class PreviewHolder extends RecyclerView.ViewHolder {
   public final MultiViewBinding binding;

   /**
    * The root must be a ConstraintLayout and the image view a SubsamplingScaleImageView, or the
    * casts throw ClassCastException.
    */
   public PreviewHolder(PreviewAdapter adapter, MultiViewBinding binding) {
      super((ConstraintLayout) binding.root);
      this.binding = binding;
      ((SubsamplingScaleImageView) binding.rootView).setOnClickListener(new ClickHandler(adapter, 6));
   }
}
