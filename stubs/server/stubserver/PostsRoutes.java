// Stand-in for the app's backend (see LocalServer): posts (feeds) listed by type and filters, sent
// and deleted by their author, liked and collected by the user whose token came with the request,
// their comments, and the user's blacklist.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class PostsRoutes {

    private static final String FEEDS = "api/v2/feeds";
    private static final String COMMENTS = "feed-comments";
    private static final String USERS = "api/v2/users";

    private PostsRoutes() {
    }

    static void register(LocalServer s) {
        s.route("GET", FEEDS, r -> {
            List<JsonObject> feeds = new ArrayList<>(s.collection(FEEDS));
            Collections.reverse(feeds);
            if (r.query("id") != null) {
                List<String> ids = Arrays.asList(r.query("id").split(","));
                feeds.removeIf(feed -> !ids.contains(feed.get("id").getAsString()));
                feeds.sort(Comparator.comparingInt(feed -> ids.indexOf(feed.get("id").getAsString())));
            }
            feeds.removeIf(feed -> !matches(feed, r));
            if ("hot".equals(r.query("type"))) {
                feeds.sort((a, b) -> likers(b).size() - likers(a).size());
            }
            JsonArray page = new JsonArray();
            for (JsonObject feed : LocalServer.page(feeds, r)) {
                page.add(view(feed, r.userId));
            }
            return page;
        });
        s.route("POST", FEEDS, r -> {
            JsonObject feed = body(r);
            if (text(feed, "feed_content").isEmpty() && !hasItems(feed, "images") && !feed.has("video")) {
                throw new LocalServer.HttpError(422, "动态内容不能为空");
            }
            feed.addProperty("user_id", r.user());
            feed.addProperty("feed_comment_count", 0);
            JsonObject order = "mall_commodities".equals(text(feed, "repostable_type")) ? ShopRoutes.uncommented(s, r.user(), feed) : null;
            s.add(FEEDS, feed);
            if (order != null) {
                ShopRoutes.commented(s, order, feed);
            }
            return view(feed, r.userId);
        });
        s.route("DELETE", FEEDS + "/{id}", r -> {
            mine(s.get(FEEDS, r.longParam("id")), r.user());
            s.remove(FEEDS, r.longParam("id"));
            s.collection(COMMENTS).removeIf(c -> c.get("feed_id").getAsLong() == r.longParam("id"));
            return null;
        });
        toggle(s, "like");
        toggle(s, "collections");
        s.route("GET", FEEDS + "/{id}/comments", r -> {
            List<JsonObject> comments = s.where(COMMENTS, "feed_id", s.get(FEEDS, r.longParam("id")).get("id").getAsLong());
            Collections.reverse(comments);
            return LocalServer.toArray(LocalServer.page(comments, r));
        });
        s.route("POST", FEEDS + "/{id}/comments", r -> {
            JsonObject feed = s.get(FEEDS, r.longParam("id"));
            JsonObject comment = body(r);
            if (text(comment, "body").isEmpty()) {
                throw new LocalServer.HttpError(422, "评论内容不能为空");
            }
            comment.addProperty("feed_id", r.longParam("id"));
            comment.addProperty("user_id", r.user());
            feed.addProperty("feed_comment_count", feed.get("feed_comment_count").getAsInt() + 1);
            return s.add(COMMENTS, comment);
        });
        s.route("DELETE", FEEDS + "/{id}/comments/{comment}", r -> {
            JsonObject feed = s.get(FEEDS, r.longParam("id"));
            mine(s.get(COMMENTS, r.longParam("comment")), r.user());
            s.remove(COMMENTS, r.longParam("comment"));
            feed.addProperty("feed_comment_count", feed.get("feed_comment_count").getAsInt() - 1);
            return null;
        });
        // 问题的作者采纳一个回答：这个问题的回答都记下问题已有采纳
        s.route("PUT", FEEDS + "/{id}/adoption", r -> {
            JsonObject answer = s.get(FEEDS, r.longParam("id"));
            JsonObject question = answer.getAsJsonObject("qaBean");
            if (question == null || question.get("author_id").getAsLong() != r.user()) {
                throw new LocalServer.HttpError(403, "没有权限");
            }
            answer.addProperty("adoption", true);
            for (JsonObject feed : s.where(FEEDS, "repostable_id", text(answer, "repostable_id"))) {
                if ("questions".equals(text(feed, "repostable_type")) && feed.has("qaBean")) {
                    feed.getAsJsonObject("qaBean").addProperty("adoption", true);
                }
            }
            return null;
        });
        s.route("PUT", "api/v2/user/black/{id}", r -> {
            JsonArray blacks = list(s.get(USERS, r.user()), "blacks");
            if (!blacks.contains(new JsonPrimitive(r.longParam("id")))) {
                blacks.add(r.longParam("id"));
            }
            return null;
        });
        s.route("DELETE", "api/v2/user/black/{id}", r -> {
            list(s.get(USERS, r.user()), "blacks").remove(new JsonPrimitive(r.longParam("id")));
            return null;
        });
    }

    /**
     * PUT adds the user to the post's list of the kind (like: likers, collections: collectors),
     * DELETE takes them out.
     */
    private static void toggle(LocalServer s, String kind) {
        String field = "like".equals(kind) ? "likers" : "collectors";
        s.route("PUT", FEEDS + "/{id}/" + kind, r -> {
            JsonArray users = list(s.get(FEEDS, r.longParam("id")), field);
            if (!users.contains(new JsonPrimitive(r.user()))) {
                users.add(r.user());
            }
            return null;
        });
        s.route("DELETE", FEEDS + "/{id}/" + kind, r -> {
            list(s.get(FEEDS, r.longParam("id")), field).remove(new JsonPrimitive(r.user()));
            return null;
        });
    }

    /**
     * The filters of a list: user, video (only posts with a video), search (in the text), and the
     * resource the posts belong to (repostable_type and repostable_id).
     */
    private static boolean matches(JsonObject feed, LocalServer.Request r) {
        return (r.query("user") == null || r.query("user").equals(text(feed, "user_id")))
                && (r.query("video") == null || feed.has("video") && !feed.get("video").isJsonNull())
                && (r.query("search") == null || text(feed, "feed_content").contains(r.query("search")))
                && (r.query("repostable_type") == null || r.query("repostable_type").equals(text(feed, "repostable_type"))
                && r.query("repostable_id").equals(text(feed, "repostable_id")));
    }

    /**
     * A post as the asking user sees it: its likes and whether they liked or collected it.
     */
    static JsonObject view(JsonObject feed, Long userId) {
        JsonObject view = feed.deepCopy();
        JsonPrimitive user = new JsonPrimitive(userId == null ? 0 : userId);
        view.addProperty("feed_digg_count", likers(feed).size());
        view.addProperty("has_digg", likers(feed).contains(user));
        view.addProperty("has_collect", feed.has("collectors") && feed.getAsJsonArray("collectors").contains(user));
        return view;
    }

    /**
     * The posted object without its null fields (the app sends them).
     */
    private static JsonObject body(LocalServer.Request r) {
        JsonObject body = r.bodyObject();
        body.entrySet().removeIf(e -> e.getValue().isJsonNull());
        body.remove("id");
        return body;
    }

    private static JsonArray likers(JsonObject feed) {
        return feed.has("likers") ? feed.getAsJsonArray("likers") : new JsonArray();
    }

    private static JsonArray list(JsonObject item, String field) {
        if (!item.has(field)) {
            item.add(field, new JsonArray());
        }
        return item.getAsJsonArray(field);
    }

    private static void mine(JsonObject item, long userId) {
        if (item.get("user_id").getAsLong() != userId) {
            throw new LocalServer.HttpError(403, "没有权限");
        }
    }

    private static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean hasItems(JsonObject item, String field) {
        return item.has(field) && item.get(field).isJsonArray() && item.getAsJsonArray(field).size() > 0;
    }
}
