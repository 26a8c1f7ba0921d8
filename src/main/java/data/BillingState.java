package data;

import java.util.List;

import app.lists.LazyLists;

/** The billing state holders of LazyLists under the name the billing coroutines use. */
public abstract class BillingState extends LazyLists {
    public static List getProductDetails() {
        return getDefaultList();
    }
}
