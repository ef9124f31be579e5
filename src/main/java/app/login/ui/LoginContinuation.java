package app.login.ui;

import app.coroutines.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoginContinuation extends ContinuationImpl {
    public int label;
    public final FieldValidator owner;
    public Object result;

    public LoginContinuation(FieldValidator fieldValidator, Continuation continuation) {
        super(continuation);
        this.owner = fieldValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption so emit reuses this frame. Its argument comes from
        // the frame, hence null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
