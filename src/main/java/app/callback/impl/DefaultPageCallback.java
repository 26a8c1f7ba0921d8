/*
 * Final subclass of BasePageCallback that adds no behaviour and only forwards the COSDictionary up
 * the chain.
 */
package app.callback.impl;

import com.tom_roush.pdfbox.cos.COSDictionary;

public final class DefaultPageCallback extends BasePageCallback {

    public DefaultPageCallback(COSDictionary callback) {
        super(callback);
    }
}
