/*
 * Resumption state for MainViewModel.isFeatureEnabled: it records the value it is resumed with and
 * calls that method again, passing itself.
 */
package app.article2;

import kotlin.coroutines.Continuation;

public final class ContentPageContinuation extends rj.c_2 {
    /**
     * Position inside isFeatureEnabled to continue from, read back by that method.
     */
    public int label;
    public final MainViewModel owner;
    public Object result;

    public ContentPageContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.isFeatureEnabled(this);
    }
}
