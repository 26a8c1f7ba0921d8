/*
 * Loads the user's current purchases of both product types and completes one shared deferred once
 * both answers are in. With no billing client, it reports SERVICE_DISCONNECTED and completes the
 * deferred at once. Otherwise it starts two BillingRepository.queryPurchases calls, one for "subs"
 * and one for "inapp", that share an AtomicInteger set to 2. A callback that decrements this
 * counter to zero, as PurchaseQueryCallback does, completes the deferred only after the second
 * response.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import billing.BillingErrorListener;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CompletableDeferred;

import repository.BillingRepository;

import com.obbetor.iap.billing.model.ErrorType;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.lists.LazyLists;
import util.BillingLog;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class FetchPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingRepository repository;
    public final Deferred deferred;

    public FetchPurchasesCoroutine(BillingRepository repo, Deferred purchaseDeferred, Continuation cont) {
        super(2, cont);
        this.repository = repo;
        this.deferred = purchaseDeferred;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchPurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        // Passes on the captured repository and deferred, so every instance works on the same
        // deferred.
        return new FetchPurchasesCoroutine(repository, deferred, cont);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BillingRepository repo = repository;
        // Throws NullPointerException if repository is null, before the client is read.
        repo.getClass();
        BillingClient client = LazyLists.billingClient;
        Unit unit = Unit.INSTANCE;

        // The early completion is needed here: no query runs, so nothing else would ever complete
        // the deferred.
        if (client == null) {
            BillingLog.log("Billing client is null while fetching active purchases");
            BillingErrorListener eh = LazyLists.errorListener;
            if (eh != null) eh.onError(ErrorType.SERVICE_DISCONNECTED);

            ((CompletableDeferred) deferred).complete(unit);
            return unit;
        }

        // One pending query each for subscriptions and in-app products.
        AtomicInteger counter = new AtomicInteger(2);
        Deferred purchases = deferred;

        // Both calls get the same counter and deferred; the body returns without waiting for
        // either response.
        BillingRepository.queryPurchases(client, counter, purchases, repository, "subs");
        BillingRepository.queryPurchases(client, counter, purchases, repository, "inapp");
        return unit;
    }
}
