/*
 * Plain constants without fields, and the order listed sets each ordinal.
 */
package app.zoom;

/** How ImageViewTouch fits a new bitmap: not scaled, scaled to fit the view, or shrunk only when larger. */
public enum DisplayType {
    NONE, FIT_TO_SCREEN, FIT_IF_BIGGER
}
