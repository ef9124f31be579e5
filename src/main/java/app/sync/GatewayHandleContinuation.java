/*
 * Keeps the suspended state of FlowDispatcher.handle, so that call can pick up where it stopped.
 * Each resumption stores the incoming result and calls handle again with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.pipeline.FlowDispatcher;

public final class GatewayHandleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowDispatcher gateway;

    public GatewayHandleContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.gateway = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; handle reads its state from this continuation.
        return this.gateway.handle(null, this);
    }
}
