package app.cart2;

import flow.FlowBuilders;
import flow.MutableSharedFlow;

public final class CartEventHolder {
    /**
     * Built with the same arguments CartStateHolder passes for its events flow.
     */
    public final MutableSharedFlow events = FlowBuilders.mutableSharedFlow(0, 0, null, 7);
}
