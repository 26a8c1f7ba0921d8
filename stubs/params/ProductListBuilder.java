// Stand-in for Play Billing's QueryProductDetailsParams.Builder under the name the fetch code uses (library not served here).
package params;

import com.android.billingclient.api.QueryProductDetailsParams;

public class ProductListBuilder extends QueryProductDetailsParams.Builder {
    public ProductListBuilder(int kind, boolean unused) {
    }
}
