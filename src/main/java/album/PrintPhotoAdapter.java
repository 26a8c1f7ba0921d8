/*
 * Prints one bitmap as a single PDF page through the Android print framework. onLayout creates a
 * PrintedPdfDocument sized by the chosen print attributes and reports a document of unknown page
 * count. onWrite then scales the bitmap to fit that page, centres it, writes the PDF to the
 * destination descriptor and closes the document. variant only decides which owner activity
 * supplies the localized Context; both branches otherwise do the same work. onLayout must run
 * before onWrite, since onWrite reads the document it created.
 */
package album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import app.printing.BaseLocalizedActivity;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos.PhotoViewerActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class PrintPhotoAdapter extends PrintDocumentAdapter {
    /**
     * 0 means the owner is a PhotoViewerActivity; any other value means a ResultActivity. A
     * mismatch fails with ClassCastException in onLayout.
     */
    public final int variant;
    /**
     * The image drawn onto the single page in onWrite.
     */
    public final Bitmap bitmap;
    public final BaseLocalizedActivity owner;
    /**
     * Created in onLayout and closed in onWrite; stays null until onLayout has run with a non-null
     * context.
     */
    public PrintedPdfDocument pdfDocument;

    public PrintPhotoAdapter(BaseLocalizedActivity owner, Bitmap bitmap, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(oldAttributes, "oldAttributes");
                Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
                Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
                Intrinsics.checkNotNullParameter(callback, "callback");
                Intrinsics.checkNotNullParameter(metadata, "metadata");
                // Without a localized Context no new document is made, and any earlier one is
                // kept.
                Context context = ((PhotoViewerActivity) this.owner).localizedContext;
                if (context != null) {
                    // A repeated layout, such as after another paper size is picked, replaces the
                    // old document, so the old one is closed first.
                    if (this.pdfDocument != null) this.pdfDocument.close();
                    this.pdfDocument = new PrintedPdfDocument(context, newAttributes);
                }
                // The document has already been replaced when cancellation is checked, so a
                // cancelled layout still leaves the new one in the field.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                // Passing true reports that the layout changed.
                PrintDocumentInfo info = new PrintDocumentInfo.Builder("Image Print").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
                Intrinsics.checkNotNullExpressionValue(info, "build(...)");
                callback.onLayoutFinished(info, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(oldAttributes, "oldAttributes");
                Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
                Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
                Intrinsics.checkNotNullParameter(callback, "callback");
                Intrinsics.checkNotNullParameter(metadata, "metadata");
                // Same steps as case 0, with the Context taken from a ResultActivity owner.
                Context context2 = ((ResultActivity) this.owner).localizedContext;
                if (context2 != null) {
                    if (this.pdfDocument != null) this.pdfDocument.close();
                    this.pdfDocument = new PrintedPdfDocument(context2, newAttributes);
                }
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                PrintDocumentInfo info2 = new PrintDocumentInfo.Builder("Image Print").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
                Intrinsics.checkNotNullExpressionValue(info2, "build(...)");
                callback.onLayoutFinished(info2, true);
                return;
        }
    }

    @Override
    public final void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(pages, "pages");
                Intrinsics.checkNotNullParameter(destination, "destination");
                Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
                Intrinsics.checkNotNullParameter(callback, "callback");
                // Each read of pdfDocument is null-checked; reaching onWrite before onLayout
                // created a document throws UninitializedPropertyAccessException.
                PrintedPdfDocument printedPdfDocument = this.pdfDocument;
                if (printedPdfDocument == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                int pageWidth = printedPdfDocument.getPageWidth();
                PrintedPdfDocument printedPdfDocument2 = this.pdfDocument;
                if (printedPdfDocument2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                int pageHeight = printedPdfDocument2.getPageHeight();
                Bitmap bitmap = this.bitmap;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Page and bitmap sizes become floats so the ratios below are fractional rather
                // than integer-divided.
                float pageWidthF = pageWidth;
                float bitmapWidth = width;
                float pageHeightF = pageHeight;
                float bitmapHeight = height;
                // Fit-inside scale: the smaller ratio keeps the whole bitmap on the page without
                // distortion. Example: a 612 by 792 page and a 1200 by 1600 bitmap give ratios
                // 0.51 and 0.495, so scale is 0.495 and the drawn image is 594 by 792.
                float scale = Math.min(pageWidthF / bitmapWidth, pageHeightF / bitmapHeight);
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                // Translating after scaling moves by page units and centres the scaled image; in
                // the example the offsets are (612 - 594) / 2 = 9 horizontally and 0 vertically.
                // Translating first would have the offset scaled as well.
                matrix.postTranslate((pageWidthF - (bitmapWidth * scale)) / 2, (pageHeightF - (bitmapHeight * scale)) / 2);
                PrintedPdfDocument printedPdfDocument3 = this.pdfDocument;
                if (printedPdfDocument3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                // Only page 0 is drawn; the requested pages array is not consulted, and the write
                // reports ALL_PAGES.
                PdfDocument.Page startPage = printedPdfDocument3.startPage(0);
                Intrinsics.checkNotNullExpressionValue(startPage, "startPage(...)");
                // A null Paint draws with default settings.
                startPage.getCanvas().drawBitmap(bitmap, matrix, null);
                PrintedPdfDocument printedPdfDocument4 = this.pdfDocument;
                if (printedPdfDocument4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                printedPdfDocument4.finishPage(startPage);
                // The labelled block separates three endings: success closes the document and
                // calls onWriteFinished; an IOException calls onWriteFailed, leaves the block and
                // closes the document below; any other Throwable closes it and is rethrown.
                failed:
                {
                    try {
                        try {
                            PrintedPdfDocument printedPdfDocument5 = this.pdfDocument;
                            if (printedPdfDocument5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                                throw null;
                            }
                            // The PDF is written straight to the descriptor the print framework
                            // supplied.
                            printedPdfDocument5.writeTo(new FileOutputStream(destination.getFileDescriptor()));
                        } catch (IOException e) {
                            callback.onWriteFailed(e.toString());
                            break failed;
                        }
                    } catch (Throwable error) {
                        PrintedPdfDocument printedPdfDocument8 = this.pdfDocument;
                        if (printedPdfDocument8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                            throw null;
                        }
                        printedPdfDocument8.close();
                        throw error;
                    }
                    PrintedPdfDocument printedPdfDocument6 = this.pdfDocument;
                    if (printedPdfDocument6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                        throw null;
                    }
                    printedPdfDocument6.close();
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    return;
                }
                // Reached only after onWriteFailed, so an I/O failure produces exactly one result
                // callback.
                PrintedPdfDocument printedPdfDocument7 = this.pdfDocument;
                if (printedPdfDocument7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                printedPdfDocument7.close();
                return;
            default:
                // Mirrors case 0 step for step; onWrite never uses the owner, so only the layout
                // step differs between variants.
                Intrinsics.checkNotNullParameter(pages, "pages");
                Intrinsics.checkNotNullParameter(destination, "destination");
                Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
                Intrinsics.checkNotNullParameter(callback, "callback");
                PrintedPdfDocument printedPdfDocument9 = this.pdfDocument;
                if (printedPdfDocument9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                int pageWidth2 = printedPdfDocument9.getPageWidth();
                PrintedPdfDocument printedPdfDocument10 = this.pdfDocument;
                if (printedPdfDocument10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                int pageHeight2 = printedPdfDocument10.getPageHeight();
                Bitmap bitmap2 = this.bitmap;
                int width2 = bitmap2.getWidth();
                int height2 = bitmap2.getHeight();
                float pageWidthF2 = pageWidth2;
                float bitmapWidth2 = width2;
                float pageHeightF2 = pageHeight2;
                float bitmapHeight2 = height2;
                // Same fit-and-centre computation as case 0.
                float scale2 = Math.min(pageWidthF2 / bitmapWidth2, pageHeightF2 / bitmapHeight2);
                Matrix matrix2 = new Matrix();
                matrix2.postScale(scale2, scale2);
                matrix2.postTranslate((pageWidthF2 - (bitmapWidth2 * scale2)) / 2, (pageHeightF2 - (bitmapHeight2 * scale2)) / 2);
                PrintedPdfDocument printedPdfDocument11 = this.pdfDocument;
                if (printedPdfDocument11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                PdfDocument.Page startPage2 = printedPdfDocument11.startPage(0);
                Intrinsics.checkNotNullExpressionValue(startPage2, "startPage(...)");
                startPage2.getCanvas().drawBitmap(bitmap2, matrix2, null);
                PrintedPdfDocument printedPdfDocument12 = this.pdfDocument;
                if (printedPdfDocument12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                printedPdfDocument12.finishPage(startPage2);
                failed2:
                {
                    try {
                        try {
                            PrintedPdfDocument printedPdfDocument13 = this.pdfDocument;
                            if (printedPdfDocument13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                                throw null;
                            }
                            // Errors here follow the same three endings as case 0.
                            printedPdfDocument13.writeTo(new FileOutputStream(destination.getFileDescriptor()));
                        } catch (IOException e2) {
                            callback.onWriteFailed(e2.toString());
                            break failed2;
                        }
                    } catch (Throwable error2) {
                        PrintedPdfDocument printedPdfDocument16 = this.pdfDocument;
                        if (printedPdfDocument16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                            throw null;
                        }
                        printedPdfDocument16.close();
                        throw error2;
                    }
                    PrintedPdfDocument printedPdfDocument14 = this.pdfDocument;
                    if (printedPdfDocument14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                        throw null;
                    }
                    printedPdfDocument14.close();
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    return;
                }
                PrintedPdfDocument printedPdfDocument15 = this.pdfDocument;
                if (printedPdfDocument15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfDocument");
                    throw null;
                }
                printedPdfDocument15.close();
                return;
        }
    }
}
