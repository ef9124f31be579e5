/*
 * Continuation that FlowDispatcher.dispatch uses to resume: invokeSuspend saves the resumed value,
 * sets the sign bit of label and calls dispatch again with itself.
 */
package app.articles;

import kotlin.coroutines.Continuation;

import app.pipeline.FlowDispatcher;
import lambdas.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowDispatcher this$0;

    public ReloadContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, this);
    }
}
