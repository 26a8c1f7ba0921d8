// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner, not served here):
// the pages are the pictures picked through the stand-in scanner's picker, in the order picked.
package com.google.mlkit.vision.documentscanner;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages come from the intent's clip item URIs, else its data URI, unlike ML Kit, which reads the
 * scan result from the intent's extras; an intent with no URI gives null.
 */
public class GmsDocumentScanningResult {
    private final List<Page> pages;

    GmsDocumentScanningResult(List<Page> pages) {
        this.pages = Collections.unmodifiableList(pages);
    }

    public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
        if (data == null) return null;
        List<Page> pages = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) pages.add(new Page(uri));
            }
        }
        if (pages.isEmpty() && data.getData() != null) pages.add(new Page(data.getData()));
        return pages.isEmpty() ? null : new GmsDocumentScanningResult(pages);
    }

    public List<Page> getPages() { return pages; }

    public static class Page {
        private final Uri imageUri;

        Page(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public Uri getImageUri() { return imageUri; }
    }
}
