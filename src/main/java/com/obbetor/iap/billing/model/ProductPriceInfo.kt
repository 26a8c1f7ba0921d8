package com.obbetor.iap.billing.model

/** Price of one purchasable offer: an in-app product ("lifeTime") or one subscription offer (its billing period). */
data class ProductPriceInfo(
    var title: String = "",
    var type: String = "",
    var productId: String = "",
    var basePlanId: String = "",
    var offerId: String = "",
    var duration: String = "",
    var price: String = "",
    var priceMicro: Long = 0L,
    var currencyCode: String = ""
)
