/*
 * Shows a web page in a WebView and sends its content to the Android print service. setupViews
 * turns on JavaScript and zoom, loads the URL held in the companion's pendingUrl, and attaches the
 * web client and the action button listener. printPage builds a print job from whatever the
 * WebView currently holds, then posts a TaskRunnable to the main thread with the job and two fresh
 * shared holders. setupData reads the popup flags to choose between closing the exit popup,
 * closing the secondary popup or finishing. updateProgress writes a percentage into the popup
 * card.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities

import album.FunctionObserver
import app.binding.AnimatedCardBinding
import app.binding.WebpageBinding
import app.lambdas.DispatchFunction
import app.label.view.TaskRunnable
import app.media.DocumentUtils
import app.media.networkConnected
import app.media.showToast
import app.printing.BaseLocalizedActivity
import app.printing.WebpageBindingInflater
import app.printing.WebpageClickListener
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.widget.PopupWindow
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import kotlin.jvm.internal.Ref
import webclient.ActivityWebViewClient

class WebpageActivity : BaseLocalizedActivity<WebpageBinding>(WebpageBindingInflater.INSTANCE) {

    /**
     * Checked before any other flag in setupData; exitPopup is dismissed only through that path.
     */
    @JvmField
    var exitPopupShown = false
    @JvmField
    var exitPopup: PopupWindow? = null
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var secondaryPopupOpen = false
    @JvmField
    var secondaryPopup: PopupWindow? = null
    var popupBinding: AnimatedCardBinding? = null

    /** Set once the print popup shows its final state, so back may close it. */
    @JvmField
    var secondaryPopupReady = false

    companion object {
        const val companionValue = ""

        @JvmField
        var pendingUrl: String? = null

        fun updateProgress(activity: WebpageActivity, progress: Int) {
            // For example, progress 40 gives the all_completed text followed by " 40%"; while
            // popupBinding is null nothing changes.
            val progressText = "${activity.getString(R.string.all_completed)} $progress%"
            activity.popupBinding?.subtitleText?.text = progressText
        }
    }

    /**
     * An open exit popup takes priority and closes the activity. A secondary popup closes only
     * once secondaryPopupReady is set; until then the user gets a toast and stays.
     */
    override fun setupData() {
        if (exitPopupShown) {
            exitPopupShown = false
            exitPopup?.dismiss()
            finish()
        } else if (secondaryPopupOpen) {
            if (secondaryPopupReady) {
                secondaryPopup?.dismiss()
                secondaryPopupOpen = false
            } else {
                showToast(this, getString(R.string.process_running))
            }
        } else {
            finish()
        }
    }

    override fun setupViews() {
        val onSettingsChange = DispatchFunction(this, 15)
        // The observer is tied to this activity's lifecycle, so it receives updates only while the
        // activity is active.
        networkConnected.observe(this, FunctionObserver(7, onSettingsChange))
        (binding as? WebpageBinding)?.webView?.settings?.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = true
        }
        pendingUrl?.let { url ->
            (binding as? WebpageBinding)?.webView?.loadUrl(url)
        }
        (binding as? WebpageBinding)?.webView?.webViewClient = ActivityWebViewClient(this, 4)
        (binding as? WebpageBinding)?.actionView?.setOnClickListener(
            WebpageClickListener(this, 0)
        )
    }

    fun printPage() {
        // The service comes from localizedContext rather than from the activity itself.
        val printManager = localizedContext?.getSystemService(PrintManager::class.java) as PrintManager
        val webView = (binding as? WebpageBinding)?.webView
        val printAdapter: PrintDocumentAdapter? =
            webView?.createPrintDocumentAdapter("MyDocument")
        // The job name pairs the localized document string with the fixed word "Document".
        val jobName = "${getString(R.string.document)} Document"
        if (printAdapter != null) {
            val printJob = printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
            // These mutable holders start at false and 0 and are passed by reference, together
            // with the handler that runs the task.
            val isCompleted = Ref.BooleanRef()
            val checkCount = Ref.IntRef()
            val handler = Handler(Looper.getMainLooper())
            handler.post(TaskRunnable(printJob, isCompleted, this, checkCount, handler, 7))
        } else {
            showToast(this, getString(R.string.no_printer_available))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every printEvents observer registered with this activity as owner.
        DocumentUtils.printEvents.removeObservers(this)
    }
}
