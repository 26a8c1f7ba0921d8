// Stand-in for the Google Mobile Ads SDK's internal task that loads an ad on the background executor (kind 21).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import android.util.Log;

import adclient.AdRequestConfig;
import adclient.AdRequestFactory;
import adloader.AdLoader;

public final class No implements Runnable {
    private final AdLoader loader;
    private final AdRequestConfig request;

    public No(AdLoader loader, int kind, AdRequestConfig request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.loader.loadAd(AdRequestFactory.createAdRequest(loader.context, request));
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to load ad.", e);
        }
    }
}
