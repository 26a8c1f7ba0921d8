package album

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity
import databinding.ActivityPhotoViewerBinding
import app.permission.ImageUris

/**
 * Keeps the activity's saved position, title text and current image URI in step with the photo
 * scrolled to.
 */
class PhotoScrollListener(
    private val activity: PhotoViewerActivity,
    private val infoBinding: ActivityPhotoViewerBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A layout manager of another type or a position past the end of the list is caught below
        // and only logged.
        try {

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()

            // A position of -1 is skipped. Any other position indexes the list the viewer was opened
            // on (the album's images or all device images), in the adapter's order.
            if (position != -1) {
                val photoAdapter = activity.photoAdapter
                val photoViewModel = activity.photoViewModel

                photoViewModel.savedState.set("image_position", position)


                val photo = (if (activity.intent.getBooleanExtra("from_image_album", false)) ImageStore.currentImages else ImageStore.deviceImages)[position]


                val name = photo.name

                infoBinding.tvTitle.text = name


                val uri = photo.contentUri

                ImageUris.current = uri
            }

        } catch (e: Exception) {
            Log.d("imageAlbumList", "setObservers: ${e.localizedMessage}")
        }
    }
}
