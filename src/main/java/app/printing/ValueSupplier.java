/*
 * Each invoke returns a value read from the held activity: variant 0 gives its ViewModelStore and
 * any other variant gives its default ViewModelProvider factory, so one class serves both lookups.
 */
package app.printing;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Function that returns a value taken from the source, picked by variant
public final class ValueSupplier extends Lambda implements Function0 {
    public final int variant;
    public final ComponentActivity source;

    public ValueSupplier(ComponentActivity source, int i) {
        super(0);
        this.variant = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.source.getViewModelStore();
            default:
                return this.source.getDefaultViewModelProviderFactory();
        }
    }
}
