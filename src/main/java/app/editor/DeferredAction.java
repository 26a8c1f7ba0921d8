/*
 * A callback with no arguments and no result, run later by whoever holds it.
 */
package app.editor;

/** Work a confirm dialog runs when the user accepts it (see DialogActionClickListener). */
public interface DeferredAction {
    void runDeferredAction();
}
