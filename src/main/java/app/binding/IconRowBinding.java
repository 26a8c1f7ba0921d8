/*
 * Keeps a ConstraintLayout root and a single AppCompatImageView handed in by the caller; this type
 * does no inflation or lookup, and getView returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

public final class IconRowBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public IconRowBinding(ConstraintLayout rootView,
       AppCompatImageView iconImage) {
     this.rootView = rootView;
     this.iconImage = iconImage;
   }

  @Override
  public View getView() {
    return rootView;
  }

}
