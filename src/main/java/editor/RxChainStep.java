/*
 * One class fills two Rx roles. kind is stored, but neither method reads it, so each role behaves
 * the same for every kind.
 */
package editor;

import io.reactivex.functions.Consumer;

/** Steps of the editor's Rx chains picked by kind: 13 prints a failure, 14 passes the painted bitmap on. */
public final class RxChainStep implements Consumer<Throwable>, io.reactivex.functions.Function<Object, Object> {
    public final int kind;

    public RxChainStep(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public Object apply(Object bitmap) {
        return bitmap;
    }
}
