package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.material.card.MaterialCardView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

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
      this.root = container;
      this.rootView = rootView;
   }

   public final int viewType;
   public final ViewGroup container;
   /** The container under the name the view holders read. */
   public final ViewGroup root;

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

   /**
    * Photo card of MediaAdapter (type 1): a MaterialCardView around the thumbnail, kept in rootView.
    */
   public static MultiViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_media_photo, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return new MultiViewBinding(1, root.findViewById(R.id.media_photo), (MaterialCardView) root);
   }
}
