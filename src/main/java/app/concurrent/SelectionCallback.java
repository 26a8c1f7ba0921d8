/*
 * A single-method listener; the colour is a boxed Integer, so null is a possible value.
 */
package app.concurrent;

/** Told which colour the user picked in a colour-picker list. */
public interface SelectionCallback {
    void onItemSelected(Integer colour);
}
