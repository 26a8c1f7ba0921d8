/*
 * Bridges billing events to PremiumActivity: i() only logs, j() copies the stored premium flag
 * into AppPreferences, and n() fills the price labels on the UI thread. Prices come from the
 * shared product list in LazyLists. A one-time product sets the lifetime price, and a subscription
 * offer whose first phase bills every month sets the monthly price.
 */
package billingclient;

import android.content.SharedPreferences;
import android.util.Log;

import app.lists.LazyLists;
import app.session2.SessionCallbacks;

import billing.BillingManager;

import com.android.billingclient.api.ProductDetails;
import com.lordevo.smart.printer.mobile.printshare.scanner.billing.PremiumActivity;

import java.util.List;

import prefs.AppPreferences;

/**
 * The premium screen's billing listener (kind 23): shows the prices once the products are fetched and
 * copies the stored premium flag after a purchase, as the splash's listener does.
 */
public final class SourceRefreshCallback implements j2.a_2 {
    public final PremiumActivity activity;

    public SourceRefreshCallback(PremiumActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void i() {
        Log.i(activity.TAG, "onClientInitError: Called when client fails to init");
    }

    @Override
    public void j() {
        BillingManager helper = activity.billingHelper;
        if (helper != null) {
            // A missing key reads as false, and with no billing helper nothing is copied.
            AppPreferences.setPremium(((SharedPreferences) ((SessionCallbacks) helper.billingPreferences).delegate).getBoolean("is_premium_user", false));
        }
    }

    @Override
    public void n() {
        // runOnUiThread runs at once when already on the UI thread, and otherwise posts.
        activity.runOnUiThread(this::showPrices);
    }

    private void showPrices() {
        if (activity.isDestroyed()) return;
        for (Object item : LazyLists.getDefaultList()) {
            ProductDetails product = (ProductDetails) item;
            if ("inapp".equals(product.getProductType())) {
                ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
                if (offer != null) activity.getBinding().lifetimePrice.setText(offer.getFormattedPrice());
            } else if (product.getSubscriptionOfferDetails() != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : product.getSubscriptionOfferDetails()) {
                    List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                    // Only the first pricing phase counts, so phases [P1W, P1M] are skipped. If
                    // several offers match, the last one's price stays.
                    if (!phases.isEmpty() && "P1M".equals(phases.get(0).getBillingPeriod())) {
                        activity.getBinding().monthlyPrice.setText(phases.get(0).getFormattedPrice());
                    }
                }
            }
        }
    }
}
