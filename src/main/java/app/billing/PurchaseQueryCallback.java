/*
 * Holds four untyped captures and gives them different meanings in each of its two callbacks. As a
 * purchases listener, they are a product type string, a pending-query counter, a deferred and a
 * BillingRepository. It keeps the non-pending purchases, logs them and hands each to the
 * repository's purchaseHandler, then counts the query as done. As a cancel listener, they are a
 * View, a container holder, an animation info and an operation, and the listener ends a running
 * view transition. An instance must be built with captures that fit the callback that will fire,
 * because each method casts them without checking.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CompletableDeferred;

import repository.BillingRepository;

import animation.AnimationInfo;

import android.util.Log;
import android.view.View;

import androidx.core.os.CancellationSignal;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import fragment.FragmentAnimationInfo;
import fragment.Operation;
import fragment.FragmentContainerHolder;

import util.BillingLog;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseQueryCallback implements PurchasesResponseListener, CancellationSignal.OnCancelListener {
    /**
     * Product type string for purchase queries, or the animated View on cancel.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    public PurchaseQueryCallback(Object arg1, Object arg2, Object arg3, Object arg4) {
        this.firstCapture = arg1;
        this.secondCapture = arg2;
        this.thirdCapture = arg3;
        this.fourthCapture = arg4;
    }

    /**
     * The casts throw ClassCastException if the captures were set up for the cancel path.
     */
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        String type = (String) this.firstCapture;
        Intrinsics.checkNotNullParameter(type, "$productType");
        AtomicInteger pendingQueries = (AtomicInteger) this.secondCapture;
        Intrinsics.checkNotNullParameter(pendingQueries, "$pendingQueries");
        Deferred purchasesDeferred = (Deferred) this.thirdCapture;
        Intrinsics.checkNotNullParameter(purchasesDeferred, "$purchasesDeferred");
        BillingRepository repo = (BillingRepository) this.fourthCapture;
        Intrinsics.checkNotNullParameter(repo, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // Only code 0 is read as success; otherwise no purchases are handled and just a log line
        // is written.
        if (billingResult.responseCode == 0) {
            Iterable purchaseItems = (Iterable) purchases;
            Collection activePurchases = new ArrayList();
            // Purchases in state 4 are left out.
            for (Object item : purchaseItems) {
                Purchase p = (Purchase) item;
                // Only PENDING purchases are dropped; purchases in any other state pass through.
                if (p.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    activePurchases.add(item);
                }
            }
            Iterable activeItems = (Iterable) activePurchases;
            // The cast works because activePurchases is built as an ArrayList just above.
            BillingLog.log(type + " purchases found: " + ((List) activeItems).size());
            for (Iterator iterator = activeItems.iterator(); iterator.hasNext(); ) {
                Object element = iterator.next();
                Purchase p = (Purchase) element;
                // CollectionsKt.first throws NoSuchElementException if a purchase lists no
                // products.
                BillingLog.log(type + " purchase: " + (String) CollectionsKt.first(p.getProducts()));
                ((com.google.android.gms.internal.play_billing.j) repo.purchaseHandler).q(p);
            }
        } else {
            BillingLog.log("No " + type + " purchases found");
        }
        // The decrement runs on both success and failure, so the deferred completes even when a
        // query fails. With a starting count of 2, the second response reaches 0 and completes it.
        if (pendingQueries.decrementAndGet() == 0) {
            Unit unit = Unit.INSTANCE;
            CompletableDeferred completableDeferred = (CompletableDeferred) purchasesDeferred;
            completableDeferred.complete(unit);
        }
    }

    @Override
    public void onCancel() {
        // On this path the second capture must be a FragmentContainerHolder; getClass serves as
        // its null check.
        FragmentContainerHolder container = (FragmentContainerHolder) this.secondCapture;
        container.getClass();
        AnimationInfo animationInfo = (FragmentAnimationInfo) this.thirdCapture;
        Operation operation = (Operation) this.fourthCapture;
        View view = (View) this.firstCapture;
        // The animation is cleared first, then the view's transition on the container is ended,
        // and only then is the animation info marked complete.
        view.clearAnimation();
        container.container.endViewTransition(view);
        animationInfo.complete();
        // Priority 2 is Log.VERBOSE, so the message is written only when verbose logging is
        // enabled for the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }
}
