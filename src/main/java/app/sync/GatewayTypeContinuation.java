/*
 * Keeps the suspended state of ViewModelState.applyGatewayType across suspensions. The gatewayType
 * field carries a local value between steps, and resumption calls back with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GatewayTypeContinuation extends ContinuationImpl {
    public GatewayType gatewayType;
    public Object result;
    public int label;
    public final ViewModelState owner;

    public GatewayTypeContinuation(ViewModelState decryptViewModel, Continuation continuation) {
        super(continuation);
        this.owner = decryptViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; the state comes from this continuation.
        return this.owner.applyGatewayType(null, this);
    }
}
