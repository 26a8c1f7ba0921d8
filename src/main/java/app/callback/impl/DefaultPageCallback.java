package app.callback.impl;

import n6.d_2;

/**
 * Adds no members; it only forwards the callback to BasePageCallback.
 */
public final class DefaultPageCallback extends BasePageCallback {

    public DefaultPageCallback(d_2 callback) {
        super(callback);
    }
}
