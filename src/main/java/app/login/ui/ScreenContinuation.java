/*
 * Suspension frame for StateValidator.validate: it keeps the resumed result, flags a resumption in
 * the sign bit of label, and re-enters validate with a null argument so work continues from this
 * frame.
 */
package app.login.ui;

import app.coroutines.ContinuationImpl;

import app.state.StateValidator;

import kotlin.coroutines.Continuation;

public final class ScreenContinuation extends ContinuationImpl {
    public int label;
    public final StateValidator owner;
    public Object result;

    public ScreenContinuation(StateValidator stateValidator, Continuation continuation) {
        super(continuation);
        this.owner = stateValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.validate(null, this);
    }
}
