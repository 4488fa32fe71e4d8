// Stand-in for the app's backend (see LocalServer): circles (feed topics) found by name, a circle
// as the asking user sees it, the posts in it and whether the user may post there, users found by
// name and city, and the ranks of circles and of users by the gold they earned in a period (the
// "rank_incomes" records: user_id, topic_id where a circle earned it, amount, created_at).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class CirclesRoutes {

    private static final String CIRCLES = "api/v2/feed-topics";
    private static final String USERS = "api/v2/users";

    private CirclesRoutes() {
    }

    static void register(LocalServer s) {
        // ?name= gives the circles whose name holds it, newest first
        s.route("GET", CIRCLES, r -> {
            JsonArray page = new JsonArray();
            for (JsonObject circle : LocalServer.page(named(s, CIRCLES, r.query("name")), r)) {
                page.add(view(s, circle, r.userId));
            }
            return page;
        });
        s.route("GET", "api/v2/user/search", r -> {
            List<JsonObject> users = named(s, USERS, r.query("keyword"));
            String city = r.query("city");
            if (city != null) {
                users.removeIf(user -> !user.has("city") || !city.equals(user.get("city").getAsString()));
            }
            return LocalServer.toArray(LocalServer.page(users, r));
        });
        // type: 24hours, week, month, city (24 hours, the circles of that city); else all time
        s.route("GET", CIRCLES + "/ranks", r -> {
            String type = String.valueOf(r.query("type"));
            int days = type.equals("week") ? 7 : type.equals("month") ? 30 : type.equals("24hours") || type.equals("city") ? 1 : 0;
            List<JsonObject> ranks = ranks(s, "topic_id", CIRCLES, "topic", "total", days, r.query("city"));
            JsonObject answer = new JsonObject();
            answer.add("topics", limited(ranks, r.query("limit")));
            JsonArray mine = new JsonArray();
            for (JsonObject rank : ranks) {
                JsonElement participants = rank.getAsJsonObject("topic").get("participants");
                if (r.userId != null && participants != null && participants.getAsJsonArray().contains(new JsonPrimitive(r.userId))) {
                    mine.add(rank);
                }
            }
            answer.add("my_topics", mine);
            return answer;
        });
        s.route("GET", CIRCLES + "/(?=\\d){id}", r -> view(s, s.get(CIRCLES, r.longParam("id")), r.userId));
        // the members of a circle may post in it
        s.route("GET", CIRCLES + "/{id}/permission", r -> {
            JsonElement participants = s.get(CIRCLES, r.longParam("id")).get("participants");
            JsonObject permission = new JsonObject();
            permission.addProperty("can_pub", r.userId != null && participants != null && participants.getAsJsonArray().contains(new JsonPrimitive(r.userId)));
            return permission;
        });
        // since: the id of the last post of the page before
        s.route("GET", CIRCLES + "/{id}/feeds", r -> {
            List<JsonObject> feeds = feeds(s, s.get(CIRCLES, r.longParam("id")));
            for (int i = 0; r.query("since") != null && i < feeds.size(); i++) {
                if (feeds.get(i).get("id").getAsString().equals(r.query("since"))) {
                    feeds = feeds.subList(i + 1, feeds.size());
                }
            }
            JsonArray page = new JsonArray();
            for (JsonObject feed : LocalServer.page(feeds, r)) {
                page.add(PostsRoutes.view(feed, r.userId));
            }
            return page;
        });
        // duration: the last so many days; else all time
        s.route("GET", USERS + "/ranks", r -> {
            int days = r.query("duration") == null ? 0 : Integer.parseInt(r.query("duration"));
            List<JsonObject> ranks = ranks(s, "user_id", USERS, "user", "amount_count", days, r.query("city"));
            JsonObject answer = new JsonObject();
            answer.add("rank_list", limited(ranks, r.query("limit")));
            for (JsonObject rank : ranks) {
                if (r.userId != null && rank.getAsJsonObject("user").get("id").getAsLong() == r.userId) {
                    answer.add("my_rank", rank);
                }
            }
            return answer;
        });
    }

    /**
     * A copy of a circle as the asking user sees it, with its counts.
     */
    private static JsonObject view(LocalServer s, JsonObject item, Long userId) {
        JsonObject circle = item.deepCopy();
        JsonElement participants = circle.get("participants");
        circle.addProperty("has_followed", userId != null && participants != null && participants.getAsJsonArray().contains(new JsonPrimitive(userId)));
        circle.addProperty("followers_count", participants == null ? 0 : participants.getAsJsonArray().size());
        circle.addProperty("feeds_count", feeds(s, circle).size());
        return circle;
    }

    /**
     * The posts in a circle, newest first.
     */
    private static List<JsonObject> feeds(LocalServer s, JsonObject circle) {
        List<JsonObject> feeds = new ArrayList<>();
        for (JsonObject feed : s.collection("api/v2/feeds")) {
            for (JsonElement topic : feed.has("topics") ? feed.getAsJsonArray("topics") : new JsonArray()) {
                if (topic.getAsJsonObject().get("id").equals(circle.get("id"))) {
                    feeds.add(0, feed);
                }
            }
        }
        return feeds;
    }

    private static List<JsonObject> named(LocalServer s, String collection, String name) {
        List<JsonObject> found = new ArrayList<>(s.collection(collection));
        Collections.reverse(found);
        if (name != null) {
            found.removeIf(item -> !item.has("name") || !item.get("name").getAsString().contains(name));
        }
        return found;
    }

    /**
     * The items of the collection by what they earned since days ago (0: all time), most first,
     * each as {rank, amountName, itemName}; with a city, only the items of that city.
     */
    private static List<JsonObject> ranks(LocalServer s, String key, String collection, String itemName, String amountName,
                                          int days, String city) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String since = days == 0 ? "" : format.format(new Date(System.currentTimeMillis() - days * 86400000L));
        Map<Long, Long> totals = new LinkedHashMap<>();
        for (JsonObject income : s.collection("rank_incomes")) {
            if (income.has(key) && income.get("created_at").getAsString().compareTo(since) >= 0) {
                totals.merge(income.get(key).getAsLong(), income.get("amount").getAsLong(), Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(totals.entrySet());
        sorted.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JsonObject> ranks = new ArrayList<>();
        for (Map.Entry<Long, Long> total : sorted) {
            JsonObject item = s.find(collection, total.getKey());
            if (item == null || city != null && !(item.has("city") && city.equals(item.get("city").getAsString()))) {
                continue;
            }
            JsonObject rank = new JsonObject();
            rank.addProperty("rank", ranks.size() + 1);
            rank.addProperty(amountName, total.getValue());
            rank.add(itemName, item);
            ranks.add(rank);
        }
        return ranks;
    }

    private static JsonArray limited(List<JsonObject> ranks, String limit) {
        return LocalServer.toArray(limit == null ? ranks : ranks.subList(0, Math.min(ranks.size(), Integer.parseInt(limit))));
    }
}
