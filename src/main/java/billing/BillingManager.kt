/*
 * Ties the Play Billing client to the app's shared state in LazyLists. connect builds or reuses
 * the one client, setup success launches billingInit on the main thread, and purchase updates are
 * saved on an IO thread before the premium flag is rewritten. Setup failure and completed
 * purchases reach the listener through different methods, i() and j(), while failed purchase flows
 * go to errorListener instead.
 */
package billing

import android.content.Context
import app.billing.billingInit
import app.billing.savePurchase
import app.billing.sharedPreferences
import app.lists.LazyLists
import app.session2.SessionCallbacks
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.play_billing.j
import com.obbetor.iap.billing.model.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import repository.BillingRepository
import util.BillingLog

/**
 * The app's billing helper over Play Billing: connects the client, then fetches the products and
 * the owned purchases (billingInit), keeps "is_premium_user" in the billing preferences and tells
 * the listener in LazyLists.sourceFactory.
 */
class BillingManager(context: Context) : BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * Only the application context is kept, so an activity passed in is not held here.
     */
    @JvmField val context: Context = context.applicationContext

    /** Device-protected "billing_preferences" (SessionCallbacks kind 1 holds them as delegate). */
    @JvmField val billingPreferences = SessionCallbacks(this.context, 1)

    @JvmField val purchaseHandler = j()

    /**
     * The same object as purchaseHandler, under a second name.
     */
    @JvmField val connector = purchaseHandler

    @JvmField val purchaseRepository = BillingRepository(this.context, purchaseHandler)

    /**
     * SupervisorJob keeps one failed launch from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Builds the billing client once and connects it; products and purchases follow. */
    fun connect() {
        // The client is shared through LazyLists, and its purchase listener is the manager that
        // built it first; later managers reuse it without becoming that listener.
        val client = LazyLists.billingClient
            ?: BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build().also { LazyLists.billingClient = it }
        client.startConnection(this)
    }

    /** The splash screen's name for connect(). */
    fun initialize() = connect()

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch { billingInit(this@BillingManager) }
        } else {
            BillingLog.log("Billing setup failed: " + result.debugMessage)
            LazyLists.sourceFactory?.i()
        }
    }

    override fun onBillingServiceDisconnected() {
        BillingLog.log("Billing service disconnected")
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // An OK result with a null list also lands here, and that case only logs, since the error
        // check below needs a non-OK code.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            BillingLog.log("Purchase not completed: " + result.debugMessage)
            // The user's own cancel is no error; any other failed flow goes to the error listener.
            if (result.responseCode != BillingClient.BillingResponseCode.OK && result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                LazyLists.errorListener?.onError(ErrorType.PURCHASE_FAILED)
            }
            return
        }
        // Off the main thread: savePurchase writes the purchase record through Room.
        scope.launch(Dispatchers.IO) {
            purchases.forEach { savePurchase(this@BillingManager, it) }
            val premium = LazyLists.tripleList.value.isNotEmpty() || LazyLists.pairList.value.isNotEmpty()
            billingPreferences.sharedPreferences.edit().putBoolean("is_premium_user", premium).apply()
            // This is called from the IO thread, so the listener must move to the main thread
            // before touching views.
            LazyLists.sourceFactory?.j()
        }
    }
}
