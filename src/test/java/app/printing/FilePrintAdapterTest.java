package app.printing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilePrintAdapterTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private final PrintDocumentInfo[] info = new PrintDocumentInfo[1];
    private final String[] failure = new String[1];
    private final PageRange[][] written = new PageRange[1][];

    private void print(File file, File out) throws Exception {
        FilePrintAdapter adapter = new FilePrintAdapter(file);
        PrintAttributes attributes = new PrintAttributes.Builder().build();
        adapter.onLayout(attributes, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override public void onLayoutFinished(PrintDocumentInfo i, boolean changed) { info[0] = i; }
        }, new Bundle());
        try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, pfd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override public void onWriteFinished(PageRange[] pages) { written[0] = pages; }
                @Override public void onWriteFailed(CharSequence error) { failure[0] = error.toString(); }
            });
        }
    }

    @Test public void printsTheFileAsOnePage() throws Exception {
        File file = tmp.newFile("scan.pdf");
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(file.toPath(), bytes);
        File out = tmp.newFile("spool");
        print(file, out);
        assertEquals("scan.pdf", info[0].getName());
        assertEquals(1, info[0].getPageCount());
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
        assertArrayEquals(bytes, Files.readAllBytes(out.toPath()));
    }

    @Test public void eachPrintLetsTheFileGo() throws Exception {
        File file = tmp.newFile("scan.pdf");
        Files.write(file.toPath(), new byte[100]);
        File out = tmp.newFile("spool");
        print(file, out);
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) print(file, out);
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    @Test public void missingFileReportsFailure() throws Exception {
        print(new File(tmp.getRoot(), "gone.pdf"), tmp.newFile("spool"));
        assertNotNull(failure[0]);
        assertTrue(failure[0], failure[0].contains("gone.pdf"));
    }
}
