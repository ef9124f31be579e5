/*
 * Retrofit Call wrapper that passes each operation to a delegate and locks on itself for cancel,
 * enqueue and the executed and cancelled queries. clone wraps a fresh delegate clone, so the copy
 * has its own lock and can be enqueued independently. Results of enqueue go through a
 * ForwardingCallback, which receives this wrapper as well as the caller's callback.
 */
package network.adapter;

import callback.ForwardingCallback;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Call wrapper that serialises access to the delegate and only supports asynchronous execution.
public final class SynchronizedCall implements Call {
    public final Call delegate;

    public SynchronizedCall(Call call) {
        this.delegate = call;
    }

    @Override
    public final void cancel() {
        synchronized (this) {
            this.delegate.cancel();
        }
    }

    @Override
    public final Call clone() {
        Call clone = this.delegate.clone();
        // Throws at once if the delegate returns a null clone.
        Intrinsics.checkNotNullExpressionValue(clone, "clone(...)");
        return new SynchronizedCall(clone);
    }

    @Override
    public final Response execute() {
        throw new UnsupportedOperationException("Network call does not support synchronous execution");
    }

    @Override
    public final void enqueue(Callback callback) {
        synchronized (this) {
            this.delegate.enqueue(new ForwardingCallback(callback, this));
        }
    }

    @Override
    public final boolean isExecuted() {
        boolean isExecuted;
        synchronized (this) {
            isExecuted = this.delegate.isExecuted();
        }
        return isExecuted;
    }

    @Override
    public final Request request() {
        // request and timeout read the delegate without taking the lock.
        Request request = this.delegate.request();
        Intrinsics.checkNotNullExpressionValue(request, "request(...)");
        return request;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final boolean isCanceled() {
        synchronized (this) {
            return this.delegate.isCanceled();
        }
    }
}
