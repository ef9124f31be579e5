/*
 * Holds the state of a suspended CounterCollector.h call: the resumed result and a label. On
 * resumption it sets the label's top bit and calls h again, passing itself.
 */
package counter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CounterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CounterCollector owner;

    public CounterContinuation(CounterCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.h(null, this);
    }
}
