/*
 * Holds the state of a suspended AccountFlow.b call: the resumed result and a label. On resumption
 * it sets the label's top bit and calls b again, passing itself.
 */
package counter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountFlow owner;

    public AccountFlowContinuation(AccountFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
