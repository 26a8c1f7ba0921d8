/*
 * Drives the home screen. It builds its binding only after checking that each required view
 * exists, then wires the status panel, the connect popup, a bottom sheet, the print info dialog, a
 * system print job and the other rows to their actions. Status text comes from DocumentUtils'
 * printer fields. showDisconnectedState also clears those fields, so onResume and the refresh
 * button can drop a picked printer. The bottom-sheet and no-Wi-Fi dialogs live in companion fields
 * with flags; they are set when a dialog is shown and cleared by its dismiss listener or by the
 * dismiss helpers that the LiveData observers call. Connecting goes from handleConnectionResult
 * through an interstitial ad to a loading dialog, which closes on the next networkAvailable
 * emission.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.ui.home

import interstitial.InterstitialAdManager
import app.binding.HomeBinding
import app.home.handlers.HomeActivityResultHandler
import app.home.handlers.HomeClickListener
import app.binding.NavCardBinding
import app.binding.StatsCardBinding
import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.print.PrintManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotosActivity
import ui.BaseBindingFragment
import app.media.AppUtils
import app.media.DocumentUtils
import viewmodels.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseBindingFragment<HomeBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same HomeViewModel
     * instance.
     */
    val viewModel by activityViewModels<HomeViewModel>()

    lateinit var pickPhotoLauncher: ActivityResultLauncher<Intent>
    /** Opens the image editor (EditImageCoroutine); the edited image goes to the result screen. */
    lateinit var editImageLauncher: ActivityResultLauncher<Intent>
    /**
     * Registered while the fragment is being constructed; a denial shows a toast.
     */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) {
            Toast.makeText(requireActivity(), "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }


    @JvmField
    var loadingDialog: ProgressDialog? = null
    /**
     * Holds only the newest popup made by showPopup; onResume and onDestroyView dismiss only that
     * one.
     */
    @JvmField
    var connectPopup: PopupWindow? = null

    /**
     * These fields are static, so they are shared by every HomeFragment instance and outlive any
     * single view.
     */
    companion object {
        @JvmField
        var isBottomSheetShowing = false
        @JvmField
        var bottomSheetDialog: AlertDialog? = null
        @JvmField
        var isNoWifiDialogShowing = false
        @JvmField
        var noWifiDialog: AlertDialog? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Looks up each required view in a fixed order and returns the binding only when all of them
     * exist.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): HomeBinding {
        val view = inflater.inflate(R.layout.fragment_home, group, false)
        // id always holds the view being looked up, so a failure reports the first missing one.
        // For example, if home_status_panel exists but connect_button does not, id is
        // connect_button when the chain stops.
        var id = R.id.home_status_panel
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.home_status_panel) != null) {
            id = R.id.connect_button
            val connectTv = ViewBindings.findChildViewById<TextView>(view, R.id.connect_button)
            if (connectTv != null) {
                id = R.id.home_connect_hint
                val connectHintTv = ViewBindings.findChildViewById<TextView>(view, R.id.home_connect_hint)
                if (connectHintTv != null) {
                    id = R.id.home_more_options
                    val moreOptionsTv = ViewBindings.findChildViewById<TextView>(view, R.id.home_more_options)
                    if (moreOptionsTv != null) {
                        id = R.id.help_contact
                        val helpContactTv = ViewBindings.findChildViewById<TextView>(view, R.id.help_contact)
                        if (helpContactTv != null) {
                            id = R.id.home_notifications
                            val notificationsTv = ViewBindings.findChildViewById<TextView>(view, R.id.home_notifications)
                            if (notificationsTv != null) {
                                id = R.id.status_description
                                val statusDescriptionTv = ViewBindings.findChildViewById<TextView>(view, R.id.status_description)
                                if (statusDescriptionTv != null) {
                                    id = R.id.home_connect_printer
                                    val connectPrinterTv = ViewBindings.findChildViewById<TextView>(view, R.id.home_connect_printer)
                                    if (connectPrinterTv != null) {
                                        id = R.id.status_title
                                        val statusTitleTv = ViewBindings.findChildViewById<TextView>(view, R.id.status_title)
                                        if (statusTitleTv != null) {
                                            id = R.id.home_print_info
                                            val printInfoTv = ViewBindings.findChildViewById<TextView>(view, R.id.home_print_info)
                                            if (printInfoTv != null) {
                                                id = R.id.home_options_panel
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.home_options_panel) != null) {
                                                    id = R.id.home_refresh_status
                                                    val refreshStatusTv = ViewBindings.findChildViewById<TextView>(view, R.id.home_refresh_status)
                                                    if (refreshStatusTv != null) {
                                                        // home_status_panel and home_options_panel are
                                                        // checked for presence only and are not passed to
                                                        // HomeBinding.
                                                        return HomeBinding(
                                                            view as ConstraintLayout, connectTv, connectHintTv,
                                                            moreOptionsTv, helpContactTv, notificationsTv,
                                                            statusDescriptionTv, connectPrinterTv, statusTitleTv,
                                                            printInfoTv, refreshStatusTv
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which goes into the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager

        pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultHandler(this, 2)::onActivityResult)
        editImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultHandler(this, 0)::onActivityResult)
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

        with(binding) {

            homeConnectPrinter.setOnClickListener {
                showPopup()
            }

            homeMoreOptions.setOnClickListener {
                showBottomSheet()
            }

            // The dialog is shown with an empty tag, and any failure is only printed.
            homePrintInfo.setOnClickListener {

                try {
                    val dialog = ViewPrintInfoDialog()
                    dialog.show(parentFragmentManager, "")
                }
                catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            homeRefreshStatus.setOnClickListener {

                // This click shows the connected state with a picked printer (loaded, with its name).
                // Otherwise showDisconnectedState also clears that pick.
                if (DocumentUtils.printerConnected && DocumentUtils.printerName.isNotEmpty()) {
                    showConnectedState()
                    Toast.makeText(requireActivity(), "getting info", Toast.LENGTH_SHORT).show()
                }

                else {
                    showDisconnectedState()
                    Toast.makeText(requireActivity(), "not getting info", Toast.LENGTH_SHORT).show()
                }
            }

            homeConnectHint.setOnClickListener {
                showPopup()
            }

            homeNotifications.setOnClickListener {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            helpContact.setOnClickListener {
                // The job name is fixed; PdfPrintAdapter supplies the content, and the null
                // attributes leave the print settings to the system print dialog.
                val jobName = "My_Document_Print_Job"
                val printAdapter = PdfPrintAdapter(requireActivity())

                printManager.print(
                    jobName,
                    printAdapter,
                    null
                )

            }

            connectButton.setOnClickListener {
                showPopup()
            }

            try {

                // connectButton is scaled to 93% and back, 450 ms each way, for a 900 ms cycle that never
                // ends.
                val pulse = ObjectAnimator.ofPropertyValuesHolder(
                    binding.connectButton,
                    PropertyValuesHolder.ofFloat("scaleX", 0.93f),
                    PropertyValuesHolder.ofFloat("scaleY", 0.93f)
                ).apply {
                    duration = 450
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }

                pulse.start()

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        // Home's rows for its other jobs, each through its action of HomeClickListener.
        mapOf(R.id.home_print_photos to 0, R.id.home_print_pdf to 6, R.id.home_printables to 9, R.id.home_print_web to 10,
            R.id.home_labels to 12, R.id.home_help_center to 13, R.id.home_find_printers to 14).forEach { (id, action) ->
            view.findViewById<View>(id).setOnClickListener(HomeClickListener(this, action))
        }

        // Any emission closes the loading dialog, false as well as true.
        DocumentUtils.networkAvailable.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
        }

        // When networkConnected becomes false, both the bottom sheet and the no-Wi-Fi dialog are
        // closed.
        AppUtils.networkConnected.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled == false) {
                dismissBottomSheet()
                dismissNoWifi()
            }
        }

        // Any change to recentFiles closes the bottom sheet.
        DocumentUtils.recentFiles.observe(viewLifecycleOwner) {
            dismissBottomSheet()
        }

    }

    override fun onResume() {
        super.onResume()

        // This check is stricter than the refresh button's: networkAvailable must be exactly true,
        // and null counts as offline.
        if (DocumentUtils.printerConnected && DocumentUtils.printerName.isNotEmpty() && DocumentUtils.networkAvailable.value == true) {
            showConnectedState()
        }
        else {
            // Resuming while offline or without a name therefore also clears printerConnected,
            // printerSelected and printerName.
            showDisconnectedState()
        }

        if (viewModel.shouldDismissPopup()) {
            try {

                connectPopup?.dismiss()

            }
            catch (e: Exception) { }
        }

        // A TextView set to marquee ellipsizing scrolls only while it is selected.
        binding.run {
            statusTitle.isSelected = true
            connectButton.isSelected = true
            homeConnectPrinter.isSelected = true
            homeMoreOptions.isSelected = true
            homeRefreshStatus.isSelected = true
            homeConnectHint.isSelected = true
            homeNotifications.isSelected = true
            helpContact.isSelected = true
        }

        Log.d("HomeScreenFragment", "onResume: is called")
    }

    override fun onPause() {
        super.onPause()
        Log.d("HomeScreenFragment", "onPause: is called")
    }

    override fun onStart() {
        super.onStart()
        Log.d("HomeScreenFragment", "onStart: is called")
    }

    override fun onStop() {
        super.onStop()
        Log.d("HomeScreenFragment", "onStop: is called")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("HomeScreenFragment", "onDestroyView: is called")
        DocumentUtils.networkAvailable.removeObservers(viewLifecycleOwner)
        // The dialogs and the popup go with the view; the dialogs' dismiss listeners clear the
        // shared flags and references, so the next view can show them again.
        loadingDialog?.dismiss()
        connectPopup?.dismiss()
        bottomSheetDialog?.dismiss()
        noWifiDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("HomeScreenFragment", "onDestroy: is called")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // For 110/120, a grant or an empty result refreshes the activity's menu. An empty result is what Android
        // delivers when the request is interrupted.
        when (requestCode) {

            110, 120 -> {
                if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requireActivity().invalidateOptionsMenu()
                }

                else {

                    AppUtils.showToast(requireContext(), getString(R.string.storage_permission_denied))
                    // A first denial shows the toast and sets storageDeniedBefore. A later denial, with
                    // the flag already set, also opens the app settings.
                    if (AppUtils.storageDeniedBefore) {
                        AppUtils.openAppSettings(requireActivity())
                    }
                    AppUtils.storageDeniedBefore = true
                }
            }

            // Unlike 110/120, an empty result counts as a denial here and falls through to
            // showPopup.
            100, 101 -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(Intent(requireActivity(), PhotosActivity::class.java))
                } else {
                    showPopup()
                }
            }

            105 -> {

                // grantResults is ignored; the current partial media permission is checked
                // instead, so below API 34 the popup is always shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                    && ContextCompat.checkSelfPermission(
                        activity as MainActivity,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startActivity(Intent(requireActivity(), PhotosActivity::class.java))
                }

                else {
                    showPopup()
                }

            }

        }
    }

    /**
     * filePath is passed unchanged to showLoadingAndFetch once the ad's callback runs.
     */
    fun handleConnectionResult(filePath: String) {

        // The bottom sheet closes first, and its dismiss listener clears the shared flag and
        // reference.
        bottomSheetDialog?.dismiss()

        // A null networkConnected value counts as offline.
        val isNetworkEnabled = AppUtils.networkConnected.value == true
        if (isNetworkEnabled) {
            // The singleton is created lazily with mode 1; an existing instance is kept with
            // whatever mode it already has.
            if (InterstitialAdManager.instance == null) {
                val manager = InterstitialAdManager()
                manager.mode = 1
                InterstitialAdManager.instance = manager
            }
            InterstitialAdManager.instance?.showAd(requireActivity()) {
                showLoadingAndFetch(filePath)
            }
        }

        else if (!isNoWifiDialogShowing && !requireActivity().isFinishing && isAdded) {
            showNoWifiDialog()
        }

    }

    fun showLoadingAndFetch(filePath: String) {

        // Not cancelable, so it stays up until dismissLoadingDialog runs on a networkAvailable
        // emission or until onDestroyView dismisses it.
        loadingDialog = ProgressDialog(requireActivity()).apply {
            setMessage(getString(R.string.connecting_printer))
            setCancelable(false)
            show()
        }
        lifecycleScope.launch(Dispatchers.Main) {
        }

    }

    fun showConnectedState() {
        with(binding) {
            statusTitle.text = getString(R.string.printer_connected_summary)
            // The text is the file_address string followed directly by the name; with the name
            // "Office-2" it ends in "Office-2".
            statusDescription.text = getString(R.string.file_address) + DocumentUtils.printerName
            connectButton.text = getString(R.string.connected_printer_summary)
        }
    }

    fun showDisconnectedState() {
        with(binding) {
            statusTitle.text = getString(R.string.printer_not_connected_summary)
            statusDescription.text = getString(R.string.no_connect_printer_supporting_text_1)
            connectButton.text = getString(R.string.connect_manually_summary)
        }

        // Also resets the picked printer (DocumentUtils' loaded, rendering and name fields), so later
        // printerConnected checks fail until a printer is picked again.
        DocumentUtils.printerConnected = false
        DocumentUtils.printerSelected = false
        DocumentUtils.printerName = ""

    }

    /**
     * Clears the reference only when the dialog is showing; a dialog that is not showing keeps its
     * reference.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Each call builds a new full-screen popup and overwrites connectPopup; an earlier popup that
     * is still open is not dismissed here.
     */
    fun showPopup() {

        val popupBinding: NavCardBinding = try {
            NavCardBinding.inflate(LayoutInflater.from(requireContext()))
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        val rootView = popupBinding.container

        try {
            connectPopup = PopupWindow(
                rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A translucent black scrim with alpha 0x99 out of 0xFF.
            connectPopup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))

            val startAnimation = AlphaAnimation(0f, 1f)
            startAnimation.duration = 300
            rootView.startAnimation(startAnimation)

            // On dismiss, the container fades toward 0.1 alpha over 250 ms.
            connectPopup?.setOnDismissListener {

                val rootView = popupBinding.container as ConstraintLayout
                rootView.animate().apply {
                    duration = 250
                    interpolator = DecelerateInterpolator()
                    alpha(0.1f)
                    setListener(null)
                }
            }


            connectPopup?.showAtLocation(requireView(), Gravity.CENTER, 0, 0)

            // The margins are reset after showAtLocation, once the popup has attached the view; a
            // view inflated without a parent has no layout params before then.
            val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            rootView.layoutParams = params

            // titleText closes the popup, while firstView opens the WiFiFragment sheet and leaves
            // the popup open.
            popupBinding.titleText.setOnClickListener {
                connectPopup?.dismiss()
            }

            popupBinding.firstView.setOnClickListener {
                WiFiFragment().show(childFragmentManager, WiFiFragment.MY_BOTTOM_SHEET_TAG)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any exception is swallowed; if it happens before the flag is set, isBottomSheetShowing stays
     * false.
     */
    fun showBottomSheet() {

        try {

            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.stats_card, null)
            val bottomBinding = StatsCardBinding.bind(dialogView)

            val builder = AlertDialog.Builder(context)
            builder.setView(dialogView)

            bottomSheetDialog = builder.create()
            bottomSheetDialog?.show()
            // The window is styled after show(), using the dialog's window.
            bottomSheetDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            bottomSheetDialog?.window?.setGravity(Gravity.BOTTOM)

            val layoutParams = WindowManager.LayoutParams()

            bottomSheetDialog?.window?.apply {
                layoutParams.copyFrom(attributes)
                layoutParams.gravity = Gravity.BOTTOM
                // verticalMargin is a fraction of the screen height, so on a 2400 px tall screen
                // the sheet sits 0.02 × 2400 = 48 px above the bottom.
                layoutParams.verticalMargin = 0.02f
                attributes = layoutParams
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            isBottomSheetShowing = true

            bottomBinding.subtitleText.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

            // footerText opens the WiFiFragment sheet before closing this dialog.
            bottomBinding.footerText.setOnClickListener {
                WiFiFragment().show(childFragmentManager, WiFiFragment.MY_BOTTOM_SHEET_TAG)
                bottomSheetDialog?.dismiss()
            }

            bottomBinding.valueText.setOnClickListener {
                ViewPrintInfoDialog().show(parentFragmentManager, ViewPrintInfoDialog.TAG)
            }

            bottomBinding.labelText.setOnClickListener {
            }

            bottomBinding.titleText.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

            // The only place, besides dismissBottomSheet, that resets the shared flag and
            // reference after a dismissal.
            bottomSheetDialog?.setOnDismissListener {
                isBottomSheetShowing = false
                bottomSheetDialog = null
            }



        }
        catch (e: Exception) { }

    }

    /**
     * Does nothing unless the flag is set. If the activity is finishing or the reference is
     * already null, it returns early and leaves the flag as it is.
     */
    private fun dismissNoWifi() {

        if (isNoWifiDialogShowing) {

            if (requireActivity().isFinishing || noWifiDialog == null) {
                return
            }

            noWifiDialog?.dismiss()
            noWifiDialog = null
            isNoWifiDialogShowing = false

        }
    }

    /**
     * Uses the same nav_card layout as showPopup, but inside an AlertDialog pinned to the bottom
     * with a 2% margin, and tracks it in the shared companion fields.
     */
    @Suppress("NAME_SHADOWING")
    fun showNoWifiDialog() {

        val dialogView: View
        val bottomBinding: NavCardBinding

        try {

            val inflater: LayoutInflater =
                LayoutInflater.from(context)
            dialogView = inflater.inflate(R.layout.nav_card, null)
            bottomBinding = NavCardBinding.bind(dialogView)

            val builder: AlertDialog.Builder =
                AlertDialog.Builder(context)
            builder.setView(dialogView)

            noWifiDialog = builder.create()
            noWifiDialog?.show()

            noWifiDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            noWifiDialog?.window?.setGravity(Gravity.BOTTOM)

            val layoutParams = WindowManager.LayoutParams()

            noWifiDialog?.window?.apply {
                layoutParams.copyFrom(attributes)
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.verticalMargin = 0.02f
                attributes = layoutParams
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            isNoWifiDialogShowing = true

            // secondView clears the fields directly through dismissNoWifi, while titleText relies
            // on the dismiss listener below; both paths end with the flag false and the reference
            // null.
            bottomBinding.secondView.setOnClickListener {
                dismissNoWifi()
            }

            bottomBinding.titleText.setOnClickListener {
                noWifiDialog?.dismiss()
            }

            noWifiDialog?.setOnDismissListener {
                isNoWifiDialogShowing = false
                noWifiDialog = null
            }

        }

        catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same rules as dismissNoWifi: nothing happens unless the flag is set, and it returns early,
     * leaving the flag set, when the activity is finishing or the reference is null.
     */
    private fun dismissBottomSheet() {

        if (isBottomSheetShowing) {

            if (requireActivity().isFinishing || bottomSheetDialog == null) {
                return
            }

            bottomSheetDialog?.dismiss()
            bottomSheetDialog = null
            isBottomSheetShowing = false
        }

    }

}
