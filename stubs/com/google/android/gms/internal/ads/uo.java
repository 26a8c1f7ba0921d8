// Stand-in for a UMP consent SDK internal (a built consent request), reached by TaskRunnable kind 6.
package com.google.android.gms.internal.ads;

public class uo {
}
