/*
 * Turns the image at DocumentUtils.selectedImageUri into a printable label sheet. setupViews fills
 * the RecyclerView with labelCount copies of the image and picks its grid span and height from
 * labelCount. It then asks buildHtml for an HTML grid of the same image, loads that page into the
 * WebView and wires the print and close buttons. printLabels makes a print job from the WebView's
 * current content, so it depends on setupViews having loaded the page first. setupData either
 * closes the popup or marks the document saved and finishes.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.label

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.util.Log
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnimatedCardBinding
import app.binding.LabelBinding
import app.gallery.model.ImageItem
import app.label.view.LabelViewBindingInflater
import app.label.view.LabelViewClickListener
import app.label.view.TaskRunnable
import app.media.DocumentUtils
import app.media.showToast
import app.printing.BaseLocalizedActivity
import app.ui.PrinterListAdapter
import com.lordevo.smart.printer.mobile.printshare.scanner.R
import kotlin.jvm.internal.Ref
import webclient.ActivityWebViewClient

/**
 * Shows DocumentUtils.labelCount copies of one image, both as a list and as an HTML grid in a
 * WebView that is then printed.
 */
class LabelViewActivity : BaseLocalizedActivity<LabelBinding>(LabelViewBindingInflater.INSTANCE) {

    /**
     * Set in setupViews and handed to PrinterListAdapter; stays null if setupViews finishes
     * without a usable image.
     */
    var labelItems: ArrayList<ImageItem>? = null
    /**
     * Marks the popup as open. setupData dismisses it only once popupShown is also true, and shows
     * the process_running toast until then.
     */
    @JvmField
    var popupOpen = false
    @JvmField
    var popup: PopupWindow? = null
    var popupBinding: AnimatedCardBinding? = null
    @JvmField
    var popupShown = false
    /**
     * The last page returned by buildHtml; setupViews loads it into the WebView that printLabels
     * prints.
     */
    var htmlContent: String = ""
    /**
     * Inline CSS that buildHtml sets from labelCount before building each cell.
     */
    var containerDivStyle: String = ""
    var imageStyle: String = ""


    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Takes the activity as an argument instead of using this. The adapter reflects whatever
         * HTML the WebView has loaded when the call is made.
         */
        fun printLabels(activity: LabelViewActivity) {
            val printManager =
                activity.localizedContext?.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val jobName = "LabelImages"

            val printAdapter: PrintDocumentAdapter? =
                (activity.binding as? LabelBinding)?.webView?.createPrintDocumentAdapter("PrintAdapter")

            // A null adapter, which happens when the binding or its WebView is absent, gives the
            // no_printer_available toast instead of a job.
            if (printAdapter != null) {
                val printJob =
                    printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
                // These holders start at false and 0 and reach TaskRunnable by reference, along
                // with the same main-thread handler the task is posted to.
                val isCompleted = Ref.BooleanRef()
                val checkCount = Ref.IntRef()
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(TaskRunnable(printJob, isCompleted, activity, checkCount, mainHandler, 0))
            } else {
                showToast(activity, activity.getString(R.string.no_printer_available))
            }
        }

        /**
         * Gives the same output as WebpageActivity.updateProgress, for example "... 75%" for
         * progress 75, and does nothing while popupBinding is null.
         */
        fun updateProgress(activity: LabelViewActivity, progress: Int) {
            val progressText = "${activity.getString(R.string.all_completed)} $progress%"
            activity.popupBinding?.subtitleText?.text = progressText
        }
    }

    /**
     * Leaving without a popup sets DocumentUtils.isSaved before finish. This is the same path
     * setupViews takes when no image is selected.
     */
    override fun setupData() {
        if (popupOpen) {
            if (popupShown) {
                popup?.dismiss()
                popupOpen = false
            } else {
                showToast(this, getString(R.string.process_running))
            }
        } else {
            DocumentUtils.isSaved = true
            finish()
        }
    }

    override fun setupViews() {
        // A blank selectedImageUri leaves nothing to show, so the else branch marks the document saved
        // and finishes.
        if (DocumentUtils.selectedImageUri.isNotEmpty() && !DocumentUtils.selectedImageUri.isBlank()) {
            val tempList = arrayListOf<ImageItem>()
            // One list item per label, so labelCount 6 gives six identical items. Zero or a
            // negative value gives an empty list.
            for (i in 0 until DocumentUtils.labelCount) {
                tempList.add(ImageItem(DocumentUtils.selectedImageUri))
            }
            labelItems = tempList
            (binding as? LabelBinding)?.countText?.text =
                "${DocumentUtils.labelCount} ${getString(R.string.label)}"
            (binding as? LabelBinding)?.recyclerView?.adapter = labelItems?.let {
                PrinterListAdapter(
                    this, it
                )
            }
            (binding as? LabelBinding)?.webView?.webViewClient =
                ActivityWebViewClient(this, 1)
            // For each listed count, rows times columns equals the count: 2 is 2x1, 4 is 2x2, 6 is
            // 3x2, 8 is 4x2, 15 is 5x3 and 18 is 6x3. The list's span always matches the page's
            // column count. The list wraps its content for 2, 4 and 6, and gets a height of 0 for
            // 8 and above.
            when (DocumentUtils.labelCount) {

                2 -> {
                    (binding as? LabelBinding)?.recyclerView?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(this, 1)
                    setRecyclerHeight(true)
                    htmlContent =
                        buildHtml(
                            rows = 2,
                            columns = 1,
                            imageUri = DocumentUtils.selectedImageUri
                        )
                }

                4 -> {
                    (binding as? LabelBinding)?.recyclerView?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(this, 2)
                    setRecyclerHeight(true)
                    htmlContent =
                        buildHtml(
                            rows = 2,
                            columns = 2,
                            imageUri = DocumentUtils.selectedImageUri
                        )

                }

                6 -> {
                    (binding as? LabelBinding)?.recyclerView?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(this, 2)
                    setRecyclerHeight(true)
                    htmlContent =
                        buildHtml(
                            rows = 3,
                            columns = 2,
                            imageUri = DocumentUtils.selectedImageUri
                        )
                }

                8 -> {
                    (binding as? LabelBinding)?.recyclerView?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(this, 2)
                    setRecyclerHeight(false)
                    htmlContent =
                        buildHtml(
                            rows = 4,
                            columns = 2,
                            imageUri = DocumentUtils.selectedImageUri
                        )

                }

                15 -> {
                    (binding as? LabelBinding)?.recyclerView?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(this, 3)
                    setRecyclerHeight(false)
                    htmlContent =
                        buildHtml(
                            rows = 5,
                            columns = 3,
                            imageUri = DocumentUtils.selectedImageUri
                        )
                }

                18 -> {
                    (binding as? LabelBinding)?.recyclerView?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(this, 3)
                    setRecyclerHeight(false)
                    htmlContent =
                        buildHtml(
                            rows = 6,
                            columns = 3,
                            imageUri = DocumentUtils.selectedImageUri
                        )
                }

                else -> {
                    (binding as? LabelBinding)?.recyclerView?.layoutManager =
                        androidx.recyclerview.widget.GridLayoutManager(this, 1)
                    // Any other count falls back to a 2x1 page, so the page then holds two copies
                    // while the list shows labelCount items.
                    setRecyclerHeight(false)
                    htmlContent =
                        buildHtml(
                            rows = 2,
                            columns = 1,
                            imageUri = DocumentUtils.selectedImageUri
                        )
                }
            }
            (binding as? LabelBinding)?.webView?.loadDataWithBaseURL(
                null,
                htmlContent,
                "text/html",
                "utf-8",
                null
            )
            (binding as? LabelBinding)?.printButton?.setOnClickListener(
                LabelViewClickListener(
                    this,
                    0
                )
            )
            (binding as? LabelBinding)?.closeButton?.setOnClickListener(
                LabelViewClickListener(
                    this,
                    1
                )
            )
        } else {
            DocumentUtils.isSaved = true
            finish()
        }
    }

    // Builds a page that repeats the image in a grid of rows x columns for printing
    fun buildHtml(rows: Int, columns: Int, imageUri: String): String {
        // Styles are chosen by labelCount, not by the rows and columns arguments. They are
        // stored in containerDivStyle and imageStyle, which each call overwrites.
        when (DocumentUtils.labelCount) {
            // The percentages use Kotlin integer division, so fractions are dropped. With 18
            // labels (6 rows, 3 columns), width is 90/3 = 30% and height is 40/6 = 6%.
            18 -> {
                Log.d("PR_IMG", "printImages18: is Called")
                containerDivStyle =
                    "width: ${90 / columns}%; height: ${40 / rows}%; box-sizing: border-box; margin-left: 21px; margin-top: 6px;"
                imageStyle = "width: 165px; height: 165px ; object-fit: contain;"
            }

            // With 6 labels (3 rows, 2 columns), width is 100/2 = 50% and height is 50/3 = 16%,
            // after truncation.
            6 -> {
                Log.d("PR_IMG", "printImages6: is Called")
                containerDivStyle =
                    "width: ${100 / columns}%; height: ${50 / rows}%; box-sizing: border-box; margin-top: 70px;"
                imageStyle = "width: 315px; height: 250px; object-fit: contain;"
            }

            // With 4 labels (2 rows, 2 columns), width is 90/2 = 45% and height is 50/2 = 25%; the
            // fixed margins come on top of these.
            4 -> {
                Log.d("PR_IMG", "printImages4: is Called")
                containerDivStyle =
                    "width: ${90 / columns}%; height: ${50 / rows}%; box-sizing: border-box; margin-left: 31px; margin-top: 120px;"
                imageStyle = "width: 365px; height: 350px; object-fit: contain;"
            }

            // With 8 labels (4 rows, 2 columns), width is 100/2 = 50% and height is 50/4 = 12%.
            8 -> {
                Log.d("PR_IMG", "printImages8: is Called")
                containerDivStyle =
                    "width: ${100 / columns}%; height: ${50 / rows}%; box-sizing: border-box; margin-top: 30px;"
                imageStyle = "width: 260px; height: 210px; object-fit: contain;"
            }

            // With 15 labels (5 rows, 3 columns), width is 85/3 = 28% and height is 40/5 = 8%.
            15 -> {
                Log.d("PR_IMG", "printImages15: is Called")
                containerDivStyle =
                    "width: ${85 / columns}%; height: ${40 / rows}%; box-sizing: border-box; margin-left: 33px; margin-top: 12px;"
                imageStyle = "width: 250px; height: 190px; object-fit: contain;"
            }

            // With 2 labels (2 rows, 1 column), width is 90% and height is 50/2 = 25%, with the
            // largest fixed image size.
            2 -> {
                Log.d("PR_IMG", "printImages2: is Called")
                containerDivStyle =
                    "width: ${90 / columns}%; height: ${50 / rows}%; box-sizing: border-box; margin-left: 32px; margin-top: 30px;"
                imageStyle = "width: 456px; height: 420px; object-fit: contain;"
            }

            else -> {
                // setupViews calls this fallback with 2 rows and 1 column, which gives 90% width
                // and 40/2 = 20% height, and reuses the 18-label image size.
                Log.d("PR_IMG", "printImagesElse: is Called")
                containerDivStyle =
                    "width: ${90 / columns}%; height: ${40 / rows}%; box-sizing: border-box; margin-left: 21px; margin-top: 6px;"
                imageStyle = "width: 165px; height: 165px ; object-fit: contain;"
            }
        }
        // Writes one div per cell, rows times columns in total; for example, 3x2 gives six
        // identical divs. The body's flex-wrap then flows these divs into lines based on their
        // percentage widths.
        val builder = StringBuilder()
        for (i in 0 until rows) {
            for (j in 0 until columns) {
                builder.append("<div class=\"image-container\" style=\"$containerDivStyle\"><img class=\"image\" src=\"$imageUri\" style=\"$imageStyle\"></div>")
            }
        }

        // trimIndent strips the shared leading indentation. The inline styles carry the sizes and
        // margins, while the class rules add centring and flex layout.
        return """
          <!DOCTYPE html>
          <html>
          <head>
              <style>
                  body {
                      margin: 4px;
                      padding: 0;
                      display: flex;
                      flex-wrap: wrap;
                  }
                  .image-container {
                      display: flex;
                      justify-content: center;
                      align-items: center;
                  }
                  .image {
                      object-fit: contain;
                  }
              </style>
          </head>
          <body>
              $builder
          </body>
          </html>
      """.trimIndent()
    }

    /**
     * true sets WRAP_CONTENT so the list takes its content height, and false sets an explicit
     * height of 0. Assigning layoutParams back makes the view request a new layout, which changing
     * the object alone would not do.
     */
    fun setRecyclerHeight(wrapContent: Boolean) {
        val layoutParams =
            (binding as? LabelBinding)?.recyclerView?.layoutParams as ViewGroup.LayoutParams
        if (wrapContent) {
            layoutParams.height =
                RecyclerView.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.height = 0
        }
        (binding as? LabelBinding)?.recyclerView?.layoutParams =
            layoutParams
    }
}
