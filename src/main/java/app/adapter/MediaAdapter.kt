/*
 * Shows either album cards or image thumbnails in a RecyclerView, with the mode fixed by the
 * constructor's type: 0 binds AlbumModel items to card layouts, any other value binds ImageModel
 * items to image cells. Every position reports one view type, so onCreateViewHolder picks the
 * binding by type alone and onBindViewHolder casts each item to that mode's model before loading
 * its picture through Glide. The public click fields are shared state that the click dispatcher
 * reads and updates to throttle taps and forward them.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiViewBinding
import app.binding.NavCardBinding
import app.gallery.model.AlbumModel
import app.gallery.model.ImageModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lordevo.smart.printer.mobile.printshare.scanner.R

class MediaAdapter(
    val context: Context,
    val items: List<Any?>,
    private val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_CARD = 1

    /**
     * Time in milliseconds of the last accepted click; starting at 0 lets the first tap pass the
     * interval check.
     */
    var lastClickTime = 0L
    val clickIntervalMs = 500

    /**
     * Receives (album id, album name) in album mode or (position, ImageModel) in image mode.
     */
    @JvmField
    var clickListener: ((Any?, Any?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType != VIEW_TYPE_CARD) throw IllegalArgumentException("Unknown view type: $viewType")
                val binding = NavCardBinding.inflate(inflater, parent, false)
                CardItemHolder(this, binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                if (viewType != VIEW_TYPE_CARD) throw IllegalArgumentException("Unknown view type: $viewType")
                val binding = MultiViewBinding.inflate(inflater, parent, false)
                CardClickHolder(this, binding)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_CARD
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                if (holder !is CardItemHolder) return
                val item = items[position] as AlbumModel

                holder.binding.apply {
                    (this.secondView as TextView).text = item.name
                    // A count of 12 shows as "(12)".
                    this.titleText.text = "(" + item.count + ")"

                    // Decodes at 2 bytes per pixel and downsamples to 150x150 to keep thumbnails
                    // small in memory; the placeholder shows while the load runs.
                    Glide.with(holder.adapter.context)
                        .load(item.coverUri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .override(150, 150)
                        .placeholder(R.drawable.no_photos)
                        .into(this.firstView as ImageView)
                }
            }
            else -> {
                if (holder !is CardClickHolder) return
                val item = items[position] as ImageModel

                // Load the image
                item.contentUri?.let {
                    // Any exception raised while building the request, including a failed
                    // ImageView cast, is printed and the bind carries on.
                    try {
                        Glide.with(holder.adapter.context)
                            .load(it)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .override(150, 150)
                            .into(holder.binding.rootView as ImageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

}
