/*
 * A plain enum with no fields or logic. Only the ordering of constants is defined here.
 */
package com.obbetor.iap.billing.model;

/** Why a billing request failed, as reported to the billing error listener. */
public enum ErrorType {
    SERVICE_DISCONNECTED,
    PRODUCT_NOT_EXIST,
    OFFER_NOT_EXIST,
    /** A billing flow that ended in an error other than the user's cancel. */
    PURCHASE_FAILED
}
