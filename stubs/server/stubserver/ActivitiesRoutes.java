// Stand-in for the app's backend (see LocalServer): activities and their categories. Lists
// filtered by category, keyword and organiser, newest first; each activity comes with its
// category, cover address, the number of users who joined or are interested, its comments (posts)
// counted and whether the asking user joined. Users join or take an interest as themselves, not in
// their own activity; only the organiser edits it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Handlers change the stored activity objects in place, while view() sends out a deep copy with
 * the category, avatar address and counts added. The list route reverses store order, so
 * later-added activities come first. join() adds the user's id to participants or interesteds
 * once, making the array on first use. edit() copies every non-null field before looking the
 * category up.
 */
final class ActivitiesRoutes {

    static final String ACTIVITIES = "api/v2/activities";
    private static final String CATEGORIES = "api/v2/activities/categories";

    private ActivitiesRoutes() {
    }

    static void register(LocalServer s) {
        s.route("GET", CATEGORIES, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject category : s.collection(CATEGORIES)) {
                if (r.query("keyword") == null || category.get("name").getAsString().contains(r.query("keyword"))) {
                    found.add(category);
                }
            }
            return LocalServer.toArray(LocalServer.page(found, r));
        });
        s.route("GET", CATEGORIES + "/{id}", r -> s.get(CATEGORIES, r.longParam("id")));
        s.route("GET", ACTIVITIES, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : s.collection(ACTIVITIES)) {
                if (is(a, "category_id", r.query("category_id")) && is(a, "user_id", r.query("user_id"))
                        && (r.query("keyword") == null || a.get("title").getAsString().contains(r.query("keyword")))) {
                    found.add(a);
                }
            }
            Collections.reverse(found);
            JsonArray page = new JsonArray();
            for (JsonObject a : LocalServer.page(found, r)) {
                page.add(view(s, a, r.userId));
            }
            return page;
        });
        s.route("GET", ACTIVITIES + "/{id}", r -> view(s, s.get(ACTIVITIES, r.longParam("id")), r.userId));
        s.route("POST", ACTIVITIES, r -> {
            JsonObject a = new JsonObject();
            a.addProperty("user_id", r.user());
            edit(s, a, r.bodyObject());
            return view(s, s.add(ACTIVITIES, a), r.userId);
        });
        s.route("PATCH", ACTIVITIES + "/{id}", r -> {
            JsonObject a = s.get(ACTIVITIES, r.longParam("id"));
            if (a.get("user_id").getAsLong() != r.user()) {
                throw new LocalServer.HttpError(403, "你没有权限修改该活动");
            }
            edit(s, a, r.bodyObject());
            return view(s, a, r.userId);
        });
        s.route("PUT", ACTIVITIES + "/{id}/participants", r -> {
            if (s.get(ACTIVITIES, r.longParam("id")).get("user_id").getAsLong() == r.user()) {
                throw new LocalServer.HttpError(422, "不能参加自己发起的活动");
            }
            return join(s, r, "participants");
        });
        s.route("PUT", ACTIVITIES + "/{id}/interests", r -> join(s, r, "interesteds"));
    }

    private static boolean is(JsonObject a, String field, String value) {
        return value == null || value.equals(a.get(field).getAsString());
    }

    /**
     * Takes the fields given, leaving out those sent empty; the category must exist.
     */
    private static void edit(LocalServer s, JsonObject a, JsonObject changes) {
        for (Map.Entry<String, JsonElement> field : changes.entrySet()) {
            if (!field.getValue().isJsonNull()) {
                a.add(field.getKey(), field.getValue());
            }
        }
        s.get(CATEGORIES, a.get("category_id").getAsLong());
    }

    private static Object join(LocalServer s, LocalServer.Request r, String field) {
        JsonArray users = users(s.get(ACTIVITIES, r.longParam("id")), field);
        if (!users.contains(new JsonPrimitive(r.user()))) {
            users.add(r.user());
        }
        return null;
    }

    private static JsonArray users(JsonObject a, String field) {
        if (!a.has(field)) {
            a.add(field, new JsonArray());
        }
        return a.getAsJsonArray(field);
    }

    private static JsonObject view(LocalServer s, JsonObject a, Long userId) {
        JsonObject copy = a.deepCopy();
        copy.add("category", s.find(CATEGORIES, a.get("category_id").getAsLong()));
        if (a.has("avatar")) {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("url", s.address() + "api/v2/files/" + a.get("avatar").getAsString());
            copy.add("avatar", avatar);
        }
        copy.addProperty("want_joins_count", users(a, "participants").size());
        copy.addProperty("interesteds_count", users(a, "interesteds").size());
        copy.addProperty("want_join", QARoutes.has(a, "participants", userId));
        copy.addProperty("comments_count", s.collection("api/v2/feeds").stream().filter(feed -> feed.has("repostable_type")
                && "events".equals(feed.get("repostable_type").getAsString()) && a.get("id").equals(feed.get("repostable_id"))).count());
        return copy;
    }
}
