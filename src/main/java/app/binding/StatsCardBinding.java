/*
 * Binds an already inflated sheet whose root is a CardView, looking up five TextViews by ID and
 * keeping them in final fields. bind is the only factory in this type. A missing view stops the
 * lookups and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import ui.contract.ViewProvider;

import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class StatsCardBinding implements ViewProvider {
   public final CardView rootView;

   public final TextView labelText;

   public final TextView footerText;

   public final TextView subtitleText;

   public final TextView titleText;

   public final TextView valueText;

   /**
    * The parameter order (title, subtitle, value, label, footer) differs from the field
    * declarations, and bind passes the views in this order.
    */
   public StatsCardBinding(CardView rootView, TextView titleText,
       TextView subtitleText, TextView valueText,
       TextView labelText, TextView footerText) {
     this.rootView = rootView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.valueText = valueText;
     this.labelText = labelText;
     this.footerText = footerText;
   }

  @Override
  public View getView() {
    return rootView;
  }

  public static StatsCardBinding bind(View rootView) {
    int id;
    missingId: {
      // Mapping: sheet_close goes to titleText, sheet_cancel to subtitleText, sheet_print_info to
      // valueText, sheet_label to labelText and sheet_wifi_connect to footerText.
      id = R.id.sheet_close;
      final TextView titleText;
      titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.sheet_cancel;
      final TextView subtitleText;
      subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(subtitleText == null) {
        break missingId;
      }

      id = R.id.sheet_print_info;
      final TextView valueText;
      valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(valueText == null) {
        break missingId;
      }

      id = R.id.sheet_label;
      final TextView labelText;
      labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(labelText == null) {
        break missingId;
      }

      id = R.id.sheet_wifi_connect;
      final TextView footerText;
      footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if(footerText == null) {
        break missingId;
      }

      // Only checked for presence
      id = R.id.popup_content;
      // popup_content must be a LinearLayout in this sheet, or the cast throws before the null
      // check.
      final LinearLayout linearLayout_1;
      linearLayout_1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if(linearLayout_1 == null) {
        break missingId;
      }

      // rootView itself is cast to CardView, so binding a view of another type throws a
      // ClassCastException.
      return new StatsCardBinding((CardView) rootView, titleText, subtitleText,
          valueText, labelText, footerText);
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
