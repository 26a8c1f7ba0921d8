/*
 * Loads the device's images through the view model and lists them with a MediaAdapter. loadImages
 * asks AlbumViewModel to load and observes its Boolean loadStatus, which onLoadStatus maps to
 * Success or Error; on success the adapter is built from the shared ImageStore.deviceImages, not
 * from the status. onViewCreated requests permission, onResume loads while it is held, and the
 * permission result either loads or opens the host's popup.
 */
package app.hilt

import album.AlbumViewModel
import album.PhotoClickCallback
import album.ImageStore
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.MediaAdapter
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity
import app.binding.ListPhotosBinding
import permission.PermissionViewModel

/**
 * Lists the device photos once media permission is granted. It must be hosted by PhotosActivity,
 * because the permission handling casts to it.
 */
class ListPhotosFragment : HiltFragment<ListPhotosBinding>() {

    /** Read by DispatchFunction from Java (getAlbumViewModel()). */
    val albumViewModel: AlbumViewModel by viewModels()

    /**
     * Activity-scoped, so it holds the same permission state as any other fragment of the same
     * activity that obtains it this way.
     */
    private val permissionViewModel: PermissionViewModel by activityViewModels()

    @JvmField var photoAdapter: MediaAdapter? = null

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ListPhotosBinding {

        // The RecyclerView found by R.id.list is the view the rest of this class uses as
        // binding.grid; a missing child throws a NullPointerException naming its resource.
        val inflatedView: View = inflater.inflate(R.layout.fragment_list_media, viewGroup, false)

        val gridView: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(inflatedView, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(R.id.list)}")


        val photoView: ProgressBar = ViewBindings.findChildViewById<ProgressBar>(inflatedView, R.id.progress)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(R.id.progress)}")

        val btn_add_pictures: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.btn_add_pictures)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(R.id.btn_add_pictures)}")

        val su_alert: TextView =
            ViewBindings.findChildViewById<TextView>(inflatedView, R.id.su_alert)
                ?: throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(R.id.su_alert)}")

        // The root must be a ConstraintLayout or this cast throws.
        return ListPhotosBinding(
            inflatedView as ConstraintLayout,
            gridView, photoView, btn_add_pictures, su_alert
        )

    }

    /**
     * Only asks for permission here. Loading starts from onResume() or from the permission result.
     */
    override fun onViewCreated(view: View) {

        if (!permissionViewModel.isGranted()) {
            permissionViewModel.request(this)
        }

    }

    fun loadImages() {

        binding.progress.visibility = View.VISIBLE

        Log.d("CHECK_IMG_PERMISSION", "Image Repository is empty")

        // The load is started through the view model; its outcome comes back only through
        // loadStatus below.
        albumViewModel.loadImages()

        // Bound to the view's lifecycle owner, so results stop arriving once the view is
        // destroyed.
        albumViewModel.loadStatus.observe(viewLifecycleOwner) {

             // true maps to Success and false to Error; None is never produced here.
             onLoadStatus(if (it) LoadStatus.Success else LoadStatus.Error)

        }
    }

    private fun onLoadStatus(status: LoadStatus) {

        when (status) {

            /*
            SuccessFul Media Fetching
             */
            is LoadStatus.Success -> {

                binding.progress.visibility = View.INVISIBLE

                // The status carries only a Boolean, so the adapter shows whatever
                // ImageStore.deviceImages holds now; PhotoScrollListener later indexes this same
                // list by adapter position when the viewer was not opened from an album.
                Log.d("CHECK_IMG_MEDIA", "Set Observers: " + ImageStore.deviceImages.size)

                // A new adapter is built over the loaded list on each successful load.
                val list = ImageStore.deviceImages

                // The third argument is 1 here and 0 in the grid fragment; the click callback
                // likewise gets 1 instead of 2.
                photoAdapter = MediaAdapter(requireContext(), list, 1)
                photoAdapter?.clickListener = PhotoClickCallback(this, 1) as (Any?, Any?) -> Unit
                binding.grid.adapter = photoAdapter

            }



            /**
            Error Image Fetching
             **/
            is LoadStatus.Error -> {

                // A failed load only hides the progress bar; any adapter set by an earlier success
                // stays in place.
                binding.progress.visibility = View.INVISIBLE

            }

            /** UnFilled Load Status
             */
            LoadStatus.None -> {
                // Not in use.
            }
        }

    }


    override fun onResume() {
        super.onResume()

        // While permission is held, each resume starts a new load and logs it.
        if(permissionViewModel.isGranted())
        {
            Log.d("CHECK_IMG_PERMISSION","IN APP PERMISSION: is true")
            loadImages()
            return
        }
        // Fetch again only while the list has no items yet
        if (binding.grid.adapter?.itemCount != null) {
            if (binding.grid.adapter?.itemCount != 0) {
                Log.d("CHECK_IMG_PERMISSION", "Images Can't Be fetch")
                return
            }
        }

        if(permissionViewModel.isGranted()) {
            Log.d("CHECK_IMG_PERMISSION", "Fetching Images")
            loadImages()
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {


        when (requestCode) {


            100, 101 -> {

                // Only the first grant result is checked; an empty array is treated as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, proceed with loading images
                    loadImages()
                } else {
                    if(!PhotosActivity.popupVisible)
                    {
                        (activity as PhotosActivity).showPopup()
                    }
                    return
                }
            }

            105 -> {

                // From API 34, access to user-selected media alone is enough to load; otherwise
                // code 105 ends at the popup check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                    if (ContextCompat.checkSelfPermission(
                            activity as PhotosActivity,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Access to the user-selected media is granted
                        loadImages()
                        return
                    }
                }

                // The shared popupVisible flag on PhotosActivity is checked so a popup already on
                // screen is not opened again.
                if(!PhotosActivity.popupVisible)
                {
                    (activity as PhotosActivity).showPopup()
                }
            }
        }
    }


}
