/*
 * Shared Boolean predicate that is true only for null; TransformingSequence uses it so that mode-0
 * filtering keeps the non-null elements.
 */
package app.lambdas;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNullPredicate extends Lambda implements Function1 {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate(1);

    @Override
    public final Object invoke(Object obj) {
        return obj == null;
    }

    public IsNullPredicate(int arity) {
        super(arity);
    }
}
