package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.material.card.MaterialCardView;

import ui.contract.ViewProvider;

/**
 * Wraps one container whose class is chosen by viewType. rootView is stored, but getView never
 * returns it.
 */
public final class MultiViewBinding implements ViewProvider {
   public final View rootView;

   public MultiViewBinding(int viewType, View rootView, ViewGroup container) {
      this.viewType = viewType;
      this.container = container;
      this.rootView = rootView;
   }

   public final int viewType;
   public final ViewGroup container;

   @Override
   public View getView() {
      // The view type tells which kind of layout the container is
      switch (viewType){
         case 0:
            return (CardView) container;
         case 1:
            return (MaterialCardView) container;
         case 2:
            return (ConstraintLayout) container;
         // Any viewType other than 0, 1 or 2 casts to CropImageView, so a container of another
         // class throws ClassCastException here.
         default:
            return (CropImageView) container;
      }
   }
}
