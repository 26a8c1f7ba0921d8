/*
 * Suspend helpers that run the product and purchase fetch blocks over the billing manager's
 * purchase repository inside coroutineScope. Each returns only when its block and any coroutines
 * it launched have finished. Results reach callers through the CompletableDeferred values passed
 * in.
 */
package app.billing

import android.content.SharedPreferences
import app.session2.SessionCallbacks
import billing.BillingManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The billing preferences that a SessionCallbacks of kind 1 holds. */
val SessionCallbacks.sharedPreferences: SharedPreferences
    get() = delegate as SharedPreferences

/** Starts the product details queries; each deferred completes when its answer has been filed. */
suspend fun fetchProducts(billingManager: BillingManager, inAppDeferred: CompletableDeferred<Any?>, subsDeferred: CompletableDeferred<Any?>) {
    // The subscriptions deferred comes before the in-app one in this constructor, the reverse of
    // the function's parameters.
    val block = FetchProductsCoroutine(billingManager.purchaseRepository, subsDeferred, inAppDeferred, null)
    @Suppress("UNCHECKED_CAST")
    coroutineScope { (block as suspend CoroutineScope.() -> Any?).invoke(this) }
}

/** Starts the owned-purchases queries; the deferred completes after both answers. */
suspend fun fetchPurchases(billingManager: BillingManager, purchasesDeferred: CompletableDeferred<Any?>) {
    val block = FetchPurchasesCoroutine(billingManager.purchaseRepository, purchasesDeferred, null)
    @Suppress("UNCHECKED_CAST")
    coroutineScope { (block as suspend CoroutineScope.() -> Any?).invoke(this) }
}
