// Stand-in for the app's backend (see LocalServer): the knowledge base. Lists filtered by author,
// category, status, keyword and the asking user's collections, in the order asked for; each
// knowledge comes with its author, category, cover address, chapter count and whether the asking
// user collected and bought it. Chapters: drafts for the author only, paid content for buyers.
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
    static final String CHAPTERS = "api/v2/knowledge-chapters";
    static final String ORDERS = "api/v2/knowledge-orders";
    /** A point's worth in money, as the app's min_score_per_yuan (one point a yuan). */
    private static final long FEN_PER_SCORE = 100;

    private KnowledgeRoutes() {
    }

    static void register(LocalServer s) {
        registerChapters(s);
        registerOrders(s);
        s.route("PUT", KNOWLEDGES + "/{id}/collections", r -> {
            JsonArray collectors = collectors(s.get(KNOWLEDGES, r.longParam("id")));
            if (!collectors.contains(new JsonPrimitive(r.user()))) {
                collectors.add(r.user());
            }
            return null;
        });
        s.route("DELETE", KNOWLEDGES + "/{id}/collections", r -> {
            collectors(s.get(KNOWLEDGES, r.longParam("id"))).remove(new JsonPrimitive(r.user()));
            return null;
        });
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
        s.route("GET", KNOWLEDGES + "/{id}", r -> {
            JsonObject k = s.get(KNOWLEDGES, r.longParam("id"));
            if ("1".equals(r.query("visit"))) {
                k.addProperty("views_count", k.get("views_count") == null ? 1 : k.get("views_count").getAsLong() + 1);
            }
            return view(s, k, r.userId);
        });
        s.route("PATCH", KNOWLEDGES + "/{id}", r -> {
            JsonObject k = s.get(KNOWLEDGES, r.longParam("id"));
            edit(k, r.bodyObject());
            return view(s, k, r.userId);
        });
    }

    private static void registerChapters(LocalServer s) {
        s.route("GET", CHAPTERS, r -> {
            JsonObject k = s.get(KNOWLEDGES, Long.parseLong(r.query("knowledge_id")));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : chapters(s, k, "1".equals(r.query("status")) ? null : r.userId)) {
                found.add(chapterView(s, c, r.userId));
            }
            return LocalServer.toArray(LocalServer.page(found, r));
        });
        s.route("GET", CHAPTERS + "/{id}", r -> {
            JsonObject c = s.get(CHAPTERS, r.longParam("id"));
            JsonObject k = s.get(KNOWLEDGES, c.get("knowledge_id").getAsLong());
            JsonObject v = chapterView(s, c, r.userId);
            List<JsonObject> siblings = chapters(s, k, r.userId);
            int at = siblings.indexOf(c);
            v.add("prev", at > 0 ? siblings.get(at - 1) : null);
            v.add("next", at >= 0 && at < siblings.size() - 1 ? siblings.get(at + 1) : null);
            v.add("knowledge", view(s, k, r.userId));
            return v;
        });
        s.route("POST", CHAPTERS, r -> {
            JsonObject c = r.bodyObject();
            JsonObject k = s.get(KNOWLEDGES, c.get("knowledge_id").getAsLong());
            if (k.get("author_id").getAsLong() != r.user()) {
                throw new LocalServer.HttpError(403, "只有作者可以添加章节");
            }
            JsonObject chapter = new JsonObject();
            edit(chapter, c);
            return chapterView(s, s.add(CHAPTERS, chapter), r.userId);
        });
        s.route("PATCH", CHAPTERS + "/{id}", r -> {
            JsonObject c = s.get(CHAPTERS, r.longParam("id"));
            edit(c, r.bodyObject());
            return chapterView(s, c, r.userId);
        });
    }

    /**
     * Buying: points (pay_score) from the buyer's balance, the rest of the price in money through
     * a payment method; paid at once when no money is due, else left unpaid (status 1) until the
     * payment service reports, which its stand-in never does.
     */
    private static void registerOrders(LocalServer s) {
        s.route("POST", ORDERS, r -> {
            JsonObject body = r.bodyObject();
            JsonObject k = s.get(KNOWLEDGES, body.get("knowledge_id").getAsLong());
            if (purchased(s, k, r.user())) {
                throw new LocalServer.HttpError(422, "已购买");
            }
            long payScore = Math.min(body.has("pay_score") && !body.get("pay_score").isJsonNull() ? body.get("pay_score").getAsLong() : 0, num(k, "score"));
            JsonObject currency = s.get("api/v2/users", r.user()).getAsJsonObject("currency");
            if (currency == null || currency.get("sum").getAsLong() < payScore) {
                throw new LocalServer.HttpError(422, "积分不足");
            }
            long money = num(k, "price") + (num(k, "score") - payScore) * FEN_PER_SCORE;
            String payMethod = str(body, "pay_method");
            if (money > 0 && payMethod.isEmpty()) {
                throw new LocalServer.HttpError(422, "请选择支付方式");
            }
            JsonObject order = new JsonObject();
            order.addProperty("user_id", r.user());
            order.addProperty("knowledge_id", num(k, "id"));
            order.addProperty("author_id", num(k, "author_id"));
            order.addProperty("total_score", payScore);
            order.addProperty("total_amount", money);
            order.addProperty("pay_method", payMethod);
            order.add("user_remark", body.get("user_remark"));
            s.add(ORDERS, order);
            if (money == 0) {
                currency.addProperty("sum", currency.get("sum").getAsLong() - payScore);
                k.addProperty("orders_count", num(k, "orders_count") + 1);
                order.addProperty("paid_at", LocalServer.now());
            } else {
                JsonObject payData = new JsonObject();
                payData.addProperty("sign", "knowledge-order-" + order.get("id").getAsString());
                order.add("pay_data", payData);
            }
            order.addProperty("pay_status", money == 0 ? 1 : 0);
            order.addProperty("status", money == 0 ? 2 : 1);
            return orderView(s, order);
        });
        s.route("GET", ORDERS, r -> {
            long user = r.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : s.collection(ORDERS)) {
                boolean bought = num(order, "user_id") == user && str(order, "user_deleted_at").isEmpty();
                boolean sold = r.query("type") == null && num(order, "author_id") == user && str(order, "shop_deleted_at").isEmpty();
                if ((bought || sold) && is(order, "knowledge_id", r.query("knowledge_id")) && is(order, "status", r.query("status"))) {
                    found.add(0, orderView(s, order));
                }
            }
            return LocalServer.toArray(LocalServer.page(found, r));
        });
        s.route("GET", ORDERS + "/{id}", r -> orderView(s, s.get(ORDERS, r.longParam("id"))));
        s.route("PATCH", ORDERS + "/{id}", r -> {
            JsonObject order = s.get(ORDERS, r.longParam("id"));
            JsonObject body = r.bodyObject();
            if ("deleted".equals(str(body, "status"))) {
                order.addProperty(num(order, "user_id") == r.user() ? "user_deleted_at" : "shop_deleted_at", LocalServer.now());
            }
            if (!str(body, "read_chapter_id").isEmpty()) {
                order.addProperty("last_read_cid", body.get("read_chapter_id").getAsLong());
            }
            return orderView(s, order);
        });
    }

    private static JsonObject orderView(LocalServer s, JsonObject order) {
        JsonObject v = order.deepCopy();
        v.add("user", s.find("api/v2/users", num(order, "user_id")));
        v.add("author", s.find("api/v2/users", num(order, "author_id")));
        v.add("knowledge", view(s, s.get(KNOWLEDGES, num(order, "knowledge_id")), num(order, "user_id")));
        if (order.has("last_read_cid")) {
            v.add("last_read_chapter", s.find(CHAPTERS, num(order, "last_read_cid")));
        }
        return v;
    }

    private static long num(JsonObject item, String field) {
        return str(item, field).isEmpty() ? 0 : item.get(field).getAsLong();
    }

    /** The knowledge's chapters in order: all for its author (the reader given), else the published. */
    private static List<JsonObject> chapters(LocalServer s, JsonObject k, Long reader) {
        boolean all = reader != null && reader == k.get("author_id").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : s.where(CHAPTERS, "knowledge_id", k.get("id").getAsLong())) {
            if (all || "true".equals(str(c, "published"))) {
                found.add(c);
            }
        }
        return found;
    }

    /** A chapter: its paid content only for those who bought the knowledge, and for its admins. */
    private static JsonObject chapterView(LocalServer s, JsonObject c, Long reader) {
        JsonObject v = c.deepCopy();
        v.addProperty("has_paid_content", !str(c, "paid_content").isEmpty());
        if (!purchased(s, s.get(KNOWLEDGES, c.get("knowledge_id").getAsLong()), reader) && !s.can(reader, "knowledge-manage")) {
            v.remove("paid_content");
        }
        return v;
    }

    /** Its author, or one who paid an order for it. */
    static boolean purchased(LocalServer s, JsonObject k, Long reader) {
        if (reader == null) {
            return false;
        }
        for (JsonObject order : s.where(ORDERS, "knowledge_id", k.get("id").getAsLong())) {
            if (reader == order.get("user_id").getAsLong() && "1".equals(str(order, "pay_status"))) {
                return true;
            }
        }
        return reader == k.get("author_id").getAsLong();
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
        v.add("author", AccountRoutes.user(s, k.get("author_id").getAsLong(), reader));
        v.add("category", s.find(CATEGORIES, k.get("category_id").getAsLong()));
        v.addProperty("liked", reader != null && collectors(k).contains(new JsonPrimitive(reader)));
        v.addProperty("purchased", purchased(s, k, reader));
        v.addProperty("chapters_count", chapters(s, k, reader).size());
        v.addProperty("comments_count", comments(s, k));
        return v;
    }

    /** The posts that comment on the knowledge. */
    private static int comments(LocalServer s, JsonObject k) {
        int count = 0;
        for (JsonObject feed : s.where("api/v2/feeds", "repostable_id", num(k, "id"))) {
            count += "knowledge".equals(str(feed, "repostable_type")) ? 1 : 0;
        }
        return count;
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
