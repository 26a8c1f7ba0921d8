package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos

import adapters.PhotosPagerAdapter
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import base.BaseActivity
import callbacks.PopupDismissListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPhotosBinding
import databinding.PopupPermissionBinding
import premium.PremiumViewModel
import utils.AppFlags

@AndroidEntryPoint
class PhotosActivity : BaseActivity<ActivityPhotosBinding>(ActivityPhotosBinding::inflate) {
    /**
     * These live in the companion, so they outlast any one instance. A new PhotosActivity inherits
     * a popup flag set by an earlier one that is still open.
     */
    companion object {
        @JvmField
        var popupWindow: PopupWindow? = null
        @JvmField
        var popupVisible = false
    }


    private val premiumViewModel: PremiumViewModel by viewModels()

    override fun setupViews() {
        val b = binding
        if (b != null) {
            val adapter = PhotosPagerAdapter(this, supportFragmentManager)
            b.viewPager.adapter = adapter
            b.tabLayout.setupWithViewPager(b.viewPager)
        }
        binding?.btnBack?.setOnClickListener { finish() }
    }

    /**
     * Back press closes the screen on the first page, otherwise it moves one page back.
     */
    override fun setupData() {

        val viewPager = binding?.viewPager
        if (viewPager != null && viewPager.currentItem == 0) {
            finish()
        } else if (viewPager != null) {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    fun showPopup() {
        val b: PopupPermissionBinding = try {
            PopupPermissionBinding.inflate(LayoutInflater.from(this))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Get the ConstraintLayout from the binding
        val layout = b.root
        try {
            // Initialize PopupWindow with the ConstraintLayout
            popupWindow = PopupWindow(
                layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            popupWindow?.setBackgroundDrawable(
                android.graphics.drawable.ColorDrawable(
                    Color.parseColor("#99000000")
                )
            )

            // Add animation for background fade-in
            val anim = android.view.animation.AlphaAnimation(0.0f, 1.0f).apply {
                duration = 300
            }
            layout.startAnimation(anim)

            popupWindow?.setOnDismissListener(PopupDismissListener(b, 3))

            popupWindow?.showAtLocation(window.decorView.rootView, Gravity.CENTER, 0, 0)

            // Adjust margins for ConstraintLayout
            val layoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layout.layoutParams = layoutParams
            // Set only after the popup has been shown. The premium branch in onResume clears it.
            popupVisible = true

            // Handle clicks on popup items
            b.btnClose.setOnClickListener {
                popupWindow?.dismiss()
            }

            b.btnAllow.setOnClickListener {
               // Allow requests premium access here, not a system permission.
               premiumViewModel.requestAccess(this)
            }

            // Prevent clicks on popup items from dismissing the popup
            b.popupContainer.setOnClickListener {
                // No action on click
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        // The first instance to resume consumes the flag: it finishes and clears it, so later
        // instances are unaffected. A finishing screen shows no popup.
        if (AppFlags.finishPhotoScreens) {
            finish()
            AppFlags.finishPhotoScreens = false
            return
        }
        // A non-premium user sees the popup only if none is showing. For a premium user, any open
        // popup is dismissed.
        if (!premiumViewModel.isPremium() && !popupVisible) {
            showPopup()
        } else if (premiumViewModel.isPremium()) {
            try {
                popupWindow?.dismiss()
                popupVisible = false
            } catch (e: Exception) {
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared popup goes with the screen that shows it, so a later screen can show its own.
        if (popupWindow?.contentView?.context === this) {
            popupWindow?.dismiss()
            popupWindow = null
            popupVisible = false
        }
    }
}
