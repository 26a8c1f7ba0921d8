package purchase

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A purchase as stored in the table purchased_products; id 0 lets SQLite pick the row id. */
@Entity(tableName = "purchased_products")
data class PurchaseRecord(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val orderId: String? = null,
    val productId: String?,
    val basePlanId: String?,
    val offerId: String?,
    val title: String?,
    val productType: String?,
    val purchaseToken: String? = null,
    val price: String?,
    val priceMicro: Long?,
    val currencyCode: String?,
    val purchaseTime: Long,
)
