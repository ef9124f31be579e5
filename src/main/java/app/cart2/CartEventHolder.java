/*
 * Holds one event flow with no replay and no buffer: an emit waits for the current subscribers,
 * and with no subscribers the value is dropped.
 */
package app.cart2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CartEventHolder {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
