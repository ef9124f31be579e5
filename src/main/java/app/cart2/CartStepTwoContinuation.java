/*
 * Resumption state for the suspending CartFlowCollector.emit: it holds the collector, the resumed
 * value in result and a state label. On resume it stores the value, sets the sign bit of label and
 * calls emit again with itself as the continuation.
 */
package app.cart2;

import coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

import ui.CartFlowCollector;

public final class CartStepTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CartFlowCollector collector;

    public CartStepTwoContinuation(CartFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
