// Stand-in for the app's backend (see LocalServer): the home tabs' endpoints: the notifications
// that the user whose token came with the request has received, the circles they joined, and
// membership (VIP): its cards, orders (left unpaid: the payment service never reports back here)
// and upgrading a gold member's remaining time to black gold at the ratio of their month prices.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class HomeRoutes {

    private static final String USERS = "api/v2/users";
    private static final String NOTIFICATIONS = "api/v2/user/notifications";
    private static final String VIP_CONFIG = "api/v2/vip/config";

    private HomeRoutes() {
    }

    static void register(LocalServer s) {
        // ?type=comment|reward; newest first, each with its sender
        s.route("GET", NOTIFICATIONS, r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject notification : s.where(NOTIFICATIONS, "user_id", r.user())) {
                if (r.query("type") == null || r.query("type").equals(notification.get("type").getAsString())) {
                    JsonObject item = notification.deepCopy();
                    item.add("sender", s.find(USERS, notification.get("sender_id").getAsLong()));
                    found.add(0, item);
                }
            }
            return LocalServer.toArray(LocalServer.page(found, r));
        });
        // the circles the user has joined, newest first
        s.route("GET", "api/v2/user/feed-topics", r -> {
            List<JsonObject> joined = new ArrayList<>();
            for (JsonObject circle : s.collection("api/v2/feed-topics")) {
                if (circle.has("participants") && circle.getAsJsonArray("participants").contains(new JsonPrimitive(r.user()))) {
                    joined.add(0, circle);
                }
            }
            return LocalServer.toArray(LocalServer.page(joined, r));
        });
        s.route("GET", VIP_CONFIG, r -> {
            JsonObject config = s.get(VIP_CONFIG, 1).deepCopy();
            Long exchange = r.userId == null ? null : exchangeEnd(s, s.get(USERS, r.userId));
            config.addProperty("exchange", exchange == null ? null : utc(exchange));
            return config;
        });
        s.route("POST", "api/v2/vip/orders", r -> {
            JsonObject order = r.bodyObject();
            order.addProperty("user_id", r.user());
            order.addProperty("amount", price(s, order.get("level").getAsString(), order.get("duration").getAsString()));
            order.addProperty("status", 0);
            s.add("api/v2/vip/orders", order);
            JsonObject payData = new JsonObject();
            payData.addProperty("order_info", "vip_order=" + order.get("id").getAsString());
            payData.addProperty("prepayid", order.get("id").getAsString());
            payData.addProperty("sign", Integer.toHexString(payData.get("order_info").hashCode()));
            JsonObject answer = order.deepCopy();
            answer.add("pay_data", payData);
            return answer;
        });
        s.route("POST", "api/v2/vip/exchange", r -> {
            JsonObject user = s.get(USERS, r.user());
            Long end = exchangeEnd(s, user);
            if (end == null) {
                throw new LocalServer.HttpError(422, "只有黄金会员可以升级");
            }
            JsonObject vip = new JsonObject();
            vip.addProperty("level", "middle");
            vip.addProperty("end_time", utc(end));
            user.add("vip", vip);
            return AccountRoutes.user(s, r.user(), r.user());
        });
    }

    /**
     * The enabled price of a card's duration; refused when the card or the duration is closed.
     */
    private static float price(LocalServer s, String level, String duration) {
        JsonObject card = s.get(VIP_CONFIG, 1).getAsJsonObject("config").getAsJsonObject(level);
        if (card != null && card.get("enable").getAsBoolean()) {
            for (JsonElement cost : card.getAsJsonArray("setting")) {
                JsonObject setting = cost.getAsJsonObject();
                if (duration.equals(setting.get("duration").getAsString()) && setting.get("enable").getAsBoolean()) {
                    return setting.get("price").getAsFloat();
                }
            }
        }
        throw new LocalServer.HttpError(422, "该会员暂不可开通");
    }

    /**
     * For an unexpired gold (low) member: now plus the time left, scaled by low over middle month price.
     */
    private static Long exchangeEnd(LocalServer s, JsonObject user) {
        if (!user.has("vip") || !"low".equals(user.getAsJsonObject("vip").get("level").getAsString())) {
            return null;
        }
        long now = System.currentTimeMillis();
        long left;
        try {
            left = format().parse(user.getAsJsonObject("vip").get("end_time").getAsString()).getTime() - now;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        return left <= 0 ? null : now + (long) (left * price(s, "low", "month") / price(s, "middle", "month"));
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String utc(long millis) {
        return format().format(new Date(millis));
    }
}
