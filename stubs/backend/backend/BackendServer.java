// Stand-in for the app's REST backend, which is not part of this project: a small HTTP server on
// 127.0.0.1 (JDK com.sun.net.httpserver) that the start command and the tests run. It serves the
// endpoints the app's Retrofit interfaces name, computing each answer from the JSON data files in
// stubs/backend/data (field names as in the app's Moshi adapters). The app reaches it only through its
// own developer setting (API mode "custom" and the custom URL), written by pointApp.
package backend;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Routes routes;
    /** Every request received, in order, for the tests of this package to look at. */
    final List<Request> received = new CopyOnWriteArrayList<>();

    private BackendServer(HttpServer server, ExecutorService executor, Routes routes) {
        this.server = server;
        this.executor = executor;
        this.routes = routes;
    }

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            Routes routes = new Routes(DataFiles.locate(baseUrl(server)));
            BackendServer backend = new BackendServer(server, executor, routes);
            server.createContext("/", backend::handle);
            server.setExecutor(executor);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** The base URL the app joins its relative paths to, with the trailing slash it expects. */
    public String baseUrl() {
        return baseUrl(server);
    }

    private static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * Points the app at baseUrl through its own developer setting: API mode "custom" and
     * KEY_CUSTOM_URL in the DEVELOPER_SETTINGS preferences, as ServerUrlProvider reads them.
     */
    public static void pointApp(Context context, String baseUrl) {
        context.getSharedPreferences("DEVELOPER_SETTINGS", Context.MODE_PRIVATE)
                .edit()
                .putString("KEY_API_MODE", "custom")
                .putString("KEY_CUSTOM_URL", baseUrl)
                .commit();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange);
            received.add(request);
            response = routes.answer(request);
            System.out.println("BACKEND " + request.method + " " + request.path + (request.query.isEmpty() ? "" : " " + request.query) + " -> " + response.status);
        } catch (RuntimeException e) {
            response = Response.json(500, "{\"message\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}");
        }
        response.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
        byte[] body = response.body;
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
