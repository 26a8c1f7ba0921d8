package app.adapter;

import recycler.HolderBase;

import app.binding.MultiViewBinding;
import app.help.ClickHandler;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.subscaleview.SubsamplingScaleImageView;

public final class PreviewHolder extends HolderBase {
   public final MultiViewBinding binding;

   /**
    * The root must be a ConstraintLayout and the content a SubsamplingScaleImageView. Taps on the
    * image reach the adapter with code 6.
    */
   public PreviewHolder(PreviewAdapter adapter, MultiViewBinding binding) {
      super((ConstraintLayout) binding.root);
      this.binding = binding;
      ((SubsamplingScaleImageView) binding.content).setOnClickListener(new ClickHandler(adapter, 6));
   }
}
