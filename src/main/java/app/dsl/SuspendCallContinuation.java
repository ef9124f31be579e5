/*
 * Continuation frame for a suspended refreshIfStale call that holds the caller's saved fields and
 * resume label. On resume it records the result, sets the label's top bit and calls refreshIfStale
 * again with zero and nulls, passing itself as the continuation.
 */
package app.dsl;

import functions.Callback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public Object value;
    public final CachedRefresher owner2;
    public Callback owner;
    public long delay;
    public String tag;

    public SuspendCallContinuation(CachedRefresher cacheRefresher, Continuation completion) {
        super(completion);
        this.owner2 = cacheRefresher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.refreshIfStale(0L, null, null, this);
    }
}
