// Stand-in for the app's backend (see LocalServer): the knowledge base. Lists filtered by author,
// category, status, keyword and the asking user's collections, in the order asked for; each
// knowledge comes with its author, category, cover address and whether the asking user collected it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class KnowledgeRoutes {

    static final String KNOWLEDGES = "api/v2/knowledges";
    static final String CATEGORIES = "api/v2/knowledge-categories";

    private KnowledgeRoutes() {
    }

    static void register(LocalServer s) {
        s.route("GET", CATEGORIES, r -> LocalServer.toArray(s.collection(CATEGORIES)));
        s.route("GET", KNOWLEDGES, r -> {
            String keyword = r.query("keyword");
            boolean collected = "collected".equals(r.query("collect"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject k : s.collection(KNOWLEDGES)) {
                if (is(k, "author_id", r.query("user_id")) && is(k, "category_id", r.query("category_id"))
                        && is(k, "status", r.query("status")) && (!collected || collectors(k).contains(new JsonPrimitive(r.user())))
                        && (keyword == null || keyword.isEmpty() || (str(k, "title") + str(k, "subtitle")).contains(keyword))) {
                    found.add(k);
                }
            }
            found.sort(order(r.query("order")));
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject k : LocalServer.page(found, r)) {
                page.add(view(s, k, r.userId));
            }
            return LocalServer.toArray(page);
        });
        s.route("POST", KNOWLEDGES, r -> {
            JsonObject k = new JsonObject();
            k.addProperty("author_id", r.user());
            for (String count : new String[]{"views_count", "likes_count", "orders_count", "comments_count"}) {
                k.addProperty(count, 0);
            }
            edit(k, r.bodyObject());
            return view(s, s.add(KNOWLEDGES, k), r.userId);
        });
        s.route("PATCH", KNOWLEDGES + "/{id}", r -> {
            JsonObject k = s.get(KNOWLEDGES, r.longParam("id"));
            edit(k, r.bodyObject());
            return view(s, k, r.userId);
        });
    }

    /** Takes the fields sent (null ones stay); topped and category_topped set or clear their times. */
    private static void edit(JsonObject k, JsonObject body) {
        for (String top : new String[]{"topped", "category_topped"}) {
            JsonElement on = body.remove(top);
            if (on != null && !on.isJsonNull()) {
                k.add(top + "_at", on.getAsBoolean() ? new JsonPrimitive(LocalServer.now()) : null);
            }
        }
        body.remove("author_id");
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getValue().isJsonNull()) {
                k.add(field.getKey(), field.getValue());
            }
        }
        k.addProperty("updated_at", LocalServer.now());
    }

    /** The knowledge as its reader sees it: with its author, category and the reader's collection. */
    static JsonObject view(LocalServer s, JsonObject k, Long reader) {
        JsonObject v = k.deepCopy();
        JsonObject cover = new JsonObject();
        cover.addProperty("url", s.address() + "api/v2/files/" + str(k, "cover"));
        v.add("cover", cover);
        v.add("author", s.find("api/v2/users", k.get("author_id").getAsLong()));
        v.add("category", s.find(CATEGORIES, k.get("category_id").getAsLong()));
        v.addProperty("liked", reader != null && collectors(k).contains(new JsonPrimitive(reader)));
        return v;
    }

    static JsonArray collectors(JsonObject k) {
        if (!k.has("collectors")) {
            k.add("collectors", new JsonArray());
        }
        return k.getAsJsonArray("collectors");
    }

    private static boolean is(JsonObject item, String field, String value) {
        return value == null || value.equals(str(item, field));
    }

    private static String str(JsonObject item, String field) {
        JsonElement e = item.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** "a desc, b desc": by each field's text (times sort as text), missing ones last. */
    private static Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> c = (a, b) -> 0;
        if (order != null) {
            for (String part : order.split(",")) {
                String[] field = part.trim().split(" ");
                Comparator<JsonObject> byField = Comparator.comparing(o -> str(o, field[0]));
                c = c.thenComparing(field.length > 1 && "desc".equals(field[1]) ? byField.reversed() : byField);
            }
        }
        return c;
    }
}
