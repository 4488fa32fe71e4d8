// Stand-in for the app's backend (see LocalServer): news and their categories; a list filtered by
// category, recommendation, keyword or the user's collection, newest first, each news with its
// author, its comments (posts) counted and whether the asking user has liked or collected it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class InfoRoutes {

    static final String NEWS = "api/v2/news";
    private static final String CATEGORIES = "api/v2/news/categories";

    private InfoRoutes() {
    }

    static void register(LocalServer s) {
        s.route("GET", CATEGORIES, r -> LocalServer.toArray(s.collection(CATEGORIES)));
        s.route("GET", NEWS, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject news : s.collection(NEWS)) {
                if (r.query("category_id") != null && !r.query("category_id").equals(news.get("category_id").getAsString())
                        || "1".equals(r.query("recommend")) && !news.get("recommend").getAsBoolean()
                        || r.query("keyword") != null && !news.get("title").getAsString().contains(r.query("keyword"))
                        || "1".equals(r.query("favorited")) && !QARoutes.has(news, "favoriters", r.user())) {
                    continue;
                }
                found.add(news);
            }
            Collections.reverse(found);
            JsonArray page = new JsonArray();
            for (JsonObject news : LocalServer.page(found, r)) {
                page.add(view(s, news, r.userId));
            }
            return page;
        });
        s.route("GET", NEWS + "/{id}", r -> view(s, s.get(NEWS, r.longParam("id")), r.userId));
        s.route("PUT", NEWS + "/{id}/likes", r -> QARoutes.mark(s, r, NEWS, "likers", "digg_count", true));
        s.route("DELETE", NEWS + "/{id}/likes", r -> QARoutes.mark(s, r, NEWS, "likers", "digg_count", false));
        s.route("PUT", NEWS + "/{id}/favorites", r -> QARoutes.mark(s, r, NEWS, "favoriters", "collection_count", true));
        s.route("DELETE", NEWS + "/{id}/favorites", r -> QARoutes.mark(s, r, NEWS, "favoriters", "collection_count", false));
    }

    private static JsonObject view(LocalServer s, JsonObject news, Long userId) {
        JsonObject copy = QARoutes.withAuthor(s, news, "infos");
        copy.addProperty("has_like", QARoutes.has(news, "likers", userId));
        copy.addProperty("has_collect", QARoutes.has(news, "favoriters", userId));
        return copy;
    }
}
