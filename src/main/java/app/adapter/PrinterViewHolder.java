package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class PrinterViewHolder extends RecyclerView.ViewHolder {
   public final MaterialCardView card;
   public final TextView subtitle;
   public final TextView title;

   /**
    * Views are found by resource ID. A missing view leaves its field null, because casting null
    * does not throw.
    */
   public PrinterViewHolder(View itemView) {
      super(itemView);
      View titleView = itemView.findViewById(2131296871);
      this.title = (TextView)titleView;
      View cardView = itemView.findViewById(2131296663);
      this.card = (MaterialCardView)cardView;
      View subtitleView = itemView.findViewById(2131296457);
      this.subtitle = (TextView)subtitleView;
   }
}
