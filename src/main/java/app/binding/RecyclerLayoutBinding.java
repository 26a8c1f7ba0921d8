/*
 * Holds a ConstraintLayout root with an image and a RecyclerView, all passed in by the caller; no
 * lookup or inflation happens here, and getView returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ui.contract.ViewProvider;

public final class RecyclerLayoutBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final AppCompatImageView iconImage;

   public final RecyclerView recyclerView;

   public RecyclerLayoutBinding(ConstraintLayout rootView,
       AppCompatImageView iconImage, RecyclerView recyclerView) {
     this.rootView = rootView;
     this.iconImage = iconImage;
     this.recyclerView = recyclerView;
   }

  @Override
  public View getView() {
    return rootView;
  }
}
