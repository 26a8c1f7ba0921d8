// Stand-in for Play Billing's ProductDetailsParams.Builder under the name the purchase code uses (library not served here).
package purchase;

import com.android.billingclient.api.BillingFlowParams;

public class ProductParamsBuilder extends BillingFlowParams.ProductDetailsParams.Builder {
    public ProductParamsBuilder(int kind, boolean unused) {
    }
}
