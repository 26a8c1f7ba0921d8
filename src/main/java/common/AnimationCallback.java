/*
 * A single no-argument callback with no result.
 */
package common;

/**
 * A running special effect (animation or transition) that is told when it has finished.
 */
public interface AnimationCallback {
    void finish();
}
