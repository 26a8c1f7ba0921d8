/*
 * Holds an Executor with an Eg, a Cj and an og, all final and set once.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ll {
    public final Executor a;
    public final Cj c;
    public final Eg b;
    public final og d;

    public ll(Executor executor, Eg eg, Cj cj, og og) {
        this.a = executor;
        // The parameter order differs from the field layout: cj is stored in c and eg in b.
        this.c = cj;
        this.b = eg;
        this.d = og;
    }
}
