/*
 * Runs a printer discovery screen that shows an animation and schedules two timed tasks on
 * timeoutHandler, at 3 s and 10 s. setupViews does the setup: it gets the NsdManager, starts the
 * animation, replays the animation when printerStatus turns true, and makes the back button show a
 * full-screen no-Wi-Fi popup. Each popup is tracked by a flag plus a PopupWindow field; setupData
 * and handleNoWifiAction read and clear these. stopDiscovery and onDestroy share
 * discoveryListener, nsdManager and timeoutHandler. onDestroy cancels pending tasks, the observer,
 * discovery and both popups.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery

import app.emoji.dispatch.UiTaskRunner
import app.printer.discovery.PrinterDiscoveryBindingInflater
import app.printer.discovery.PrinterServiceDiscoveryListener
import app.printer.discovery.PrinterDiscoveryRunnable
import app.binding.ActivityPrinterDiscoveryBinding
import app.binding.NavCardBinding
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.nsd.NsdManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import app.media.AppUtils
import app.media.DocumentUtils
import app.printing.BaseLocalizedActivity

class PrinterDiscoveryActivity : BaseLocalizedActivity<ActivityPrinterDiscoveryBinding>(
    PrinterDiscoveryBindingInflater.INSTANCE
) {

    @JvmField
    var isWifiPopupShowing = false
    @JvmField
    var wifiPopup: PopupWindow? = null
    /**
     * Set true by showNoWifiPopup only once the popup is on screen, and cleared by setupData and
     * handleNoWifiAction; dismissing the popup any other way, as onDestroy does, leaves it as it
     * was.
     */
    @JvmField
    var isNoWifiPopupShowing = false
    @JvmField
    var noWifiPopup: PopupWindow? = null

    /**
     * Closes at most one popup, checking the no-Wi-Fi popup before the Wi-Fi one, and then
     * finishes the activity whether or not a popup was open or an exception was thrown.
     */
    override fun setupData() {

        try {

            // The isFinishing guard skips dismissing a window once the activity is already going
            // away.
            if (isNoWifiPopupShowing && !isFinishing) {
                noWifiPopup?.dismiss()
                isNoWifiPopupShowing = false
            }
            else if (isWifiPopupShowing && !isFinishing) {
                wifiPopup?.dismiss()
                isWifiPopupShowing = false
            }
            finish()

        }

        catch (e: Exception){
            finish()
        }

    }

    override fun setupViews() {

        // stopDiscovery uses this manager; until setupViews has run the field stays null and
        // stopDiscovery's call is skipped by the safe call.
        nsdManager = getSystemService(Context.NSD_SERVICE) as NsdManager
        startDiscoveryAnimation()

        // Bound to this activity's lifecycle. onDestroy removes it explicitly with removeObservers(this).
        DocumentUtils.printerStatus.observe(this) { result ->
            if (result == true) {
                // Only a true emission replays the animation; false and null leave it as it is.
                binding.animationView.playAnimation()
            }
        }

        binding.backButton?.setOnClickListener {
            showNoWifiPopup()
        }
    }

    fun showNoWifiPopup() {
        // Inflated with no parent; if inflating or binding fails the method returns before any
        // popup or flag is touched.
        val popupBinding: NavCardBinding = try {
            NavCardBinding.bind(LayoutInflater.from(this).inflate(R.layout.nav_card, null, false))
        } catch (e: Exception) {
            Log.d("Int_test", "showNoWifiDialog: is dismissed")
            e.printStackTrace()
            return
        }

        val dialogView = popupBinding.d

        try {
            noWifiPopup = PopupWindow(
                dialogView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Set up popup
            noWifiPopup?.apply {
                // A translucent black scrim, with alpha 0x99 out of 0xFF, behind the full-screen
                // content.
                setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))

                // Apply fade-in animation
                val fadeIn = AlphaAnimation(0f, 1f).apply { duration = 300 }
                dialogView.startAnimation(fadeIn)

                // Handle dismiss animation
                setOnDismissListener {
                    // On dismiss, view b fades to 0.1 alpha and view d fades to 0, both over 250
                    // ms.
                    val rootView = popupBinding.b as ConstraintLayout
                    rootView.animate()
                        .setDuration(250)
                        .setInterpolator(DecelerateInterpolator())
                        .alpha(0.1f)
                        .setListener(null)

                    dialogView.animate()
                        .setDuration(250)
                        .setInterpolator(DecelerateInterpolator())
                        .alpha(0f)
                        .setListener(null)
                }

                // Show popup
                showAtLocation(window.decorView.rootView, Gravity.CENTER, 0, 0)
            }

            // This runs after showAtLocation, once the popup holds the view; a root inflated with
            // a null parent has no layout params before that.
            val params = dialogView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0) // No margins for full-screen popup
            dialogView.layoutParams = params

            isNoWifiPopupShowing = true
            Log.d("Int_test", "showNoWifiDialog: is showing")

            // View c closes the whole activity rather than just the popup.
            popupBinding.c.setOnClickListener {
                finish()
            }

            // View e opens the Wi-Fi settings and leaves the popup showing.
            popupBinding.e.setOnClickListener {
                AppUtils.openWifiSettings(this)
            }

            // Consumes clicks on the dimmed background
            popupBinding.b.setOnClickListener {
            }

        } catch (e: Exception) {
            Log.d("Int_test", "showNoWifiDialog: is dismissed")
            e.printStackTrace()
        }
    }

    /**
     * If showing the views or clearing DocumentUtils.printerNames throws, no timed steps are scheduled.
     */
    fun startDiscoveryAnimation() {

        try {

            binding.animationView.visibility = View.VISIBLE
            binding.descriptionText.visibility = View.VISIBLE

            binding.animationView.playAnimation()

            // The shared name list is emptied so this discovery run starts from zero entries.
            DocumentUtils.printerNames.clear()

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {

            // Both tasks are posted from now: one runs at 3000 ms and one at 10000 ms. If the
            // screen is destroyed 5 s in, onDestroy's removeCallbacksAndMessages(null) drops only
            // the 10 s task, because the 3 s one has already run.
            timeoutHandler.postDelayed(PrinterDiscoveryRunnable(this, 0), 3000L)
            timeoutHandler.postDelayed(UiTaskRunner(binding, 7, this), 10_000L)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing when no listener is set. The finally block nulls the listener even when
     * NsdManager rejects it as unregistered, so a second call is a no-op.
     */
    fun stopDiscovery() {

        discoveryListener?.let { listener ->
            try {
                nsdManager?.stopServiceDiscovery(listener)
            } catch (e: IllegalArgumentException) {
                Log.e("PRINTER_SERVICE", "Listener not registered", e)
            } finally {
                discoveryListener = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pending timed tasks are removed first, so none of them can run against a destroyed
        // activity.
        timeoutHandler.removeCallbacksAndMessages(null)

        DocumentUtils.printerStatus.removeObservers(this)
        stopDiscovery()
        noWifiPopup?.dismiss()
        wifiPopup?.dismiss()
    }

    companion object{
        const val DEFAULT_STATE = 0
    }

    /** The no-Wi-Fi popup's Wi-Fi button: closes the popup and opens the Wi-Fi settings. */
    fun handleNoWifiAction() {
        // The popup is dismissed only while its flag is set, but the Wi-Fi settings open in every
        // case.
        if (isNoWifiPopupShowing) {
            noWifiPopup?.dismiss()
            isNoWifiPopupShowing = false
        }
        AppUtils.openWifiSettings(this)
    }

    @JvmField
    var discoveryListener: PrinterServiceDiscoveryListener? = null
    @JvmField
    var nsdManager: NsdManager? = null
    /**
     * Bound to the main looper, so the posted discovery tasks run on the UI thread.
     */
    @JvmField
    val timeoutHandler = Handler(Looper.getMainLooper())
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())
}
