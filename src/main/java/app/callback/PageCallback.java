/*
 * Listener that is given a page URL together with its integer load progress.
 */
package app.callback;

public interface PageCallback {
    void onPageLoaded(String url, int progress);
}
