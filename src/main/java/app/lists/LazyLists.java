/*
 * Holds static state for the whole app: six lazily built lists, each created by one ListSupplier
 * constant, and mutable static fields for billing, caching and purchase state that other code
 * assigns. Each list is created the first time its Lazy is read. All later reads share that same
 * instance.
 */
package app.lists;

import C1.c_2;
import C1.q_2;

import java.util.List;

public abstract class LazyLists {
    public static boolean enabled;
    public static c_2 sourceKey;
    public static q_2 sourceValue;
    public static j2.a_2 sourceFactory;
    public static purchase.PurchaseRecord sourceCache;
    /**
     * kotlin.LazyKt.lazy without a mode is synchronized, so the supplier runs at most once even if
     * several threads read the value together.
     */
    public static final kotlin.Lazy<java.util.List> defaultList;
    public static final kotlin.Lazy<java.util.List> emptyLists;
    public static final kotlin.Lazy<java.util.List> fixedList;
    public static final kotlin.Lazy<java.util.List> pairList;
    public static final kotlin.Lazy<java.util.List> singleLists;
    public static final kotlin.Lazy<java.util.List> tripleList;
    /** The Play Billing client once the billing helper has built it. */
    public static com.android.billingclient.api.BillingClient billingClient;
    public static billing.BillingErrorListener errorListener;
    public static cache.CacheSource cacheSource;
    public static boolean purchaseInProgress;

    static {
        ListSupplier emptySupplier = ListSupplier.EMPTY;
        // Each Lazy takes its own supplier constant. The suppliers differ only in their kind tag.
        emptyLists = kotlin.LazyKt.lazy(emptySupplier);
        ListSupplier singleSupplier = ListSupplier.SINGLE;
        singleLists = kotlin.LazyKt.lazy(singleSupplier);
        ListSupplier defaultSupplier = ListSupplier.DEFAULT;
        defaultList = kotlin.LazyKt.lazy(defaultSupplier);
        ListSupplier fixedSupplier = ListSupplier.FIXED;
        fixedList = kotlin.LazyKt.lazy(fixedSupplier);
        ListSupplier pairSupplier = ListSupplier.PAIR;
        pairList = kotlin.LazyKt.lazy(pairSupplier);
        ListSupplier tripleSupplier = ListSupplier.TRIPLE;
        tripleList = kotlin.LazyKt.lazy(tripleSupplier);
    }

    /**
     * Returns the same mutable ArrayList on every call, so an element added by one caller is seen
     * by every other caller.
     */
    public static final List getDefaultList() {
        return (List) LazyLists.defaultList.getValue();
    }
}
