/*
 * Keeps the suspended state of ViewModelState.fetch between resumptions. Each resumption records
 * the result and calls fetch again with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RepositoryCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ViewModelState repository;

    public RepositoryCallContinuation(ViewModelState textStreamRepository, Continuation continuation) {
        super(continuation);
        this.repository = textStreamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; fetch reads its state from this continuation.
        return this.repository.fetch(null, this);
    }
}
