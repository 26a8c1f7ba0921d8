/*
 * Gives the billing code its own names for LazyLists' shared lazies. The fields point at the
 * parent's own objects, so both sets of names see one state.
 */
package data;

import java.util.List;

import app.lists.LazyLists;

/** The billing state holders of LazyLists under the name the billing coroutines use. */
public abstract class BillingState extends LazyLists {
    /** The subscription and in-app product id lists (the same lazies as fixedList and singleLists). */
    public static final kotlin.Lazy<List> subscriptionIds = fixedList;
    public static final kotlin.Lazy<List> inAppIds = singleLists;

    public static List getProductDetails() {
        return getDefaultList();
    }
}
