package app.login.ui;

import app.coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoginRetryContinuation extends ContinuationImpl {
    public int label;
    public final FieldValidator owner;
    public Object result;

    public LoginRetryContinuation(FieldValidator fieldValidator, Continuation continuation) {
        super(continuation);
        this.owner = fieldValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resumption so emit continues with this frame. Its argument is
        // restored from the frame, hence null.
        return this.owner.emit(null, this);
    }
}
