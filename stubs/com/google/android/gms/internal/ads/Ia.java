// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator handed to the loader builder.
package com.google.android.gms.internal.ads;

public final class Ia {
}
