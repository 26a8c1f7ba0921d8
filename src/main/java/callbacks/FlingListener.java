/*
 * One method taking any Object, so a lambda can implement it.
 */
package callbacks;

/** Fling listener of the editor's image view (ImageViewTouch); EditorCallback is handed to it as one. */
public interface FlingListener {
    void accept(Object value);
}
