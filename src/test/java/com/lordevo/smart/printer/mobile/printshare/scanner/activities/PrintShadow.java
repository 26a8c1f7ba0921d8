/*
 * Robolectric shadows that replace the printing and PDF layers. PrintManager.print records each
 * job in three parallel static lists, the Pdf and Renderer shadows replace native PDF calls with
 * counters, and Web gives WebView a print adapter that does nothing. A test enables the shadows it
 * needs through @Config and must call clear between tests, because the lists and counters are
 * static and keep growing otherwise.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities;

import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.webkit.WebView;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The print framework's side (there is no print service here): records each job handed to PrintManager. */
@Implements(PrintManager.class)
public class PrintShadow {
    /**
     * Job names in the order print was called; index i here, in adapters and in infos all describe
     * the same job.
     */
    public static final List<String> names = new ArrayList<>();
    public static final List<PrintDocumentAdapter> adapters = new ArrayList<>();
    /** Each job's info: a test sets its state as the print service would. */
    public static final List<PrintJobInfo> infos = new ArrayList<>();
    /**
     * The PrintManager being shadowed, handed to each PrintJob so the job belongs to it.
     */
    @RealObject PrintManager real;

    public static void clear() {
        names.clear();
        adapters.clear();
        infos.clear();
    }

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        // PrintJobInfo is built by reflection and stays STATE_QUEUED until a test changes it.
        PrintJobInfo info = ReflectionHelpers.callConstructor(PrintJobInfo.class);
        info.setState(PrintJobInfo.STATE_QUEUED);
        names.add(name);
        adapters.add(adapter);
        infos.add(info);
        // The returned job wraps the same info object that infos holds, which is how a later
        // setState on that entry reaches the job.
        return ReflectionHelpers.callConstructor(PrintJob.class,
                ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, real));
    }

    /** No service to ask: the job keeps the info above. */
    @Implementation
    protected PrintJobInfo getPrintJobInfo(PrintJobId id) {
        return null;
    }

    /** PdfDocument's native side, which the default graphics mode lacks: a document whose page canvas records, counting its pages and keeping the last one's size. */
    @Implements(PdfDocument.class)
    public static class Pdf {
        public static int pages, width, height;

        @Implementation
        protected static long nativeCreateDocument() {
            // Each new document restarts the count at zero, so pages reflects only the latest
            // document; the returned 1 is just a non-zero handle.
            pages = 0;
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int w, int h, int left, int top, int right, int bottom) {
            // Every started page counts, whether or not it is later finished.
            pages++;
            width = w;
            height = h;
            return 1;
        }
    }

    /** PdfRenderer's native side, which Robolectric lacks: the page count read with PDFBox; a file it cannot read is refused. */
    @Implements(PdfRenderer.class)
    public static class Renderer {
        /** How many renderers were closed. */
        public static volatile int closed;
        private int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor fd) throws IOException {
            // PDDocument.load throws IOException on bytes it cannot parse, and that exception
            // leaves the constructor, so opening fails; the PDFBox document is closed right after
            // counting.
            try (PDDocument doc = PDDocument.load(new FileInputStream(fd.getFileDescriptor()))) {
                pages = doc.getNumberOfPages();
            }
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected void close() {
            // Bumped on every close call, so tests compare it before and after rather than against
            // a fixed number.
            closed++;
        }
    }

    /** The WebView's print side (the browser engine is not here): hands out a document adapter. */
    @Implements(WebView.class)
    public static class Web extends ShadowWebView {
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            // Both methods ignore their result callbacks, so layout and write never report back.
            return new PrintDocumentAdapter() {
                @Override public void onLayout(PrintAttributes o, PrintAttributes n, CancellationSignal c, LayoutResultCallback cb, Bundle b) { }
                @Override public void onWrite(PageRange[] p, ParcelFileDescriptor d, CancellationSignal c, WriteResultCallback cb) { }
            };
        }
    }
}
