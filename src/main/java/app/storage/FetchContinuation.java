/*
 * Keeps the state of a suspended ShoppingListConfigRepository.getCachedConfig call. invokeSuspend
 * stores the resumed result, sets label's sign bit to mark a resume, and re-enters getCachedConfig
 * with this same object.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public ShoppingListConfigRepository repository;
    public Object result;
    public int label;
    public final ShoppingListConfigRepository owner;

    public FetchContinuation(ShoppingListConfigRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.getCachedConfig(this);
    }
}
