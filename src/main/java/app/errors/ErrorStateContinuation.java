/*
 * Resumption state for the suspending LoginUseCase.login. It holds the use case, the resumed value
 * in result and a state label; on resume it stores the value, sets the sign bit of label and calls
 * login with null arguments and itself as the continuation.
 */
package app.errors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ErrorStateContinuation extends ContinuationImpl {
    public LoginUseCase savedUseCase;
    public Object result;
    public int label;
    public final LoginUseCase useCase;

    public ErrorStateContinuation(LoginUseCase loginUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = loginUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.login(null, null, this);
    }
}
