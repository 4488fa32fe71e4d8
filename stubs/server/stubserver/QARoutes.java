// Stand-in for the app's backend (see LocalServer): questions ("wendas") with their author and
// whether the asking user has collected them; a list filtered by author, keyword or the user's
// collection and sorted by a field, newest first by default; only its author edits or deletes a
// question, which is then kept as deleted.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class QARoutes {

    static final String QAS = "api/v2/wendas";

    private QARoutes() {
    }

    static void register(LocalServer s) {
        s.route("GET", QAS, r -> {
            String order = r.query("order") == null ? "id" : r.query("order");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject qa : s.collection(QAS)) {
                if (qa.has("deleted_at")
                        || r.query("author_id") != null && !r.query("author_id").equals(qa.get("author_id").getAsString())
                        || r.query("keyword") != null && !qa.get("title").getAsString().contains(r.query("keyword"))
                        || "1".equals(r.query("favorited")) && !favoriters(qa).contains(new JsonPrimitive(r.user()))) {
                    continue;
                }
                found.add(qa);
            }
            found.sort(Comparator.comparingDouble((JsonObject qa) -> qa.get(order).getAsDouble()).reversed());
            JsonArray page = new JsonArray();
            for (JsonObject qa : LocalServer.page(found, r)) {
                page.add(view(s, qa, r.userId));
            }
            return page;
        });
        s.route("GET", QAS + "/{id}", r -> view(s, s.get(QAS, r.longParam("id")), r.userId));
        s.route("POST", QAS, r -> {
            JsonObject qa = r.bodyObject();
            qa.addProperty("author_id", r.user());
            qa.addProperty("comments_count", 0);
            qa.addProperty("favorites_count", 0);
            return view(s, s.add(QAS, qa), r.userId);
        });
        s.route("PATCH", QAS + "/{id}", r -> {
            JsonObject qa = own(s, r);
            LocalServer.merge(qa, r.bodyObject());
            return view(s, qa, r.userId);
        });
        s.route("DELETE", QAS + "/{id}", r -> {
            own(s, r).addProperty("deleted_at", LocalServer.now());
            return null;
        });
        s.route("PATCH", QAS + "/{id}/favorite", r -> collect(s, r, true));
        s.route("DELETE", QAS + "/{id}/favorite", r -> collect(s, r, false));
    }

    private static Object collect(LocalServer s, LocalServer.Request r, boolean add) {
        JsonObject qa = s.get(QAS, r.longParam("id"));
        JsonArray favoriters = favoriters(qa);
        JsonPrimitive user = new JsonPrimitive(r.user());
        favoriters.remove(user);
        if (add) {
            favoriters.add(user);
        }
        qa.addProperty("favorites_count", favoriters.size());
        return null;
    }

    private static JsonObject own(LocalServer s, LocalServer.Request r) {
        JsonObject qa = s.get(QAS, r.longParam("id"));
        if (qa.get("author_id").getAsLong() != r.user()) {
            throw new LocalServer.HttpError(403, "你没有权限操作该问题");
        }
        return qa;
    }

    private static JsonArray favoriters(JsonObject qa) {
        if (!qa.has("favoriters")) {
            qa.add("favoriters", new JsonArray());
        }
        return qa.getAsJsonArray("favoriters");
    }

    /**
     * The question as the asking user sees it: with its author and whether the user collected it.
     */
    private static JsonObject view(LocalServer s, JsonObject qa, Long userId) {
        JsonObject copy = qa.deepCopy();
        copy.add("author", s.find("api/v2/users", qa.get("author_id").getAsLong()));
        copy.addProperty("favorited", userId != null && favoriters(qa).contains(new JsonPrimitive(userId)));
        return copy;
    }
}
