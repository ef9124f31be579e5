// Part of the REST backend stand-in (see BackendServer): the endpoints and how each answer is computed
// from the data files. Paths are those of the app's Retrofit interfaces, relative to the base URL.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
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
        // account (app.errors.LoginApi, network.ContentApi#logout, network.CustomerApi)
        on("POST", "api/v1/login", this::login);
        on("POST", "api/v1/logout", this::logout);
        on("GET", "api/v1/customer", this::customer);
        // content (app.api.ContentPageApi, network.ContentApi, api.TabPageApi)
        on("GET", "api/v2/contentpage", this::contentPage);
        on("GET", "api/v2/articleCategories", this::articleCategories);
        on("GET", "api/v1/tabpage", r -> byName("tabpages", r.param("name")));
        // the website's leaflet page, which the tab page's web tab shows
        on("GET", "web/leaflet", r -> Response.html(data.text("leaflet.html")));
        // articles (api.article.ArticlePageApi, api.article.MyProductsApi, article.ApiService)
        on("GET", "api/v1/articlePage/searchHead", this::searchHead);
        on("POST", "api/v2/articlepage/head", this::articlePageHead);
        on("POST", "api/v1/articlepage/articles", this::articles);
        on("POST", "api/v1/articlepage/myProducts/head", this::myProductsHead);
        on("POST", "api/v1/articlepage/myProducts/articles", this::myProductsArticles);
        on("POST", "api/v1/articledetail", this::articleDetail);
        // config, stores, shopping list (network.ConfigApi, ui.StoresApi, ShoppingListConfigApi)
        on("GET", "api/v1/config", r -> config());
        on("GET", "api/v1/stores", r -> Response.json(data.read("stores")));
        on("GET", "api/v1/shoppinglist/config", r -> Response.json(data.read("shoppinglist-config")));
        // the Joe login page, which the Joe login web view loads with the gateway credentials
        on("GET", "api/v1/joeLoginHtml", r -> Response.html(data.text("joe-login.html")));
        // the Joe login (digital.riag.appsolution.joelogin.data.JoeLoginApi): the page's form gets a
        // one-time code, the code the Joe account, and connecting it makes or links the customer
        on("GET", "api/v1/joeLoginHtml/authorize", this::joeAuthorize);
        on("POST", "api/v1/joe/auth", this::joeAuth);
        on("POST", "api/v1/joe/customer", this::joeConnect);
    }

    void on(String method, String path, Function<Request, Response> handler) {
        routes.put(method + " " + path, handler);
    }

    Response answer(Request request) {
        // The images the data files name, public as on the backend's image host.
        byte[] image = request.method.equals("GET") && request.path.startsWith("images/") && request.path.endsWith(".png") ? data.bytes(request.path) : null;
        if (image != null) return Response.png(image);
        Function<Request, Response> handler = routes.get(request.method + " " + request.path);
        if (handler == null) return Response.error(404, "no endpoint " + request.method + " " + request.path);
        // The Joe login page's form and the website's pages are plain navigations of the web view, without the gateway header.
        if (request.path.startsWith("api/") && !request.path.equals("api/v1/joeLoginHtml/authorize") && !gatewayAllows(request)) {
            return Response.error(401, "gateway credentials missing or wrong").header("WWW-Authenticate", "Basic realm=\"api\"");
        }
        return handler.apply(request);
    }

    /** The API sits behind a gateway that wants one of its Basic credentials. */
    private boolean gatewayAllows(Request r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("Basic ")) return false;
        return Json.list(Json.object(data.read("gateway")).get("basicAuthCredentials")).contains(auth.substring(6));
    }

    /**
     * The app config of config.json; -Dbackend.minVersionAndroid=N raises the lowest Android version
     * the backend accepts (forceUpdate.minVersionAndroid) as an operator would, for the force update.
     */
    private Response config() {
        Map<String, Object> config = Json.object(data.read("config"));
        String minVersion = System.getProperty("backend.minVersionAndroid");
        if (minVersion != null) Json.object(config.get("forceUpdate")).put("minVersionAndroid", Long.parseLong(minVersion));
        return Response.json(config);
    }

    // ---- account ----

    private Response login(Request r) {
        Map<String, Object> credentials = Json.object(Json.read(r.body));
        String email = credentials == null ? null : (String) credentials.get("email");
        String password = credentials == null ? null : (String) credentials.get("password");
        Map<String, Object> user = userByEmail(email);
        if (user == null || !String.valueOf(user.get("password")).equals(password)) {
            return Response.error(400, "invalid credentials");
        }
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, email);
        return Response.json(user.get("customer")).header("Set-Cookie", "sid=" + sid + "; Path=/; Max-Age=86400; HttpOnly");
    }

    private Response logout(Request r) {
        String sid = r.cookies.get("sid");
        if (sid == null || sessions.remove(sid) == null) return Response.error(401, "not logged in");
        return Response.empty(204).header("Set-Cookie", "sid=deleted; Path=/; Max-Age=0");
    }

    private Response customer(Request r) {
        Map<String, Object> user = sessionUser(r);
        return user == null ? Response.error(401, "not logged in") : Response.json(user.get("customer"));
    }

    /** The logged-in user of the request's sid cookie, or null. */
    Map<String, Object> sessionUser(Request r) {
        String sid = r.cookies.get("sid");
        String email = sid == null ? null : sessions.get(sid);
        return email == null ? null : userByEmail(email);
    }

    private Map<String, Object> userByEmail(String email) {
        if (email == null) return null;
        if (createdUsers.containsKey(email.toLowerCase(Locale.ROOT))) return createdUsers.get(email.toLowerCase(Locale.ROOT));
        for (Object o : Json.list(data.read("users"))) {
            Map<String, Object> user = Json.object(o);
            if (email.equalsIgnoreCase(String.valueOf(user.get("email")))) return user;
        }
        return null;
    }

    // ---- Joe login ----

    /** One-time codes of Joe logins, recaptcha challenges of Joe accounts not yet connected: to the Joe e-mail. */
    private final Map<String, String> joeCodes = new ConcurrentHashMap<>();
    private final Map<String, String> joeChallenges = new ConcurrentHashMap<>();
    /** Joe e-mail to the app e-mail it was connected with here, and the customers made from Joe accounts. */
    private final Map<String, String> joeLinks = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> createdUsers = new ConcurrentHashMap<>();

    private Map<String, Object> joeAccount(String email) {
        for (Object o : Json.list(data.read("joe-accounts"))) {
            Map<String, Object> account = Json.object(o);
            if (String.valueOf(account.get("email")).equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    /** The page's login: right Joe credentials send the web view on to the app's callback with a code. */
    private Response joeAuthorize(Request r) {
        Map<String, Object> account = joeAccount(r.param("email"));
        if (account == null || !String.valueOf(account.get("password")).equals(r.param("password"))) {
            return Response.html(data.text("joe-login.html").replace("<form", "<p>Wrong e-mail or password.</p><form"));
        }
        String code = UUID.randomUUID().toString();
        joeCodes.put(code, (String) account.get("email"));
        return Response.empty(302).header("Location", "joelogin://callback?code=" + code);
    }

    /** A code's Joe account: its linked customer (logged in), else its data and a challenge to connect it. */
    private Response joeAuth(Request r) {
        Map<String, Object> body = Json.object(Json.read(r.body));
        String joeEmail = body == null ? null : joeCodes.remove(String.valueOf(body.get("code")));
        if (joeEmail == null) return Response.error(400, "unknown code");
        Map<String, Object> account = joeAccount(joeEmail);
        String linked = joeLinks.getOrDefault(joeEmail, (String) account.get("linkedEmail"));
        Map<String, Object> answer = new LinkedHashMap<>();
        String challenge = UUID.randomUUID().toString();
        answer.put("recaptchaChallenge", challenge);
        if (linked != null && userByEmail(linked) != null) {
            answer.put("customer", userByEmail(linked).get("customer"));
            answer.put("joeCustomer", null);
            return session(Response.json(answer), linked);
        }
        joeChallenges.put(challenge, joeEmail);
        answer.put("customer", null);
        answer.put("joeCustomer", account.get("joeCustomer"));
        return Response.json(answer);
    }

    /** Connects the challenge's Joe account with the logged-in customer, else with a customer made from it. */
    private Response joeConnect(Request r) {
        String joeEmail = joeChallenges.remove(String.valueOf(r.param("recaptchaChallenge")));
        Map<String, Object> body = Json.object(Json.read(r.body));
        if (joeEmail == null || body == null) return Response.error(400, "unknown challenge");
        Map<String, Object> joeCustomer = Json.object(joeAccount(joeEmail).get("joeCustomer"));
        if (!String.valueOf(joeCustomer.get("userId")).equals(String.valueOf(body.get("userId")))) {
            return Response.error(400, "not this Joe account");
        }
        Map<String, Object> user = sessionUser(r);
        if (user == null) {
            Map<String, Object> customer = new LinkedHashMap<>();
            customer.put("customerId", 2000 + createdUsers.size() + 1);
            customer.put("internalCustomerId", 1000 + createdUsers.size() + 1);
            customer.put("email", body.get("email"));
            customer.put("firstname", body.get("firstname"));
            customer.put("surname", body.get("surname"));
            customer.put("birthdate", body.get("birthdate"));
            customer.put("gender", body.get("gender"));
            customer.put("billingAddresses", new ArrayList<>());
            customer.put("deliveryAddresses", new ArrayList<>());
            user = new LinkedHashMap<>();
            user.put("email", body.get("email"));
            user.put("customer", customer);
            createdUsers.put(String.valueOf(body.get("email")).toLowerCase(Locale.ROOT), user);
        }
        String email = String.valueOf(user.get("email"));
        joeLinks.put(joeEmail, email);
        return session(Response.json(user.get("customer")), email);
    }

    /** The answer with a new session of the e-mail's customer (the sid cookie). */
    private Response session(Response response, String email) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, email);
        return response.header("Set-Cookie", "sid=" + sid + "; Path=/; Max-Age=86400; HttpOnly");
    }

    // ---- content ----

    /**
     * The content page of the name; items marked visibleTo loggedIn or loggedOut are kept by the
     * session, {field} placeholders are filled from the logged-in customer, and an ARTICLE_LIST
     * with a category gets that category's articles.
     */
    private Response contentPage(Request r) {
        Object page = Json.object(data.read("contentpages")).get(String.valueOf(r.param("name")));
        if (page == null) return Response.error(404, "no content page " + r.param("name"));
        return Response.json(personalise(Json.object(page), sessionUser(r)));
    }

    /** The categories page: one menu item per article category, the favourites only when enabled. */
    private Response articleCategories(Request r) {
        Map<String, Object> page = personalise(Json.object(Json.object(data.read("contentpages")).get("articleCategories")), sessionUser(r));
        List<Object> items = Json.list(page.get("items"));
        if ("true".equals(r.param("favoritesEnabled")) && sessionUser(r) != null) {
            items.add(menuItem("Meine Produkte", "shop://myProducts"));
        }
        for (Object o : Json.list(data.read("categories"))) {
            Map<String, Object> category = Json.object(o);
            items.add(menuItem((String) category.get("title"), "shop://articleCategory/" + category.get("slug")));
        }
        return Response.json(page);
    }

    private static Map<String, Object> menuItem(String text, String url) {
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("url", url);
        link.put("linkOpeningOption", "WEBVIEW");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", "MENU_ITEM");
        item.put("text", text);
        item.put("detail", null);
        item.put("icon", null);
        item.put("link", link);
        item.put("style", "DEFAULT");
        return item;
    }

    private Map<String, Object> personalise(Map<String, Object> page, Map<String, Object> user) {
        Map<String, Object> customer = user == null ? null : Json.object(user.get("customer"));
        List<Object> items = new ArrayList<>();
        Object pageItems = page.get("items");
        for (Object o : pageItems == null ? List.of() : Json.list(pageItems)) {
            Map<String, Object> item = new LinkedHashMap<>(Json.object(o));
            Object visibleTo = item.remove("visibleTo");
            if ("loggedIn".equals(visibleTo) && customer == null) continue;
            if ("loggedOut".equals(visibleTo) && customer != null) continue;
            Object category = item.remove("category");
            if (category != null) item.put("articles", articleDtos(inCategory(String.valueOf(category))));
            for (Map.Entry<String, Object> e : item.entrySet()) {
                if (e.getValue() instanceof String && customer != null) e.setValue(fill((String) e.getValue(), customer));
            }
            items.add(item);
        }
        if (pageItems != null) page.put("items", items);
        return page;
    }

    private static String fill(String text, Map<String, Object> customer) {
        for (Map.Entry<String, Object> e : customer.entrySet()) {
            text = text.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return text;
    }

    private Response byName(String file, String name) {
        Object value = name == null ? null : Json.object(data.read(file)).get(name);
        return value == null ? Response.error(404, "nothing named " + name + " in " + file) : Response.json(value);
    }

    // ---- articles ----

    private List<Map<String, Object>> allArticles() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : Json.list(data.read("articles"))) out.add(Json.object(o));
        return out;
    }

    private List<Map<String, Object>> inCategory(String slug) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : allArticles()) {
            if (slug == null || Json.list(a.get("categories")).contains(slug)) out.add(a);
        }
        return out;
    }

    /** Articles whose name, brand or short description contains the term, ignoring case. */
    private static List<Map<String, Object>> matching(List<Map<String, Object>> articles, String term) {
        if (term == null || term.isBlank()) return articles;
        String t = term.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles) {
            Map<String, Object> dto = Json.object(a.get("article"));
            String text = dto.get("name") + " " + dto.get("brand") + " " + dto.get("descriptionShort");
            if (text.toLowerCase(Locale.ROOT).contains(t)) out.add(a);
        }
        return out;
    }

    /** Keeps the articles whose facet value (only "brand" here) is among the request's terms. */
    private static List<Map<String, Object>> faceted(List<Map<String, Object>> articles, Map<String, Set<String>> selected) {
        Set<String> brands = selected.get("brand");
        if (brands == null || brands.isEmpty()) return articles;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : articles) {
            if (brands.contains(String.valueOf(Json.object(a.get("article")).get("brand")))) out.add(a);
        }
        return out;
    }

    private static Map<String, Set<String>> selectedFacets(Request r) {
        Map<String, Set<String>> selected = new LinkedHashMap<>();
        Map<String, Object> body = Json.object(Json.read(r.body));
        Object facets = body == null ? null : body.get("facets");
        if (facets == null) return selected;
        for (Object o : Json.list(facets)) {
            Map<String, Object> facet = Json.object(o);
            Set<String> terms = new HashSet<>();
            for (Object t : Json.list(facet.get("terms"))) terms.add(String.valueOf(t));
            selected.put(String.valueOf(facet.get("key")), terms);
        }
        return selected;
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> articles, String sortBy) {
        Comparator<Map<String, Object>> byName = Comparator.comparing(a -> String.valueOf(Json.object(a.get("article")).get("name")));
        Comparator<Map<String, Object>> byPrice = Comparator.comparing(a -> ((Number) Json.object(Json.object(a.get("article")).get("price")).get("amount")).doubleValue());
        List<Map<String, Object>> out = new ArrayList<>(articles);
        if (sortBy == null) return out;
        switch (sortBy) {
            case "NAME_ASC": out.sort(byName); break;
            case "NAME_DESC": out.sort(byName.reversed()); break;
            case "PRICE_ASC": out.sort(byPrice); break;
            case "PRICE_DESC": out.sort(byPrice.reversed()); break;
            default: break; // RELEVANCE, MOST_BOUGHT, LAST_ADDED: the data file's order
        }
        return out;
    }

    /** Page number page (0-based) of pageSize items. */
    static <T> List<T> page(List<T> list, int page, int pageSize) {
        int from = Math.min(list.size(), Math.max(0, page) * Math.max(0, pageSize));
        int to = Math.min(list.size(), from + Math.max(0, pageSize));
        return new ArrayList<>(list.subList(from, to));
    }

    private static List<Object> articleDtos(List<Map<String, Object>> articles) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : articles) out.add(a.get("article"));
        return out;
    }

    private Map<String, Object> category(String slug) {
        for (Object o : Json.list(data.read("categories"))) {
            Map<String, Object> c = Json.object(o);
            if (c.get("slug").equals(slug) || c.get("codename").equals(slug)) return c;
        }
        return null;
    }

    private Response searchHead(Request r) {
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("total", matching(allArticles(), r.param("term")).size());
        head.put("articleLayout", "GRID");
        return Response.json(head);
    }

    private Response articlePageHead(Request r) {
        String slug = r.param("categorySlug") != null ? r.param("categorySlug") : r.param("codename");
        Map<String, Object> category = category(slug);
        if (category == null) return Response.error(404, "no category " + slug);
        List<Map<String, Object>> articles = inCategory((String) category.get("slug"));
        return Response.json(pageHead((String) category.get("title"), articles, faceted(articles, selectedFacets(r)),
                selectedFacets(r), (String) category.get("articleLayout"), Json.list(category.get("sorting"))));
    }

    /** The head of an article page: title, the count after the facets, display options and the brand facet. */
    private static Map<String, Object> pageHead(String title, List<Map<String, Object>> all, List<Map<String, Object>> shown,
                                                Map<String, Set<String>> selected, String layout, List<Object> sorting) {
        Map<String, Long> brandCounts = new TreeMap<>();
        for (Map<String, Object> a : all) brandCounts.merge(String.valueOf(Json.object(a.get("article")).get("brand")), 1L, Long::sum);
        Set<String> active = selected.getOrDefault("brand", Set.of());
        List<Object> terms = new ArrayList<>();
        for (Map.Entry<String, Long> e : brandCounts.entrySet()) {
            Map<String, Object> term = new LinkedHashMap<>();
            term.put("label", e.getKey());
            term.put("term", e.getKey());
            term.put("count", e.getValue());
            term.put("active", active.contains(e.getKey()));
            terms.add(term);
        }
        Map<String, Object> facet = new LinkedHashMap<>();
        facet.put("label", "Marke");
        facet.put("key", "brand");
        facet.put("missing", 0);
        facet.put("total", all.size());
        facet.put("other", 0);
        facet.put("multiSelect", true);
        facet.put("terms", terms);
        Map<String, Object> displayOptions = new LinkedHashMap<>();
        displayOptions.put("showFilters", true);
        displayOptions.put("articleLayout", layout);
        displayOptions.put("availableSorting", sorting);
        Map<String, Object> head = new LinkedHashMap<>();
        head.put("title", title);
        head.put("total", shown.size());
        head.put("displayOptions", displayOptions);
        head.put("subcategories", List.of());
        head.put("facets", List.of(facet));
        return head;
    }

    private Response articles(Request r) {
        String slug = r.param("categorySlug") != null ? r.param("categorySlug") : r.param("codename");
        List<Map<String, Object>> articles = r.param("term") != null && slug == null ? allArticles() : inCategory(slug);
        articles = faceted(matching(articles, r.param("term")), selectedFacets(r));
        return Response.json(articleDtos(page(sorted(articles, r.param("sortBy")), r.intParam("page", 0), r.intParam("pageSize", 20))));
    }

    private List<Map<String, Object>> myProducts(Map<String, Object> user) {
        List<Object> skus = Json.list(user.get("myProducts"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : allArticles()) {
            if (skus.contains(Json.object(a.get("article")).get("sku"))) out.add(a);
        }
        return out;
    }

    private Response myProductsHead(Request r) {
        Map<String, Object> user = sessionUser(r);
        if (user == null) return Response.error(401, "not logged in");
        List<Map<String, Object>> articles = myProducts(user);
        return Response.json(pageHead("Meine Produkte", articles, articles, Map.of(), "LIST",
                List.of("MOST_BOUGHT", "LAST_ADDED", "NAME_ASC", "PRICE_ASC")));
    }

    private Response myProductsArticles(Request r) {
        Map<String, Object> user = sessionUser(r);
        if (user == null) return Response.error(401, "not logged in");
        List<Map<String, Object>> articles = faceted(myProducts(user), selectedFacets(r));
        return Response.json(articleDtos(page(sorted(articles, r.param("sortBy")), r.intParam("page", 0), r.intParam("pageSize", 20))));
    }

    /** The article's fields with its detail's (images, deposit fees, additional infos). */
    private Response articleDetail(Request r) {
        for (Map<String, Object> a : allArticles()) {
            Map<String, Object> dto = Json.object(a.get("article"));
            if (dto.get("sku").equals(r.param("sku"))) {
                Map<String, Object> detail = new LinkedHashMap<>(dto);
                detail.putAll(Json.object(a.get("detail")));
                return Response.json(detail);
            }
        }
        return Response.error(404, "no article " + r.param("sku"));
    }
}
