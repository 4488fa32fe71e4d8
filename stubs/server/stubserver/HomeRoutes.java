// Stand-in for the app's backend (see LocalServer): the home tabs' endpoints, the notifications
// that the user whose token came with the request has received.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeRoutes {

    private static final String USERS = "api/v2/users";
    private static final String NOTIFICATIONS = "api/v2/user/notifications";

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
    }
}
