// Stand-in for the app's backend (see LocalServer): logins and their tokens, the current user, who
// follows whom, rules texts, pinning posts for coins and recharge orders. Passwords, codes and
// platform bindings lie in collections whose names start with '/': no request path reaches them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Installs on the LocalServer handlers that read and change its JSON collections in place. Replies
 * built by user() are deep copies whose follow flags and counts are worked out again from the
 * follow records, feeds and feed topics at each call. auth() pairs a token from the server with
 * that view, and the login and platform-binding routes answer with it. str() turns a missing or
 * JSON-null field into an empty string, so the comparisons in the routes never meet null.
 */
final class AccountRoutes {

    static final String USERS = "api/v2/users";
    private static final String ACCOUNTS = "/accounts";
    private static final String CODES = "/verifycodes";
    private static final String FOLLOWS = "/follows";
    private static final String SOCIALITES = "/socialites";
    private static final String CHECKINS = "/checkins";

    private AccountRoutes() {
    }

    static void register(LocalServer s) {
        s.route("POST", "api/v2/auth/login", r -> {
            JsonObject body = r.bodyObject();
            String login = str(body, "login");
            for (JsonObject account : s.collection(ACCOUNTS)) {
                if (login.equals(str(account, "phone")) || login.equals(str(s.get(USERS, account.get("id").getAsLong()), "name"))) {
                    boolean byCode = body.has("verifiable_code");
                    // A login by code accepts any code ever stored for the account's phone,
                    // because these routes only add to that collection. A wrong code or password
                    // breaks out of the loop to the 422 below; later accounts are not tried.
                    if (byCode ? !s.where(CODES, "phone", str(account, "phone")).stream().anyMatch(c -> str(c, "code").equals(str(body, "verifiable_code")))
                            : !str(account, "password").equals(str(body, "password"))) {
                        break;
                    }
                    return auth(s, account.get("id").getAsLong());
                }
            }
            throw new LocalServer.HttpError(422, body.has("verifiable_code") ? "验证码错误" : "账号或密码错误");
        });
        // 短信是外部服务：验证码只记在这里
        s.route("POST", "api/v2/verifycodes", r -> {
            JsonObject code = new JsonObject();
            code.addProperty("phone", str(r.bodyObject(), "phone"));
            code.addProperty("code", String.valueOf(1000 + (int) (Math.random() * 9000)));
            s.add(CODES, code);
            return null;
        });
        s.route("POST", "api/v2/socialite/{provider}", r -> {
            for (JsonObject binding : s.where(SOCIALITES, "access_token", str(r.bodyObject(), "access_token"))) {
                if (r.param("provider").equals(str(binding, "provider"))) {
                    return auth(s, binding.get("user_id").getAsLong());
                }
            }
            throw new LocalServer.HttpError(404, "请先完善账号");
        });
        s.route("PATCH", "api/v2/socialite/{provider}", r -> {
            JsonObject body = r.bodyObject();
            String name = str(body, "name").trim();
            if (name.isEmpty() || !s.where(USERS, "name", name).isEmpty()) {
                throw new LocalServer.HttpError(422, name.isEmpty() ? "请输入用户名" : "用户名已被使用");
            }
            JsonObject user = new JsonObject();
            user.addProperty("name", name);
            JsonObject binding = new JsonObject();
            binding.addProperty("provider", r.param("provider"));
            binding.addProperty("access_token", str(body, "access_token"));
            binding.addProperty("user_id", s.add(USERS, user).get("id").getAsLong());
            s.add(SOCIALITES, binding);
            return auth(s, user.get("id").getAsLong());
        });
        s.route("PATCH", "api/v2/user", r -> {
            JsonObject changes = new JsonObject();
            for (Map.Entry<String, JsonElement> field : r.bodyObject().entrySet()) {
                if (field.getKey().matches("name|bio|sex|location")) {
                    changes.add(field.getKey(), field.getValue());
                } else if ("avatar".equals(field.getKey())) {
                    JsonObject avatar = new JsonObject();
                    avatar.addProperty("url", s.address() + "api/v2/files/" + field.getValue().getAsString());
                    changes.add("avatar", avatar);
                }
            }
            String name = str(changes, "name");
            if (changes.has("name") && (name.trim().isEmpty() || s.where(USERS, "name", name).stream().anyMatch(u -> u.get("id").getAsLong() != r.user()))) {
                throw new LocalServer.HttpError(422, name.trim().isEmpty() ? "请输入用户名" : "用户名已被使用");
            }
            LocalServer.merge(s.get(USERS, r.user()), changes);
            return user(s, r.user(), r.user());
        });
        s.route("GET", "api/v2/user", r -> user(s, r.user(), r.user()));
        // (?=\\d): ids only, other paths under users stay others'
        s.route("GET", USERS + "/(?=\\d){id}", r -> user(s, r.longParam("id"), r.userId));
        for (String relation : new String[]{"followers", "followings", "invited"}) {
            boolean invited = "invited".equals(relation);
            String field = invited ? "id" : "followers".equals(relation) ? "user_id" : "target";
            s.route("GET", USERS + "/{id}/" + relation, r -> {
                List<JsonObject> users = new ArrayList<>();
                for (JsonObject found : invited ? s.where(USERS, "inviter", r.param("id"))
                        : s.where(FOLLOWS, "target".equals(field) ? "user_id" : "target", r.param("id"))) {
                    users.add(user(s, found.get(field).getAsLong(), r.userId));
                }
                return LocalServer.toArray(LocalServer.page(users, r));
            });
        }
        s.route("PUT", "api/v2/user/followings/{id}", r -> {
            if (!follows(s, r.user(), r.longParam("id"))) {
                JsonObject follow = new JsonObject();
                follow.addProperty("user_id", r.user());
                follow.addProperty("target", s.get(USERS, r.longParam("id")).get("id").getAsLong());
                s.add(FOLLOWS, follow);
            }
            return null;
        });
        s.route("DELETE", "api/v2/user/followings/{id}", r -> {
            s.collection(FOLLOWS).removeIf(f -> f.get("user_id").getAsLong() == r.user() && f.get("target").getAsLong() == r.longParam("id"));
            return null;
        });
        s.route("POST", "api/v2/{type}/{id}/currency-pinneds", r -> {
            JsonObject pin = r.bodyObject();
            long amount = pin.get("amount").getAsLong();
            JsonObject currency = s.get(USERS, r.user()).getAsJsonObject("currency");
            if (amount <= 0 || currency == null || currency.get("sum").getAsLong() < amount) {
                throw new LocalServer.HttpError(422, "金币不足");
            }
            currency.addProperty("sum", currency.get("sum").getAsLong() - amount);
            pin.addProperty("type", r.param("type"));
            pin.addProperty("target", r.longParam("id"));
            pin.addProperty("user_id", r.user());
            return s.add("api/v2/currency-pinneds", pin);
        });
        // 订单待支付：支付服务的结果不会回到这里
        s.route("POST", "api/v2/currencyRecharge", r -> {
            JsonObject order = r.bodyObject();
            order.addProperty("user_id", r.user());
            order.addProperty("status", 0);
            s.add("api/v2/currencyRecharge", order);
            JsonObject payData = new JsonObject();
            payData.addProperty("sign", "order=" + order.get("id").getAsString());
            order.add("pay_data", payData);
            return order;
        });
        // 每个种子文件可以给出配置的一部分
        s.route("GET", "api/v2/bootstrappers", r -> {
            JsonObject config = new JsonObject();
            s.collection("api/v2/bootstrappers").forEach(part -> part.entrySet().forEach(e -> config.add(e.getKey(), e.getValue())));
            return config;
        });
        s.route("GET", "api/v2/currency/tasks", r -> LocalServer.toArray(s.collection("api/v2/currency/tasks")));
        s.route("GET", "api/v2/user/checkin", r -> checkIn(s, r.user()));
        s.route("PUT", "api/v2/user/checkin", r -> {
            JsonObject info = checkIn(s, r.user());
            if (info.get("is_sign").getAsBoolean()) {
                throw new LocalServer.HttpError(422, "今天已签到");
            }
            JsonArray rewards = info.getAsJsonArray("signList");
            long score = rewards.get(info.get("signDay").getAsInt() % rewards.size()).getAsJsonObject().get("score").getAsLong();
            JsonObject sign = new JsonObject();
            sign.addProperty("user_id", r.user());
            sign.addProperty("date", LocalDate.now(ZoneOffset.UTC).toString());
            s.add(CHECKINS, sign);
            JsonObject user = s.get(USERS, r.user());
            JsonObject currency = user.has("currency") ? user.getAsJsonObject("currency") : new JsonObject();
            currency.addProperty("sum", (currency.has("sum") ? currency.get("sum").getAsLong() : 0) + score);
            user.add("currency", currency);
            return checkIn(s, r.user());
        });
        s.route("GET", "api/v2/tags", r -> LocalServer.toArray(s.collection("api/v2/tags")));
        s.route("GET", "api/v2/user/tags", r -> tags(s.get(USERS, r.user())));
        s.route("PUT", "api/v2/user/tags/{tag}", r -> {
            JsonArray tags = tags(s.get(USERS, r.user()));
            for (JsonObject category : s.collection("api/v2/tags")) {
                for (JsonElement tag : category.getAsJsonArray("tags")) {
                    // Tags are matched by id against each category's list. A tag already held is
                    // skipped, so the limit of 5 counts only new ones.
                    if (tag.getAsJsonObject().get("id").getAsString().equals(r.param("tag")) && !tags.contains(tag)) {
                        if (tags.size() >= 5) {
                            throw new LocalServer.HttpError(422, "最多选择5个标签");
                        }
                        tags.add(tag);
                    }
                }
            }
            return null;
        });
        s.route("DELETE", "api/v2/user/tags/{tag}", r -> {
            JsonArray tags = tags(s.get(USERS, r.user()));
            for (int i = tags.size() - 1; i >= 0; i--) {
                if (tags.get(i).getAsJsonObject().get("id").getAsString().equals(r.param("tag"))) {
                    tags.remove(i);
                }
            }
            return null;
        });
        s.route("POST", "api/v2/user/certification", r -> {
            JsonObject user = s.get(USERS, r.user());
            JsonObject body = r.bodyObject();
            if (user.has("verified") && !user.get("verified").isJsonNull()) {
                throw new LocalServer.HttpError(422, "已提交过认证");
            }
            body.addProperty("user_id", r.user());
            s.add("api/v2/user/certification", body);
            JsonObject verified = new JsonObject();
            verified.addProperty("type", str(body, "type"));
            verified.addProperty("status", 0);
            verified.addProperty("slogan", str(body, "desc"));
            user.add("verified", verified);
            return body;
        });
        s.route("GET", "api/v2/rules/{key}", r -> {
            List<JsonObject> rules = s.where("api/v2/rules", "key", r.param("key"));
            if (rules.isEmpty()) {
                throw new LocalServer.HttpError(404, "not found");
            }
            return rules.get(0);
        });
    }

    /**
     * A new token and the user it is for.
     */
    static JsonObject auth(LocalServer s, long userId) {
        JsonObject auth = new JsonObject();
        auth.addProperty("token", s.issueToken(userId));
        auth.add("user", user(s, userId, userId));
        return auth;
    }

    /**
     * A copy of the user as the viewer sees it: follower (the viewer follows them), following (they
     * follow the viewer), and counts.
     */
    static JsonObject user(LocalServer s, long id, Long viewer) {
        JsonObject user = s.get(USERS, id).deepCopy();
        user.addProperty("follower", viewer != null && follows(s, viewer, id));
        user.addProperty("following", viewer != null && follows(s, id, viewer));
        JsonObject extra = user.has("extra") ? user.getAsJsonObject("extra") : new JsonObject();
        extra.addProperty("followers_count", s.where(FOLLOWS, "target", id).size());
        extra.addProperty("followings_count", s.where(FOLLOWS, "user_id", id).size());
        extra.addProperty("feeds_count", s.where("api/v2/feeds", "user_id", id).size());
        extra.addProperty("feed_topics_count", s.collection("api/v2/feed-topics").stream()
                .filter(c -> c.has("participants") && c.getAsJsonArray("participants").contains(new JsonPrimitive(id))).count());
        user.add("extra", extra);
        return user;
    }

    /**
     * 连续签到的天数（到今天或昨天为止）、今天签了没有，和每天的奖励
     */
    private static JsonObject checkIn(LocalServer s, long user) {
        Set<String> dates = new HashSet<>();
        s.where(CHECKINS, "user_id", user).forEach(c -> dates.add(str(c, "date")));
        LocalDate day = LocalDate.now(ZoneOffset.UTC);
        boolean signed = dates.contains(day.toString());
        int count = 0;
        // The streak counts back from today if today is signed, else from yesterday. Example:
        // check-ins yesterday and the day before but not today give signDay 2 and is_sign false,
        // so signing takes the reward at index 2 of signList, wrapping round by its size.
        for (day = signed ? day : day.minusDays(1); dates.contains(day.toString()); day = day.minusDays(1)) {
            count++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("signDay", count);
        info.addProperty("is_sign", signed);
        info.add("signList", LocalServer.toArray(s.collection("api/v2/checkin-rewards")));
        return info;
    }

    private static JsonArray tags(JsonObject user) {
        if (!user.has("tags")) {
            user.add("tags", new JsonArray());
        }
        return user.getAsJsonArray("tags");
    }

    private static boolean follows(LocalServer s, long user, long target) {
        for (JsonObject follow : s.where(FOLLOWS, "user_id", user)) {
            if (follow.get("target").getAsLong() == target) {
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
