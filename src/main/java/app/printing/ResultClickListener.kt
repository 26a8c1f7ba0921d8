/*
 * Handles clicks on the result screen, picking one of four behaviours by the action code given at
 * construction. Action 0 prints when a printer is connected, trying the sources in a fixed order;
 * with no printer it goes through the interstitial ad manager. Action 1 calls setupData, and
 * action 2 closes the loading popup and finishes the activity. Any other code dismisses the popup,
 * but only once a result has been shown. The listener keeps no state of its own: it reads and
 * writes shared state on the activity, DocumentUtils and ImageUris.
 */
package app.printing

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.View
import android.widget.PopupWindow
import app.binding.ResultBinding
import app.lambdas.DispatchLambda
import app.media.DocumentUtils
import app.media.showToast
import app.permission.ImageUris
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity
import interstitial.InterstitialAdManager

class ResultClickListener(
    val activity: ResultActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = this.activity
        when (action) {
            0 -> {
                ResultActivity.NO_VALUE
                if (DocumentUtils.printerConnected) {
                    // Any exception while reading or printing any source is caught below. It
                    // produces the same toast used for a null bitmap.
                    try {
                        // Source order: a set sourcePath prints the bitmap already shown in
                        // resultImage, else the PDF URI, then the screen's page URI, then the
                        // secondary one. If none is set, nothing happens and no toast appears.
                        if (DocumentUtils.sourcePath != null) {
                            val binding = activity.binding as ResultBinding?
                            val imageView = binding?.resultImage
                            val drawable: Drawable? = imageView?.drawable
                            val bitmap: Bitmap? = (drawable as BitmapDrawable).bitmap
                            if (bitmap != null) {
                                activity.printBitmap(bitmap)
                            } else {
                                val message = activity.getString(R.string.worst_round)
                                showToast(activity, message)
                            }
                        } else {
                            val pdfUri = DocumentUtils.pdfUri
                            if (pdfUri != null) {
                                activity.printPdf(pdfUri)
                            } else if (activity.pageUri != null) {
                                // getBitmap decodes the URI through the content resolver on the
                                // calling thread. Here that is the UI thread that delivered the
                                // click.
                                val bitmap =
                                    MediaStore.Images.Media.getBitmap(
                                        activity.contentResolver,
                                        activity.pageUri
                                    )
                                if (bitmap != null) {
                                    activity.printBitmap(bitmap)
                                } else {
                                    val message = activity.getString(R.string.worst_round)
                                    showToast(activity, message)
                                }
                            } else if (ImageUris.secondaryUri != null) {
                                val bitmap =
                                    MediaStore.Images.Media.getBitmap(
                                        activity.contentResolver,
                                        ImageUris.secondaryUri
                                    )
                                if (bitmap != null) {
                                    activity.printBitmap(bitmap)
                                } else {
                                    val message = activity.getString(R.string.worst_round)
                                    showToast(activity, message)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val message = activity.getString(R.string.worst_round)
                        showToast(activity, message)
                    }
                } else {
                    // The manager is created on first use with adCounter set to 1 and stored as
                    // the shared instance. Later clicks reuse it and keep its counter.
                    if (InterstitialAdManager.instance == null) {
                        val manager = InterstitialAdManager()
                        manager.adCounter = 1
                        InterstitialAdManager.instance = manager
                    }
                    val adManager = InterstitialAdManager.instance
                    if (adManager != null) {
                        adManager.maybeShowAd(activity, DispatchLambda(activity, 20))
                    }
                }
            }
            1 -> {
                ResultActivity.NO_VALUE
                activity.setupData()
            }
            2 -> {
                ResultActivity.NO_VALUE
                // A tap while the activity is already finishing is ignored, so dismiss and finish
                // do not run twice.
                if (activity.isFinishing) return
                // popupShowing is cleared before the dismiss. The delayed popup coroutines check
                // it after their 300 ms wait and stop rescheduling once it is false.
                activity.popupShowing = false
                var popup: PopupWindow? = activity.loadingPopup
                if (popup != null) {
                    popup.dismiss()
                }
                activity.finish()
            }
            else -> {
                ResultActivity.NO_VALUE
                // Until resultShown is set, a tap leaves the popup up and only shows a toast.
                if (activity.resultShown) {
                    var popup: PopupWindow? = activity.loadingPopup
                    if (popup != null) {
                        popup.dismiss()
                    }
                    // Here the flag is cleared after the dismiss, unlike action 2. Either way, the
                    // pending delayed checks see false on their next run.
                    activity.popupShowing = false
                } else {
                    val message = activity.getString(R.string.stash_growing)
                    showToast(activity, message)
                }
            }
        }
    }
}
