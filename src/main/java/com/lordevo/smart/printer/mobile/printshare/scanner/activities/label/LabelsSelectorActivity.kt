/*
 * Shows a two-column grid of six fixed label sizes and, once storage access is available, opens
 * the photo picker with a label type kept in shared static state. setupViews first makes sure the
 * AppPreferences singleton and its shared preferences exist, then builds the items, adapter and
 * button listeners. openPhotos either starts PhotosActivity or asks HomeViewModel to request
 * permission. The permission result then either re-enters openPhotos or shows a popup that links
 * to the app's system settings. isPopupShowing and popupWindow are shared by the popup, setupData
 * and onDestroy, so an open popup is dismissed before the screen goes away.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.label

import app.adapter.ItemAdapter
import adapters.LabelsSelectorView
import android.Manifest
import android.content.Context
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
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.label.view.LabelsSelectorClickListener
import app.printing.BaseLocalizedActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity
import databinding.LabelsBinding
import app.binding.NavCardBinding
import app.gallery.model.GridRvItemLabels
import prefs.AppPreferences
import app.media.AppUtilsKt
import app.media.DocumentUtils
import viewmodels.HomeViewModel

class LabelsSelectorActivity : BaseLocalizedActivity<LabelsBinding>(LabelsBinding::inflate), LabelsSelectorView {
    val viewModel: HomeViewModel by viewModels()
    @JvmField
    var labelAdapter: ItemAdapter?=null
    @JvmField
    var labelItems: List<GridRvItemLabels>? = null
    /**
     * Picks the label type sent to openPhotos after a grant; only setupViews assigns it in this
     * class, resetting it to 0, so the type sent is normally 2.
     */
    @JvmField
    var pendingPermissionAttempts = 0
    /**
     * Set once the popup is on screen and cleared by its buttons and by setupData, which reads it
     * to decide whether to dismiss first.
     */
    @JvmField
    var isPopupShowing = false
    @JvmField
    var popupWindow: PopupWindow? = null
    companion object{
        const val DEFAULT_INDEX =0
    }

    override fun setupViews() {
        pendingPermissionAttempts = 0
        try {
            // The singleton is created only when it or the shared preferences are missing; an
            // existing preferences object is kept, and only a missing one is opened in private
            // mode under the app's preference name.
            if (AppPreferences.instance == null || AppPreferences.preferences == null) {
                val preferences = AppPreferences(17)
                if (AppPreferences.preferences == null) {
                    AppPreferences.preferences = getSharedPreferences(getString(R.string.app_preference_name), Context.MODE_PRIVATE)
                }
                AppPreferences.instance = preferences
            }
        } catch (e: Exception) {
            // Preferences stay uninitialized if they cannot be created
        }
        // Two columns, so the six sizes below fill three rows.
        binding?.labelsRecyclerView?.layoutManager = GridLayoutManager(this, 2)
        // Only the first item starts with the selected card drawable; the other five use the plain
        // label drawable, and every item starts with its last flag false.
        val items = listOf(GridRvItemLabels(getString(R.string.rectangular_1_x_1_5), R.drawable.ic_image_recta1_15, R.drawable.label_card_selected, "1\" × 1.5\"", false),
            GridRvItemLabels(getString(R.string.rectangular_1_x_2_5), R.drawable.ic_image_recta1_25, R.drawable.ic_printer_label, "1\" × 2.5\"", false),
            GridRvItemLabels(getString(R.string.rectangular_3_33_x_4), R.drawable.ic_image_recta4_3, R.drawable.ic_printer_label, "3.33\" × 4\"", false),
            GridRvItemLabels(getString(R.string.half_sheet_label), R.drawable.ic_image_halfsheet, R.drawable.ic_printer_label, "2\" × 3\"", false),
            GridRvItemLabels(getString(R.string.rectangular_8_33_x_10), R.drawable.ic_portrait8_33_10, R.drawable.ic_printer_label, "8.33\" × 10\"", false),
            GridRvItemLabels(getString(R.string.square_10_x_12), R.drawable.ic_square_10x12, R.drawable.ic_printer_label, "10\" × 12\"", false)
        )
        labelItems = items
        val adapter = ItemAdapter(items, this)
        labelAdapter = adapter
        binding?.labelsRecyclerView?.adapter = adapter
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        // Primary goes on with the chosen size (after an ad), secondary closes the screen.
        binding?.primaryButton?.setOnClickListener(LabelsSelectorClickListener(this, 1))
        binding?.secondaryButton?.setOnClickListener(LabelsSelectorClickListener(this, 0))
    }

    /**
     * A showing popup is dismissed before finishing so its window is not left on the closing
     * activity.
     */
    override fun setupData() {
        if (isPopupShowing) {
            popupWindow?.dismiss()
            isPopupShowing = false
        }
        finish()
    }

    /**
     * With permission, type goes into DocumentUtils.labelCount along with the pickingLabelPhoto
     * flag; startActivity only queues the launch, so both are set before PhotosActivity is created
     * on this thread. Without permission nothing is stored and the answer arrives in
     * onRequestPermissionsResult.
     */
    fun openPhotos(type:Int){
        if (viewModel.hasStoragePermission()){
            startActivity(Intent(this, PhotosActivity::class.java))
            DocumentUtils.labelCount=type
           AppUtilsKt.pickingLabelPhoto=true
        } else {
            viewModel.requestStoragePermission(this@LabelsSelectorActivity)
        }
    }


    /**
     * If the binding cannot be inflated, the method returns with no popup shown and isPopupShowing
     * unchanged.
     */
    fun showPermissionPopup() {
        val popupBinding: NavCardBinding = try {
            NavCardBinding.inflate(LayoutInflater.from(this))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val popupView: View = popupBinding.container
        try {
            // A popup still open from an earlier denial is closed before the new one replaces it.
            popupWindow?.dismiss()
            popupWindow = PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
            // The content fades in over 300 ms when shown, and the dismiss listener runs the
            // reverse fade.
            val fadeIn = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 300
            popupView.startAnimation(fadeIn)
            popupWindow?.setOnDismissListener {
                val fadeOut = AlphaAnimation(1.0f, 0.0f)
                fadeOut.duration = 300
                popupBinding.container.startAnimation(fadeOut)
            }

            // Centered over rootLayout; any exception from here on is caught below, and one thrown
            // before the flag line leaves isPopupShowing as it was.
            popupWindow?.showAtLocation(binding?.rootLayout, Gravity.CENTER, 0, 0)

            // The cast relies on the layout params the popup gives the view when it wraps it in
            // its background container, so it has to come after showAtLocation.
            val params = popupView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            popupView.layoutParams = params
            isPopupShowing=true

           popupBinding.closeButton.setOnClickListener {
                popupWindow?.dismiss()
                isPopupShowing=false
            }
            popupBinding.settingsCard.setOnClickListener {
                popupWindow?.dismiss()
                isPopupShowing=false
                // Opens this app's details page in system settings, where storage access can be
                // granted by hand; the result is picked up by the normal permission checks.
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
    /**
     * Dismissing here keeps the popup from outliving the activity's window, and the shared
     * finishRequested flag is cleared so it does not carry into a later screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        popupWindow?.dismiss()
        if (DocumentUtils.finishRequested){
            DocumentUtils.finishRequested=false
        }
    }
    /**
     * Codes 100 and 101 read the first grant result; code 105 ignores grantResults and asks the
     * system directly whether partial access to selected media is granted, which exists only on
     * API 34 and above.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100, 101 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                // With the count at 0 the type is 0*2+2 = 2, and at 3 it is 8; from 4 the other
                // formula applies, giving 4*3+3 = 15. Any exception falls back to type 2.
                if (pendingPermissionAttempts<=3)
                    openPhotos(pendingPermissionAttempts*2+2)
                else
                    openPhotos(pendingPermissionAttempts*3+3)
                }catch (e:Exception){
                    openPhotos(2)
                }
            } else {
                // There is no isPopupShowing check here, because showPermissionPopup dismisses any
                // earlier popup itself before showing a new one.
                showPermissionPopup()
            }
            // Same handling as above for the partial-access request: a grant opens the picker with
            // the computed type, and anything else shows the settings popup.
            105-> if (Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (pendingPermissionAttempts<=3)
                        openPhotos(pendingPermissionAttempts*2+2)
                    else
                        openPhotos(pendingPermissionAttempts*3+3)
                }catch (e:Exception){
                    openPhotos(2)
                }
            } else {
                showPermissionPopup()
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }
}
