/*
 * Shows the device's album models in a two-column grid once media access is granted. onViewCreated
 * only asks for permission; loading starts from onResume while permission is held or from a
 * granted permission result, runs bucket loading on the IO dispatcher, and an observer on the view
 * model's buckets rebuilds the adapter each time a list arrives. A refused request opens the host
 * activity's popup unless it is already visible, so the host must be PhotosActivity.
 */
package app.hilt

import album.PhotoClickCallback
import album.AlbumViewModel
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.MediaAdapter
import app.gallery.model.AlbumModel
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity
import app.binding.GridPhotosBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.PermissionViewModel

class GridPhotosFragment : HiltFragmentVariant<GridPhotosBinding>() {

    /**
     * Scoped to this fragment, so it is not shared with the list fragment's own AlbumViewModel.
     */
    private val albumViewModel: AlbumViewModel by viewModels()

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * sees the same permission state.
     */
    private val permissionViewModel: PermissionViewModel by activityViewModels()

    @JvmField var photoAdapter: MediaAdapter? = null

    override fun createBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): GridPhotosBinding {

        // Each required child is looked up by id; a missing one throws a NullPointerException
        // naming the resource, so a layout change fails here at inflation.
        val inflatedView: View = inflater.inflate(R.layout.fragment_grid_media, viewGroup, false)

        val gridView: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(inflatedView, R.id.grid)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(R.id.grid)}")


        val photoView: ProgressBar = ViewBindings.findChildViewById<ProgressBar>(inflatedView, R.id.progress)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(R.id.progress)}")

        val btn_add_pictures: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(inflatedView, R.id.btn_add_pictures)
            ?: throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(R.id.btn_add_pictures)}")

        val su_alert: TextView =
            ViewBindings.findChildViewById<TextView>(inflatedView, R.id.su_alert)
                ?: throw NullPointerException("Missing required view with ID: ${inflatedView.getResources().getResourceName(R.id.su_alert)}")

        // The root view is cast to ConstraintLayout, so the layout's root must be one.
        return GridPhotosBinding(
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

        // Load the buckets in the view model's scope off the main thread
        val viewModel = albumViewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadBuckets()
        }

        requireContext()
        // Two columns per row.
        val manager = GridLayoutManager(requireContext(), 2)
        binding.grid.layoutManager=manager

        // The observer is bound to the view's lifecycle owner, so emissions stop reaching
        // onBuckets once the view is destroyed.
        albumViewModel.buckets.observe(viewLifecycleOwner) {

            onBuckets(it)

        }
    }

    /**
     * The progress bar is hidden on every emission, an empty list included. Each list gets a new
     * adapter.
     */
    private fun onBuckets(buckets: List<AlbumModel>) {

        binding.progress.visibility = View.INVISIBLE

        photoAdapter = MediaAdapter(requireContext(), buckets, 0)
        // The callback gets this fragment and 2 (the list fragment passes 1) and is cast to the
        // two-argument function type that the adapter's clickListener holds.
        photoAdapter?.clickListener = PhotoClickCallback(this, 2) as (Any?, Any?) -> Unit
        binding.grid.adapter = photoAdapter

    }

    override fun onResume() {
        super.onResume()

        // While permission is held, every resume reloads, the first one after the view is created
        // included.
        if(permissionViewModel.isGranted())
        {
            loadImages()
            return
        }
        // Fetch again only while the grid has no items yet
        if (binding.grid.adapter?.itemCount != null) {
            if (binding.grid.adapter?.itemCount != 0) {
                return
            }
        }

        if(permissionViewModel.isGranted()) {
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

                // Only the first grant result decides; an empty array counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, proceed with loading images
                    loadImages()
                } else {

                    // The static popupVisible flag keeps a second popup from opening over one
                    // already shown.
                    if(!PhotosActivity.popupVisible)
                    {
                        (activity as PhotosActivity).showPopup()
                    }
                    return
                }

            }

            105 -> {

                // READ_MEDIA_VISUAL_USER_SELECTED exists only from API 34; on older versions code
                // 105 goes straight to the popup check.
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

                if(!PhotosActivity.popupVisible)
                {
                    (activity as PhotosActivity).showPopup()
                }
            }
        }
    }


}
