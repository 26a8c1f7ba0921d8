/*
 * Lazy sequence over source whose type picks the iterator: 0 keeps the elements the transform
 * rejects, 1 takes elements while it accepts, 2 maps each one, and any other value goes to
 * GeneratorIterator.
 */
package app.lambdas;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformingSequence implements Sequence {
    public final int type;
    public final Object source;
    public final Function1 transform;

    public TransformingSequence(int i, Object obj, Function1 function1) {
        this.type = i;
        this.source = obj;
        this.transform = function1;
    }

    @Override
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                byte b = (byte) 0;
                return new FilteringIterator(this, b);
            case 2:
                return new MappingIterator(this);
            default:
                return new GeneratorIterator(this);
        }
    }

    /**
     * Builds a type-0 view over another sequence with IsNullPredicate, so iterating it drops null
     * elements: a, null, b gives a, b.
     */
    public TransformingSequence(TransformingSequence sequence) {
        this.type = 0;
        IsNullPredicate predicate = IsNullPredicate.INSTANCE;
        this.source = sequence;
        this.transform = predicate;
    }
}
