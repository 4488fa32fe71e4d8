// Stand-in for the app's backend (see LocalServer): users looked up by id, joining or leaving a
// circle (feed topic) as the user whose token came with the request, and file uploads (each kept
// as a record whose id is the file's node, with its type and bytes, and served at its URL).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

final class FindRoutes {

    private static final String USERS = "api/v2/users";
    private static final String CIRCLES = "api/v2/feed-topics";

    private FindRoutes() {
    }

    static void register(LocalServer s) {
        // ?id=1,2 gives those users; without it, a page of all (newest first)
        s.route("GET", USERS, r -> {
            List<JsonObject> users = new ArrayList<>(s.collection(USERS));
            if (r.query("id") == null) {
                Collections.reverse(users);
                return LocalServer.toArray(LocalServer.page(users, r));
            }
            List<String> ids = Arrays.asList(r.query("id").split(","));
            users.removeIf(user -> !ids.contains(user.get("id").getAsString()));
            return LocalServer.toArray(users);
        });
        s.route("PUT", "api/v2/user/feed-topics/{id}", r -> {
            JsonArray participants = participants(s.get(CIRCLES, r.longParam("id")));
            JsonPrimitive user = new JsonPrimitive(r.user());
            if (!participants.contains(user)) {
                participants.add(user);
            }
            return null;
        });
        s.route("DELETE", "api/v2/user/feed-topics/{id}", r -> {
            participants(s.get(CIRCLES, r.longParam("id"))).remove(new JsonPrimitive(r.user()));
            return null;
        });
        s.route("POST", "api/v2/files", r -> {
            LocalServer.Content content = r.part("file");
            JsonObject file = new JsonObject();
            file.addProperty("mime_type", content.type);
            file.addProperty("content", Base64.getEncoder().encodeToString(content.bytes));
            s.add("api/v2/files", file);
            file.addProperty("node", file.get("id").getAsString());
            file.addProperty("url", s.address() + "api/v2/files/" + file.get("id").getAsString());
            JsonObject answer = file.deepCopy();
            answer.remove("content");
            return answer;
        });
        s.route("GET", "api/v2/files/{id}", r -> {
            JsonObject file = s.get("api/v2/files", r.longParam("id"));
            return new LocalServer.Content(file.get("mime_type").getAsString(), Base64.getDecoder().decode(file.get("content").getAsString()));
        });
    }

    private static JsonArray participants(JsonObject circle) {
        if (!circle.has("participants") || !circle.get("participants").isJsonArray()) {
            circle.add("participants", new JsonArray());
        }
        return circle.getAsJsonArray("participants");
    }
}
