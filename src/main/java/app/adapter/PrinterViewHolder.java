/*
 * Holder for a printer row that looks up its name text, card and connect view once. It sets no
 * content and attaches no listeners itself.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class PrinterViewHolder extends RecyclerView.ViewHolder {
   public final MaterialCardView card;
   public final TextView subtitle;
   public final TextView title;

   public PrinterViewHolder(View itemView) {
      super(itemView);
      View titleView = itemView.findViewById(R.id.printer_name);
      this.title = (TextView)titleView;
      View cardView = itemView.findViewById(R.id.item_card);
      this.card = (MaterialCardView)cardView;
      // subtitle is the connect_button view read as a TextView, so that id must refer to a
      // TextView or one of its subclasses.
      View subtitleView = itemView.findViewById(R.id.connect_button);
      this.subtitle = (TextView)subtitleView;
   }
}
