// Stand-in for the app's backend (see LocalServer): circles (feed topics) and users found by name.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CirclesRoutes {

    private CirclesRoutes() {
    }

    static void register(LocalServer s) {
        // ?name= gives the circles whose name holds it, newest first
        s.route("GET", "api/v2/feed-topics", r -> LocalServer.toArray(LocalServer.page(named(s, "api/v2/feed-topics", r.query("name")), r)));
        s.route("GET", "api/v2/user/search", r -> LocalServer.toArray(LocalServer.page(named(s, "api/v2/users", r.query("keyword")), r)));
    }

    private static List<JsonObject> named(LocalServer s, String collection, String name) {
        List<JsonObject> found = new ArrayList<>(s.collection(collection));
        Collections.reverse(found);
        if (name != null) {
            found.removeIf(item -> !item.has("name") || !item.get("name").getAsString().contains(name));
        }
        return found;
    }
}
