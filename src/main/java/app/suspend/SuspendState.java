/*
 * Holds the resume state of one suspended call: the value it resumed with, an int label and the
 * StateMachine that runs the logic. On each invokeSuspend it records the value, flags the label,
 * and hands itself back to that machine's resume.
 */
package app.suspend;

import kotlin.coroutines.Continuation;

import coroutines.SuspendContinuation;

public final class SuspendState extends SuspendContinuation {

    public Object result;

    public int label;

    public final StateMachine stateMachine;

    public StateMachine owner;

    public SuspendState(StateMachine stateMachine, Continuation continuation) {
        super(continuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // the sign bit marks this call as a resumption
        label = label | Integer.MIN_VALUE;
        return stateMachine.resume(this);
    }
}
