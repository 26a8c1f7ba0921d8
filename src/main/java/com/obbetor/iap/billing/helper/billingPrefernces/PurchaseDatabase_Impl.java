/*
 * Concrete Room database for purchases. It builds the SQLite open helper, tracks changes to the
 * purchased_products table, hands out one lazily made DAO and can wipe that table. Room calls the
 * create and get methods while setting up the database; onOpened then stores the open connection
 * and starts change tracking.
 */
package com.obbetor.iap.billing.helper.billingPrefernces;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.PurchaseDao;

import database.PurchaseDatabaseDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDatabase_Impl extends PurchaseDatabase {
    public volatile PurchaseDao _purchaseDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Watches only purchased_products; the two empty maps mean no shadow tables and no views
        // are tracked.
        return new InvalidationTracker(this, hashMap, hashMap2, "purchased_products");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the schema identity hashes Room compares with the one stored in an
        // existing file when it opens it.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new PurchaseDatabaseDelegate(this), "af808770a8f0d84acb1c2962c8dbd2f1", "7f76dabb16a5722c5b31388286638e25");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes the configured file name and the Room callback to the helper factory, which
        // builds the actual open helper.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are declared, so schema changes need manual migrations.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The DAO needs no type converters, so its list is empty.
        map.put(PurchaseDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final PurchaseDao purchaseDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside synchronized stops two threads from each making one.
        if (_purchaseDao != null) {
            return _purchaseDao;
        }
        synchronized (this) {
            if (_purchaseDao == null) {
                _purchaseDao = new PurchaseDao(this);
            }
            return _purchaseDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, since the delete and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `purchased_products`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended even when the delete fails; the checkpoint then flushes the
            // WAL file, and VACUUM runs only outside any enclosing transaction, where SQLite
            // allows it.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by the open-helper delegate once the database file is open. */
    public final void onOpened(SupportSQLiteDatabase db) {
        // Keeps the open connection for the base class and starts the invalidation tracker on it,
        // so table changes can be observed.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
