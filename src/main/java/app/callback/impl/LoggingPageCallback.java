package app.callback.impl;

import n6.d_2;

/**
 * Adds no members; it only forwards the callback to AbstractPageCallback.
 */
public final class LoggingPageCallback extends AbstractPageCallback {

    public LoggingPageCallback(d_2 callback) {
        super(callback);
    }
}
