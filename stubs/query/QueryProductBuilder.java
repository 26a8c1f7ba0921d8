// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder under the name the fetch code uses (library not served here).
package query;

import com.android.billingclient.api.QueryProductDetailsParams;

public class QueryProductBuilder extends QueryProductDetailsParams.Product.Builder {
    public QueryProductBuilder(int kind) {
    }
}
