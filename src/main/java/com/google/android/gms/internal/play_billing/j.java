/*
 * q files a completed purchase once. It returns early unless the state is PURCHASED and
 * acknowledges unacknowledged purchases through LazyLists.billingClient. It then appends the
 * purchase to LazyLists.tripleList or LazyLists.pairList, depending on whether any of its product
 * ids is in LazyLists.fixedList.
 */
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.lists.LazyLists;
import catalog.ProductCatalog;
import pricing.PriceLookup;
import util.BillingLog;

/**
 * The billing helper's purchase handler: files each completed purchase as an owned subscription
 * (tripleList) or an owned one-time product (pairList) and acknowledges it with Play.
 */
public final class j {
    public final ProductCatalog a = new ProductCatalog();
    public final PriceLookup b = new PriceLookup();

    public final void q(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        if (!purchase.isAcknowledged()) {
            BillingClient client = LazyLists.billingClient;
            // Without a client the acknowledgement is skipped, but the purchase is still filed
            // below.
            if (client != null) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                client.acknowledgePurchase(params, result -> BillingLog.log("Acknowledge purchase: " + result.getResponseCode()));
            }
        }
        boolean subscription = false;
        // One matching product id is enough to send the whole purchase to tripleList.
        for (String productId : purchase.getProducts()) {
            if (((List) LazyLists.fixedList.getValue()).contains(productId)) {
                subscription = true;
            }
        }
        List owned = (List) (subscription ? LazyLists.tripleList : LazyLists.pairList).getValue();
        // Purchases are matched by token, so calling q twice for the same purchase adds it only
        // once.
        for (Object item : owned) {
            if (((Purchase) item).getPurchaseToken().equals(purchase.getPurchaseToken())) {
                return;
            }
        }
        owned.add(purchase);
    }
}
