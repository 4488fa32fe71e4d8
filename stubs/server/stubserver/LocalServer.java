// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
// serves the endpoints the app's Retrofit clients call. It keeps what is posted, in collections
// of JSON objects named by their path, and answers from them. Paths that no module registers a
// route for get plain REST over their collection: GET lists (offset, limit, after), GET /{id}
// reads one, POST adds, PATCH or PUT merges, DELETE removes. The data that it starts with lies in
// stubs/server/seed/*.json, each a map of collection name to objects; the file URLs there
// ("api/v2/files/...") are given at the server's own address.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /**
     * A refusal: the status and the message of the JSON error body.
     */
    public static final class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * An answer that is not JSON: a file's type and bytes.
     */
    public static final class Content {
        public final String type;
        public final byte[] bytes;

        public Content(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Long> lastIds = new ConcurrentHashMap<>();
    private HttpServer server;

    public LocalServer() {
        Routes.registerAll(this);
    }

    /**
     * Starts on the given port (0 for any free one) with the seed data.
     */
    public static LocalServer start(int port) throws IOException {
        LocalServer localServer = new LocalServer();
        localServer.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        localServer.reset();
        localServer.server.createContext("/", localServer::serve);
        localServer.server.start();
        return localServer;
    }

    public static void main(String[] args) throws IOException {
        LocalServer localServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8848);
        System.out.println("server stand-in on " + localServer.address());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String address() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Forgets all that was posted and loads the seed data again.
     */
    public synchronized void reset() {
        collections.clear();
        tokens.clear();
        lastIds.clear();
        File[] files = new File("stubs/server/seed").listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                        .replace("\"api/v2/files/", "\"" + address() + "api/v2/files/")).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                    for (JsonElement item : entry.getValue().getAsJsonArray()) {
                        add(entry.getKey(), item.getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- routes

    /**
     * Registers a handler for a method and a path such as "api/v2/user/{id}/followers".
     */
    public void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    // ---- the store

    public List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /**
     * Adds an object to a collection, giving it the next id and its creation time where it has none.
     */
    public synchronized JsonObject add(String collection, JsonObject item) {
        long last = lastIds.getOrDefault(collection, 0L);
        if (item.has("id") && item.get("id").isJsonPrimitive()) {
            last = Math.max(last, item.get("id").getAsLong());
        } else {
            last = last + 1;
            item.addProperty("id", last);
        }
        lastIds.put(collection, last);
        // every user gets an invite code of its own when it is made
        if (AccountRoutes.USERS.equals(collection) && !item.has("invite_code")) {
            item.addProperty("invite_code", Long.toString(46656 + last * 1679, 36).toUpperCase());
        }
        if (!item.has("created_at")) {
            item.addProperty("created_at", now());
        }
        if (!item.has("updated_at")) {
            item.addProperty("updated_at", item.get("created_at").getAsString());
        }
        collection(collection).add(item);
        return item;
    }

    public JsonObject find(String collection, long id) {
        for (JsonObject item : collection(collection)) {
            if (item.has("id") && item.get("id").getAsLong() == id) {
                return item;
            }
        }
        return null;
    }

    public JsonObject get(String collection, long id) {
        JsonObject item = find(collection, id);
        if (item == null) {
            throw new HttpError(404, "not found");
        }
        return item;
    }

    public List<JsonObject> where(String collection, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : collection(collection)) {
            if (item.has(field) && !item.get(field).isJsonNull() && item.get(field).getAsString().equals(String.valueOf(value))) {
                found.add(item);
            }
        }
        return found;
    }

    public synchronized boolean remove(String collection, long id) {
        return collection(collection).removeIf(item -> item.has("id") && item.get("id").getAsLong() == id);
    }

    /**
     * Whether the user holds an admin ability, such as goods-manage.
     */
    public boolean can(Long user, String ability) {
        JsonObject found = user == null ? null : find("api/v2/users", user);
        return found != null && found.has("abilities") && found.getAsJsonArray("abilities").contains(new JsonPrimitive(ability));
    }

    public static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!"id".equals(entry.getKey())) {
                target.add(entry.getKey(), entry.getValue());
            }
        }
        target.addProperty("updated_at", now());
    }

    /**
     * A page of a list: after an id (lists newest first) or from an offset, at most limit items.
     */
    public static List<JsonObject> page(List<JsonObject> items, Request request) {
        int from = 0;
        String after = request.query("after");
        if (after != null && !after.isEmpty() && !"0".equals(after)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).has("id") && items.get(i).get("id").getAsString().equals(after)) {
                    from = i + 1;
                    break;
                }
            }
        } else if (request.query("offset") != null) {
            from = Integer.parseInt(request.query("offset"));
        }
        int limit = request.query("limit") != null ? Integer.parseInt(request.query("limit")) : 15;
        from = Math.min(from, items.size());
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }

    public static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    // ---- users and their tokens

    /**
     * A new token for a user; requests that carry it as "Bearer token" are that user's.
     */
    public String issueToken(long userId) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + userId;
        tokens.put(token, userId);
        return token;
    }

    Long userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(authorization.substring("Bearer ".length()).trim());
    }

    // ---- serving

    private void serve(HttpExchange exchange) throws IOException {
        Object result;
        int status = 200;
        try {
            Request request = new Request(this, exchange);
            result = dispatch(request);
            if (result == null) {
                status = 204;
            } else if ("POST".equals(request.method)) {
                status = 201;
            }
        } catch (HttpError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            result = error;
        } catch (Exception e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            result = error;
        }
        boolean content = result instanceof Content;
        byte[] body = result == null ? new byte[0] : content ? ((Content) result).bytes
                : GSON.toJson(result instanceof JsonElement ? result : GSON.toJsonTree(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", content ? ((Content) result).type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : body.length);
        if (status != 204) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private Object dispatch(Request request) throws Exception {
        for (Route route : routes) {
            if (!route.method.equals(request.method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(request.path);
            if (m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    request.params.put(route.names.get(i), m.group(i + 1));
                }
                return route.handler.handle(request);
            }
        }
        return rest(request);
    }

    /**
     * Plain REST over the collection that the path names.
     */
    private Object rest(Request request) {
        String path = request.path;
        Matcher item = Pattern.compile("(.+)/(\\d+)").matcher(path);
        boolean isItem = item.matches();
        String collection = isItem ? item.group(1) : path;
        switch (request.method) {
            case "GET":
                if (isItem) {
                    return get(collection, Long.parseLong(item.group(2)));
                }
                List<JsonObject> newestFirst = new ArrayList<>(collection(collection));
                java.util.Collections.reverse(newestFirst);
                return toArray(page(newestFirst, request));
            case "POST":
                return add(collection, request.bodyObject());
            case "PUT":
            case "PATCH":
                if (!isItem) {
                    throw new HttpError(405, "method not allowed");
                }
                JsonObject target = get(collection, Long.parseLong(item.group(2)));
                merge(target, request.bodyObject());
                return target;
            case "DELETE":
                if (!isItem || !remove(collection, Long.parseLong(item.group(2)))) {
                    throw new HttpError(404, "not found");
                }
                return null;
            default:
                throw new HttpError(405, "method not allowed");
        }
    }

    public static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /**
     * One request: its method, path (without the leading '/'), path parameters, query, body and user.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Long userId;
        private final byte[] raw;
        private final String body;
        private final String contentType;

        Request(LocalServer server, HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath();
            path = URLDecoder.decode(rawPath.replaceAll("^/+|/+$", ""), "UTF-8");
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            userId = server.userOf(exchange.getRequestHeaders().getFirst("Authorization"));
            contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            raw = readAll(exchange.getRequestBody());
            body = new String(raw, StandardCharsets.UTF_8);
        }

        public String param(String name) {
            return params.get(name);
        }

        public long longParam(String name) {
            return Long.parseLong(params.get(name));
        }

        public String query(String name) {
            return query.get(name);
        }

        /**
         * The user whose token came with the request; refused without one.
         */
        public long user() {
            if (userId == null) {
                throw new HttpError(401, "Unauthenticated.");
            }
            return userId;
        }

        /**
         * The body as an object: JSON as it came, a form as its fields.
         */
        public JsonObject bodyObject() {
            if (body.isEmpty()) {
                return new JsonObject();
            }
            if (contentType.contains("application/x-www-form-urlencoded")) {
                Map<String, String> fields = new LinkedHashMap<>();
                parseForm(body, fields);
                JsonObject object = new JsonObject();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    object.add(field.getKey(), field.getValue() == null ? JsonNull.INSTANCE : new JsonPrimitive(field.getValue()));
                }
                return object;
            }
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /**
         * The named part of a multipart/form-data body: its type and bytes; refused without it.
         */
        public Content part(String name) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 keeps each byte as one char
            for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\"")) {
                    Matcher type = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(part.substring(0, head));
                    return new Content(type.find() ? type.group(1).trim() : "application/octet-stream",
                            part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            throw new HttpError(422, "缺少 " + name);
        }

        public JsonElement bodyJson() {
            return body.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(body);
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    into.put(key, value);
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
