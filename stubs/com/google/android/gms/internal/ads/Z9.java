// Stand-in for the Google Mobile Ads SDK's interstitial ad implementation (play-services-ads is not served here): its remote ad.
// The stand-in SDK loads no ad, so none is ever made.
package com.google.android.gms.internal.ads;

import adclient.RemoteAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class Z9 extends InterstitialAd {
    public RemoteAd c;
}
