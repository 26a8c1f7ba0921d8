/*
 * Inserts one purchase record per call into purchased_products. The Room insertion adapter is
 * built once in the constructor and reused for every call. Each insert runs in its own
 * transaction, which commits only if the adapter returns without throwing.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import purchase.PurchaseRecord;

/**
 * Writes purchase records into purchased_products of the given database.
 */
public class PurchaseDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<PurchaseRecord> insertion;

    public PurchaseDao(RoomDatabase db) {
        this.db = db;
        this.insertion = new EntityInsertionAdapter<PurchaseRecord>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash throw and undo the statement. nullif(?, 0)
                // turns an id of 0 into NULL, so the autoincrement key picks the next free id.
                return "INSERT OR ABORT INTO `purchased_products` (`id`,`orderId`,`productId`,`basePlanId`,`offerId`,`title`,"
                        + "`productType`,`purchaseToken`,`price`,`priceMicro`,`currencyCode`,`purchaseTime`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement st, PurchaseRecord r) {
                st.bindLong(1, r.getId());
                // The eight text columns bind in this order to positions 2 to 9, and a null field
                // binds SQL NULL instead of a string.
                Object[] texts = {r.getOrderId(), r.getProductId(), r.getBasePlanId(), r.getOfferId(), r.getTitle(),
                        r.getProductType(), r.getPurchaseToken(), r.getPrice()};
                for (int i = 0; i < texts.length; i++) {
                    if (texts[i] == null) st.bindNull(i + 2); else st.bindString(i + 2, (String) texts[i]);
                }
                if (r.getPriceMicro() == null) st.bindNull(10); else st.bindLong(10, r.getPriceMicro());
                if (r.getCurrencyCode() == null) st.bindNull(11); else st.bindString(11, r.getCurrencyCode());
                st.bindLong(12, r.getPurchaseTime());
            }
        };
    }

    public void insert(PurchaseRecord record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertion.insert(record);
            // Without this mark endTransaction rolls the insert back, so an exception from insert
            // leaves the table unchanged.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
