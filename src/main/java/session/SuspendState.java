/*
 * Suspension frame for SessionsDependencies.getRegisteredSubscribers. Its fields hold that
 * method's map, iterator, current lock and values between suspensions. invokeSuspend stores the
 * resumed result and sets the high bit of label. It then calls the method again with this same
 * frame, so the method can continue from the saved state.
 */
package session;

import coroutines.ContinuationFrame;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;

import locks.SuspendLock;

public final class SuspendState extends ContinuationFrame {
    public Map entries;
    public Iterator iterator;
    public SubscriberName dependencyHolder;
    public SuspendLock currentMutex;
    public final SessionsDependencies owner;
    public Map pendingEntries;
    public Object currentValue;
    public Object result;
    public int label;

    public SuspendState(SessionsDependencies sessionsDependencies, Continuation continuation) {
        super(continuation);
        this.owner = sessionsDependencies;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRegisteredSubscribers(this);
    }
}
