package app.callback.impl;

import n6.d_2;

/**
 * Not final, unlike its siblings, so DefaultPageCallback can extend it.
 */
public class BasePageCallback extends AbstractPageCallback {

    public BasePageCallback(d_2 callback) {
        super(callback);
    }
}
