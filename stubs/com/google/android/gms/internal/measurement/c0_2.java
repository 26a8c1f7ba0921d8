// Stand-in for a Firebase measurement internal (a request id), reached by TaskRunnable's last branch.
package com.google.android.gms.internal.measurement;

public class c0_2 {
}
