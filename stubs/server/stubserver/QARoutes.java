// Stand-in for the app's backend (see LocalServer): questions ("wendas") with their author, their
// answers (posts) counted, and whether the asking user has collected them; a list filtered by
// author, keyword or the user's collection and sorted by a field, newest first by default; only
// its author edits or deletes a question, which is then kept as deleted.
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
                if (!qa.has("deleted_at")
                        && (r.query("author_id") == null || r.query("author_id").equals(qa.get("author_id").getAsString()))
                        && (r.query("keyword") == null || qa.get("title").getAsString().contains(r.query("keyword")))
                        && (!"1".equals(r.query("favorited")) || has(qa, "favoriters", r.user()))) {
                    found.add(view(s, qa, r.userId));
                }
            }
            found.sort(Comparator.comparingDouble((JsonObject qa) -> qa.get(order).getAsDouble()).reversed());
            return LocalServer.toArray(LocalServer.page(found, r));
        });
        s.route("GET", QAS + "/{id}", r -> view(s, s.get(QAS, r.longParam("id")), r.userId));
        s.route("POST", QAS, r -> {
            JsonObject qa = r.bodyObject();
            qa.addProperty("author_id", r.user());
            qa.addProperty("favorites_count", 0);
            return view(s, s.add(QAS, qa), r.userId);
        });
        s.route("PATCH", QAS + "/{id}", r -> {
            JsonObject qa = own(s, r);
            LocalServer.merge(qa, r.bodyObject());
            return view(s, qa, r.userId);
        });
        s.route("DELETE", QAS + "/{id}", r -> {
            JsonObject qa = s.can(r.user(), "qa-manage") ? s.get(QAS, r.longParam("id")) : own(s, r);
            qa.addProperty("deleted_at", LocalServer.now());
            return null;
        });
        // the answers (posts) to the user's questions, newest first, each with its question
        s.route("GET", "api/v2/user/question-answers", r -> {
            List<JsonObject> answers = new ArrayList<>();
            for (JsonObject feed : s.where("api/v2/feeds", "repostable_type", "questions")) {
                JsonObject qa = s.find(QAS, feed.get("repostable_id").getAsLong());
                if (qa != null && qa.get("author_id").getAsLong() == r.user()) {
                    JsonObject answer = feed.deepCopy();
                    answer.add("qaBean", qa);
                    answers.add(0, answer);
                }
            }
            return LocalServer.toArray(LocalServer.page(answers, r));
        });
        s.route("PATCH", QAS + "/{id}/favorite", r -> mark(s, r, QAS, "favoriters", "favorites_count", true));
        s.route("DELETE", QAS + "/{id}/favorite", r -> mark(s, r, QAS, "favoriters", "favorites_count", false));
    }

    /**
     * Adds the user to (or takes them from) the item's list of users in field, and counts them.
     */
    static Object mark(LocalServer s, LocalServer.Request r, String collection, String field, String count, boolean add) {
        JsonObject item = s.get(collection, r.longParam("id"));
        JsonArray users = users(item, field);
        JsonPrimitive user = new JsonPrimitive(r.user());
        users.remove(user);
        if (add) {
            users.add(user);
        }
        item.addProperty(count, users.size());
        return null;
    }

    /**
     * A copy of a resource with its author and the number of posts that belong to it (its answers
     * or comments).
     */
    static JsonObject withAuthor(LocalServer s, JsonObject item, String type) {
        JsonObject copy = item.deepCopy();
        copy.add("author", s.find("api/v2/users", item.get("author_id").getAsLong()));
        copy.addProperty("comments_count", s.collection("api/v2/feeds").stream().filter(feed -> feed.has("repostable_type")
                && type.equals(feed.get("repostable_type").getAsString()) && item.get("id").equals(feed.get("repostable_id"))).count());
        return copy;
    }

    static boolean has(JsonObject item, String field, Long userId) {
        return userId != null && users(item, field).contains(new JsonPrimitive(userId));
    }

    private static JsonObject own(LocalServer s, LocalServer.Request r) {
        JsonObject qa = s.get(QAS, r.longParam("id"));
        if (qa.get("author_id").getAsLong() != r.user()) {
            throw new LocalServer.HttpError(403, "你没有权限操作该问题");
        }
        return qa;
    }

    private static JsonArray users(JsonObject item, String field) {
        if (!item.has(field)) {
            item.add(field, new JsonArray());
        }
        return item.getAsJsonArray(field);
    }

    /**
     * The question as the asking user sees it: with its author, its answers (the posts that belong
     * to it) counted, and whether the user collected it.
     */
    private static JsonObject view(LocalServer s, JsonObject qa, Long userId) {
        JsonObject copy = withAuthor(s, qa, "questions");
        copy.addProperty("favorited", has(qa, "favoriters", userId));
        return copy;
    }
}
