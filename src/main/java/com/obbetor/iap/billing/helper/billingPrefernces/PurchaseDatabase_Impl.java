package com.obbetor.iap.billing.helper.billingPrefernces;

import B4.r_2;

import I0.c_2;
import I0.j;
import I0.q_2;

import android.content.Context;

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

import t7.i;

public final class PurchaseDatabase_Impl extends PurchaseDatabase {
    public volatile PurchaseDao _purchaseDao;

    @Override
    public final j d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // purchased_products is the only table name passed; both maps are empty.
        return new j(this, hashMap, hashMap2, "purchased_products");
    }

    @Override
    public final M0.b_2 e(c_2 configuration) {
        q_2 _openCallback = new q_2(configuration, new PurchaseDatabaseDelegate(this), "af808770a8f0d84acb1c2962c8dbd2f1", "7f76dabb16a5722c5b31388286638e25");
        Context context = configuration.a;
        i.f(context, "context");
        r_2 helperConfig = new r_2(context, configuration.b, _openCallback, false);
        return configuration.c.d(helperConfig);
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        // No auto-migrations: a new empty list comes back whatever specs are passed.
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        HashMap map = new HashMap();
        // PurchaseDao is the only entry, mapped to an empty list.
        map.put(PurchaseDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final PurchaseDao purchaseDao() {
        // Double-checked lazy creation: the volatile read skips the lock once set, and the second
        // check under the lock keeps it to one PurchaseDao.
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
}
