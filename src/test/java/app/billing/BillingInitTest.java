package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import app.lists.LazyLists;
import billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import purchase.PurchaseRecord;

@RunWith(RobolectricTestRunner.class)
public class BillingInitTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before @After public void reset() {
        for (kotlin.Lazy<List> l : List.of(LazyLists.fixedList, LazyLists.singleLists, LazyLists.defaultList, LazyLists.pairList, LazyLists.tripleList)) l.getValue().clear();
        LazyLists.billingClient = null;
        LazyLists.sourceFactory = null;
        LazyLists.sourceCache = null;
        PurchaseDatabase.INSTANCE = null;
        BillingClient.setPurchasesForTest("inapp", Collections.emptyList());
        BillingClient.setPurchasesForTest("subs", Collections.emptyList());
    }

    /** Starts billing as the splash does and lets the start-up run; answers the stored premium flag. */
    private boolean startBilling(BillingManager manager) throws InterruptedException {
        LazyLists.fixedList.getValue().add("ads_free_monthly");
        LazyLists.singleLists.getValue().add("printer_lifetime");
        SharedPreferences store = app.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0);
        store.edit().clear().commit();
        manager.connect();
        for (int i = 0; i < 300 && !store.contains("is_premium_user"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return store.getBoolean("is_premium_user", false);
    }

    private static Purchase purchase(String product, String extra) throws Exception {
        return new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"tok-" + product + "\"" + extra + "}", "");
    }

    @Test public void startupFilesOwnedSubscriptionButNotAPendingOne() throws Exception {
        BillingClient.setPurchasesForTest("subs", List.of(purchase("ads_free_monthly", ",\"purchaseState\":4")));
        assertFalse(startBilling(new BillingManager(app)));
        assertTrue(LazyLists.tripleList.getValue().isEmpty());

        BillingClient.setPurchasesForTest("subs", List.of(purchase("ads_free_monthly", ",\"purchaseState\":0")));
        assertTrue(startBilling(new BillingManager(app)));
        assertEquals(1, LazyLists.tripleList.getValue().size());
        assertTrue(LazyLists.pairList.getValue().isEmpty());
    }

    @Test public void savedPurchaseGoesIntoThePurchaseDatabase() throws Exception {
        BillingClient.setPurchasesForTest("inapp", List.of(purchase("printer_lifetime", ",\"orderId\":\"\"")));
        BillingManager manager = new BillingManager(app);
        assertTrue(startBilling(manager));
        Purchase owned = (Purchase) LazyLists.pairList.getValue().get(0);
        LazyLists.sourceCache = new PurchaseRecord(0, "old", "printer_lifetime", "", "", "Lifetime", "inapp", null, "$9", 9000000L, "USD", 1L);
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(owned));
        Cursor c = null;
        for (int i = 0; i < 40 && (c == null || c.getCount() == 0); i++) {
            Thread.sleep(100);
            if (PurchaseDatabase.INSTANCE != null) c = PurchaseDatabase.INSTANCE.getOpenHelper().getReadableDatabase().query("SELECT orderId, productId, price FROM purchased_products");
        }
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertTrue(c.isNull(0));
        assertEquals("printer_lifetime", c.getString(1));
        assertEquals("$9", c.getString(2));
        assertEquals(1, LazyLists.pairList.getValue().size());
    }
}
