package callback;

import java.io.IOException;

import app.error.AppException;
import app.error.CauseException;
import app.error.ResponseErrorsKt;
import app.error.WrappedErrorException;

import kotlin.Unit;

import result.ApiFailure;
import result.ApiSuccess;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the outcome of the raw call into an ApiResult and hands it, always as a successful
 * response, to the caller's callback with the wrapping call: a body becomes ApiSuccess, an error
 * response or a failed call becomes ApiFailure with its AppException.
 */
public final class ForwardingCallback implements Callback {
    public final Callback callback;
    public final Call call;

    public ForwardingCallback(Callback callback, Call call) {
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void onResponse(Call rawCall, Response response) {
        Object result;
        if (response.isSuccessful()) {
            // An empty body (204) is a success without a value.
            Object body = response.body();
            result = new ApiSuccess(body == null ? Unit.INSTANCE : body);
        } else {
            result = new ApiFailure(ResponseErrorsKt.asAppException(response, AppException.ERROR_ADAPTER));
        }
        callback.onResponse(call, Response.success(result));
    }

    @Override
    public void onFailure(Call rawCall, Throwable t) {
        // No answer at all (no connection, timeout) is a network error; anything else is wrapped
        // as the cause.
        AppException error = t instanceof IOException ? new WrappedErrorException(t.getMessage(), t) : new CauseException(t);
        callback.onResponse(call, Response.success(new ApiFailure(error)));
    }
}
