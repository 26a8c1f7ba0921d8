/*
 * Global holder for document and printing state plus two URI helpers. The static fields (source
 * path, PDF URI and descriptor, printer names and choice, label count, flags and LiveData streams)
 * are shared mutable state any screen can read or replace without synchronization. isPdfBroken
 * copies a URI's bytes into a temporary cache file and reports whether Android's PdfRenderer can
 * open it. getFileName derives a name without its extension from either a content URI's display
 * name or a plain path.
 */
package app.media;

import kotlin.Result;

import android.content.Context;
import android.database.Cursor;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class DocumentUtils {

    public static String sourcePath;

    public static Uri pdfUri;

    public static ParcelFileDescriptor descriptor;

    public static final MutableLiveData recentFiles = new MutableLiveData();

    public static final ArrayList printerNames = new ArrayList();

    public static String printerName = "";

    public static String selectedImageUri = "";

    public static String previewImagePath;

    public static final MutableLiveData networkAvailable = new MutableLiveData();
    public static boolean printerConnected;
    public static boolean printerSelected;
    public static boolean isCancelled;
    /**
     * Starts at 2 until a screen changes it.
     */
    public static int labelCount = 2;
    public static boolean isSaved;
    /** The result screen was opened from outside the app: leaving it goes to MainActivity. */
    public static boolean launchedExternally;
    /** Asks the label and album screens to close when they come back. */
    public static boolean finishRequested;
    /** Printer state the discovery screen watches (true: a printer answered). */
    public static final MutableLiveData<Boolean> printerStatus = new MutableLiveData<>();
    /** Print events the web page screen observes. */
    public static final MutableLiveData<Boolean> printEvents = new MutableLiveData<>();

    public static final boolean isPdfBroken(Context context, Uri pdfUri) {
        // Checked exceptions pass through undeclared.
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(pdfUri, "pdfUri");
            // createTempFile makes a unique name, so parallel checks never share a file; the
            // finally block deletes it whatever the outcome.
            File file = File.createTempFile("temp_pdf", ".pdf", context.getCacheDir());
            try {
                InputStream inputStream = context.getContentResolver().openInputStream(pdfUri);
                // A null stream skips the copy, and the empty temp file goes to the renderer as
                // is.
                if (inputStream != null) {
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                // closeFinally closes the stream and adds any close failure to the
                                // original throwable as suppressed; the original is then rethrown.
                                CloseableKt.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(inputStream, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(inputStream, null);
                }
                ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                // The renderer is only opened and closed; no page is rendered.
                // The descriptor is closed also when the renderer refuses the file.
                try (fileDescriptor) {
                    new PdfRenderer(fileDescriptor).close();
                }
                fileDescriptor.close();
                return false;
            } catch (SecurityException e) {
                return true;
            } catch (RuntimeException e) {
                return true;
            } catch (IOException e) {
                return true;
            } catch (Exception e) {
                return true;
            } finally {
                file.delete();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String getFileName(Context context, Uri uri) {
        String name;
        Intrinsics.checkNotNullParameter(context, "<this>");
        String scheme = uri.getScheme();
        // The hash comparison is only a quick filter; equals decides, so exactly the scheme
        // content takes this branch.
        if (scheme != null && scheme.hashCode() == 951530617 && scheme.equals("content")) {
            Object result;
            try {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor == null) {
                    result = null;
                } else {
                    try {
                        // The moveToFirst result is ignored; on an empty cursor getString throws,
                        // which is caught below and ends as null.
                        cursor.moveToFirst();
                        // A provider without a _display_name column makes getColumnIndexOrThrow
                        // throw, which also ends as null.
                        result = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(cursor, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(cursor, null);
                }
            } catch (Throwable th) {
                // Wrapping the failure and mapping it to null on the next line keeps query errors
                // from leaving this method.
                result = ResultKt.createFailure(th);
            }
            String fileName = (String) (result instanceof Result.Failure ? null : result);
            if (fileName != null) {
                // Only the last dot splits: report.final.pdf gives report.final, and .hidden gives
                // an empty string.
                int dotIndex = fileName.lastIndexOf('.');
                if (dotIndex != -1) {
                    String baseName = fileName.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
                    return baseName;
                }
                return fileName;
            }
            return null;
        }
        String path = uri.getPath();
        if (path == null || (name = FilesKt.getNameWithoutExtension(new File(path))) == null) {
            return null;
        }
        return name;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
