package app.error;

import text.MessageBuilder;

import retrofit2.HttpException;

import http.RawResponse;
import http.RequestUrl;

import response.ServerResponse;

import holder.RequestHolder;

public final class HttpErrorException extends AppException {
    public final int statusCode;

    /**
     * The message includes the request method and URL when the response carries them.
     */
    public HttpErrorException(HttpException httpException, String errorBody) {
        super(buildMessage(httpException, errorBody), httpException);
        this.statusCode = httpException.q;
    }

    // Builds "<message> - <method> <url> <error body>" from the failed request.
    private static String buildMessage(HttpException httpException, String errorBody) {

        String message = httpException.getLocalizedMessage();
        // A null message becomes empty, so the text then starts with " - ".
        if (message == null) {
            message = "";
        }

        ServerResponse response = httpException.r;
        String requestMethod = null;
        RequestUrl requestUrl = null;

        // Method and URL stay null when any link in the chain is absent, and StringBuilder appends
        // them as "null".
        if (response != null) {
            RawResponse body = response.raw;
            if (body != null) {
                RequestHolder info = body.request;
                if (info != null) {
                    requestMethod = (String) info.method;
                    requestUrl = (RequestUrl) info.url;
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append(" - ");
        sb.append(requestMethod);
        sb.append(" ");
        sb.append(requestUrl);

        return MessageBuilder.join(sb, " ", errorBody);
    }
}
