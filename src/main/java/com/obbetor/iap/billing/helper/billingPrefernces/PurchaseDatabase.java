/*
 * Abstract Room database that gives access to the purchase DAO and holds a static lock and a
 * volatile INSTANCE field.
 */
package com.obbetor.iap.billing.helper.billingPrefernces;

import androidx.room.RoomDatabase;

import common.LockObject;

import dao.PurchaseDao;

public abstract class PurchaseDatabase extends RoomDatabase {
    public static final LockObject lock = new LockObject(16);
    public static volatile PurchaseDatabase INSTANCE;

    public abstract PurchaseDao purchaseDao();
}
