/*
 * Retrofit factory that accepts a return type only if it is parameterized with
 * ApiResult<AppException, T>, and then returns a BodyCallAdapter for T. Other result types yield
 * null so that Retrofit tries its next factory. A raw generic type at either level raises an
 * exception.
 */
package network.adapter;

import app.error.AppException;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import result.ApiResult;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class WrappedCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        if (returnType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) returnType;
            // For a return type such as Call<ApiResult<AppException, User>>, this is
            // ApiResult<AppException, User>.
            Type typeArgument = getParameterUpperBound(0, parameterizedType);
            if (!Intrinsics.areEqual(getRawType(typeArgument), ApiResult.class)) {
                return null;
            }
            if (typeArgument instanceof ParameterizedType) {
                ParameterizedType parameterizedType2 = (ParameterizedType) typeArgument;
                // The error type must be exactly AppException; any other first argument makes this
                // factory decline.
                if (!Intrinsics.areEqual(getParameterUpperBound(0, parameterizedType2), AppException.class)) {
                    return null;
                }
                // The second argument, User in the example, becomes the response type the adapter
                // reports.
                Type typeArgument2 = getParameterUpperBound(1, parameterizedType2);
                Intrinsics.checkNotNull(typeArgument2);
                return new BodyCallAdapter(typeArgument2);
            }
            throw new IllegalStateException((typeArgument + " must be parameterized. Raw types are not supported").toString());
        }
        throw new IllegalStateException((returnType + " must be parameterized. Raw types are not supported").toString());
    }
}
