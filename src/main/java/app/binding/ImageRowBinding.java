/*
 * Keeps a caller-supplied ConstraintLayout root and one AppCompatImageView; the type inflates and
 * looks up nothing, and getView hands back the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

public final class ImageRowBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public ImageRowBinding(ConstraintLayout rootView,
       AppCompatImageView iconImage) {
     this.rootView = rootView;
     this.iconImage = iconImage;
   }

  @Override
  public View getView() {
    return rootView;
  }
}
