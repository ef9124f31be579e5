/*
 * Continuation frame for ListState.scroll. It holds the state, priority, block, result and label
 * across a suspension, and on resume calls owner.scroll again with null arguments and itself as
 * the continuation.
 */
package app.compose.lazy;

import kotlin.coroutines.Continuation;

import app.actions.ScrollPriority;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.functions.SuspendFunction;

public final class ScrollContinuation extends ContinuationImpl {
    public ListState state;
    public ScrollPriority priority;
    public SuspendFunction scope;
    public Object result;
    public int label;
    public final ListState owner;

    public ScrollContinuation(ListState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label has its sign bit set before scroll is re-entered, so that call can tell a
        // resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scroll(null, null, this);
    }
}
