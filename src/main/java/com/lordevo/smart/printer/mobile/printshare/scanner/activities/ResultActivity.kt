/*
 * Shows one scanned or loaded result, either as an image drawn by Glide or as a PDF in a
 * PdfViewer, and sends it to the Android print framework. The source comes from the intent or from
 * shared holders in DocumentUtils and ImageUris. setupViews reads those holders, and restorePage
 * and onDestroy clear them. To print a PDF, the file is copied into app storage, checked with
 * PdfBox and handed to PrintManager, and a PrintJobPoller then runs on the main looper. A
 * full-screen loading popup reports progress and outcomes, and its two flags, popupShowing and
 * resultShown, decide what setupData does.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities

import com.tom_roush.pdfbox.cos.COSDictionary
import com.tom_roush.pdfbox.cos.COSName
import album.PrintPhotoAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.print.PrintJob
import android.print.PrintManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toDrawable
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import app.emoji.dispatch.UiTaskRunner
import app.label.view.ActivityClickListener
import app.media.AppUtilsKt
import app.media.DocumentUtils
import app.permission.ImageUris
import callbacks.RenderCallback
import com.bumptech.glide.Glide
import com.lordevo.smart.printer.mobile.printshare.scanner.MainActivity
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import app.printing.BaseLocalizedActivity
import common.PdfPrintAdapter
import common.PdfViewerJob
import app.printing.PrintJobPoller
import app.printing.ResultBindingInflater
import app.printing.ResultClickListener
import databinding.LoadingPopupBinding
import app.binding.ResultBinding
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.PdfLoadListener
import listeners.PdfPageListener
import listeners.PdfRenderListener
import pdfview.PdfViewer
import prefs.AppPreferences
import quality.ImageQuality
import rendering.PageRenderer
import rendering.PdfRendererConfig
import viewmodels.HomeViewModel
import viewmodels.PageStateViewModel

/**
 * Uses ResultBinding through the base class and registers itself as the PDF load, render and page
 * listener of the viewer it builds.
 */
class ResultActivity : BaseLocalizedActivity<ResultBinding>(ResultBindingInflater.instance),
    PdfLoadListener, PdfRenderListener, PdfPageListener {
    /**
     * Stays null unless the PDF branch of setupViews runs; onDestroy closes it and resetAndFinish
     * moves it to a page.
     */
    var pdfViewer: PdfViewer? = null
    /**
     * Holds the most recent popup from showLoadingPopup; a later call replaces the reference
     * without dismissing the earlier one.
     */
    var loadingPopup: PopupWindow? = null

    /**
     * True while the loading popup is on screen; restorePage and setupData set it back to false
     * when they dismiss the popup.
     */
    @JvmField
    var popupShowing = false

    /**
     * Path taken from the intent's "bitmap" extra; when it is non-null, onResume returns before
     * its failure check.
     */
    var bitmapPath: String? = null
    /**
     * Set from the PDF's file name or the image file's base name, and kept across recreation
     * through the saved instance state.
     */
    var fileName: String? = null
    /**
     * Set by each terminal popup state and by restorePage, so setupData knows the popup can now be
     * dismissed rather than merely reported on.
     */
    var resultShown = false

    val pageStateViewModel by viewModels<PageStateViewModel>()
    val statusViewModel by viewModels<HomeViewModel>()

    @JvmField
    var loadingBinding: LoadingPopupBinding? = null

    /** Set by the print-job poller when the printer reports a blocked job. */
    @JvmField
    var printBlocked = false

    /**
     * Inflates a fresh popup binding and shows it over the whole window on a translucent black
     * backdrop, then starts the animation.
     */
    fun showLoadingPopup() {
        try {
            loadingBinding = LoadingPopupBinding.inflate(LayoutInflater.from(this))
            loadingPopup = PopupWindow(loadingBinding?.rootLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            loadingPopup?.setBackgroundDrawable("#99000000".toColorInt().toDrawable())
            loadingPopup?.showAtLocation(View(this), Gravity.CENTER, 0, 0)

            // The cast throws if the root lacks margin params, and the catch below then skips the
            // rest, so popupShowing and the listeners are set only after it succeeds.
            val params = loadingBinding?.rootLayout?.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            loadingBinding?.rootLayout?.layoutParams = params

            popupShowing = true

            loadingBinding?.animationView?.playAnimation()
            // The numbers passed to the listeners select the action each view triggers.
            loadingBinding?.cardView?.setOnClickListener(ResultClickListener(this, 2))
            loadingBinding?.contentLayout?.setOnClickListener(ActivityClickListener(11))
            loadingBinding?.headerView?.setOnClickListener(ResultClickListener(this, 3))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The error, warning and failure states differ only in their subtitle and title text; each one
     * hides the animation, shows the close icon and marks the result as shown.
     */
    fun showErrorState() {
        loadingBinding?.subtitleText?.text = getString(R.string.error_occurred)
        loadingBinding?.titleText?.visibility = View.GONE

        loadingBinding?.animationView?.visibility = View.GONE
        loadingBinding?.iconImage?.visibility = View.VISIBLE
        loadingBinding?.iconImage?.setImageResource(R.drawable.gp_close)

        resultShown = true
    }

    /**
     * Unlike the other two end states, this one keeps the title visible, filled with the
     * image-not-detected text.
     */
    fun showWarningState() {
        loadingBinding?.subtitleText?.text = getString(R.string.please_try_again)
        loadingBinding?.titleText?.text = getString(R.string.image_not_detected)
        loadingBinding?.titleText?.visibility = View.VISIBLE

        loadingBinding?.animationView?.visibility = View.GONE
        loadingBinding?.iconImage?.visibility = View.VISIBLE
        loadingBinding?.iconImage?.setImageResource(R.drawable.gp_close)

        resultShown = true
    }

    fun showFailureState() {
        loadingBinding?.subtitleText?.text = getString(R.string.scanning_failed)
        loadingBinding?.titleText?.visibility = View.GONE

        loadingBinding?.animationView?.visibility = View.GONE
        loadingBinding?.iconImage?.visibility = View.VISIBLE
        loadingBinding?.iconImage?.setImageResource(R.drawable.gp_close)

        resultShown = true
    }

    /**
     * Replaces only the subtitle, so a progress of 40 reads as the scanning string followed by
     * "40%"; the animation keeps playing.
     */
    fun showProgress(progress: Int) {
        loadingBinding?.subtitleText?.text = "${getString(R.string.scanning)} $progress%"
    }

    fun postDelayedCheck(handler: Handler) {
        // Posts the check to the given handler with a delay of 1.5 seconds.
        handler.postDelayed(UiTaskRunner(this, 10, handler), 1500L)
    }

    /**
     * With no popup the screen finishes. With a finished popup, the popup is dismissed. While the
     * popup is still working, a printing-started toast appears and the popup stays.
     */
    override fun setupData() {
        if (popupShowing) {
            if (resultShown) {
                loadingPopup?.dismiss()
                popupShowing = false
            } else {
                AppUtilsKt.showToast(this, getString(R.string.printing_started))
            }
        } else {
            finish()
        }
    }

    /** The scanned page this screen was opened for (each page gets its own screen), else ImageUris.primaryUri. */
    val pageUri: Uri? get() = intent?.data ?: ImageUris.primaryUri

    /**
     * Sets up preferences, picks the first available source and shows it, then attaches the header
     * click listeners no matter which branch ran.
     */
    override fun setupViews() {
        try {
            // Shared preferences are set up lazily. Any failure is swallowed, so the rest of
            // setupViews still runs.
            if (AppPreferences.instance == null || AppPreferences.preferences == null) {
                // Both fields are checked, so an instance that already exists is replaced whenever
                // only the SharedPreferences field is missing.
                val preferences = AppPreferences(17)
                if (AppPreferences.preferences == null) {
                    AppPreferences.preferences = getSharedPreferences(getString(R.string.app_preference_name), Context.MODE_PRIVATE)
                }
                AppPreferences.instance = preferences
            }
        } catch (_: Exception) {

        }

        // The sources are checked in a fixed order: the bitmap extra, then imagePath, pdfUri, the
        // page (pageUri) and secondaryUri. Only the first non-null one is shown.
        bitmapPath = intent?.getStringExtra("bitmap")
        // Sources are checked in a fixed order: the bitmap extra, then imagePath, pdfUri,
        // the page (pageUri) and secondaryUri. Only the first non-null one is shown.
        if (bitmapPath != null) {
            try {
                binding?.container?.visibility = View.GONE
                binding?.resultImage?.visibility = View.VISIBLE

                // This is non-null because of the check above; decoding and display are posted to
                // run after the image view is laid out.
                val path = bitmapPath!!
                binding?.resultImage?.post(UiTaskRunner(path, 11, this))
                // Gives sourcePath a non-null value. This file only tests sourcePath against null,
                // and restorePage and onDestroy clear it again.
                DocumentUtils.sourcePath = "asdasd"
            } catch (_: Exception) {
                AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
                restorePage()
            }
        } else if (DocumentUtils.sourcePath != null) {
            try {
                binding?.loadingOverlay?.visibility = View.GONE

                binding?.container?.visibility = View.GONE
                binding?.resultImage?.visibility = View.VISIBLE

                val imageUri = DocumentUtils.sourcePath?.let { Uri.fromFile(File(it)) }

                val imageView = binding?.resultImage
                // The result is false only when the Uri or the view is missing. A Glide load that
                // fails later does not turn it false, so in that case no toast appears.
                val result: Boolean = if (imageUri != null && imageView != null) {
                    Glide.with(this).load(imageUri).override(800, 800)
                        .fitCenter().into(imageView)

                    true
                } else {
                    false
                }
                if (!result) {
                    AppUtilsKt.showToast(
                        this, getString(R.string.error_loading_image)
                    )
                }

                val imagePath = DocumentUtils.sourcePath?.let { File(it) }
                fileName = imagePath?.let { it.nameWithoutExtension }
            } catch (_: Exception) {
                AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
                restorePage()
            }
        } else if (DocumentUtils.pdfUri != null) {
            // A PDF that fails this check goes the same way as a load exception: an error toast,
            // then restorePage.
            if (!DocumentUtils.isPdfBroken(this, DocumentUtils.pdfUri!!)) {
                try {
                    binding?.resultImage?.visibility = View.GONE
                    binding?.container?.visibility = View.VISIBLE

                    binding?.primaryText?.text = getString(R.string.drawer_menu_load)

                    fileName = DocumentUtils.pdfUri?.let { DocumentUtils.getFileName(this, it) }

                    // Builds the render settings and the viewer together. Quality, zoom, listener
                    // and dispatcher are assigned on settings after PdfViewer has been constructed
                    // with it.
                    pdfViewer = binding?.container?.let { container ->
                        val scope = lifecycleScope
                        val context = container.context
                        val settings = PdfRendererConfig()
                        settings.scope = scope
                        settings.pageRenderer = PageRenderer(context)
                        settings.quality = ImageQuality.QUALITY_1080
                        settings.dispatcher = Dispatchers.IO
                        settings.pageIndex = -1
                        settings.renderCallback = RenderCallback(settings, 1)
                        val dispatcher = Dispatchers.Default
                        val viewer = PdfViewer(settings, container, scope, this, this)
                        settings.quality = ImageQuality.QUALITY_1080
                        settings.setZoomEnabled(true)
                        settings.setMaxZoom(3.0f)
                        settings.listener = this
                        settings.dispatcher = dispatcher
                        viewer
                    }

                    // Loading itself starts on the main dispatcher through PdfViewerJob, tied to
                    // this activity's lifecycle so it is cancelled on destroy.
                    lifecycleScope.launch(Dispatchers.Main, block = PdfViewerJob(this, null))
                } catch (e: Exception) {
                    AppUtilsKt.showToast(this@ResultActivity, getString(R.string.error_loading_pdf))
                    restorePage()
                }
            } else {
                AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
                restorePage()
            }
        } else if (pageUri != null) {
            try {
                binding?.loadingOverlay?.visibility = View.GONE

                binding?.container?.visibility = View.GONE
                binding?.resultImage?.visibility = View.VISIBLE

                val imageView = binding?.resultImage
                // pageUri is a getter, so it is read again here: the intent's data first, then
                // ImageUris.primaryUri.
                val result: Boolean = if (pageUri != null && imageView != null) {
                    Glide.with(this).load(pageUri).override(800, 800)
                        .fitCenter().into(imageView)

                    true
                } else {
                    false
                }
                if (!result) {
                    AppUtilsKt.showToast(
                        this, getString(R.string.error_loading_image)
                    )
                }
            } catch (_: Exception) {
                AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
                restorePage()
            }
        } else if (ImageUris.secondaryUri != null) {
            try {
                binding?.loadingOverlay?.visibility = View.GONE

                binding?.container?.visibility = View.GONE
                binding?.resultImage?.visibility = View.VISIBLE

                val imageView = binding?.resultImage
                val result: Boolean = if (ImageUris.secondaryUri != null && imageView != null) {
                    Glide.with(this).load(ImageUris.secondaryUri).override(800, 800)
                        .fitCenter().into(imageView)

                    true
                } else {
                    false
                }
                if (!result) {
                    AppUtilsKt.showToast(
                        this, getString(R.string.error_loading_image)
                    )
                }
            } catch (_: Exception) {
                AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
                restorePage()
            }
        } else {
            AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
            restorePage()
        }

        // Attached after the branches, even when restorePage has already called finish.
        binding?.primaryText?.setOnClickListener(ResultClickListener(this, 0))
        binding?.backButton?.setOnClickListener(ResultClickListener(this, 1))
    }

    /**
     * Hides the loading overlay and shows the secondary text. It also restores the saved page: a
     * missing key counts as 0, and page 0 is skipped, so a saved position of 3 calls goToPage(3).
     */
    fun resetAndFinish() {
        binding?.loadingOverlay?.visibility = View.GONE
        binding?.secondaryText?.visibility = View.VISIBLE

        val pageNumber = pageStateViewModel.savedStateHandle.get<Int>("page_position_key") ?: 0

        if (pageNumber > 0) {
            Log.d("onPdfLoadListener", "Page: $pageNumber")
            pdfViewer?.goToPage(pageNumber)
        }
    }

    /**
     * Dismisses any open popup and marks the result as shown, then clears the shared source
     * holders and leaves the screen.
     */
    fun restorePage() {
        if (popupShowing) {
            loadingPopup?.dismiss()
            popupShowing = false
            resultShown = true
        }
        // When opened from outside, the flag is cleared and MainActivity is started before
        // finishing. This branch leaves ImageUris.primaryUri untouched; the other branch clears
        // it.
        if (DocumentUtils.launchedExternally) {
            DocumentUtils.launchedExternally = false
            if (DocumentUtils.sourcePath != null) {
                DocumentUtils.sourcePath = null
            }
            if (DocumentUtils.pdfUri != null) {
                DocumentUtils.pdfUri = null
            }

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            if (DocumentUtils.sourcePath != null) {
                DocumentUtils.sourcePath = null
            }
            if (DocumentUtils.pdfUri != null) {
                DocumentUtils.pdfUri = null
            }
            if (ImageUris.primaryUri != null) {
                ImageUris.primaryUri = null
            }
            finish()
        }
    }

    /**
     * openInputStream can throw FileNotFoundException, which reaches the caller. The PDF is copied
     * to a fixed file, checked, then printed.
     */
    @Throws(FileNotFoundException::class)
    fun printPdf(pdfUri: Uri) {
        val docAsStream: InputStream? = contentResolver.openInputStream(pdfUri)
        var localTempFile: File? = null

        // If there is no context or no external files directory, localTempFile stays null and the
        // method returns below after closing the stream.
        this.currentContext?.let {
            try {
                val localTempDir = it.getExternalFilesDir(null)
                // The name is fixed, so each call overwrites the copy from the previous one.
                localTempFile = File(localTempDir, "picked_pdf.pdf")
            } catch (_: Exception) {
            }
        }

        if (docAsStream == null) return
        val tempFile = localTempFile ?: return docAsStream.close()

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(tempFile)
            val buffer = ByteArray(1024)

            var length: Int
            // read returns -1 at end of stream, which ends the loop. A 2500-byte PDF is written in
            // chunks of 1024, 1024 and 452 bytes.
            while (docAsStream.read(buffer).also { length = it } > 0) {
                fos.write(buffer, 0, length)
            }

            fos.flush()
            fos.close()
            docAsStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // A copy that failed partway is not printed.
            runCatching { fos?.close(); docAsStream.close() }
            AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
            return
        }

        var canPrint = false
        // The limit is compared in bytes. A 600,000,000-byte copy shows the large-file toast,
        // leaves canPrint false, and then also gets the generic error toast below.
        if (tempFile.length() > 512000000L) {
            AppUtilsKt.showToast(this, getString(R.string.large_file_size))
        } else {
            try {
                // use closes the document even when the check throws. A trailer with an encryption
                // dictionary gets the same message as a wrong password.
                canPrint = PDDocument.load(tempFile).use { document ->
                    val trailer = document.document.trailer
                    // A trailer with an encryption dictionary is refused with the same message
                    // as a wrong password.
                    if (trailer != null && trailer.getDictionaryObject(COSName.ENCRYPT) is COSDictionary) {
                        AppUtilsKt.showToast(this, getString(R.string.pdf_password_protected))
                        false
                    } else {
                        true
                    }
                }
            } catch (e: InvalidPasswordException) {
                AppUtilsKt.showToast(this, getString(R.string.pdf_password_protected))
                e.printStackTrace()
            } catch (e: IOException) {
                AppUtilsKt.showToast(this, getString(R.string.cannot_read_pdf))
                e.printStackTrace()
            }
        }
        // Any refusal above (size, encryption, bad password or read error) is followed by this
        // generic toast, so the user sees two messages.
        if (!canPrint) {
            AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
            return
        }

        val printManager = this.currentContext?.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printJobName = "PDF Document Print"
        val printAdapter = PdfPrintAdapter(tempFile)
        val printJob: PrintJob = printManager.print(printJobName, printAdapter, null)
        // Mutable holders that start at false and 0, shared with the poller so it can keep state
        // between the runs it schedules on the handler.
        val isPrintingStarted: Ref.BooleanRef = Ref.BooleanRef()
        val startPrintingTimeout: Ref.IntRef = Ref.IntRef()

        val handler = Handler(Looper.getMainLooper())
        // The first poll runs on the main looper as soon as possible. The trailing 1 here and the
        // 0 in printBitmap select the poller's mode.
        handler.post(PrintJobPoller(printJob, isPrintingStarted, this, startPrintingTimeout, handler, 1))
    }

    /**
     * Prints a bitmap through PrintPhotoAdapter; any failure, including a missing context, is
     * caught and reported with the generic error toast.
     */
    fun printBitmap(bitmap: Bitmap) {
        try {
            val printManager = this.currentContext?.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printJobName = "Image Print"
            val printAdapter =
                PrintPhotoAdapter(
                    this, bitmap, 1
                )
            val printJob: PrintJob = printManager.print(printJobName, printAdapter, null)

            val isPrintingStarted: Ref.BooleanRef = Ref.BooleanRef()
            val startPrintingTimeout: Ref.IntRef = Ref.IntRef()

            val handler = Handler(Looper.getMainLooper())
            handler.post(PrintJobPoller(printJob, isPrintingStarted, this, startPrintingTimeout, handler, 0))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppUtilsKt.showToast(this, getString(R.string.error_loading_pdf))
        }
    }

    /**
     * Only fileName is restored here; the source and viewer are rebuilt by setupViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName")
        }

    }

    /**
     * Clears every shared source holder and the toast flag, so a later result screen starts
     * without this screen's source.
     */
    override fun onDestroy() {
        super.onDestroy()
        pdfViewer?.close()
        DocumentUtils.sourcePath = null
        DocumentUtils.pdfUri = null
        ImageUris.primaryUri = null
        ImageUris.secondaryUri = null
        AppUtilsKt.toastShown = false
    }

    override fun onResume() {
        super.onResume()

        if (bitmapPath != null) {
            return
        }
        // Skipped for bitmap results. Otherwise, when no toast has been shown, the status model is
        // inactive and a source path is still set, the scan counts as failed and the screen is
        // left.
        if (!AppUtilsKt.toastShown && !statusViewModel.isActive() && DocumentUtils.sourcePath != null) {
            AppUtilsKt.showToast(this, getString(R.string.scanning_failed_see_logs))
            restorePage()
        }
    }

    /**
     * Pairs with onCreate: the fileName stored under "fileName" is read back when the activity is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("fileName", fileName)
    }

    /**
     * Static entry points that only forward to the instance methods of the given activity.
     */
    companion object {
        const val NO_VALUE: Int = 0

        @JvmStatic
        fun showLoadingPopup(activity: ResultActivity) = activity.showLoadingPopup()

        @JvmStatic
        fun showErrorState(activity: ResultActivity) = activity.showErrorState()

        @JvmStatic
        fun showWarningState(activity: ResultActivity) = activity.showWarningState()

        @JvmStatic
        fun showFailureState(activity: ResultActivity) = activity.showFailureState()

        @JvmStatic
        fun showProgress(activity: ResultActivity, progress: Int) = activity.showProgress(progress)

        @JvmStatic
        fun postDelayedCheck(activity: ResultActivity, handler: Handler) = activity.postDelayedCheck(handler)
    }
}
