/*
 * Room's open helper calls this delegate to build or drop the single purchased_products table, and
 * to pass each open back to the owning database.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl;

/**
 * Creates, drops and opens the schema of the purchase database (version 1: purchased_products).
 */
public final class PurchaseDatabaseDelegate extends RoomOpenHelper.Delegate {
    /**
     * The columns and their order must stay in step with PurchaseDao's insert. id autoincrements,
     * and purchaseTime is the only other NOT NULL column.
     */
    public static final String CREATE = "CREATE TABLE IF NOT EXISTS `purchased_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`orderId` TEXT, `productId` TEXT, `basePlanId` TEXT, `offerId` TEXT, `title` TEXT, `productType` TEXT, "
            + "`purchaseToken` TEXT, `price` TEXT, `priceMicro` INTEGER, `currencyCode` TEXT, `purchaseTime` INTEGER NOT NULL)";
    private final PurchaseDatabase_Impl owner;

    public PurchaseDatabaseDelegate(PurchaseDatabase_Impl owner) {
        // Version 1 is the number the open helper compares with the version stored in the database
        // file.
        super(1);
        this.owner = owner;
    }

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE);
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `purchased_products`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        owner.onOpened(db);
    }
}
