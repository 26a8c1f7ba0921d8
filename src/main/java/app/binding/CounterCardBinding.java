/*
 * Wraps the views of two popup layouts, a preview popup and a no-printer popup, in one type whose
 * fields change meaning by variant. inflateCompact and inflateExpanded look up children by ID and
 * throw a NullPointerException naming the first missing one. They pass the found views to a
 * constructor that is picked by the static types of the arguments. That constructor sets variant
 * to 0, 1 or 2 and points contentView and root at rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

import androidx.viewbinding.ViewBindings;
import ui.contract.ViewProvider;

public final class CounterCardBinding implements ViewProvider {
   /**
    * rootView, contentView and root always hold the same object, because every constructor sets
    * them together.
    */
   public final ConstraintLayout rootView;
   /** The same view as rootView, under a second name that callers read. */
   public final ConstraintLayout contentView;
   /** The same view as rootView, under a second name that callers read. */
   public final ConstraintLayout root;

   public final View dividerView;

   public final AppCompatImageView thumbnailImage;

   /**
    * Typed as View because the variants put different kinds here: an AppCompatImageView in variant
    * 0 and a MaterialCardView in variants 1 and 2.
    */
   public final View badgeView;

   public final TextView subtitleText;

   public final TextView titleText;

   /**
    * Typed as View for the same reason: a ConstraintLayout in variants 0 and 1, an ImageView in
    * variant 2.
    */
   public final View contentLayout;

   /**
    * Set by the constructor that ran: 0 for inflateCompact, 1 for inflateExpanded, 2 for the third
    * constructor; getView switches on it.
    */
   public final int variant;

   /**
    * Variant 0 is chosen when the third and fourth arguments are AppCompatImageViews and the fifth
    * is a ConstraintLayout, as in inflateCompact.
    */
   public CounterCardBinding(ConstraintLayout rootView, View dividerView,
       AppCompatImageView thumbnailImage, AppCompatImageView badgeView,
       ConstraintLayout contentLayout, TextView titleText,
       TextView subtitleText) {
     this.rootView = rootView;
     this.contentView = this.rootView;
     this.root = this.rootView;
     this.dividerView = dividerView;
     this.thumbnailImage = thumbnailImage;
     this.badgeView = badgeView;
     this.contentLayout = contentLayout;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     variant = 0;
   }

  /**
   * Variant 1 takes a MaterialCardView as the third argument and stores it in badgeView, with the
   * icon coming fifth, as in inflateExpanded.
   */
  public CounterCardBinding(ConstraintLayout rootView, View dividerView,
      MaterialCardView badgeView, TextView titleText,
      AppCompatImageView thumbnailImage, ConstraintLayout contentLayout,
      TextView subtitleText){
    variant = 1;
    this.rootView = rootView;
    this.contentView = this.rootView;
    this.root = this.rootView;
    this.dividerView = dividerView;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  /**
   * Variant 2 takes the two texts right after the root, and ImageViews for contentLayout and
   * dividerView.
   */
  public CounterCardBinding(ConstraintLayout rootView, TextView titleText,
      TextView subtitleText, ImageView contentLayout, ImageView dividerView,
        MaterialCardView badgeView, AppCompatImageView thumbnailImage){
      this.variant = 2;
      this.rootView = rootView;
      this.contentView = this.rootView;
      this.root = this.rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      this.dividerView = dividerView;
      this.badgeView = badgeView;
      this.thumbnailImage = thumbnailImage;
  }

  /** The root view under the name the Kotlin callers read (rootLayout). */
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getView() {
    // Every branch returns rootView, so the variant does not change what the caller gets back.
    switch (variant){
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Inflates popup_preview detached from any parent and looks up the views in order, so the first
   * missing ID is the one reported.
   */
  public static CounterCardBinding inflateCompact(LayoutInflater inflater) {
    final View root;

    root = inflater.inflate(R.layout.popup_preview, null, false);
    int id;
    missingId: {
      id = R.id.popup_backdrop;
      final View dividerView;
      dividerView = ViewBindings.findChildViewById(root, id);
      if(dividerView == null) {
        break missingId;
      }

      id = R.id.popup_card;
      final AppCompatImageView thumbnailImage;
      // popup_card is read as an AppCompatImageView here, so this layout must define it as that
      // type or the cast throws.
      thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if(thumbnailImage == null) {
        break missingId;
      }

      id = R.id.popup_icon;
      final AppCompatImageView badgeView;
      badgeView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if(badgeView == null) {
        break missingId;
      }

      id = R.id.popup_content;
      final ConstraintLayout contentLayout;
      contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if(contentLayout == null) {
        break missingId;
      }

      // The dismiss view becomes titleText and, further down, the exit view becomes subtitleText.
      id = R.id.popup_dismiss;
      final TextView titleText;
      titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if(titleText == null) {
        break missingId;
      }

      // Only checked for presence
      id = R.id.popup_txt_description;
      final TextView textView_1;
      textView_1 = (TextView) ViewBindings.findChildViewById(root, id);
      if(textView_1 == null) {
        break missingId;
      }

      // Like popup_txt_description, this view is required but not kept.
      id = R.id.popup_subtitle;
      final TextView textView_2;
      textView_2 = (TextView) ViewBindings.findChildViewById(root, id);
      if(textView_2 == null) {
        break missingId;
      }

      id = R.id.popup_exit;
      final TextView subtitleText;
      subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if(subtitleText == null) {
        break missingId;
      }

      // The seven arguments have static types that match the first constructor, so the binding
      // gets variant 0.
      return new CounterCardBinding((ConstraintLayout) root, dividerView, thumbnailImage,
          badgeView, contentLayout, titleText, subtitleText);
    }
    final String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }


  /**
   * Inflates popup_no_printer detached from any parent and checks its children in the order below.
   */
  public static CounterCardBinding inflateExpanded(LayoutInflater inflater) {
    final View root;

    root = inflater.inflate(R.layout.popup_no_printer, null, false);
    int id;
    missingId: {
      id = R.id.popup_backdrop;
      final View dividerView;
      dividerView = ViewBindings.findChildViewById(root, id);
      if(dividerView == null) {
        break missingId;
      }

      // Here popup_card is a MaterialCardView, and passing it third makes overload resolution pick
      // the variant 1 constructor.
      id = R.id.popup_card;
      final MaterialCardView expendCard;
      expendCard = (MaterialCardView) ViewBindings.findChildViewById(root, id);
      if(expendCard == null) {
        break missingId;
      }

      // The how-to-print button fills titleText, and popup_action later fills subtitleText.
      id = R.id.how_to_print_button;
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
      final TextView textView_1;
      textView_1 = (TextView) ViewBindings.findChildViewById(root, id);
      if(textView_1 == null) {
        break missingId;
      }

      // Required but not kept, as with popup_txt_description above.
      id = R.id.popup_subtitle;
      final TextView textView_2;
      textView_2 = (TextView) ViewBindings.findChildViewById(root, id);
      if(textView_2 == null) {
        break missingId;
      }

      id = R.id.popup_action;
      final TextView path;
      path = (TextView) ViewBindings.findChildViewById(root, id);
      if(path == null) {
        break missingId;
      }

      // The argument order follows the variant 1 constructor: card before title, icon after title.
      return new CounterCardBinding((ConstraintLayout) root, dividerView, expendCard, titleText,
          iconImage, constraintLayout_1, path);
    }
    final String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }



}
