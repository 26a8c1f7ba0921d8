/*
 * getProductDetails only returns LazyLists.getDefaultList(); no product details are fetched or
 * stored here.
 */
package state;

import java.util.List;

import app.lists.LazyLists;

/** The billing state holders of LazyLists under the name the purchase click handler uses. */
public abstract class BillingState extends LazyLists {
    public static List getProductDetails() {
        return getDefaultList();
    }
}
