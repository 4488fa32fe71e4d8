// Stand-in for the app's backend (see LocalServer): the shop. Goods are listed by category, type,
// seller, keyword or the asking user's collection, in the order asked; each comes with its seller,
// whether the user collected it, and the user's counts towards its buy conditions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ShopRoutes {

    static final String GOODS = "api/v2/shop/goods";
    private static final String CATEGORIES = "api/v2/shop/categories";
    private static final String DONE_STATS = "api/v2/shop/user-done-stats";
    private static final String ADDRESSES = "api/v2/shop/addresses";
    static final String ORDERS = "api/v2/shop/orders";
    private static final String EXPRESSES = "api/v2/shop/expresses";
    private static final String COMPANIES = "api/v2/shop/express-companies";

    private ShopRoutes() {
    }

    static void register(LocalServer s) {
        s.route("GET", GOODS, r -> {
            List<JsonObject> goods = new ArrayList<>();
            String keyword = r.query("keyword");
            for (JsonObject item : s.collection(GOODS)) {
                if (!present(item, "deleted_at") && matches(item, "user_id", r.query("user_id")) && matches(item, "category_id", r.query("category_id"))
                        && matches(item, "type", r.query("type"))
                        && (keyword == null || item.get("title").getAsString().contains(keyword))
                        && (!"collected".equals(r.query("collect")) || collectors(item).contains(new JsonPrimitive(r.user())))) {
                    goods.add(goods(s, item, r.userId));
                }
            }
            if (r.query("order") != null) {
                goods.sort(order(r.query("order")));
            }
            return LocalServer.toArray(LocalServer.page(goods, r));
        });
        s.route("GET", GOODS + "/{id}", r -> goods(s, s.get(GOODS, r.longParam("id")), r.userId));
        // 发布与修改：图片、视频与详情图以文件的 node 发来，存成可显示的图片
        s.route("POST", GOODS, r -> {
            JsonObject goods = new JsonObject();
            goods.addProperty("user_id", r.user());
            return goods(s, s.add(GOODS, edit(s, goods, r.bodyObject())), r.userId);
        });
        s.route("PATCH", GOODS + "/{id}", r -> {
            JsonObject goods = s.get(GOODS, r.longParam("id"));
            if (goods.get("user_id").getAsLong() != r.user() && !s.can(r.user(), "goods-manage")) {
                throw new LocalServer.HttpError(403, "只能修改自己的商品");
            }
            edit(s, goods, r.bodyObject()).addProperty("updated_at", LocalServer.now());
            return goods(s, goods, r.userId);
        });
        // 最近买了它的人，时间是下单时间
        s.route("GET", GOODS + "/{id}/buyers", r -> {
            JsonArray buyers = new JsonArray();
            for (JsonObject order : s.where(ORDERS, "commodity_id", r.longParam("id"))) {
                JsonObject buyer = s.get("api/v2/users", order.get("user_id").getAsLong()).deepCopy();
                buyer.add("updated_at", order.get("created_at"));
                buyers.add(buyer);
            }
            return buyers;
        });
        s.route("PUT", GOODS + "/{id}/collections", r -> {
            JsonArray collectors = collectors(s.get(GOODS, r.longParam("id")));
            if (!collectors.contains(new JsonPrimitive(r.user()))) {
                collectors.add(r.user());
            }
            return null;
        });
        s.route("DELETE", GOODS + "/{id}/collections", r -> {
            collectors(s.get(GOODS, r.longParam("id"))).remove(new JsonPrimitive(r.user()));
            return null;
        });
        s.route("GET", ADDRESSES, r -> newestFirst(s.where(ADDRESSES, "user_id", r.user())));
        s.route("POST", ADDRESSES, r -> {
            JsonObject address = r.bodyObject();
            address.remove("id");
            address.addProperty("user_id", r.user());
            return s.add(ADDRESSES, address);
        });
        s.route("GET", "api/v2/shop/areas", r -> LocalServer.toArray(s.where("api/v2/shop/areas", "parent", r.query("parent"))));
        s.route("POST", ORDERS, r -> {
            JsonObject body = r.bodyObject();
            JsonObject goods = s.get(GOODS, body.get("commodity_id").getAsLong());
            JsonObject address = s.get(ADDRESSES, body.get("address_id").getAsLong());
            int quantity = body.get("quantity").getAsInt();
            if (quantity < Math.max(1, number(goods, "order_min_qty", 1)) || quantity > number(goods, "order_max_qty", Integer.MAX_VALUE)) {
                throw new LocalServer.HttpError(422, "购买数量超出限制");
            }
            // 限购、限购天数为 0 或 null 时不限
            if (number(goods, "buy_limit_qty", 0) > 0 && bought(s, r.user(), goods) + quantity > goods.get("buy_limit_qty").getAsInt()) {
                throw new LocalServer.HttpError(422, "每人限购" + goods.get("buy_limit_qty").getAsInt() + "件");
            }
            if (present(goods, "remote_areas") && goods.getAsJsonArray("remote_areas").contains(address.get("province"))) {
                throw new LocalServer.HttpError(422, "该地区不在配送范围");
            }
            boolean orig = body.has("is_orig_price") && body.get("is_orig_price").getAsBoolean();
            long amount = goods.get(orig ? "market_price" : "price").getAsLong() * quantity;
            long score = orig ? 0 : goods.get("score").getAsLong() * quantity;
            JsonObject currency = s.get("api/v2/users", r.user()).getAsJsonObject("currency");
            if (score > (currency == null ? 0 : currency.get("sum").getAsLong())) {
                throw new LocalServer.HttpError(422, "积分不足");
            }
            JsonObject order = new JsonObject();
            order.addProperty("user_id", r.user());
            order.add("shopkeeper_id", goods.get("user_id"));
            order.add("commodity_id", goods.get("id"));
            order.addProperty("quantity", quantity);
            order.addProperty("total_amount", amount);
            order.addProperty("total_score", score);
            order.add("address", address);
            for (String field : new String[]{"user_remark", "pay_method"}) {
                order.add(field, body.get(field));
            }
            // 规格以 json 数组的文字发来，订单存成列表显示的文字
            if (present(body, "commodity_option")) {
                StringBuilder options = new StringBuilder();
                for (JsonElement option : LocalServer.GSON.fromJson(body.get("commodity_option").getAsString(), JsonArray.class)) {
                    options.append(options.length() > 0 ? " " : "").append(option.getAsString());
                }
                order.addProperty("commodity_option", options.toString());
            }
            order.addProperty("expresses_count", 0);
            order.addProperty("comment_id", 0);
            s.add(ORDERS, order);
            // 要付钱的单等支付；其余下单即付清，扣积分
            if (amount > 0) {
                JsonObject payData = new JsonObject();
                payData.addProperty("sign", "order_id=" + order.get("id").getAsString());
                order.add("pay_data", payData);
            } else {
                order.addProperty("paid_at", LocalServer.now());
                currency.addProperty("sum", currency.get("sum").getAsLong() - score);
            }
            return order(s, order);
        });
        // 卖出的（sold，只含已付款的）或买到的（bought），最新的在前，不含自己删去的
        s.route("GET", ORDERS, r -> {
            List<JsonObject> orders = new ArrayList<>();
            JsonPrimitive user = new JsonPrimitive(r.user());
            boolean sold = "sold".equals(r.query("type"));
            for (JsonObject order : s.where(ORDERS, sold ? "shopkeeper_id" : "user_id", r.user())) {
                if ((!sold || present(order, "paid_at")) && (!order.has("hidden_by") || !order.getAsJsonArray("hidden_by").contains(user))) {
                    orders.add(0, order(s, order));
                }
            }
            return LocalServer.toArray(LocalServer.page(orders, r));
        });
        s.route("DELETE", ORDERS + "/{id}", r -> {
            JsonObject order = s.get(ORDERS, r.longParam("id"));
            if (!order.has("hidden_by")) {
                order.add("hidden_by", new JsonArray());
            }
            order.getAsJsonArray("hidden_by").add(r.user());
            return null;
        });
        s.route("GET", ORDERS + "/{id}", r -> {
            JsonObject order = s.get(ORDERS, r.longParam("id"));
            if (order.get("user_id").getAsLong() != r.user() && order.get("shopkeeper_id").getAsLong() != r.user()) {
                throw new LocalServer.HttpError(403, "不是你的订单");
            }
            return order(s, order);
        });
        s.route("GET", ORDERS + "/{id}/expresses", r -> LocalServer.toArray(s.where(EXPRESSES, "order_id", r.longParam("id"))));
        s.route("GET", COMPANIES, r -> {
            List<JsonObject> companies = new ArrayList<>();
            for (JsonObject company : s.collection(COMPANIES)) {
                if (matches(company, "is_default", r.query("is_default"))
                        && (r.query("keyword") == null || company.get("name").getAsString().contains(r.query("keyword")))) {
                    companies.add(company);
                }
            }
            companies.sort(order(r.query("order") == null ? "id" : r.query("order")));
            return LocalServer.toArray(LocalServer.page(companies, r));
        });
        // 卖家为订单填快递单号：一个号一单，记在订单的快递数上，返回最后一单
        s.route("POST", EXPRESSES, r -> {
            JsonObject body = r.bodyObject();
            JsonObject order = sellersOrder(s, r, body.get("order_id").getAsLong());
            JsonObject company = s.get(COMPANIES, body.get("company_id").getAsLong());
            JsonArray numbers = body.has("numbers") && body.get("numbers").isJsonArray() ? body.getAsJsonArray("numbers") : new JsonArray();
            if (body.has("number") && !body.get("number").isJsonNull()) {
                numbers.add(body.get("number"));
            }
            JsonObject express = null;
            for (JsonElement number : numbers) {
                express = new JsonObject();
                express.addProperty("order_id", order.get("id").getAsLong());
                express.add("company", company);
                express.add("number", number);
                express.add("details", new JsonArray());
                s.add(EXPRESSES, express);
            }
            order.addProperty("expresses_count", order.get("expresses_count").getAsLong() + numbers.size());
            company.addProperty("usages_count", company.get("usages_count").getAsLong() + numbers.size());
            return express;
        });
        s.route("PATCH", EXPRESSES + "/{id}", r -> {
            JsonObject express = s.get(EXPRESSES, r.longParam("id"));
            sellersOrder(s, r, express.get("order_id").getAsLong());
            JsonObject body = r.bodyObject();
            express.add("company", s.get(COMPANIES, body.get("company_id").getAsLong()));
            express.add("number", body.get("number"));
            return express;
        });
        s.route("DELETE", EXPRESSES + "/{id}", r -> {
            JsonObject express = s.get(EXPRESSES, r.longParam("id"));
            JsonObject order = sellersOrder(s, r, express.get("order_id").getAsLong());
            s.remove(EXPRESSES, r.longParam("id"));
            order.addProperty("expresses_count", order.get("expresses_count").getAsLong() - 1);
            return null;
        });
        s.route("GET", CATEGORIES, r -> {
            List<JsonObject> categories = new ArrayList<>(s.collection(CATEGORIES));
            categories.sort(order("sort desc"));
            return LocalServer.toArray(categories);
        });
    }

    static JsonArray newestFirst(List<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>(items);
        java.util.Collections.reverse(list);
        return LocalServer.toArray(list);
    }

    /**
     * An order with its goods and its buyer.
     */
    static JsonObject order(LocalServer s, JsonObject item) {
        JsonObject order = item.deepCopy();
        order.add("commodity", goods(s, s.get(GOODS, item.get("commodity_id").getAsLong()), null));
        order.add("user", s.find("api/v2/users", item.get("user_id").getAsLong()));
        return order;
    }

    /**
     * 买家对商品发的评价（动态）记在其一笔未评价的订单上；没有这样的订单则不能评价
     */
    static JsonObject uncommented(LocalServer s, long user, JsonObject feed) {
        for (JsonObject order : s.where(ORDERS, "commodity_id", feed.get("repostable_id").getAsLong())) {
            if (order.get("user_id").getAsLong() == user && order.get("comment_id").getAsLong() == 0) {
                return order;
            }
        }
        throw new LocalServer.HttpError(422, "没有待评价的订单");
    }

    /**
     * 评价记在订单上，计入商品的评价数
     */
    static void commented(LocalServer s, JsonObject order, JsonObject feed) {
        order.add("comment_id", feed.get("id"));
        JsonObject goods = s.get(GOODS, order.get("commodity_id").getAsLong());
        goods.addProperty("comments_count", number(goods, "comments_count", 0) + 1);
    }

    private static int number(JsonObject item, String field, int missing) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsInt() : missing;
    }

    /**
     * How many of the goods the user ordered, within its buy_limit_days days if it has them.
     */
    private static int bought(LocalServer s, long user, JsonObject goods) {
        String since = "";
        if (number(goods, "buy_limit_days", 0) > 0) {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            since = format.format(new java.util.Date(System.currentTimeMillis() - goods.get("buy_limit_days").getAsLong() * 86400000L));
        }
        int count = 0;
        for (JsonObject order : s.where(ORDERS, "user_id", user)) {
            if (order.get("commodity_id").getAsLong() == goods.get("id").getAsLong() && order.get("created_at").getAsString().compareTo(since) >= 0) {
                count += order.get("quantity").getAsInt();
            }
        }
        return count;
    }

    /**
     * The order, if the asking user sells it and it was paid.
     */
    private static JsonObject sellersOrder(LocalServer s, LocalServer.Request r, long orderId) {
        JsonObject order = s.get(ORDERS, orderId);
        if (order.get("shopkeeper_id").getAsLong() != r.user()) {
            throw new LocalServer.HttpError(403, "只有卖家可以发货");
        }
        if (!present(order, "paid_at")) {
            throw new LocalServer.HttpError(422, "订单未付款");
        }
        return order;
    }

    private static JsonObject edit(LocalServer s, JsonObject goods, JsonObject body) {
        // 置顶、分类置顶与删除由管理菜单单独发来，只改这一标记
        for (String flag : new String[]{"deleted", "topped", "category_topped"}) {
            if (present(body, flag)) {
                goods.addProperty(flag + "_at", body.get(flag).getAsBoolean() ? LocalServer.now() : null);
                return goods;
            }
        }
        for (String field : new String[]{"title", "price", "score", "market_price", "top_text", "bottom_text", "options", "buying_read",
                "remote_areas", "buy_limit_days", "buy_limit_qty", "order_min_qty", "order_max_qty"}) {
            if (body.has(field)) {
                goods.add(field, body.get(field));
            }
        }
        if (present(body, "category_id")) {
            goods.addProperty("category_id", body.get("category_id").getAsString());
        }
        if (present(body, "photos")) {
            JsonArray photos = new JsonArray();
            for (JsonElement photo : body.getAsJsonArray("photos")) {
                JsonObject media = new JsonObject();
                for (String kind : new String[]{"image", "video"}) {
                    if (present(photo.getAsJsonObject(), kind)) {
                        media.add(kind, file(s, photo.getAsJsonObject().get(kind).getAsString()));
                    }
                }
                photos.add(media);
            }
            goods.add("photos", photos);
        }
        if (present(body, "content_images")) {
            JsonArray images = new JsonArray();
            for (JsonElement node : body.getAsJsonArray("content_images")) {
                images.add(file(s, node.getAsString()));
            }
            goods.add("content_images", images);
        }
        return goods;
    }

    private static boolean present(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull();
    }

    private static JsonObject file(LocalServer s, String node) {
        JsonObject file = new JsonObject();
        file.addProperty("node", node);
        file.addProperty("url", s.address() + "api/v2/files/" + node);
        return file;
    }

    private static boolean matches(JsonObject item, String field, String value) {
        return value == null || item.has(field) && item.get(field).getAsString().equals(value);
    }

    private static JsonArray collectors(JsonObject item) {
        if (!item.has("collectors")) {
            item.add("collectors", new JsonArray());
        }
        return item.getAsJsonArray("collectors");
    }

    /**
     * A copy of stored goods as the asking user sees it.
     */
    static JsonObject goods(LocalServer s, JsonObject item, Long userId) {
        JsonObject goods = item.deepCopy();
        goods.add("user", AccountRoutes.user(s, item.get("user_id").getAsLong(), userId));
        goods.addProperty("liked", userId != null && collectors(item).contains(new JsonPrimitive(userId)));
        boolean canComment = false;
        for (JsonObject order : s.where(ORDERS, "commodity_id", item.get("id").getAsLong())) {
            canComment |= userId != null && order.get("user_id").getAsLong() == userId && order.get("comment_id").getAsLong() == 0;
        }
        goods.addProperty("can_comment", canComment);
        if (item.has("buy_conditions")) {
            JsonObject stored = userId == null ? null : s.find(DONE_STATS, userId);
            JsonObject done = new JsonObject();
            for (Map.Entry<String, JsonElement> condition : item.getAsJsonObject("buy_conditions").entrySet()) {
                done.addProperty(condition.getKey(), stored != null && stored.has(condition.getKey()) ? stored.get(condition.getKey()).getAsInt() : 0);
            }
            goods.add("user_done_stats", done);
        }
        return goods;
    }

    /**
     * "a desc, b desc": by each field, greatest first, missing last.
     */
    static Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> comparator = (a, b) -> 0;
        for (String part : order.split(",")) {
            String field = part.trim().split(" ")[0];
            comparator = comparator.thenComparing((a, b) -> key(b, field).compareTo(key(a, field)));
        }
        return comparator;
    }

    private static String key(JsonObject item, String field) {
        if (!item.has(field) || item.get(field).isJsonNull()) {
            return "";
        }
        JsonPrimitive value = item.getAsJsonPrimitive(field);
        return value.isNumber() ? String.format("%020d", value.getAsLong()) : value.getAsString();
    }
}
