/*
 * Scans the app's private "smart_printer" folder for image files whose names start with
 * "smart_image", turns each into a RecordInfo and shows them newest first in a two-column grid
 * through ScannedFilesAdapter. Opening an image takes one of two paths, processSelectedImage or
 * the permission result for code 111, and both write DocumentUtils.sourcePath before starting
 * ResultActivity. The data reaches that activity only through this shared static, so the path must
 * be set before the activity starts. A denied permission leads to the full-screen options popup.
 * The preview popup and its flag live in the companion object and are cleared when the view is
 * destroyed.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.scan

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.PopupWindow

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.ScannedFilesAdapter
import ui.BaseBindingFragment
import app.binding.CounterCardBinding
import app.binding.NavCardBinding
import databinding.ScannedBinding
import helper.FileUtils
import app.gallery.model.RecordInfo
import app.media.AppUtils
import app.media.DocumentUtils
import viewmodels.HomeViewModel
import app.scan.editor.ScanResultHandler
import app.scan.editor.ScanActionClickListener

import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.util.Date
import java.util.Locale

/**
 * BaseBindingFragment supplies the binding through createBinding, and it calls onViewCreated with
 * the view only.
 */
class ScannedFragment : BaseBindingFragment<ScannedBinding>() {

    /**
     * Replaced by a new adapter on every loadImages call, so any earlier reference goes stale
     * after a reload.
     */
    @JvmField
    var adapter: ScannedFilesAdapter? = null
    val viewModel: HomeViewModel by activityViewModels()

    /**
     * The record that the permission callbacks act on; while it is null, a granted permission for
     * code 101 or the launcher does nothing.
     */
    @JvmField
    var selectedImage: RecordInfo? = null
    /**
     * Assigned in init with a callback that shows the options popup on denial, then reassigned in
     * onViewCreated with a callback that opens selectedImage on grant.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    @JvmField
    var optionsPopup: PopupWindow? = null
    @JvmField
    var isRefreshing = false
    @JvmField
    var isSelecting = false
    @JvmField
    val isCacheEnabled = true

    /** Opens the image editor; its result goes to the result screen. */
    @JvmField
    val editImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanResultHandler(this, 0)::onActivityResult)

    /** A preview popup needs the fragment's view. */
    fun canPreview(): Boolean = isAdded && view != null

    /**
     * These members are static, so every instance of the fragment shares the same preview popup
     * and flag.
     */
    companion object {
        @JvmField
        var previewPopup: PopupWindow? = null
        @JvmField
        var previewShown = false  //Flag to check if a preview popup window is being shown

        // Function to check if a file is an image
        @JvmStatic
        fun isImageFile(file: File): Boolean {
            val imageExtensions = arrayOf("jpg", "jpeg", "png", "gif", "bmp")
            // The extension is whatever follows the last dot. "scan.tar.PNG" gives "png", and a
            // name with no dot is returned whole, so a file named just "jpg" also passes.
            val fileExtension = file.name.substringAfterLast(".").lowercase(Locale.getDefault())
            return fileExtension in imageExtensions
        }

    }

    //  Get list of scanned images
    @JvmField
    val imageList = arrayListOf<RecordInfo>()


    init {
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                if (!granted) showOptionsPopup()
            }
    }

    /**
     * Handles results for request codes 101 and 111 only; results for any other code are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            101 -> {
                // An empty grantResults, as for a cancelled request, counts as a denial and shows
                // the options popup.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    selectedImage?.let { processSelectedImage(it) }
                } else {
                    // Permission denied
                    showOptionsPopup()
                }
            }
            // Unlike code 101, this path uses the label as a file path directly and does not
            // resolve it through FileUtils.getPath.
            111 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {

                        // Get the path of the selected image
                        val selectedImagePath = selectedImage?.label
                        val file = selectedImagePath?.let { File(it) }

                        // Check if the file is valid, then open it if it is an image
                        if (file != null && file.isFile) {
                            // A readable file that is not an image falls through with no toast and
                            // no navigation.
                            if (isImageFile(file)) {
                                DocumentUtils.sourcePath = selectedImage?.label
                                startActivity(
                                    Intent(
                                        requireMainActivity(),
                                        ResultActivity::class.java
                                    )
                                )
                            }

                        } else {
                            // Reached for a missing label, a path that does not exist or a path
                            // that is a directory.
                            AppUtils.showToast(
                                requireMainActivity(),
                                getString(
                                    R.string.error_invalid_image
                                )
                            )
                        }
                    } catch (_: Exception) {

                        AppUtils.showToast(
                            requireMainActivity(),
                            getString(
                                R.string.error_invalid_image
                            )
                        )

                    }
                } else {
                    // Permission denied
                    showOptionsPopup()

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared preview popup goes with the view that shows it.
        previewPopup?.dismiss()
        // The companion outlives this view, so the static reference is dropped here and the next
        // preview starts from a clean state.
        previewPopup = null
        previewShown = false
    }

    override fun onResume() {
        super.onResume()
        // Reload the images
        loadImages()
    }

    override fun onViewCreated(view: View) {
        // Two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        // Reload the images on swipe
        binding.swipeRefresh.setOnRefreshListener {
            loadImages()
        }

        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                if (granted) selectedImage?.let { processSelectedImage(it) }
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScannedBinding {
        return ScannedBinding.inflate(inflater, container, false)
    }


    /**
     * Runs synchronously on the calling thread and rebuilds imageList from scratch. If listFiles
     * returns null, for example because the folder is missing or is not a directory, the list
     * stays empty and the empty view is shown.
     */
    fun loadImages() {

        binding.swipeRefresh.isRefreshing = true

        imageList.clear()

        // Folder in the app's files directory that holds the images
        val imagesDir = File(requireMainActivity().filesDir, "smart_printer")

        val files = imagesDir.listFiles()

        // If the folder could be read, iterate through the files and find images
        if (files != null) {
            // Calls listFiles a second time and logs the array reference, not its contents.
            Log.d("FILE_IN_CACHE", "files after null check: ${imagesDir.listFiles()}")
            for (file in files) {
                Log.d("FILE_IN_CACHE", "file before check : ${file.name}")

                // Check if the file is an image file and starts with "smart_image"
                if (file.isFile && isImageFile(file) && file.name.startsWith("smart_image")) {
                    Log.d("FILE_IN_CACHE", "file after imageFileCheck : ${file.name}")

                    // The fields are reset to defaults and then overwritten below, so only the
                    // path, name and date carry real values.
                    val newItem = RecordInfo()
                    newItem.label = null
                    newItem.subtitle = null
                    newItem.createdDate = null
                    newItem.isFavorite = false
                    newItem.isHidden = false

                    // Set the image path, name, and modification date
                    newItem.label = file.absolutePath
                    newItem.subtitle = file.name
                    newItem.createdDate = Date(file.lastModified())

                    imageList.add(newItem)  // Add the new item to the list of images
                }
            }
        }
        // The refresh indicator is set and cleared within the same synchronous call.
        binding.swipeRefresh.isRefreshing = false

        if (imageList.isEmpty()) {
            // Show the empty view when there are no images
            binding.lin.visibility = View.VISIBLE
        } else {
            // Hide the empty view when there are images
            binding.lin.visibility = View.GONE
        }


        // compareValues(o2, o1) reverses the order. A file modified at 2000 ms sorts before one
        // modified at 1000 ms.
        if (imageList.size > 1) {
            // Sort the list of images by date in descending order
            imageList.sortWith(Comparator { o1, o2 ->
                compareValues(o2.createdDate, o1.createdDate)
            })
        }

        // Each reload creates a new adapter, and the fragment itself is passed as both the second
        // and the third constructor argument.
        adapter =
            ScannedFilesAdapter(
                requireContext(),
                this,
                this
            )


        binding.recyclerView.adapter  = adapter

        // A copy is submitted, so the clear() at the start of the next loadImages cannot change
        // the list the adapter holds.
        adapter?.submitList(imageList.toList())
    }


    /**
     * Validates the record's label as an image file, resolves it through FileUtils.getPath and
     * opens ResultActivity with the resolved path. A missing file, a directory or an exception
     * shows the invalid-image toast, and a non-image file is silently ignored.
     */
    fun processSelectedImage(smartPrinterImage: RecordInfo) {
        try {
            val selectedImagePath = smartPrinterImage.label
            val file = selectedImagePath?.let { File(it) }
            if (file != null && file.isFile) {
                if (isImageFile(file) && selectedImagePath != null) {
                    try {
                        val displayName =
                            FileUtils.getPath(
                                requireContext(),
                                selectedImagePath.toUri()
                            )
                        // Open the image on the main thread
                        CoroutineScope(Dispatchers.Main).launch {
                            // The path goes into the shared static right before the activity
                            // starts, because ResultActivity has no other channel for it in this
                            // code.
                            DocumentUtils.sourcePath = displayName
                            startActivity(
                                Intent(
                                    requireMainActivity(),
                                    ResultActivity::class.java
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Errors from path resolution are only logged; the user sees no toast for
                        // them.
                        Log.e("Demo App", e.message!!)
                    }
                }
            } else {
                AppUtils.showToast(
                    requireMainActivity(),
                    getString(R.string.error_invalid_image)
                )
            }
        } catch (_: Exception) {
            AppUtils.showToast(
                requireMainActivity(),
                getString(R.string.error_invalid_image)
            )
        }
    }


    /**
     * Builds a full-screen preview of DocumentUtils.previewImagePath over the fragment's view. If
     * inflation fails, it returns without showing anything.
     */
    fun showPreviewPopup() {
        val popupBinding = try {
            CounterCardBinding.inflateCompact(LayoutInflater.from(requireContext()))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val root = popupBinding.rootLayout
        // The image chosen for the preview (DocumentUtils.previewImagePath, set by the row's menu).
        DocumentUtils.previewImagePath?.let { popupBinding.thumbnailImage.setImageBitmap(BitmapFactory.decodeFile(it)) }

        try {
            // The popup is stored in the companion so that onDestroyView can dismiss it, even
            // though it was created here.
            previewPopup = PopupWindow(
                root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            previewPopup?.setBackgroundDrawable("#99000000".toColorInt().toDrawable())
            // No duration is set, so the fade uses the Animation default of 0 ms, unlike the 300
            // ms fade in showOptionsPopup.
            val fadeIn = AlphaAnimation(0f, 1f)
            root.startAnimation(fadeIn)
            previewPopup?.setOnDismissListener {
                popupBinding.rootLayout.clearAnimation()
            }

            // requireView throws when the fragment has no view, and the catch below absorbs that.
            // Callers can check canPreview first.
            previewPopup?.showAtLocation(requireView(), Gravity.CENTER, 0, 0)

            // The root only has layout params once it is attached to the popup, which is why this
            // step comes after showAtLocation.
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            root.layoutParams = layoutParams


            // Set only after the popup is shown, and cleared by the title click and by
            // onDestroyView.
            previewShown = true
            // The subtitle is wired to ScanActionClickListener with argument 2, while the options
            // popup's first view uses 0.
            popupBinding.subtitleText.setOnClickListener(ScanActionClickListener(this, 2))
            popupBinding.titleText.setOnClickListener {
                previewShown = false
                previewPopup?.dismiss()
            }
            // Consume clicks on the content
            popupBinding.contentLayout.setOnClickListener { }
            //dismiss
            popupBinding.dividerView.setOnClickListener {
                previewPopup?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Shown when a permission is denied. Each call builds a new popup and overwrites optionsPopup,
     * and an inflation failure returns silently.
     */
    fun showOptionsPopup() {
        val binding = try {
            NavCardBinding.inflate(LayoutInflater.from(requireContext()))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val root = binding.container

        try {
            optionsPopup = PopupWindow(
                root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            optionsPopup?.setBackgroundDrawable("#99000000".toColorInt().toDrawable())
            // A 300 ms fade from fully transparent to opaque.
            val fadeIn = AlphaAnimation(0f, 1f).apply {
                duration = 300
            }
            root.startAnimation(fadeIn)
            optionsPopup?.setOnDismissListener {
                binding.container.clearAnimation()
            }

            // Anchored to the fragment's view, so this throws without a view. The catch below
            // turns that into a printed stack trace.
            optionsPopup?.showAtLocation(requireView(), Gravity.CENTER, 0, 0)

            // Remove margins
            val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            root.layoutParams = layoutParams

            // Tapping the title dismisses the popup, and the dismiss listener then clears the
            // running animation.
            binding.titleText.setOnClickListener({
                optionsPopup?.dismiss()
            })

            binding.firstView.setOnClickListener(ScanActionClickListener(this, 0))

            // Consume clicks on the content
            binding.thirdView.setOnClickListener { }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
