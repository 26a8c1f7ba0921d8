/*
 * Stores a ConstraintLayout root and one AppCompatImageView supplied by the caller; no inflation
 * or view lookup happens here, and getView returns that root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

public final class ImageItemBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final AppCompatImageView imageView;

   public ImageItemBinding(ConstraintLayout rootView,
       AppCompatImageView imageView) {
     this.rootView = rootView;
     this.imageView = imageView;
   }

  @Override
  public View getView() {
    return rootView;
  }
}
