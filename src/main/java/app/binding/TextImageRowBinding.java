/*
 * Holds a ConstraintLayout root with an image and a MaterialTextView title, all given by the
 * caller; this type does no inflation or lookup, and getView returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import ui.contract.ViewProvider;

public final class TextImageRowBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public final MaterialTextView titleText;

   public TextImageRowBinding(ConstraintLayout rootView,
       AppCompatImageView iconImage, MaterialTextView titleText) {
     this.rootView = rootView;
     this.iconImage = iconImage;
     this.titleText = titleText;
   }

  @Override
  public View getView() {
    return rootView;
  }
}
