/*
 * Exposes a read-only StateFlow over a list that starts empty, plus a read-only SharedFlow of
 * events built with no replay and no extra buffer, so emitters suspend while subscribers lag.
 * getInstance only null-checks its argument and returns nothing.
 */
package app.state;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReferenceHolder {

    /**
     * A StateFlow skips values equal to its current one, so setting an equal list does not notify
     * collectors.
     */
    public final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    public final StateFlow state = FlowKt.asStateFlow(mutableState);

    public final SharedFlow events;

    public ReferenceHolder() {
        final MutableSharedFlow flowConfig = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = FlowKt.asSharedFlow(flowConfig);
    }

    public static void getInstance(final String reference) {
        Intrinsics.checkNotNullParameter(reference, "reference");
    }
}
