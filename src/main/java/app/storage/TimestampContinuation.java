/*
 * Keeps the state of a suspended loadConfigIfStale call across suspension points, including a
 * timestamp and a spilled value. invokeSuspend records the result, marks label's sign bit as
 * resuming, and calls loadConfigIfStale again with null as its first argument and this
 * continuation.
 */
package app.storage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;

public final class TimestampContinuation extends ContinuationImpl {
    public ShoppingListConfigRepository repository;
    public Object spilledValue;
    public LocalDateTime timestamp;
    public Object result;
    public int label;
    public final ShoppingListConfigRepository owner;

    public TimestampContinuation(ShoppingListConfigRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.loadConfigIfStale(null, this);
    }
}
