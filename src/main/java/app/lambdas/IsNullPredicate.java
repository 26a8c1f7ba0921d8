package app.lambdas;

import s7.Function1;
import t7.Lambda;

public final class IsNullPredicate extends Lambda implements Function1 {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate(1);

    @Override
    public final Object invoke(Object obj) {
        // TransformingSequence's copy constructor uses this predicate to drop null elements.
        return obj == null;
    }

    public IsNullPredicate(int arity) {
        super(arity);
    }
}
