/*
 * Wraps a Retrofit HttpException, keeping its status code and a message that names the failed
 * request and the error body.
 */
package app.error;


import retrofit2.HttpException;

import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.Response;


public final class HttpErrorException extends AppException {
    public final int statusCode;

    public HttpErrorException(HttpException httpException, String errorBody) {
        super(buildMessage(httpException, errorBody), httpException);
        // Status code copied from the exception, for example 404 for a not-found response.
        this.statusCode = httpException.code();
    }

    // Builds "<message> - <method> <url> <error body>" from the failed request.
    private static String buildMessage(HttpException httpException, String errorBody) {

        String message = httpException.getLocalizedMessage();
        if (message == null) {
            // A null message becomes empty, so the text still starts with the separator.
            message = "";
        }

        Response response = httpException.response();
        String requestMethod = null;
        HttpUrl requestUrl = null;

        if (response != null) {
            okhttp3.Response body = response.raw();
            if (body != null) {
                Request info = body.request();
                if (info != null) {
                    requestMethod = info.method();
                    requestUrl = info.url();
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(" - ");
        // If the response, raw response or request is missing, method and URL are appended as the
        // text "null", giving "<message> - null null <body>"; a null errorBody is appended the
        // same way.
        sb.append(requestMethod);
        sb.append(" ");
        sb.append(requestUrl);

        return sb.append(" ").append(errorBody).toString();
    }
}
