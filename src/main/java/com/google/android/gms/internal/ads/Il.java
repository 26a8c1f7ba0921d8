/*
 * Forwards three G9 callbacks to the Ai in x, each by handing a new object to its t1. T0 builds a
 * zc from an Ic's x and y values and wraps it with the E and F strings, 12 and false in an ot. The
 * Ic captured from the config at construction takes precedence over the argument. r and t send qi
 * with 5 and 6 respectively.
 */
package com.google.android.gms.internal.ads;

public final class Il implements G9 {
    public final Ic y;
    public final String F;
    public final String E;
    public final Ai x;

    @Override
    public final void T0(final Ic ic) {
        // The Ic copied from config.l wins; the argument ic is used only when that field is null.
        var activeFallback = this.y != null
                            ? this.y
                            : ic;

        // When both the field and ic are null, the message falls back to the empty string and the
        // code to 1.
        String message = (activeFallback != null)
                        ? activeFallback.x
                        : "";
        int code = (activeFallback != null)
                        ? activeFallback.y
                        : 1;

        var details = new zc(message, code);

        x.t1(
                new ot(
                    details,
                    E,
                    F,
                    12,
                    false
                )
        );
    }

    @Override
    public final void r() {
        x.t1(new qi(5));
    }

    @Override
    public final void t() {
        x.t1(new qi(6));
    }

    public Il(Ai dispatcher, Xs config) {
        this.x = dispatcher;
        this.y = config.l;
        this.E = config.j;
        this.F = config.k;
    }
}
