// Stand-in for a Google Mobile Ads SDK internal (an adapter without initialize()), reached by TaskRunnable kind 4.
package com.google.android.gms.internal.ads;

public class kt extends Exception {
}
