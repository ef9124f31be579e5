/*
 * Suspension frame for ShoppingListRepository.isSyncEnabled, holding only the resume point and
 * result; invokeSuspend stores the result, marks label with the sign bit and calls isSyncEnabled
 * again with this frame.
 */
package app.shoppinglist.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class AuthStepContinuation extends ContinuationImpl {
    public int label;
    public final ShoppingListRepository owner;
    public Object result;

    public AuthStepContinuation(ShoppingListRepository shoppingListRepository, Continuation continuation) {
        super(continuation);
        this.owner = shoppingListRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSyncEnabled(this);
    }
}
