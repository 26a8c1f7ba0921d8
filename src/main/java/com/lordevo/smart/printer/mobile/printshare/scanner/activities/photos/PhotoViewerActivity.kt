/*
 * Shows photos one page at a time in a horizontal, snapping list, and offers actions on the photo
 * in view: details, share, rename, add to album, recycle and print. The "from_image_album" extra
 * picks one of two shared stores, ImageStore.currentImages for an album or ImageStore.deviceImages
 * for all device photos, and every lookup here indexes the store for that mode. loadPhotos
 * installs the adapter over that store, either at once or when the view model's LiveData emits.
 * getCurrentImageUri then maps the first visible position back to a content uri, and the menu
 * actions use it. onResume and the permission callbacks decide between loading photos and showing
 * the permission popup, with popupShown preventing a second popup.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos

import adapters.PhotoViewerAdapter
import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupMenu
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import base.BaseActivity
import callbacks.PopupDismissListener
import callbacks.PrintProgressRunnable
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import common.CurrentImage
import common.PathUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPhotoViewerBinding
import databinding.DialogProgressBinding
import databinding.PopupPermissionBinding
import album.EditImageLauncher
import album.ImageStore
import album.PhotoResultCallback
import album.PhotoScrollListener
import album.PhotoViewerClickListener
import album.PhotoViewerStateObserver
import gallery.PhotoViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import premium.PremiumViewModel
import app.binding.AnimatedCardBinding
import app.media.AppUtils

/**
 * Hilt entry point, so the by viewModels() delegates below can get Hilt-built view models.
 */
@AndroidEntryPoint
class PhotoViewerActivity : BaseActivity<ActivityPhotoViewerBinding>(ActivityPhotoViewerBinding::inflate) {

    /**
     * Set only in loadPhotos. The rename observers use it, and that menu opens only when
     * getCurrentImageUri finds an item, which needs the layout manager that loadPhotos sets
     * together with this adapter.
     */
    lateinit var photoAdapter: PhotoViewerAdapter
    /**
     * Chooses the store (currentImages or deviceImages) for every lookup, adapter and menu in this
     * screen; it is false unless the intent says otherwise.
     */
    private var fromImageAlbum: Boolean = false
    /**
     * Becomes true only after the permission popup is actually shown. It stops repeat popups,
     * makes back press dismiss it and finish, and is cleared by onResume once the user is premium.
     */
    @JvmField
    var popupShown = false
    /**
     * The permission popup. The close button, back press and onResume dismiss it.
     */
    @JvmField
    var popupWindow: PopupWindow? = null
    /**
     * Stored so that EditImageLauncher can dismiss the dialog that loadImagePath opens.
     */
    @JvmField
    var progressDialog: ProgressDialog? = null
    /**
     * Filled by loadImagePath; it stays null when the uri is null or resolveUri gives null.
     */
    @JvmField
    var imagePath: String? = null

    /**
     * setupData reads it: while it is true, back press either closes the exit popup or only shows
     * a toast instead of finishing.
     */
    @JvmField var exitPrompted = false
    /**
     * Dismissed by setupData when exitPopupShowing is true.
     */
    @JvmField var exitPopup: PopupWindow? = null
    @JvmField var exitDialogBinding: AnimatedCardBinding? = null
    /** The progress card TaskRunnable 1 shows (exitDialogBinding); updateProgress writes into it. */
    private val progressBinding: DialogProgressBinding? get() = exitDialogBinding

    /**
     * Chooses between dismissing exitPopup and showing the "one more back press" toast in
     * setupData.
     */
    @JvmField var exitPopupShowing = false

    companion object {
        const val initialFlag = 0

        /**
         * Writes the processing text followed by the percentage. For example, progress = 40 shows "<text>
         * 40%". It has no effect while progressBinding is null.
         */
        @JvmStatic
        fun updateProgress(activity: PhotoViewerActivity, progress: Int) {
            val progressText = "${activity.getString(R.string.processing_birds)} $progress%"
            activity.progressBinding?.tvProgress?.text = progressText
        }
    }

    /**
     * Supplies imagesList and mCombinedImagesList. loadImages, loadAlbumImages and
     * loadCombinedImages trigger the emissions that the observers here react to.
     */
    val photoViewModel: PhotoViewModel by viewModels()

    /** The one listener that keeps the title and position in step with the page shown. */
    private val scrollListener by lazy { PhotoScrollListener(this, binding as ActivityPhotoViewerBinding) }

    private val premiumViewModel: PremiumViewModel by viewModels()


    // UI Initialization and Popup Management
    override fun setupViews() {

        // Non-premium users are sent to requestAccess first. onResume later uses the same
        // isPremium check to choose between loading photos and showing the popup.
        if (!premiumViewModel.isPremium()) {
            premiumViewModel.requestAccess(this)
        }
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)

        // The mode is read before the observer and the menu are set up, because both depend on it.
        intent?.let {
            fromImageAlbum = it.getBooleanExtra("from_image_album", false)
        }
        // A reload of all photos (Add to album) rebuilds the pages on the reloaded list.
        if (!fromImageAlbum) photoViewModel.imagesList.observe(this, PhotoViewerStateObserver(this, 1)::invoke)

        // All click wiring runs only when the binding is the viewer binding; otherwise no button
        // gets a listener.
        val b = binding
        if (b is ActivityPhotoViewerBinding) {
            b.btnBack.setOnClickListener {
                finish()
            }

            b.btnMenu.setOnClickListener {
                // The menu opens only for a resolvable page. With an empty list or no layout
                // manager yet, tapping the button does nothing.
                val currentImageUri = getCurrentImageUri()
                if (currentImageUri != null) {
                    val popup = PopupMenu(this, b.btnMenu)
                    popup.menuInflater.inflate(R.menu.main_photo_popup_menu, popup.menu)

                    // Album mode drops Recycle, so the recycle branch below is reached only for
                    // device photos.
                    if (fromImageAlbum) {
                        popup.menu.removeItem(R.id.menuItemRecycle)
                    }

                    popup.setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.menuItemDetails -> {
                                // Each mode looks the uri up in its own store and passes the
                                // item's content uri as "imageItem". If no item matches, no screen
                                // starts.
                                if (fromImageAlbum) {
                                    val intent = Intent(this, MainPhotosDetailsActivity::class.java)
                                    val info = ImageStore.currentImages.find { it.contentUri == currentImageUri }
                                    info?.let { item ->
                                        intent.putExtra("imageItem", item.contentUri)
                                        startActivity(intent)
                                    }
                                } else {
                                    val intent = Intent(this, PhotoDetailsActivity::class.java)
                                    val info = ImageStore.deviceImages.find { it.contentUri == currentImageUri }
                                    info?.let { item ->
                                        intent.putExtra("imageItem", item.contentUri)
                                        startActivity(intent)
                                    }
                                }
                                true
                            }
                            R.id.menuItemShare -> {
                                currentImageUri.let { uri ->
                                    AppUtils.shareImage(this, uri)
                                }
                                true
                            }
                            // The callback acts only when the renamed file exists. It shows the
                            // overlay, then replaces the store with the reloaded list minus the
                            // old uri, and hides the overlay on the first emission.
                            R.id.menuItemRename -> {
                                currentImageUri?.let { uri ->
                                    AppUtils.renameImage(this, uri) { file, newName ->
                                        if (file != null && file.exists()) {
                                            val loadingLayout = b.loadingLayout
                                            loadingLayout.visibility = View.VISIBLE

                                            // This reads the same extra as fromImageAlbum, so it
                                            // matches the mode chosen in setupViews.
                                            val fromReceivedImage = intent?.getBooleanExtra("from_image_album", false) ?: false

                                            if (fromReceivedImage) {
                                                // Album mode triggers no reload and waits for
                                                // imagesList. For example, with the list [a, b, c]
                                                // and b as the renamed uri, the store becomes [a,
                                                // c].
                                                photoViewModel.imagesList.observe(this) { imagesList ->
                                                    val updatedImage = imagesList.filter { it.contentUri != currentImageUri }
                                                    // The store's contents are replaced in place (clear,
                                                    // then addAll) rather than assigning a new list, and
                                                    // notifyDataSetChanged redraws the pages.
                                                    ImageStore.currentImages.clear()
                                                    ImageStore.currentImages.addAll(updatedImage)
                                                    photoAdapter.notifyDataSetChanged()
                                                    loadingLayout.visibility = View.GONE
                                                }
                                            } else {
                                                // Device mode asks for the combined list first and
                                                // then rebuilds deviceImages from
                                                // mCombinedImagesList.
                                                photoViewModel.loadCombinedImages()
                                                photoViewModel.mCombinedImagesList.observe(this) { imagesList ->
                                                    val updatedImage = imagesList.filter { it.contentUri != currentImageUri }
                                                    ImageStore.deviceImages.clear()
                                                    ImageStore.deviceImages.addAll(updatedImage)
                                                    photoAdapter.notifyDataSetChanged()
                                                    loadingLayout.visibility = View.GONE
                                                }
                                            }
                                            AppUtils.refreshMedia(this)
                                        }
                                    }
                                }
                                true
                            }
                            R.id.menuItemAddToAlbum -> {
                                AppUtils.addToAlbum(this, photoViewModel, this, powerId = 3)
                                true
                            }
                            // Hands the photo to StatusWebViewActivity as a StatusInfo with status
                            // "notEstablish", the uri and no path, then finishes this viewer.
                            R.id.menuItemRecycle -> {
                                currentImageUri?.let { uri ->
                                    val intent = Intent(this, StatusWebViewActivity::class.java)
                                    val statusInfo = StatusInfo().apply {
                                        this.status = "notEstablish"
                                        this.uri = uri
                                        this.path = null
                                    }
                                    intent.putExtra("statusInfo", statusInfo)
                                    startActivity(intent)
                                    finish()
                                }
                                true
                            }
                            R.id.menuItemPrint -> {
                                currentImageUri?.let { uri ->
                                    printImage(uri)
                                }
                                true
                            }
                            else -> false
                        }
                    }
                    popup.show()
                }
            }

            // The uri may be null here when no page is in view; openWith gets it unchanged.
            b.btnOpenWith.setOnClickListener {
                AppUtils.openWith(this, getCurrentImageUri())
            }
            b.root.findViewById<View>(R.id.viewer_edit).setOnClickListener(PhotoViewerClickListener(this, 5))
        }

        // Records the uri in view at this moment. getCurrentImageUri gives null before a layout
        // manager is set, and any exception leaves CurrentImage.uri unchanged.
        try {
            CurrentImage.uri = getCurrentImageUri()
        } catch (e: Exception) {
        }

        // Replaces the launcher assigned at construction. Kotlin's all is true on an empty map, so
        // an empty result (such as a cancelled request) also calls loadPhotos.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            if (results.values.all { it }) {
                loadPhotos()
            } else {
                if (!popupShown) {
                    showPermissionPopup()
                }
            }
        }

    }

    /**
     * Takes one of three paths. If the list of its mode is already filled, the adapter is built at once.
     * In album mode, the album is loaded and the adapter is built when mCombinedImagesList emits.
     * Otherwise loadImages runs and the adapter is built on imagesList. The loading overlay stays
     * visible until an adapter is in place.
     */
    fun loadPhotos() {
        val b = binding
        if (b is ActivityPhotoViewerBinding) {
            // The overlay stays up until one of the three paths below installs an adapter.
            b.loadingLayout.visibility = View.VISIBLE
        }
        // This is the fast path when the list of this mode already holds items. isNotEmpty and size >
        // initialFlag (0) test the same thing.
        if ((b is ActivityPhotoViewerBinding) && (!fromImageAlbum && ImageStore.deviceImages.isNotEmpty() && ImageStore.deviceImages.size > initialFlag || fromImageAlbum && ImageStore.currentImages.isNotEmpty() && ImageStore.currentImages.size > initialFlag)) {
            b.loadingLayout.visibility = View.GONE
            // The adapter is built over the store of the current mode, the same one that
            // getCurrentImageUri indexes.
            photoAdapter = if (fromImageAlbum) PhotoViewerAdapter(ImageStore.currentImages) else PhotoViewerAdapter(ImageStore.deviceImages)
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            b.recyclerView.layoutManager = layoutManager
            b.recyclerView.adapter = photoAdapter

            // A non-null onFlingListener means a snap helper is already attached.
            // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when one is
            // already set, so this check makes repeat calls of loadPhotos harmless.
            if (b.recyclerView.onFlingListener == null) {
                val snapHelper = PagerSnapHelper() // Attach only once
                snapHelper.attachToRecyclerView(b.recyclerView)
            }

            // scrollListener is one lazy instance. Removing it before adding keeps exactly one
            // registration, however often loadPhotos runs.
            b.recyclerView.removeOnScrollListener(scrollListener)
            b.recyclerView.addOnScrollListener(scrollListener)

        } else if (b is ActivityPhotoViewerBinding) {
            if (fromImageAlbum) {
                val intent = intent
                intent?.let {
                    // A missing albumId reads as 0L, which is passed to loadAlbumImages as it is.
                    val albumId = it.getLongExtra("albumId", 0L)
                    photoViewModel.loadAlbumImages(albumId)
                    // The emitted value is not read. Every emission rebuilds the adapter from
                    // ImageStore.currentImages as it stands at that moment.
                    photoViewModel.mCombinedImagesList.observe(this) {
                        photoAdapter = PhotoViewerAdapter(ImageStore.currentImages)
                        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                        b.recyclerView.layoutManager = layoutManager
                        b.recyclerView.adapter = photoAdapter
                        // Opens at the photo the viewer was started on, now that the adapter is in place.
                        intent?.getIntExtra("image_position", -1)?.let { if (it != -1) b.recyclerView.scrollToPosition(it) }

                        if (b.recyclerView.onFlingListener == null) {
                            val snapHelper = PagerSnapHelper()
                            snapHelper.attachToRecyclerView(b.recyclerView)
                        }

                        b.recyclerView.removeOnScrollListener(scrollListener)
                        b.recyclerView.addOnScrollListener(scrollListener)

                        b.loadingLayout.visibility = View.GONE

                    }
                }

            } else {
                // The device path works the same way: loadImages, then on each imagesList emission
                // an adapter over ImageStore.deviceImages.
                photoViewModel.loadImages()
                photoViewModel.imagesList.observe(this) {
                    photoAdapter = PhotoViewerAdapter(ImageStore.deviceImages)
                    val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    b.recyclerView.layoutManager = layoutManager
                    b.recyclerView.adapter = photoAdapter
                    // Opens at the photo the viewer was started on, now that the adapter is in place.
                    intent?.getIntExtra("image_position", -1)?.let { if (it != -1) b.recyclerView.scrollToPosition(it) }

                    if (b.recyclerView.onFlingListener == null) {
                        val snapHelper = PagerSnapHelper()
                        snapHelper.attachToRecyclerView(b.recyclerView)
                    }

                    b.recyclerView.removeOnScrollListener(scrollListener)
                    b.recyclerView.addOnScrollListener(scrollListener)

                    b.loadingLayout.visibility = View.GONE

                }
            }
        }

        // In the fast path the adapter is already set, so this scroll takes effect. In the
        // observer paths the adapter may not exist yet, which is why those observers scroll again.
        intent?.let {
            val snapPosition = it.getIntExtra("image_position", -1)
            if (snapPosition != -1) {
                binding?.recyclerView?.scrollToPosition(snapPosition)
            }
        }
    }
    /**
     * With PagerSnapHelper one page fills the width, so the first visible position is the page in
     * view; mid-swipe it is the leftmost, partly visible page. With nothing visible it is
     * NO_POSITION (-1), and getOrNull(-1) gives null, as does a position past the end of the
     * store.
     */
    fun getCurrentImageUri(): Uri? {
        return try {
            val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
            val position = layoutManager?.findFirstVisibleItemPosition() ?: return null

            if (fromImageAlbum) {
                ImageStore.currentImages.getOrNull(position)?.contentUri
            } else {
                ImageStore.deviceImages.getOrNull(position)?.contentUri
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Shows a non-cancelable dialog and resolves the uri to a file path on the calling thread. The
     * editor launch (EditImageLauncher, which also dismisses it) is then posted on Main. A null
     * uri leaves imagePath null.
     */
    fun loadImagePath(uri: Uri?) {
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.please_wait))
            setCancelable(false)
            show()
        }
        // The uri is resolved by resolveUri before PathUtils turns it into a path; a null at
        // either step gives a null imagePath.
        val realPath = uri?.let { AppUtils.resolveUri(this, it) }
        imagePath = realPath?.let { PathUtils.getPath(this, it) }

        // The editor launch runs on Main after the path is set, so EditImageLauncher sees the
        // imagePath filled above.
        lifecycleScope.launch(Dispatchers.Main) {
            (EditImageLauncher(this@PhotoViewerActivity, null) as suspend CoroutineScope.() -> Unit)(this)
        }

    }

    /**
     * Registered while the activity is constructed, with a callback that does nothing; setupViews
     * assigns the launcher that actually handles results.
     */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->

    }

    /** Starts the editor for EditImageLauncher; the edited picture (its output path) goes to the result screen. */
    @JvmField
    val editImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoResultCallback(this, 1))


    /**
     * Decodes the full bitmap through localizedContext. If localizedContext is null, the cast to
     * PrintManager fails and the catch shows the error toast.
     */
    fun printImage(uri: Uri) {
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(localizedContext?.contentResolver, uri)
            val printManager = localizedContext?.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val jobName = "Image Print"

            val printAdapter = object : android.print.PrintDocumentAdapter() {
                override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancellationSignal: android.os.CancellationSignal?, callback: android.print.PrintDocumentAdapter.LayoutResultCallback?, metadata: Bundle?) {
                    // The page count is left unknown, and the layout is reported as changed on
                    // every call.
                    val info = PrintDocumentInfo.Builder("image_print.pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                        .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                        .build()
                    callback?.onLayoutFinished(info, true)
                }

                override fun onWrite(pages: Array<out PageRange>, destination: android.os.ParcelFileDescriptor, cancellationSignal: android.os.CancellationSignal?, callback: android.print.PrintDocumentAdapter.WriteResultCallback?) {
                    val outputStream = ParcelFileDescriptor.AutoCloseOutputStream(destination)
                    val pdfDocument = PdfDocument()
                    // Bitmap pixels become PDF points (1/72 inch). For example, a 1080 × 1920
                    // bitmap gives a one-page PDF of 15 × 26.7 inches.
                    val pageWidth = bitmap.width
                    val pageHeight = bitmap.height
                    val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
                    val page = pdfDocument.startPage(pageInfo)

                    // Drawn at the origin with no Paint, one pixel per point, filling the page
                    // exactly.
                    page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                    pdfDocument.finishPage(page)
                    // The document and the stream are closed even when writeTo throws.
                    try {
                        pdfDocument.writeTo(outputStream)
                    } finally {
                        pdfDocument.close()
                        outputStream.close()
                    }

                    // All pages are reported as written, whichever ranges were requested, since
                    // the document always has a single page.
                    callback?.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                }
            }

            // Null attributes leave the print settings to the print dialog's defaults.
            val printJob = printManager.print(jobName, printAdapter, null)

            // Both holders start at false and 0 and are handed to PrintProgressRunnable together
            // with the job and the main-thread handler it is posted on.
            val taskCompleted = Ref.BooleanRef()
            val lastProgress = Ref.IntRef()
            val handler = Handler(Looper.getMainLooper())

            handler.post(PrintProgressRunnable(printJob, taskCompleted, this, lastProgress, handler, 1))
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.showToast(this, getString(R.string.error_printing_image))
        }


    }

    // Back Press Handling
    override fun setupData() {
        // The checks run in order: the permission popup wins over the exit prompt, and with
        // neither, back press finishes.
        when {
            popupShown -> {
                popupWindow?.dismiss()
                finish()
            }
            exitPrompted -> {
                if (exitPopupShowing) {
                    exitPopup?.dismiss()
                    exitPrompted = false
                } else {

                    val message = getString(R.string.one_more_back_press_to_exit)
                    AppUtils.showToast(this, message)
                }
            }
            else -> {
                finish()
            }
        }
    }

    // Permission Popup Handling
    fun showPermissionPopup() {
        // A failed inflate returns before any state is touched, so popupShown stays false.
        val b: PopupPermissionBinding = try {
            PopupPermissionBinding.inflate(LayoutInflater.from(this))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val layout = b.root
        try {
            // Full-screen window so the translucent background covers the whole screen behind the
            // card.
            popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            popupWindow?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.parseColor("#99000000")))

            val anim = android.view.animation.AlphaAnimation(0.0f, 1.0f).apply {
                duration = 300
            }
            layout.startAnimation(anim)

            popupWindow?.setOnDismissListener(PopupDismissListener(b, 2))

            // Shown centered over the decor view of this window.
            popupWindow?.showAtLocation(window.decorView.rootView, Gravity.CENTER, 0, 0)

            // The inflated root has no layout params until the popup attaches it, so this cast
            // works only after showAtLocation; earlier it would throw and the catch would skip the
            // rest.
            val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layout.layoutParams = layoutParams

            // Set only after a successful show; if anything above throws, the flag stays false and
            // a later call tries again.
            popupShown = true
            b.btnClose.setOnClickListener { popupWindow?.dismiss() }

            b.btnAllow.setOnClickListener {
                // The result arrives in the launcher registered in setupViews.
                // From Android 13 photos are read with READ_MEDIA_IMAGES; the storage permissions
                // are never granted there (WRITE_EXTERNAL_STORAGE is declared up to Android 9).
                permissionLauncher.launch(when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                })
            }

            // A listener that does nothing makes the card clickable, so taps on it are consumed
            // there.
            b.popupContainer.setOnClickListener {
                // No action
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            100, 101 -> {
                // Only the first result counts. For example, [granted, denied] is treated as
                // granted.
                val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                if (granted) loadPhotos() else if (!popupShown) showPermissionPopup()
            }
            105 -> {
                // grantResults is ignored here. On Android 14 and later, partial access
                // (READ_MEDIA_VISUAL_USER_SELECTED) is enough to load; below that, this code
                // always falls to the popup unless one is already shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED
                ) {
                    loadPhotos()
                } else if (!popupShown) {
                    showPermissionPopup()
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val b = binding
        // Reloads only when there is no adapter or it has no items. A populated viewer is left as it
        // is on return.
        val photoAdapterSize = b?.recyclerView?.adapter?.itemCount

        // The gate is the premium check, not a permission check. A premium user gets loadPhotos
        // and loses any open popup; others get the popup once.
        if (photoAdapterSize == null || photoAdapterSize == 0) {
            if (premiumViewModel.isPremium()) {
                loadPhotos()
                if (popupShown) {
                    popupWindow?.dismiss()
                    popupShown = false
                }
            } else {
                if (!popupShown) {
                    showPermissionPopup()
                }
            }
        }
        // This selects the title on every resume; a TextView set to marquee ellipsizing scrolls
        // only while selected.
        binding?.tvTitle?.isSelected = true
    }


}
