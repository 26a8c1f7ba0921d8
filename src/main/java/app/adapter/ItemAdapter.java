/*
 * Adapter that shows a list of label entries, each in an inflated item_label_size row. Every
 * holder it creates gets the same listener. Binding fills the icon, title, ratio text and card
 * background from the entry at that position.
 */
package app.adapter;


import app.gallery.model.GridRvItemLabels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Every element must be a GridRvItemLabels, because binding casts each one without checking.
    */
   public List items;
   public final ItemListener listener;
   public final int layoutId = R.layout.item_label_size;

   public ItemAdapter(List items, ItemListener listener) {
      super();
      this.items = items;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // This cast holds because onCreateViewHolder only returns ItemHolder.
      ItemHolder itemHolder = (ItemHolder)holder;
      GridRvItemLabels labels = (GridRvItemLabels)items.get(position);
      itemHolder.image.setImageResource(labels.iconResId);
      itemHolder.title.setText(labels.title);
      itemHolder.subtitle.setText(labels.ratio);
      itemHolder.container.setBackgroundResource(labels.cardBg);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
      return new ItemHolder(view, this.listener);
   }
}
