/*
 * Row holder for the label list. It looks up the icon, title, ratio and background views once, so
 * binding only sets their content, and it hands clicks to a ClickHandler tagged 7.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.help.ClickHandler;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class ItemHolder extends RecyclerView.ViewHolder {
   public final ConstraintLayout container;
   public final AppCompatImageView image;
   public final ItemListener listener;
   public final TextView subtitle;
   public final TextView title;

   /**
    * Clicks are taken by the inner item_click_card view, not by the row root. That id must exist
    * in the row layout and be a MaterialCardView.
    */
   public ItemHolder(View itemView, ItemListener listener) {
      super(itemView);
      this.listener = listener;
      View found = itemView.findViewById(R.id.item_icon);
      this.image = (AppCompatImageView)found;
      found = itemView.findViewById(R.id.item_title);
      this.title = (TextView)found;
      found = itemView.findViewById(R.id.item_ratio);
      this.subtitle = (TextView)found;
      found = itemView.findViewById(R.id.item_card);
      this.container = (ConstraintLayout)found;
      found = itemView.findViewById(R.id.item_click_card);
      ((MaterialCardView)found).setOnClickListener(new ClickHandler(this, 7));
   }
}
