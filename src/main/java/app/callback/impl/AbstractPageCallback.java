/*
 * Abstract base that stores one final COSDictionary reference, set at construction, for subclasses
 * to read.
 */
package app.callback.impl;

import com.tom_roush.pdfbox.cos.COSDictionary;

/**
 * Base of the page callbacks: holds the PDF dictionary they are built on.
 */
public abstract class AbstractPageCallback {
    public final COSDictionary dictionary;

    public AbstractPageCallback(COSDictionary dictionary) {
        this.dictionary = dictionary;
    }
}
