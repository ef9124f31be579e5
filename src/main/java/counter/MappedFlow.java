/*
 * A flow wrapper whose b collects the upstream g_2 through a CounterCollector. The collector is
 * built from the downstream collector, viewName and a mode of 0 or 1.
 */
package counter;

import kotlin.coroutines.Continuation;

import lj.Unit;

import qj.CoroutineSingletons;

import qm.g_2;
import qm.h_2;

public final class MappedFlow implements g_2 {
    // Passed on to the wrapping collector to pick its behaviour.
    public final int variant;
    public final g_2 $upstream;
    public final String $viewName;

    public MappedFlow(g_2 upstream, String viewName, int variant) {
        this.variant = variant;
        this.$upstream = upstream;
        this.$viewName = viewName;
    }

    @Override
    public final Object b(h_2 collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int variant = this.variant;
        g_2 upstream = this.$upstream;
        String viewName = this.$viewName;
        // Only variant 0 selects mode 0; any other value, such as 5 or -1, is passed on as 1.
        switch (variant) {
            case 0:
                {
                    Object result = upstream.b(new CounterCollector(collector, viewName, 0), continuation);
                    // If upstream suspends, the suspension marker is passed up so the caller
                    // suspends too; any other upstream result is replaced by Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    Object result = upstream.b(new CounterCollector(collector, viewName, 1), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
