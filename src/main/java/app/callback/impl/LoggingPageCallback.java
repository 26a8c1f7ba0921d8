/*
 * Final subclass of AbstractPageCallback whose only code hands the given COSDictionary to the
 * parent constructor.
 */
package app.callback.impl;

import com.tom_roush.pdfbox.cos.COSDictionary;

public final class LoggingPageCallback extends AbstractPageCallback {

    public LoggingPageCallback(COSDictionary callback) {
        super(callback);
    }
}
