/*
 * Saves the cached purchase entity to Room with the order ID from the given purchase, storing an
 * empty ID as null. With no cached entity nothing is saved, but the handler still receives the
 * purchase.
 */
package app.billing

import androidx.room.Room
import app.lists.LazyLists
import billing.BillingManager
import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase

suspend fun savePurchase(billingManager: BillingManager, purchase: Purchase) {
    LazyLists.sourceCache?.let { cache ->
        val orderID = purchase.orderId?.let { if (it.isEmpty()) null else it }

        val purchaseEntity = cache.copy(orderId = orderID)

        val context = billingManager.purchaseRepository.context
        // The database is built under the lock only when INSTANCE is null, and the new instance is
        // kept for reuse.
        val purchaseDatabase = PurchaseDatabase.INSTANCE ?: synchronized(PurchaseDatabase.lock) {
            Room.databaseBuilder(context.applicationContext, PurchaseDatabase::class.java, "purchased_database")
                .build()
                .also { PurchaseDatabase.INSTANCE = it }
        }

        purchaseDatabase.purchaseDao().insert(purchaseEntity)
    }

    billingManager.purchaseHandler.q(purchase)
}
