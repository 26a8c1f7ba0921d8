package app.lists;

import C1.c_2;
import C1.q_2;

import java.util.List;

/**
 * Static holders, one per ListSupplier kind, each built once when the class is first used.
 */
public abstract class LazyLists {
    public static boolean enabled;
    public static c_2 sourceKey;
    public static q_2 sourceValue;
    public static j2.a_2 sourceFactory;
    public static i2.c_2 sourceCache;
    public static final h7.i defaultList;
    public static final h7.i emptyLists;
    public static final h7.i fixedList;
    public static final h7.i pairList;
    public static final h7.i singleLists;
    public static final h7.i tripleList;

    static {
        ListSupplier emptySupplier = ListSupplier.EMPTY;
        emptyLists = new h7.i(emptySupplier);
        ListSupplier singleSupplier = ListSupplier.SINGLE;
        singleLists = new h7.i(singleSupplier);
        ListSupplier defaultSupplier = ListSupplier.DEFAULT;
        defaultList = new h7.i(defaultSupplier);
        ListSupplier fixedSupplier = ListSupplier.FIXED;
        fixedList = new h7.i(fixedSupplier);
        ListSupplier pairSupplier = ListSupplier.PAIR;
        pairList = new h7.i(pairSupplier);
        ListSupplier tripleSupplier = ListSupplier.TRIPLE;
        tripleList = new h7.i(tripleSupplier);
    }

    /**
     * Casts the holder's value to List, so the supplier must always produce a List.
     */
    public static final List getDefaultList() {
        return (List) LazyLists.defaultList.getValue();
    }
}
