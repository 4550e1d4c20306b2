/*
 * Stand-in for the app's backend (the server behind mvp/OucApiStores), which can't be had here.
 * A small HTTP server on loopback that answers the endpoints the app's jobs call, from in-memory
 * data seeded by stub-data.json and changed by what the app sends. Wrapped replies are
 * {state, message, msgCode, data}; /connect/token answers a bare token object. Sign-in and
 * payment are plain stand-ins: any authorization code signs in the data file's one account, and
 * no order is ever reported paid.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public interface Handler {
        Reply handle(Request request);
    }

    /** One request: path parameters, query and form fields, the JSON body and the signed-in account. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public JsonElement body = JsonNull.INSTANCE;
        public byte[] raw = new byte[0];
        public String contentType = "";
        public String rawQuery;
        /** The bearer token sent, and the account it signs in (null for none or a client token). */
        public String token;
        public String user;

        /** A value from the path, the query or the form, in that order; case-insensitive name. */
        public String get(String name) {
            for (Map<String, String> m : List.of(params, query, form)) {
                for (Map.Entry<String, String> e : m.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name)) {
                        return e.getValue();
                    }
                }
            }
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) {
                        return e.getValue().getAsString();
                    }
                }
            }
            return null;
        }

        public int getInt(String name, int def) {
            String v = get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** Every value of a query parameter sent more than once (Ids=a&Ids=b), in order. */
        public List<String> getAll(String name) {
            List<String> values = new ArrayList<>();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equalsIgnoreCase(name)) {
                    values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return values;
        }
    }

    public static class Reply {
        final int status;
        final String json;

        public Reply(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            this.pattern = Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    public static final Gson GSON = new Gson();

    /** The in-memory data, seeded from stub-data.json. */
    public final JsonObject data;
    /** Issued access tokens and refresh tokens, each to its account id ("" for a client token). */
    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, String> refreshTokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        StartRoutes.register(this);
        HomeRoutes.register(this);
        CourseListRoutes.register(this);
        CourseDetailRoutes.register(this);
        CommentRoutes.register(this);
        LearningRoutes.register(this);
        OrderRoutes.register(this);
        AccountRoutes.register(this);
        MineRoutes.register(this);
    }

    /** A route anyone may call. */
    public void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    /** A route that needs a user's bearer token: 401 without a valid one. */
    public void onUser(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "{\"error\":\"" + e + "\"}");
        }
        byte[] bytes = reply.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        request.rawQuery = exchange.getRequestURI().getRawQuery();
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        request.raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        request.contentType = type == null ? "" : type;
        String text = new String(request.raw, StandardCharsets.UTF_8);
        if (request.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, request.form);
        } else if (request.contentType.contains("json") && !text.isEmpty()) {
            request.body = new JsonParser().parse(text);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            request.token = authorization.substring(7);
            String account = accessTokens.get(request.token);
            request.user = account == null || account.isEmpty() ? null : account;
        }
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(request.path);
            if (route.method.equals(request.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                if (route.auth && request.user == null) {
                    return new Reply(401, "");
                }
                return route.handler.handle(request);
            }
        }
        return new Reply(404, "{\"error\":\"no route " + request.method + " " + request.path + "\"}");
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---- helpers for the route classes ----

    public static Reply ok(Object data) {
        return wrap(true, "", 0, data);
    }

    public static Reply fail(String message, int msgCode) {
        return wrap(false, message, msgCode, null);
    }

    public static Reply wrap(boolean state, String message, int msgCode, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        o.addProperty("msgCode", msgCode);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Reply(200, o.toString());
    }

    public static Reply bare(Object json) {
        return new Reply(200, json instanceof JsonElement ? json.toString() : GSON.toJson(json));
    }

    /** One page of a list: {PageNum, PageSize, PageCount, TotalCount, <listKey>: [...]}. */
    public static JsonObject page(List<JsonElement> items, Request request, String listKey) {
        int size = Math.max(1, request.getInt("PageSize", 10));
        int num = Math.max(1, request.getInt("PageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(items.size(), num * size); i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("PageNum", num);
        page.addProperty("PageSize", size);
        page.addProperty("PageCount", (items.size() + size - 1) / size);
        page.addProperty("TotalCount", items.size());
        page.add(listKey, list);
        return page;
    }

    /** The data file's array under key, as a live list. */
    public JsonArray array(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** Issues a token pair for the account ("" for a client token). */
    public JsonObject issueToken(String account) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, account);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        // The reply says 3600 seconds, but no token here ever expires or is revoked, so a token
        // stays accepted for as long as the server runs.
        token.addProperty("expires_in", 3600);
        token.addProperty("token_type", "Bearer");
        if (!account.isEmpty()) {
            refreshTokens.put(refresh, account);
            token.addProperty("refresh_token", refresh);
        }
        return token;
    }

    /** The course with this id from the data file's "courses", or null. */
    public JsonObject course(String id) {
        for (JsonElement e : array("courses")) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    public static Map<String, JsonElement> byKey(JsonArray array, String key) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (JsonElement e : array) {
            map.put(e.getAsJsonObject().get(key).getAsString(), e);
        }
        return map;
    }
}
