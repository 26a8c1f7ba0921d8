/*
 * Non-final subclass of AbstractPageCallback whose only code passes its COSDictionary to the
 * parent constructor.
 */
package app.callback.impl;

import com.tom_roush.pdfbox.cos.COSDictionary;

public class BasePageCallback extends AbstractPageCallback {

    public BasePageCallback(COSDictionary callback) {
        super(callback);
    }
}
