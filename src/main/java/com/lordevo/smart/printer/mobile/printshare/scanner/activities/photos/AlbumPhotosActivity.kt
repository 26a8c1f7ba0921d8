/*
 * Shows the images of one media album in a three-column grid, titled from the shared
 * ImageUris.albumName or a default text. Storage permission is checked in setupViews, onResume and
 * the permission callback. Whenever permission is present, loadAlbum reads the album id from the
 * launch intent, loads images on an IO coroutine and rebuilds the adapter when AlbumViewModel
 * posts them. Without it, a popup pointing to the app's system settings is shown, and the
 * isPopupShowing checks in the callers keep a second one from being opened. onResume also finishes
 * the screen when the shared DocumentUtils.finishRequested flag is set.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos

import app.adapter.MediaAdapter
import album.AlbumViewModel
import album.AlbumViewModelFactory
import album.ImageClickHandler
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.printing.BaseLocalizedActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.permission.ImageUris
import databinding.AlbumPhotosBinding
import app.binding.NavCardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.DocumentUtils
import viewmodels.HomeViewModel

@AndroidEntryPoint
class AlbumPhotosActivity : BaseLocalizedActivity<AlbumPhotosBinding>(AlbumPhotosBinding::inflate) {
    /**
     * Built through AlbumViewModelFactory with this activity and scoped to it, so the posted image
     * list survives configuration changes.
     */
    val albumViewModel: AlbumViewModel by viewModels { AlbumViewModelFactory(this) }
    @JvmField
    var albumId: Long = 0

    /**
     * Used here only to check and request storage permission.
     */
    val permissionViewModel: HomeViewModel by viewModels()


    var adapter: MediaAdapter? = null
    @JvmField
    var isPopupShowing = false
    @JvmField
    var popupWindow: PopupWindow? = null

    /** Hilt's activity component, fetched once (isInjected) when the context is available. */
    @JvmField
    var isInjected = false
    /**
     * Lazy, so the manager is created on first use, after the activity instance exists.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    fun generatedComponent(): Any = componentManager.generatedComponent()

    companion object{
        // Index of the grant result read in onRequestPermissionsResult.
        const val DEFAULT_INDEX=0
    }

    override fun setupViews() {
        // This only starts the request; loading waits for the callback or for the checks in
        // onResume.
        if (!permissionViewModel.hasStoragePermission()) {
            permissionViewModel.requestStoragePermission(this@AlbumPhotosActivity)
        }
        binding?.let {
            val defaultTitle = getString(R.string.all_photos_text)
            // An empty shared name falls back to the default "all photos" text.
            if (ImageUris.albumName.isNotEmpty()) {
                it.titleText.text = ImageUris.albumName
            }else{
                it.titleText.text=defaultTitle
            }
        }
        binding?.let {
            it.backButton.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * Both branches finish; a showing popup is dismissed first so its window does not outlive the
     * activity.
     */
    override fun setupData() {
        if (isPopupShowing) {
            popupWindow?.dismiss()
            finish()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        popupWindow?.dismiss()
        // Resets the shared name so the next opening without a name shows the default title.
        // A screen recreated after a configuration change keeps it.
        if (isFinishing) ImageUris.albumName=""
    }

    override fun onResume() {
        super.onResume()
        // finish only schedules the close, so the permission checks below still run during this
        // call.
        if (DocumentUtils.finishRequested) {
            finish()
        }
        // With permission the album is (re)loaded and any open popup is closed; without it the
        // popup is shown once.
        if (permissionViewModel.hasStoragePermission()) {
            loadAlbum()
            if (isPopupShowing) {
                popupWindow?.dismiss()
                isPopupShowing = false
            }
        } else {
            if (!isPopupShowing) {
                showPermissionPopup()
            }
        }

        // The adapter is set only when the observer fires, so on a first resume it is still null
        // and this block runs loadAlbum a second time when permission is granted.
        if (binding?.photosRecyclerView?.adapter?.itemCount == null || (binding?.photosRecyclerView?.adapter?.itemCount == 0)) {
            if (permissionViewModel.hasStoragePermission()) {
                loadAlbum()
                if (isPopupShowing) {
                    popupWindow?.dismiss()
                    isPopupShowing = false
                }
            } else {
                if (!isPopupShowing) {
                    showPermissionPopup()
                }
            }
        }
        binding?.titleText?.isSelected = true
    }

    fun loadAlbum() {
        binding?.progressBar?.visibility = View.VISIBLE
        if (intent != null) {
            // A launch without the extra gives album id 0.
            albumId = intent.getLongExtra("albumId", 0L)
            // Local copies let the coroutine use the values read here even if albumId changes
            // later.
            val viewModel = albumViewModel
            val id = albumId
            // The load runs on the IO dispatcher in the view model's scope, so it continues across
            // configuration changes and stops only when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadBucketImages(id)
            }
            // Each call adds another observer of the album's images, and each one builds the
            // adapter for the posted list.
            albumViewModel.bucketImages.observe(this) { images ->
                images?.let {
                    // A null list is ignored, and the progress bar then stays visible.
                    binding?.progressBar?.visibility = View.GONE
                    binding?.photosRecyclerView?.layoutManager = GridLayoutManager(this, 3)
                    adapter = MediaAdapter(this@AlbumPhotosActivity, it, 1)
                    // The cast stores the handler, built with the same list, as the adapter's
                    // two-argument click callback.
                    adapter?.clickListener = ImageClickHandler(this, it) as (Any?, Any?) -> Unit
                    binding?.photosRecyclerView?.adapter = adapter
                    binding?.titleText?.isSelected = true
                }
            }
        }
    }

    /**
     * For 100 and 101 the method returns before the super call, so only other codes reach super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        when (requestCode) {
            100, 101 -> {
                if (grantResults.isNotEmpty() && grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED) {
                    loadAlbum()
                } else if (!isPopupShowing) {
                    showPermissionPopup()
                }
                return
            }
            // For 105 grantResults is ignored; the current state of partial media access,
            // available from API 34, decides between loading and the popup.
            105-> if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                loadAlbum()
            }else{
                if (!isPopupShowing) {
                    showPermissionPopup()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Unlike the version in the label selector, this does not dismiss an earlier popup; every call
     * in this activity is guarded by isPopupShowing instead.
     */
    fun showPermissionPopup() {
        val popupBinding = try {
            NavCardBinding.inflate(LayoutInflater.from(this))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val popupView: View = popupBinding.container
        try {
            popupWindow = PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
            val fadeIn = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 300
            popupView.startAnimation(fadeIn)
            popupWindow?.setOnDismissListener {
                val fadeOut = AlphaAnimation(1.0f, 0.0f)
                fadeOut.duration = 300
                popupBinding.container.startAnimation(fadeOut)
            }

            // Anchored to the window's decor view; an exception from here on is caught below, and
            // one thrown before the flag line leaves isPopupShowing false.
            popupWindow?.showAtLocation(window.decorView.rootView, Gravity.CENTER, 0, 0)

            // The cast relies on the layout params the popup assigns when it wraps the view, which
            // exist only after showAtLocation.
            val params = popupView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            popupView.layoutParams = params
            isPopupShowing = true

            popupBinding.closeButton.setOnClickListener {
                popupWindow?.dismiss()
                isPopupShowing = false
            }
            popupBinding.settingsCard.setOnClickListener {
                popupWindow?.dismiss()
                isPopupShowing = false
                // Opens this app's details page in system settings; after returning, onResume sees
                // the new permission state and loads the album.
                val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                settingsIntent.data = uri
                startActivity(settingsIntent)

            }
            // Consumes clicks on the popup content so they do not reach the views behind it
            popupBinding.contentLayout.setOnClickListener {}
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
