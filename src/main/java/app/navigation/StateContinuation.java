/*
 * Resumption state for a suspending SuspendOwner.run call: invokeSuspend keeps the resumed value
 * in result, flags label, and re-enters run with this object.
 */
package app.navigation;

import app.flows.SuspendOwner;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public StateContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so whatever the lower bits of label hold survives the resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
