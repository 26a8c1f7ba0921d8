/*
 * Only one level exists, so every page renders 1080 pixels wide.
 */
package quality

/** Width in pixels that each PDF page is rendered at. */
enum class ImageQuality(val width: Int) {
    QUALITY_1080(1080),
}
