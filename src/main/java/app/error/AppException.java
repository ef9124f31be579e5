package app.error;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import digital.riag.appsolution.models.ecom.error.ErrorDTO;

import json.LenientAdapterFactory;

/**
 * Base class for app-level error types.
 */
public abstract class AppException extends Throwable {

    /**
     * Extends Throwable directly, so catch (Exception) blocks do not catch it.
     */
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Shared adapter for ErrorDTO JSON, built once with the lenient factory registered.
     */
    public static final JsonAdapter ERROR_ADAPTER;



    static {
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new LenientAdapterFactory());
        // ErrorDTO has no generated adapter, so the lenient one wraps Moshi's reflective Kotlin adapter.
        builder.add(new KotlinJsonAdapterFactory());
        Moshi moshi = builder.build();
        ERROR_ADAPTER = moshi.adapter(ErrorDTO.class);
    }

}
