// Stand-in for Play Billing's BillingFlowParams.Builder under the name the purchase code uses (library not served here).
package billingflow;

import com.android.billingclient.api.BillingFlowParams;

public class ConsumerOperator extends BillingFlowParams.Builder {
    public ConsumerOperator(int kind) {
    }
}
