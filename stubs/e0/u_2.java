// Stand-in for an AndroidX DataStore internal (a collector that hands each value on, obfuscated name).
package e0;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class u_2 implements FlowCollector {
    private final FlowCollector downstream;

    public u_2(FlowCollector downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
