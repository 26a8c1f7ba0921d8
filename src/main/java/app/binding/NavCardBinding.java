/*
 * Wraps three layouts in one type: a connect popup through inflate(LayoutInflater), a no-Wi-Fi
 * popup through bind(View), and an album card through the three-argument inflate. Each constructor
 * fixes type and fills the same five view fields with different views. getView switches on type to
 * pick which field is the root. The getters rename those fields, so what a getter returns depends
 * on which factory built the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import androidx.viewbinding.ViewBindings;
import ui.contract.ViewProvider;

public final class NavCardBinding implements ViewProvider {
   /**
    * Holds popup_card for inflate, the album cover for the album card, and the root CardView for
    * bind.
    */
   public final View firstView;
   /** The same view as firstView, under a second name that callers read. */
   public final View cardView;

   /**
    * Holds the icon for inflate, popup_card for bind, and the album name for the album card.
    */
   public final View secondView;

   /**
    * Holds the close view for inflate, the connect button for bind, and the album count for the
    * album card.
    */
   public final TextView titleText;
   /** The same view as titleText, under a second name that callers read. */
   public final View scanDocTv;

   /**
    * Holds the content layout for inflate, the icon for bind, and null for the album card.
    */
   public final View thirdView;

   /**
    * Ranges from 0 to 4 and is fixed by the constructor; getView switches on it.
    */
   public final int type;

   /**
    * Holds the root for inflate and the album card, but the inner popup_content layout for bind.
    */
   public final ViewGroup container;

   /**
    * Takes type from the caller, and getView then needs container to be a MaterialCardView for
    * type 2 and a ConstraintLayout for every other type except 3.
    */
   public NavCardBinding(ViewGroup container,TextView titleText, View firstView, View secondView, View thirdView, int type){
      this.type = type;
      this.container = container;
      this.titleText = titleText;
      this.scanDocTv = this.titleText;
      this.firstView = firstView;
      this.cardView = this.firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
   }

   /**
    * Type 3, used by bind: the root CardView comes first and the inner layout comes last, as
    * container.
    */
   public NavCardBinding(CardView firstView, MaterialCardView secondView,
       TextView titleText, AppCompatImageView thirdView, ConstraintLayout container){
      this.type = 3;
      this.firstView = firstView;
      this.cardView = this.firstView;
      this.secondView = secondView;
      this.titleText = titleText;
      this.scanDocTv = this.titleText;
      this.thirdView = thirdView;
      this.container = container;
   }

   /**
    * Type 4, used by inflate: the fourth argument (the icon) is stored in secondView and the fifth
    * (the content layout) in thirdView.
    */
   public NavCardBinding(ConstraintLayout container, MaterialCardView firstView, TextView titleText, AppCompatImageView thirdView, ConstraintLayout secondView){
      this.type = 4;
      this.container = container;
      this.firstView = firstView;
      this.cardView = this.firstView;
      this.titleText = titleText;
      this.scanDocTv = this.titleText;
      this.secondView = thirdView;
      this.thirdView = secondView;
   }

   /**
    * Type 0: the frame, the bottom navigation and the animation fill the three view slots in
    * order.
    */
   public NavCardBinding(ConstraintLayout container, FrameLayout firstView, BottomNavigationView secondView, LottieAnimationView thirdView,
       TextView titleText) {
      this.type = 0;
      this.container = container;
      this.firstView = firstView;
      this.cardView = this.firstView;
      this.secondView = secondView;
      this.thirdView = thirdView;
      this.titleText = titleText;
      this.scanDocTv = this.titleText;
   }

   @Override
   public View getView() {
      // Type 3 returns firstView because its container is an inner layout rather than the root;
      // type 4 and any higher value fall to the ConstraintLayout cast.
      switch (type){
         case 0:
            return (ConstraintLayout) container;
         case 1:
            return (ConstraintLayout) container;
         case 2:
            return (MaterialCardView) container;
         case 3:
            return (CardView) firstView;
         default:
            return (ConstraintLayout) container;
      }
   }


   public static NavCardBinding inflate(LayoutInflater inflater) {
      final View root;

      // Inflates popup_connect with no parent, so the first missing ID among those below is the
      // one named in the exception.
      root = inflater.inflate(R.layout.popup_connect, null, false);
      int id;
      missingId: {
         id = R.id.popup_card;
         final MaterialCardView expendCard;
         expendCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
         if(expendCard == null) {
            break missingId;
         }

         id = R.id.popup_close;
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
         final ConstraintLayout constraintLayout_1;
         constraintLayout_1 = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
         if(constraintLayout_1 == null) {
            break missingId;
         }

         // Only checked for presence
         id = R.id.popup_txt_description;
         final TextView rightText;
         rightText = (TextView) ViewBindings.findChildViewById(root, id);
         if(rightText == null) {
            break missingId;
         }

         // Also required but not kept.
         id = R.id.popup_subtitle;
         final TextView bottomText;
         bottomText = (TextView) ViewBindings.findChildViewById(root, id);
         if(bottomText == null) {
            break missingId;
         }

         // The five arguments match the type 4 constructor, so secondView gets the icon and
         // thirdView gets the content layout.
         return new NavCardBinding((ConstraintLayout) root, expendCard,
             titleText, iconImage, constraintLayout_1);
      }
      final String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Binds an already inflated no-Wi-Fi popup; rootView itself must be a CardView, since it is
    * cast and stored as firstView.
    */
   public static NavCardBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.popup_card;
         final MaterialCardView expendCard;
         expendCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
         if(expendCard == null) {
            break missingId;
         }

         id = R.id.connect_button;
         final TextView titleText;
         titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if(titleText == null) {
            break missingId;
         }

         // Only checked for presence
         id = R.id.no_wifi_title;
         final TextView debug_version;
         debug_version = (TextView) ViewBindings.findChildViewById(rootView, id);
         if(debug_version == null) {
            break missingId;
         }

         id = R.id.no_wifi_message;
         final TextView update_date;
         update_date = (TextView) ViewBindings.findChildViewById(rootView, id);
         if(update_date == null) {
            break missingId;
         }

         id = R.id.popup_icon;
         final AppCompatImageView iconImage;
         iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if(iconImage == null) {
            break missingId;
         }

         id = R.id.popup_content;
         final ConstraintLayout constraintLayout_1;
         constraintLayout_1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if(constraintLayout_1 == null) {
            break missingId;
         }

         // The inner popup_content layout becomes container, so getRoot and getB return it rather
         // than the root card.
         return new NavCardBinding((CardView) rootView, expendCard,
                 titleText, iconImage, constraintLayout_1);
      }
      final String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Album card of MediaAdapter (type 2): cover image, album name and image count in a
    * MaterialCardView.
    */
   public static NavCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with the parent so that its layout parameters resolve, but attached through
      // addView only when attachToParent is true.
      View root = inflater.inflate(R.layout.item_media_album, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // Uses the type 2 constructor: album_count as titleText, cover as firstView, name as
      // secondView and no third view.
      return new NavCardBinding((MaterialCardView) root, (TextView) root.findViewById(R.id.album_count),
          root.findViewById(R.id.album_cover), root.findViewById(R.id.album_name), null, 2);
   }

   // Names the screens use for the views of the inflate() popup (permission popup)...
   public ViewGroup getRoot() { return container; }
   /**
    * These getters are plain field reads: for the inflate popup, getBtnClose and getCloseButton
    * both give the close view, and getBtnAllow and getSettingsCard both give popup_card.
    */
   public View getBtnClose() { return titleText; }
   public View getBtnAllow() { return firstView; }
   public View getPopupContainer() { return thirdView; }
   public View getCloseButton() { return titleText; }
   public View getSettingsCard() { return firstView; }
   public View getContentLayout() { return thirdView; }

   // ...and of the bind() popup (no-Wi-Fi popup): b the inner layout, c close, d the root card, e Wi-Fi settings.
   public ViewGroup getB() { return container; }
   /**
    * For the bind popup, getC returns popup_card and getE returns the connect button.
    */
   public View getC() { return secondView; }
   public View getD() { return firstView; }
   public View getE() { return titleText; }
}
