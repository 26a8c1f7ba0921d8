/*
 * kind is checked only against 23, so any other value falls through to
 * getDefaultViewModelProviderFactory. Each invoke asks the activity again instead of keeping the
 * first answer.
 */
package functions;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Producers for an activity's view-model lazy: 23 its ViewModelStore, 22 its default factory. */
public final class ActivityFunction implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityFunction(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 23 ? activity.getViewModelStore() : activity.getDefaultViewModelProviderFactory();
    }
}
