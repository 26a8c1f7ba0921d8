/*
 * Holds a ConstraintLayout root and one AppCompatImageView passed in by the caller; nothing is
 * inflated or looked up here, and getView returns the root as stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

public final class AvatarRowBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public AvatarRowBinding(ConstraintLayout rootView,
       AppCompatImageView iconImage) {
     this.rootView = rootView;
     this.iconImage = iconImage;
   }

  @Override
  public View getView() {
    return rootView;
  }

}
