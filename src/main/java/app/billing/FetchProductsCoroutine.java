/*
 * Asks Play Billing for product details for the configured subscription IDs and then the in-app
 * IDs, and gives each kind its own CompletableDeferred. Both queries are started without waiting,
 * so the body returns at once. When an ID list is empty, or no billing client is available, that
 * kind's deferred is completed on the spot so anything awaiting it does not hang. Otherwise
 * completion is handed to a ProductDetailsCallback, with kind 1 for subscriptions and 0 for
 * in-app. That callback adds the results to BillingState and then completes the deferred. The
 * subscription outcome does not affect the in-app query.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import billing.BillingErrorListener;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CompletableDeferred;

import repository.BillingRepository;

import com.obbetor.iap.billing.model.ErrorType;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import params.ProductListBuilder;

import query.QueryProductBuilder;

import data.BillingState;
import app.lists.LazyLists;
import util.BillingLog;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class FetchProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured by create so that each new instance shares the same repository and the same two
     * deferreds.
     */
    public final BillingRepository repository;
    public final Deferred subsDeferred;
    public final Deferred inAppDeferred;

    public FetchProductsCoroutine(BillingRepository repo, Deferred subs, Deferred inApp, Continuation cont) {
        super(2, cont);
        this.repository = repo;
        this.subsDeferred = subs;
        this.inAppDeferred = inApp;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((FetchProductsCoroutine) this.create((CoroutineScope) o, (Continuation) o1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation cont) {
        return new FetchProductsCoroutine(repository, subsDeferred, inAppDeferred, cont);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The subscription ID list is read twice, here and at the next line, so a change between
        // the two reads is not guarded against.
        boolean hasSubs = !((Collection) BillingState.subscriptionIds.getValue()).isEmpty();
        Unit unit = Unit.INSTANCE;
        if (hasSubs) {
            List subIds = (List) BillingState.subscriptionIds.getValue();
            // Used only for its implicit null check: it throws NullPointerException if repository
            // is null.
            repository.getClass();
            BillingClient subClient = LazyLists.billingClient;
            // A missing client is reported to the error listener as SERVICE_DISCONNECTED, and the
            // deferred is still completed so that awaiters resume.
            if (subClient == null) {
                BillingLog.log("Billing client null while fetching All Subscription Products");
                BillingErrorListener eh = LazyLists.errorListener;
                if (eh != null) {
                    eh.onError(ErrorType.SERVICE_DISCONNECTED);
                }
                ((CompletableDeferred) subsDeferred).complete(unit);
            } else {
                Iterable items = (Iterable) subIds;
                // collectionSizeOrDefault gives the collection's size, or 10 when the iterable is
                // not a Collection, so the list starts with one slot per ID.
                ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object itemObj : items) {
                    String id = (String) itemObj;
                    BillingLog.log("Subscription ProductId: " + id);
                    QueryProductBuilder builder = new QueryProductBuilder(1);
                    builder.productId = id;
                    builder.productType = "subs";
                    products.add(builder.build());
                }

                ProductListBuilder productListBuilder = new ProductListBuilder(1, false);
                productListBuilder.setProductList(products);

                // Throws IllegalArgumentException before any query is sent if the builder holds no
                // product list.
                if (productListBuilder.productList == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }

                QueryProductDetailsParams queryParams = productListBuilder.build();
                // Kind 1 sends the response to the subscription branch of ProductDetailsCallback,
                // which completes subsDeferred.
                ProductDetailsCallback callback = new ProductDetailsCallback(subsDeferred, 1);
                // Asynchronous: subsDeferred completes later on the callback, not in this body.
                subClient.queryProductDetailsAsync(queryParams, callback);
            }
        } else {
            ((CompletableDeferred) this.subsDeferred).complete(unit);
        }

        Object result;
        // Runs whatever happened to the subscription query, including the path where its client
        // was null.
        if (!((Collection) BillingState.inAppIds.getValue()).isEmpty()) {
            List inAppIds = (List) BillingState.inAppIds.getValue();
            repository.getClass();
            BillingClient inAppClient = LazyLists.billingClient;
            if (inAppClient == null) {
                BillingLog.log("Billing client null while fetching All In-App Products");
                BillingErrorListener eh = LazyLists.errorListener;
                if (eh != null) {
                    eh.onError(ErrorType.SERVICE_DISCONNECTED);
                }
                ((CompletableDeferred) this.inAppDeferred).complete(unit);
                // Completion is handled by the call just above; result only records what this body
                // returns.
                result = unit;
            } else {
                Iterable items = (Iterable) inAppIds;
                ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object itemObj : items) {
                    String id = (String) itemObj;
                    BillingLog.log("In-App Product Id: " + id);
                    QueryProductBuilder builder = new QueryProductBuilder(1);
                    builder.productId = id;
                    builder.productType = "inapp";
                    products.add(builder.build());
                }

                ProductListBuilder productListBuilder = new ProductListBuilder(1, false);
                productListBuilder.setProductList(products);

                if (productListBuilder.productList == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }

                QueryProductDetailsParams queryParams = productListBuilder.build();
                // Kind 0 sends the response to the in-app branch, which completes inAppDeferred.
                ProductDetailsCallback callback = new ProductDetailsCallback(inAppDeferred, 0);
                inAppClient.queryProductDetailsAsync(queryParams, callback);
                result = unit;
            }
        } else {
            // Here result holds the Boolean returned by complete, so this path returns true or
            // false rather than Unit.
            result = ((CompletableDeferred) this.inAppDeferred).complete(unit);
        }

        return result;
    }
}
