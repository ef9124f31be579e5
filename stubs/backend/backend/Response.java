// Part of the REST backend stand-in (see BackendServer): one answer, status, headers and body.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Response {
    final int status;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Response(int status, String body, String contentType) {
        this(status, body.getBytes(StandardCharsets.UTF_8), contentType);
    }

    private Response(int status, byte[] body, String contentType) {
        this.status = status;
        this.body = body;
        if (contentType != null) headers.put("Content-Type", contentType);
    }

    static Response json(int status, String body) {
        return new Response(status, body, "application/json; charset=utf-8");
    }

    static Response json(Object value) {
        return json(200, Json.write(value));
    }

    static Response html(String body) {
        return new Response(200, body, "text/html; charset=utf-8");
    }

    static Response png(byte[] image) {
        return new Response(200, image, "image/png");
    }

    static Response empty(int status) {
        return new Response(status, "", null);
    }

    static Response error(int status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("message", message);
        return json(status, Json.write(m));
    }

    Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
