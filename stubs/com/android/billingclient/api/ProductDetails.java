// Stand-in for Play Billing (com.android.billingclient:billing, not served here): details of an asked product as far as
// they are known without a store (id and type); there are no offers or prices, so the offer getters answer null.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    public final String productId;
    public final String productType;
    /**
     * Always empty here; Play Billing fills in the store's product title.
     */
    public final String title = "";
    /**
     * Always null here; Play Billing gives a subscription product its list of offers.
     */
    public final List<SubscriptionOfferDetails> subscriptionOfferDetails = null;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    public String getTitle() { return title; }

    /**
     * Always null here; in Play Billing a one-time product from the store carries its price offer.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return null; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return subscriptionOfferDetails; }

    @Override
    public String toString() { return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}"; }

    public interface OneTimePurchaseOfferDetails {
        String getFormattedPrice();

        long getPriceAmountMicros();

        String getPriceCurrencyCode();
    }

    /** An offer of a subscription; the stand-in never has one (there is no store to offer it). */
    public static final class SubscriptionOfferDetails {
        public String basePlanId;
        public String offerId;
        public String offerToken;
        public PricingPhases pricingPhases;

        public String getBasePlanId() { return basePlanId; }

        public String getOfferId() { return offerId; }

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return pricingPhases; }
    }

    public static final class PricingPhases {
        public java.util.ArrayList<PricingPhase> pricingPhaseList = new java.util.ArrayList<>();

        public List<PricingPhase> getPricingPhaseList() { return pricingPhaseList; }
    }

    public static final class PricingPhase {
        public String formattedPrice;
        public long priceAmountMicros;
        public String priceCurrencyCode;
        public String billingPeriod;

        public String getFormattedPrice() { return formattedPrice; }

        public long getPriceAmountMicros() { return priceAmountMicros; }

        public String getPriceCurrencyCode() { return priceCurrencyCode; }

        public String getBillingPeriod() { return billingPeriod; }
    }
}
