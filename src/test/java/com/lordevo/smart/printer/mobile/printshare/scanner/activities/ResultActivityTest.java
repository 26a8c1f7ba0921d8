/*
 * Runs ResultActivity under Robolectric with the print and PDF shadows. It feeds the screen a
 * scanned image, a local or oversized PDF, or a server image, through static fields in
 * DocumentUtils and an intent extra. Helpers write real PNG and PDF files to the cache, open the
 * screen and wait for it to be ready, and move recorded print jobs through their states via
 * PrintShadow.infos, so the progress popup can be checked step by step. The before method resets
 * every static the screen reads, and Glide is torn down after each test so a replaced loader does
 * not outlive its test.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJobInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import album.PrintPhotoAdapter;
import app.binding.ResultBinding;
import app.media.AppUtilsKt;
import app.media.DocumentUtils;
import app.permission.ImageUris;
import app.printing.FilePrintAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.lordevo.smart.printer.mobile.printshare.scanner.R;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printerDiscovery.PrinterDiscoveryActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import interstitial.InterstitialAdManager;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintShadow.class, PrintShadow.Pdf.class, PrintShadow.Renderer.class})
public class ResultActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // URLs the Glide loader below was asked for, in order; their count also goes into the cache
    // key.
    private final List<String> served = new ArrayList<>();
    // Kept so a test can take the activity through pause, stop and destroy after checking it.
    private org.robolectric.android.controller.ActivityController<ResultActivity> screen;

    @After public void tearDown() {
        Glide.tearDown();
    }

    @Before public void reset() {
        PrintShadow.clear();
        DocumentUtils.sourcePath = null;
        DocumentUtils.pdfUri = null;
        // Defaults to a connected printer, so printing goes to the print framework unless a test
        // says otherwise.
        DocumentUtils.printerConnected = true;
        ImageUris.primaryUri = null;
        AppUtilsKt.toastShown = false;
        InterstitialAdManager.instance = null;
        // Media access is granted by default; the permission test denies it itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running every task that falls due, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private File png(int w, int h) throws IOException {
        File f = File.createTempFile("scan", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank ARGB bitmap of the given size, stored losslessly.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private File pdf(int pages) throws IOException {
        File f = File.createTempFile("doc", ".pdf", app.getCacheDir());
        try (PDDocument doc = new PDDocument()) {
            // The pages are empty; the tests count them and never read their content.
            for (int i = 0; i < pages; i++) doc.addPage(new PDPage());
            doc.save(f);
        }
        return f;
    }

    /** Opens the screen and lets time pass (Glide and the IO dispatcher work on their own threads) until it is ready. */
    private ResultActivity open(Intent intent, Predicate<ResultActivity> ready) throws InterruptedException {
        screen = Robolectric.buildActivity(ResultActivity.class, intent).setup();
        ResultActivity activity = screen.get();
        // Runs at most 150 rounds, about 15 s of looper time and about 3 s of real sleep; it
        // returns even if the screen is never ready, so the caller's assertions report the
        // failure.
        for (int i = 0; i < 150 && !ready.test(activity); i++) {
            idle(100);
            Thread.sleep(20);
        }
        return activity;
    }

    private static ResultBinding views(ResultActivity activity) {
        // The activity's binding field is cast to ResultBinding to reach its views.
        return (ResultBinding) activity.binding;
    }

    /** A scanned or edited image (DocumentUtils.sourcePath) shown and handed to the print framework. */
    private ResultActivity printImage() throws Exception {
        DocumentUtils.sourcePath = png(200, 100).getPath();
        ResultActivity activity = open(null, a -> views(a).resultImage.getDrawable() != null);
        // Tapping the primary action prints, or opens discovery when no printer is connected.
        views(activity).primaryText.performClick();
        return activity;
    }

    private void state(int job, int state, long ms) {
        // job is the index in the order print was called, so after two retries the third job is
        // index 2.
        PrintShadow.infos.get(job).setState(state);
        idle(ms);
    }

    @Test public void imageIsShownAndPrintedAsOneFittedPage() throws Exception {
        ResultActivity activity = printImage();
        BitmapDrawable shown = (BitmapDrawable) (views(activity)).resultImage.getDrawable();
        // The 200 x 100 file is shown four times larger on each side, as 800 x 400.
        assertEquals(800, shown.getBitmap().getWidth());
        assertEquals(400, shown.getBitmap().getHeight());
        assertEquals(List.of("Image Print"), PrintShadow.names);

        PrintPhotoAdapter adapter = (PrintPhotoAdapter) PrintShadow.adapters.get(0);
        // US Letter at 300 dpi with no margins, used as both the old and the new attributes for
        // layout.
        PrintAttributes letter = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.NA_LETTER)
                .setResolution(new PrintAttributes.Resolution("r", "r", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        adapter.onLayout(letter, letter, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override public void onLayoutFinished(PrintDocumentInfo i, boolean changed) { info[0] = i; }
        }, new Bundle());
        assertEquals("Image Print", info[0].getName());
        String[] drawn = new String[1];
        // A PrintedPdfDocument that records the page canvas's description before finishing the
        // page replaces the adapter's own document, so the drawing transform can be read; the Pdf
        // shadow supplies its native side. After scaling, the image is 400 x 0.765 = 306 points
        // high, and (792 - 306) / 2 = 243 is the top offset.
        adapter.pdfDocument = new PrintedPdfDocument(activity, letter) {
            @Override public void finishPage(PdfDocument.Page page) {
                drawn[0] = shadowOf(page.getCanvas()).getDescription();
                super.finishPage(page);
            }
        };
        PageRange[][] written = new PageRange[1][];
        // onWrite writes into a temporary spool file opened read-write and closed after the call.
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(File.createTempFile("spool", null),
                ParcelFileDescriptor.MODE_READ_WRITE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override public void onWriteFinished(PageRange[] pages) { written[0] = pages; }
            });
        }
        // A letter page is 612 x 792 points: the 800 x 400 image is scaled by 612/800 and centred vertically.
        assertTrue(drawn[0], drawn[0].endsWith("post=[scale 0.765 0.765, translate 0.0 243.0]]"));
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);
    }

    @Test public void printProgressPopupCountsUpThenShowsDoneAndCloses() throws Exception {
        ResultActivity activity = printImage();
        // 300 ms after the job starts, the popup shows a partial percentage between 1 and 99.
        state(0, PrintJobInfo.STATE_STARTED, 300);
        assertTrue(activity.getLoadingPopup().isShowing());
        assertTrue(activity.loadingBinding.subtitleText.getText().toString().matches("Scanning [1-9][0-9]?%"));
        activity.loadingBinding.headerView.performClick();
        assertEquals(activity.getString(R.string.stash_growing), ShadowToast.getTextOfLatestToast());

        // Completion jumps the counter to 100%; the done icon follows within 300 ms and the popup
        // closes within a further 1500 ms, while the activity stays open.
        state(0, PrintJobInfo.STATE_COMPLETED, 100);
        assertEquals("Scanning 100%", activity.loadingBinding.subtitleText.getText().toString());
        idle(300);
        assertEquals(View.VISIBLE, activity.loadingBinding.iconImage.getVisibility());
        assertTrue(activity.getResultShown());
        idle(1500);
        assertFalse(activity.getLoadingPopup().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test public void blockedFailedAndCancelledJobsShowTheirStateAndClose() throws Exception {
        ResultActivity activity = printImage();
        state(0, PrintJobInfo.STATE_STARTED, 200);
        state(0, PrintJobInfo.STATE_BLOCKED, 100);
        assertEquals(activity.getString(R.string.print_blocked_title), activity.loadingBinding.titleText.getText().toString());
        assertTrue(activity.printBlocked);
        // After a blocked job, and likewise a failed one, the popup closes itself within 7 s of
        // looper time.
        idle(7000);
        assertFalse(activity.getLoadingPopup().isShowing());

        (views(activity)).primaryText.performClick();
        // The second tap made job 1, which is driven to failure the same way.
        state(1, PrintJobInfo.STATE_STARTED, 200);
        state(1, PrintJobInfo.STATE_FAILED, 100);
        assertEquals(activity.getString(R.string.please_try_again), activity.loadingBinding.subtitleText.getText().toString());
        idle(7000);
        assertFalse(activity.getLoadingPopup().isShowing());

        (views(activity)).primaryText.performClick();
        state(2, PrintJobInfo.STATE_STARTED, 200);
        state(2, PrintJobInfo.STATE_CANCELED, 100);
        assertEquals(activity.getString(R.string.error_occurred), activity.loadingBinding.subtitleText.getText().toString());
        // After a cancel, tapping the popup's card finishes the activity.
        activity.loadingBinding.cardView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test public void withoutAPrinterPrintOpensDiscovery() throws Exception {
        DocumentUtils.printerConnected = false;
        ResultActivity activity = printImage();
        // Without a printer, no job reaches the print framework and the discovery screen is
        // started instead.
        assertTrue(PrintShadow.names.isEmpty());
        assertEquals(PrinterDiscoveryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void imageClosesWithoutMediaAccessUnlessOpenedFromTheScanList() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DocumentUtils.sourcePath = png(10, 10).getPath();
        // The always-true check skips waiting, so the activity must already be finishing by the
        // end of setup.
        assertTrue(open(null, a -> true).isFinishing());
        assertEquals(app.getString(R.string.scanning_failed_see_logs), ShadowToast.getTextOfLatestToast());

        // With toastShown set, the same missing permission no longer closes the screen.
        AppUtilsKt.toastShown = true;
        DocumentUtils.sourcePath = png(10, 10).getPath();
        assertFalse(open(null, a -> true).isFinishing());
    }

    @Test public void pdfIsListedPageByPageAndPrintedAsTheFile() throws Exception {
        File doc = pdf(3);
        DocumentUtils.pdfUri = Uri.fromFile(doc);
        // The screen counts as ready once the container has its first child, the page list.
        ResultActivity activity = open(null, a -> views(a).container.getChildCount() > 0);
        ResultBinding binding = views(activity);
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, binding.container.getVisibility());
        // Three pages reach the list because the Renderer shadow reads the count with PDFBox.
        assertEquals(3, ((RecyclerView) binding.container.getChildAt(0)).getAdapter().getItemCount());

        binding.primaryText.performClick();
        assertEquals(List.of("PDF Document Print"), PrintShadow.names);
        File printed = ((FilePrintAdapter) PrintShadow.adapters.get(0)).file;
        // The print adapter's file holds exactly the original bytes.
        assertArrayEquals(Files.readAllBytes(doc.toPath()), Files.readAllBytes(printed.toPath()));

        binding.backButton.performClick();
        assertTrue(activity.isFinishing());
        int closed = PrintShadow.Renderer.closed;
        screen.pause().stop().destroy(); // the shown file is let go
        // Allows the close to happen on another thread, waiting up to 100 x 20 ms for the counter
        // to move, then requires exactly one more close.
        for (int i = 0; i < 100 && PrintShadow.Renderer.closed == closed; i++) Thread.sleep(20);
        assertEquals(closed + 1, PrintShadow.Renderer.closed);
    }

    @Test public void brokenOrOversizedPdfIsRefused() throws Exception {
        File broken = File.createTempFile("broken", ".pdf", app.getCacheDir());
        Files.write(broken.toPath(), "not a pdf".getBytes());
        DocumentUtils.pdfUri = Uri.fromFile(broken);
        // Non-PDF bytes make the Renderer shadow throw, and the screen finishes with an error
        // toast.
        assertTrue(open(null, a -> true).isFinishing());
        assertEquals(app.getString(R.string.error_loading_pdf), ShadowToast.getTextOfLatestToast());

        byte[] bytes = Files.readAllBytes(pdf(1).toPath());
        Uri big = Uri.parse("content://downloads/big.pdf");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(big, () -> new ByteArrayInputStream(bytes) {
            // available() reports 600 << 20 = 629,145,600 bytes, although the stream holds a small
            // valid PDF, so the refusal comes from the reported size rather than from the content.
            @Override public synchronized int available() { return 600 << 20; }
        });
        DocumentUtils.pdfUri = big;
        // Here open waits until the activity is finishing rather than returning at once.
        assertTrue(open(null, Activity::isFinishing).isFinishing());
        assertEquals(app.getString(R.string.worst_round), ShadowToast.getTextOfLatestToast());
    }

    @Test public void serverImageIsRequestedByPathAndShown() throws Exception {
        File image = png(300, 300);
        boolean[] online = {true};
        // Swaps Glide's String-to-InputStream loader for one that serves https URLs from the local
        // PNG, or fails while online[0] is false.
        Glide.get(app).getRegistry().replace(String.class, InputStream.class, new ModelLoaderFactory<String, InputStream>() {
            @Override public ModelLoader<String, InputStream> build(MultiModelLoaderFactory factory) {
                return new ModelLoader<String, InputStream>() {
                    @Override public LoadData<InputStream> buildLoadData(String url, int w, int h, Options options) {
                        // Adding served.size() to the key makes every request a new key, so
                        // Glide's cache never answers in place of the fetcher.
                        return new LoadData<>(new ObjectKey(url + served.size()), new Fetcher(url, image, online[0]));
                    }
                    @Override public boolean handles(String url) { return url.startsWith("https://"); }
                };
            }
            @Override public void teardown() { }
        });
        ResultBinding binding = views(open(new Intent(app, ResultActivity.class).putExtra("bitmap", "label.png"),
                a -> views(a).resultImage.getDrawable() != null));
        // The file name in the bitmap extra becomes exactly one request under the image host's
        // path.
        assertEquals(List.of("https://server.example/images/label.png"), served);
        assertTrue(binding.resultImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, binding.loadingOverlay.getVisibility());

        online[0] = false;
        // Offline, open waits for the second request and for the overlay to hide; the image then
        // stays empty.
        binding = views(open(new Intent(app, ResultActivity.class).putExtra("bitmap", "missing.png"),
                a -> served.size() == 2 && views(a).loadingOverlay.getVisibility() == View.GONE));
        assertEquals(2, served.size());
        assertEquals(View.GONE, binding.loadingOverlay.getVisibility());
        assertNull(binding.resultImage.getDrawable());
    }

    /** The image host's side: serves the test image, or fails as when offline. */
    private class Fetcher implements DataFetcher<InputStream> {
        private final String url;
        private final File image;
        private final boolean online;

        Fetcher(String url, File image, boolean online) {
            this.url = url;
            this.image = image;
            this.online = online;
        }

        @Override public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            // Every load is recorded, failed ones included.
            served.add(url);
            try {
                // Going offline throws an IOException, so both outcomes leave through the Glide
                // callback.
                if (!online) throw new IOException("offline");
                callback.onDataReady(new FileInputStream(image));
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }
        @Override public void cleanup() { }
        @Override public void cancel() { }
        @Override public Class<InputStream> getDataClass() { return InputStream.class; }
        /**
         * The data is reported as remote, as if it had come over the network.
         */
        @Override public DataSource getDataSource() { return DataSource.REMOTE; }
    }
}
