/*
 * Holds the context and purchaseHandler that billing queries report to, and starts Play Billing
 * purchase queries. queryPurchases is static and takes the client and the repository as arguments,
 * so callers choose which client and repository each query uses.
 */
package repository;

import android.content.Context;

import app.billing.PurchaseQueryCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.internal.play_billing.j;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.Deferred;

/** Queries Play for products and purchases and hands found purchases to the purchase handler. */
public final class BillingRepository {
    public final Context context;
    public final j purchaseHandler;

    public BillingRepository(Context context, j purchaseHandler) {
        this.context = context;
        this.purchaseHandler = purchaseHandler;
    }

    /** Asks for the owned purchases of one product type; the answer counts down pendingQueries. */
    public static void queryPurchases(BillingClient client, AtomicInteger pendingQueries, Deferred deferred, BillingRepository repository, String productType) {
        // One query per product type. The callback gets the type, the counter, the deferred and
        // the repository, so several queries started with one counter and one deferred report into
        // the same pair.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(productType).build();
        client.queryPurchasesAsync(params, new PurchaseQueryCallback(productType, pendingQueries, deferred, repository));
    }
}
