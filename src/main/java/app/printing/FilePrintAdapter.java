package app.printing;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

// Custom adapter to feed a single file to the PrintManager
public final class FilePrintAdapter extends PrintDocumentAdapter {
    /**
     * The file's bytes go to the print service unchanged; layout always reports one page with
     * content type 0 (CONTENT_TYPE_DOCUMENT), whatever the file holds.
     */
    public final File file;
    public int pageCount;

    // Constructor stores the file to be printed
    public FilePrintAdapter(File file) {
        this.file = file;
    }

    // Called when the print layout is prepared; sets up page count and document info
    @Override // android.print.PrintDocumentAdapter
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback callback, Bundle metadata) {
        Intrinsics.checkNotNullParameter(oldAttributes, "oldAttributes");
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // Single page for file printing
        this.pageCount = 1;

        // If canceled, notify callback
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // Build document info and signal layout is finished
        PrintDocumentInfo documentInfo = new PrintDocumentInfo.Builder(this.file.getName()).setContentType(0).setPageCount(this.pageCount).build();
        Intrinsics.checkNotNullExpressionValue(documentInfo, "build(...)");
        // Passing true marks the layout as changed, so the framework follows with onWrite.
        callback.onLayoutFinished(documentInfo, true);
    }

    // Called to write document data to the output file descriptor
    @Override // android.print.PrintDocumentAdapter
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback callback) {
        // pages is not consulted: the whole file is written and ALL_PAGES is reported.
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A missing file (FileNotFoundException) or a failed read or write is caught as
        // IOException and reported as the failure message; other exceptions are not caught here.
        try (
            // Open file stream and output stream
            FileInputStream in = new FileInputStream(this.file);
            FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
        ) {

            // Copy file contents to output stream
            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 at end of file and never 0 for a non-empty buffer, so the copy
                // ends only at EOF.
                int bytesRead = in.read(buffer);
                if (bytesRead <= 0) {
                    break;
                }
                out.write(buffer, 0, bytesRead);
            }

            // Signal write is finished and all pages are written
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // Handle error and report failure to callback
            callback.onWriteFailed(e.toString());
        }
    }
}
