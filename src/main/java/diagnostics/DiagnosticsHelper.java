/*
 * A second set of names for LazyLists' shared lazies. Both fields point at the parent's objects,
 * so reads here and in BillingState see the same state.
 */
package diagnostics;

import java.util.List;

import app.lists.LazyLists;

/** The billing state holders of LazyLists under the name the premium screen uses. */
public abstract class DiagnosticsHelper extends LazyLists {
    /** The monthly subscription and lifetime product id lists (the same lazies as fixedList and singleLists). */
    public static final kotlin.Lazy<List> monthlyFreeSubs = fixedList;
    public static final kotlin.Lazy<List> lifetimeFreeSubs = singleLists;
}
