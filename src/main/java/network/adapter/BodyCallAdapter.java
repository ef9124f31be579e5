/*
 * Retrofit call adapter that reports the given body type and wraps each Call in a
 * SynchronizedCall, so callers receive the wrapper instead of the raw call.
 */
package network.adapter;

import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Call;

public final class BodyCallAdapter implements CallAdapter {
    public final Type responseType;

    public BodyCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(Call call) {
        return new SynchronizedCall(call);
    }
}
