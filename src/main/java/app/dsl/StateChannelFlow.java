/*
 * Wraps a shared flow that has a one-slot replay cache and delegates every flow operation to it,
 * with getValue and setValue added on top. The constructor emits the initial value at once, so the
 * cache is filled before any collector or reader arrives.
 */
package app.dsl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared flow that replays the latest value, starting with the initial one.
 */
public final class StateChannelFlow implements MutableSharedFlow {
    public final SharedFlowImpl channel;

    public StateChannelFlow(Object initialValue) {
        // Replay 1, an extra buffer of 1 and DROP_OLDEST mean tryEmit never fails for lack of
        // room; the newest value replaces the cached one.
        this.channel = (SharedFlowImpl) SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);
        this.tryEmit(initialValue);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return this.channel.emit(value, continuation);
    }

    @Override
    public boolean tryEmit(Object value) {
        return this.channel.tryEmit(value);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        SharedFlowImpl channel = this.channel;
        return channel.collect(collector, continuation);
    }

    @Override
    public void resetReplayCache() {
        this.channel.resetReplayCache();
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return this.channel.getSubscriptionCount();
    }

    /**
     * The latest value, the one new collectors get first.
     */
    public Object getValue() {
        // The cache holds at most one element; after resetReplayCache it is empty, and this get
        // throws IndexOutOfBoundsException.
        return this.channel.getReplayCache().get(0);
    }

    public void setValue(Object value) {
        // Unlike a StateFlow, an equal value is still emitted to collectors.
        this.tryEmit(value);
    }

    @Override
    public java.util.List getReplayCache() {
        return this.channel.getReplayCache();
    }
}
