/*
 * Adapter for an image preview list. Each row is an item_image_preview layout whose zoomable
 * SubsamplingScaleImageView is loaded from the content Uri of the ImageModel at that position.
 */
package app.adapter;

import app.binding.MultiViewBinding;
import app.gallery.model.ImageModel;

import androidx.viewbinding.ViewBindings;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.util.List;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;

public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Elements must be ImageModel or null, and a null entry binds nothing.
    */
   public final List items;

   public PreviewAdapter(List items) {
      this.items = items;
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PreviewHolder previewHolder = (PreviewHolder)holder;
      ImageModel model = (ImageModel)items.get(position);
      MultiViewBinding binding = previewHolder.binding;

      // A null model or Uri skips setImage. Any exception while setting the image is printed, and
      // the row is otherwise left untouched.
      try {
         if (model != null) {
            Uri uri = model.contentUri;
            if (uri != null) {
               ((SubsamplingScaleImageView)binding.rootView).setImage(ImageSource.uri(uri));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_preview, parent, false);
      // A missing preview_image throws a NullPointerException that names the id, so a broken
      // layout fails when the row is created rather than later.
      SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(view, R.id.preview_image);
      if (imageView == null) {
         String resourceName = view.getResources().getResourceName(R.id.preview_image);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // The inflated root must be a ConstraintLayout. It is packed together with the image view
      // into the binding that the holder uses.
      ConstraintLayout layout = (ConstraintLayout)view;
      MultiViewBinding binding = new MultiViewBinding(2, imageView, layout);
      return new PreviewHolder(this, binding);
   }
}
