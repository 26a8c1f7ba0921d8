/*
 * Inflates the print-status popup and looks up its child views by ID, keeping seven of them and
 * the ConstraintLayout root in final fields. Lookup stops at the first missing ID and throws.
 * getView, getRootLayout and getTvProgress only read fields that the constructor sets once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import androidx.viewbinding.ViewBindings;
import ui.contract.ViewProvider;

public final class AnimatedCardBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final View headerView;

   public final MaterialCardView cardView;

   public final ConstraintLayout contentLayout;

   public final LottieAnimationView animationView;

   public final AppCompatImageView iconImage;

   public final TextView subtitleText;

   public final TextView titleText;

   /**
    * Parameters come in a different order from the field declarations (titleText before
    * iconImage), so positional callers must follow this order; no argument is checked for null.
    */
   public AnimatedCardBinding(ConstraintLayout rootView, View headerView,
       MaterialCardView cardView, TextView titleText,
       AppCompatImageView iconImage, ConstraintLayout contentLayout,
       LottieAnimationView animationView, TextView subtitleText) {
     this.rootView = rootView;
     this.headerView = headerView;
     this.cardView = cardView;
     this.titleText = titleText;
     this.iconImage = iconImage;
     this.contentLayout = contentLayout;
     this.animationView = animationView;
     this.subtitleText = subtitleText;
   }

  @Override
  public View getView() {
    return rootView;
  }

  public static AnimatedCardBinding inflate(LayoutInflater inflater) {
    final View root;

    // With a null parent and attachToRoot false, the root comes back detached and LayoutInflater
    // ignores its layout_ attributes, so the caller must add the view to a parent or window
    // itself.
    root = inflater.inflate(R.layout.popup_print_status, null, false);
    // id always holds the ID being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block on null, and the return runs only when all
    // eight views are found, so the code after the block is reached only on failure.
    missingId: {
      id = R.id.popup_backdrop;
      final View headerView;
      headerView = ViewBindings.findChildViewById(root, id);
      if(headerView == null) {
        break missingId;
      }

      id = R.id.popup_card;
      final MaterialCardView cardView;
      cardView = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if(cardView == null) {
        break missingId;
      }

      // Only checked for presence
      id = R.id.status_inner_card;
      // If the layout lacks this view, inflate throws even though the binding never stores it.
      final MaterialCardView cardView_1;
      cardView_1 = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if(cardView_1 == null) {
        break missingId;
      }

      id = R.id.popup_title;
      final TextView titleText;
      titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.popup_icon;
      final AppCompatImageView iconImage;
      iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if(iconImage == null) {
        break missingId;
      }

      id = R.id.popup_content;
      final ConstraintLayout contentLayout;
      contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if(contentLayout == null) {
        break missingId;
      }

      id = R.id.popup_animation;
      final LottieAnimationView animationView;
      animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if(animationView == null) {
        break missingId;
      }

      id = R.id.popup_subtitle;
      final TextView subtitleText;
      subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if(subtitleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here with a ClassCastException.
      return new AnimatedCardBinding((ConstraintLayout) root, headerView, cardView,
          titleText, iconImage, contentLayout, animationView, subtitleText);
    }
    // getResourceName gives the package:type/entry form, so if popup_card were absent the message
    // would end in id/popup_card.
    final String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** The root under the name the print screens use. */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /** The progress text (the subtitle) under the name the photo viewer uses. */
  public TextView getTvProgress() {
    return subtitleText;
  }
}
