/*
 * Listens for one Play Billing product-details response. On response code 0, it adds every
 * ProductDetails to the shared list from BillingState.getProductDetails; on any other code, it
 * logs the debug message instead. Either way it completes the deferred with Unit, so an awaiting
 * coroutine resumes even after a failed query. productKind only picks which of two otherwise
 * identical branches runs, and the two differ just in log text and parameter names.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import data.BillingState;
import util.BillingLog;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    // 0 for in-app products, anything else for subscriptions.
    public final int productKind;
    /**
     * Cast to CompletableDeferred on completion, so it must be one.
     */
    public final Deferred deferred;

    public ProductDetailsCallback(Deferred deferred, int productKind) {
        this.productKind = productKind;
        this.deferred = deferred;
    }

    /**
     * Called by the billing library once per query. An empty list with code 0 adds nothing and
     * still completes the deferred.
     */
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        switch (productKind) {
            case 0:
                Deferred inAppDeferred = deferred;
                // These checks throw NullPointerException on a null argument before the deferred
                // is completed, so its awaiter would stay suspended.
                Intrinsics.checkNotNullParameter(inAppDeferred, "$inAppDeferred");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
                // Only code 0 counts as success; any other code skips the list and only logs.
                if (billingResult.responseCode == 0) {
                    for (Iterator iterator = ((Iterable) productDetailsList).iterator(); iterator.hasNext(); ) {
                        Object o = iterator.next();
                        ProductDetails pd = (ProductDetails) o;
                        BillingLog.log("In-app product details: " + pd);
                        // Both product kinds append to this one shared list, and nothing here
                        // removes entries or skips duplicates, so repeated fetches add more
                        // entries.
                        List list = BillingState.getProductDetails();
                        Intrinsics.checkNotNullExpressionValue(pd, "productDetails");
                        list.add(pd);
                    }
                } else {
                    BillingLog.log("Failed to retrieve In-APP prices: " + billingResult.debugMessage);
                }

                Unit deferredUnit = Unit.INSTANCE;
                CompletableDeferred completeInAppDeferred = (CompletableDeferred) inAppDeferred;
                // Runs on both success and failure paths; a deferred that is already complete
                // ignores a second complete call.
                completeInAppDeferred.complete(deferredUnit);
                return;

            case 1:
            // Any productKind other than 0, not just 1, is handled as subscriptions.
            default:
                Deferred subsDeferred = deferred;
                Intrinsics.checkNotNullParameter(subsDeferred, "$subsDeferred");
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
                if (billingResult.responseCode == 0) {
                    for (Iterator iterator = ((Iterable) productDetailsList).iterator(); iterator.hasNext(); ) {
                        Object o = iterator.next();
                        ProductDetails pd = (ProductDetails) o;
                        BillingLog.log("Subscription product details: " + pd);
                        List list = BillingState.getProductDetails();
                        Intrinsics.checkNotNullExpressionValue(pd, "productDetails");
                        list.add(pd);
                    }
                } else {
                    BillingLog.log("Failed to retrieve SUBS prices: " + billingResult.debugMessage);
                }

                Unit subsUnit = Unit.INSTANCE;
                CompletableDeferred completeSubsDeferred = (CompletableDeferred) subsDeferred;
                completeSubsDeferred.complete(subsUnit);
                return;
        }
    }
}
