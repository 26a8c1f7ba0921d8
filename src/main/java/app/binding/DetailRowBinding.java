/*
 * Holds a ConstraintLayout row root with five TextViews and one image, all passed in by the
 * caller; nothing is looked up or inflated here, and getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.contract.ViewProvider;

public final class DetailRowBinding implements ViewProvider {
   public final ConstraintLayout rootView;

   public final TextView badgeText;

   public final TextView captionText;

   public final TextView footerText;

   public final TextView labelText;

   public final AppCompatImageView iconImage;

   public final TextView valueText;

   /**
    * Parameters come in the order badge, icon, footer, label, caption, value, which is not the
    * field order, so positional arguments must follow this list.
    */
   public DetailRowBinding(ConstraintLayout rootView, TextView badgeText,
       AppCompatImageView iconImage, TextView footerText,
       TextView labelText, TextView captionText,
       TextView valueText) {
     this.rootView = rootView;
     this.badgeText = badgeText;
     this.iconImage = iconImage;
     this.footerText = footerText;
     this.labelText = labelText;
     this.captionText = captionText;
     this.valueText = valueText;
   }

  @Override
  public View getView() {
    return rootView;
  }
}
