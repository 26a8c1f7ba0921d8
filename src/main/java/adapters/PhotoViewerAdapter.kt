/*
 * Pages a fixed list of ImageModel entries in a RecyclerView, one full-size ImageView per page,
 * with Glide loading each page's content URI on bind.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.model.ImageModel
import com.bumptech.glide.Glide

/** Full-screen pages of the photo viewer, one image each, loaded with Glide. */
class PhotoViewerAdapter(private val images: List<ImageModel>) : RecyclerView.Adapter<PhotoViewerAdapter.PageHolder>() {
    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * FIT_CENTER scales the whole image into the page without cropping and keeps its aspect
         * ratio.
         */
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return PageHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // On a recycled holder, Glide replaces the request already aimed at that ImageView.
        Glide.with(holder.imageView).load(images[position].contentUri).into(holder.imageView)
    }

    override fun getItemCount(): Int = images.size
}
