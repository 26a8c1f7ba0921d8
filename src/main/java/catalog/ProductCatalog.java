/*
 * Scans the shared product list in LazyLists and returns the first match in list order, so later
 * duplicates are never reached. Products of another type are skipped before any id is compared.
 */
package catalog;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.lists.LazyLists;

/** Looks products up in the fetched product details. */
public final class ProductCatalog {
    /**
     * An "inapp" product is found by its product id; a subscription by an offer on base plan id,
     * with offerId too when it is given. Null when nothing matches.
     */
    public static ProductDetails findProduct(String id, String offerId, String type) {
        for (Object item : LazyLists.getDefaultList()) {
            ProductDetails product = (ProductDetails) item;
            // type must not be null, or equals throws.
            if (!type.equals(product.getProductType())) {
                continue;
            }
            if ("inapp".equals(type)) {
                if (id.equals(product.getProductId())) {
                    return product;
                }
                continue;
            }
            List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
            if (offers == null) {
                continue;
            }
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                // With id "yearly" and a null offerId, any offer on that base plan matches; with
                // offerId "intro", only that offer matches.
                if (id.equals(offer.getBasePlanId()) && (offerId == null || offerId.equals(offer.getOfferId()))) {
                    return product;
                }
            }
        }
        return null;
    }
}
