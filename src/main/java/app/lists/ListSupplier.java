/*
 * Function0 lambdas used as initializers for the lazy lists in LazyLists. Each invocation produces
 * a new empty ArrayList. The kind field only tells the six shared constants apart: every kind,
 * including any value outside 0 to 5, yields the same kind of list.
 */
package app.lists;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;

public final class ListSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final ListSupplier DEFAULT;
    public static final ListSupplier EMPTY;
    public static final ListSupplier FIXED;
    public static final ListSupplier PAIR;
    public static final ListSupplier SINGLE;
    public static final ListSupplier TRIPLE;
    public final int kind;

    static {
        DEFAULT = new ListSupplier(0, 0);
        FIXED = new ListSupplier(0, 1);
        SINGLE = new ListSupplier(0, 2);
        TRIPLE = new ListSupplier(0, 3);
        PAIR = new ListSupplier(0, 4);
        EMPTY = new ListSupplier(0, 5);
    }

    /**
     * The constants pass arity 0 because invoke takes no arguments.
     */
    public ListSupplier(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new ArrayList();
            case 2:
                return new ArrayList();
            case 3:
                return new ArrayList();
            case 4:
                return new ArrayList();
            default:
                return new ArrayList();
        }
    }
}
