// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the events of a full-screen ad.
package com.google.android.gms.internal.ads;

public interface G9 {
    void T0(Ic error);

    void r();

    void t();
}
