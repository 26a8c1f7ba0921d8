package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The print framework's side (no print service here): keeps the last job handed to PrintManager; a test moves its state. */
@Implements(PrintManager.class)
public class PrintShadow {
    static String name;
    static PrintDocumentAdapter adapter;
    static PrintJobInfo info;
    @RealObject PrintManager real;

    @Implementation
    protected PrintJob print(String jobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        name = jobName;
        adapter = documentAdapter;
        info = ReflectionHelpers.callConstructor(PrintJobInfo.class);
        info.setState(PrintJobInfo.STATE_QUEUED);
        return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, real));
    }

    @Implementation
    protected PrintJobInfo getPrintJobInfo(PrintJobId id) {
        return info;
    }

    /** PdfDocument's native side, which the default graphics mode lacks: a document whose pages record their size. */
    @Implements(android.graphics.pdf.PdfDocument.class)
    public static class Pdf {
        static int pages, width, height;

        @Implementation
        protected static long nativeCreateDocument() {
            pages = 0;
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int w, int h, int left, int top, int right, int bottom) {
            pages++;
            width = w;
            height = h;
            return 1;
        }
    }
}
