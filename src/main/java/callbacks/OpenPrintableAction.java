/*
 * Wraps the result-screen launch as a Kotlin no-argument function, so it can be handed on and run
 * later. The path is fixed at construction and sent as the "bitmap" extra.
 */
package callbacks;

import android.content.Intent;

import com.lordevo.smart.printer.mobile.printshare.scanner.activities.ResultActivity;
import com.lordevo.smart.printer.mobile.printshare.scanner.activities.printables.PrintablesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the interstitial of a printable tap (kind 2, the only one built): opens the asset on
 * the result screen, which loads it by its "bitmap" path.
 */
public final class OpenPrintableAction extends Lambda implements Function0 {
    public final PrintablesActivity activity;
    public final int kind;
    public final String path;

    public OpenPrintableAction(PrintablesActivity activity, int kind, String path) {
        // An arity of 0 matches Function0.
        super(0);
        this.activity = activity;
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        this.activity.startActivity(new Intent(this.activity, ResultActivity.class).putExtra("bitmap", this.path));
        // Function0 must return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
