/*
 * Adapts a Runnable to AnimationCallback: each finish call runs onFinished on the calling thread,
 * once per call.
 */
package transitions;

import common.AnimationCallback;

/**
 * The animation of a fragment operation; finishing it completes the operation's effect.
 */
public final class AnimationInfo implements AnimationCallback {
    public final Runnable onFinished;

    public AnimationInfo(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    @Override
    public void finish() {
        onFinished.run();
    }
}
