/*
 * Runs billing startup in order: products are fetched and awaited, then purchases, each fetch
 * started on the IO dispatcher. Afterwards it saves a premium flag derived from the cached lists.
 */
package app.billing

import app.lists.LazyLists
import billing.BillingManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import util.logMessage

suspend fun billingInit(billingManager: BillingManager) {
    // Both deferreds go to fetchProducts, and the awaitAll below suspends until each one is
    // completed.
    val inAppProductsDeferred = CompletableDeferred<Any?>()
    val subsProductsDeferred = CompletableDeferred<Any?>()

    withContext(Dispatchers.IO) {
        fetchProducts(billingManager, inAppProductsDeferred, subsProductsDeferred)
    }

    awaitAll(
        inAppProductsDeferred,
        subsProductsDeferred,
    )


    // Created only after both product deferreds complete, so purchases are never fetched before
    // products.
    val purchasesDeferred = CompletableDeferred<Any?>()
    withContext(Dispatchers.IO) {
        fetchPurchases(billingManager, purchasesDeferred)
    }

    purchasesDeferred.await()

    logMessage("Billing client is ready")

    val context = billingManager.context
    context.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)

    // True if tripleList has entries; otherwise true only if pairList has entries, so both empty
    // gives false.
    val isSubscriptionExist = if (LazyLists.tripleList.value.isEmpty()) {
        context.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
        LazyLists.pairList.value.isEmpty().not()
    } else {
        true
    }

    billingManager.billingPreferences.sharedPreferences.edit().putBoolean("is_premium_user", isSubscriptionExist).apply()

    LazyLists.sourceFactory?.n()
}
