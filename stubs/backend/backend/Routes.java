// Part of the REST backend stand-in (see BackendServer): the endpoints and how each answer is computed
// from the data files. Paths are those of the app's Retrofit interfaces, relative to the base URL.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Routes {
    private final DataFiles data;
    private final Map<String, Function<Request, Response>> routes = new LinkedHashMap<>();
    /** Open sessions: sid cookie value to the customer's email. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    Routes(DataFiles data) {
        this.data = data;
        on("POST", "api/v1/login", this::login);
        on("POST", "api/v1/logout", this::logout);
        on("GET", "api/v2/contentpage", this::contentPage);
        on("GET", "api/v1/shoppinglist/config", r -> Response.json(data.read("shoppinglist-config")));
        on("GET", "api/v1/joeLoginHtml", r -> Response.html(data.text("joe-login.html")));
    }

    void on(String method, String path, Function<Request, Response> handler) {
        routes.put(method + " " + path, handler);
    }

    Response answer(Request request) {
        Function<Request, Response> handler = routes.get(request.method + " " + request.path);
        if (handler == null) return Response.error(404, "no endpoint " + request.method + " " + request.path);
        return handler.apply(request);
    }

    // ---- account ----

    private Response login(Request r) {
        Map<String, Object> credentials = Json.object(Json.read(r.body));
        String email = credentials == null ? null : (String) credentials.get("email");
        String password = credentials == null ? null : (String) credentials.get("password");
        Map<String, Object> user = userByEmail(email);
        if (user == null || !String.valueOf(user.get("password")).equals(password)) {
            return Response.error(401, "invalid credentials");
        }
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, email);
        return Response.json(user.get("customer")).header("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
    }

    private Response logout(Request r) {
        String sid = r.cookies.get("sid");
        if (sid != null) sessions.remove(sid);
        return Response.empty(204).header("Set-Cookie", "sid=; Path=/; Max-Age=0");
    }

    /** The logged-in user of the request's sid cookie, or null. */
    Map<String, Object> sessionUser(Request r) {
        String sid = r.cookies.get("sid");
        String email = sid == null ? null : sessions.get(sid);
        return email == null ? null : userByEmail(email);
    }

    private Map<String, Object> userByEmail(String email) {
        if (email == null) return null;
        for (Object o : Json.list(data.read("users"))) {
            Map<String, Object> user = Json.object(o);
            if (email.equalsIgnoreCase(String.valueOf(user.get("email")))) return user;
        }
        return null;
    }

    // ---- content ----

    private Response contentPage(Request r) {
        String name = r.param("name");
        Map<String, Object> pages = Json.object(data.read("contentpages"));
        Object page = name == null ? null : pages.get(name);
        if (page == null) return Response.error(404, "no content page " + name);
        return Response.json(page);
    }

    // ---- helpers ----

    /** The items of list whose field contains term (case-insensitive); all of them when term is null. */
    static List<Object> filter(List<Object> list, String field, String term) {
        if (term == null) return list;
        String t = term.toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Object o : list) {
            Object v = Json.object(o).get(field);
            if (v != null && v.toString().toLowerCase(Locale.ROOT).contains(t)) out.add(o);
        }
        return out;
    }

    /** Page number page (0-based) of pageSize items. */
    static List<Object> page(List<Object> list, int page, int pageSize) {
        int from = Math.min(list.size(), Math.max(0, page) * pageSize);
        int to = Math.min(list.size(), from + pageSize);
        return new ArrayList<>(list.subList(from, to));
    }
}
