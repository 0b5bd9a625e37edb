package stubserver;

import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the back end's chat-side screens (issue 17, the lists of the chat part): the play
 * tab's games, the store's mini apps of the "Games" category with this user's favourite mark.
 */
final class ChatScreensRoutes {

    private ChatScreensRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.on("GET", "PayBoard/rest/application/getPlayTabResponse", request -> {
            Store.User user = store.userOf(request);
            JsonArray games = new JsonArray();
            for (JsonElement c : store.miniAppCategories) {
                JsonObject category = c.getAsJsonObject();
                if (!"Games".equalsIgnoreCase(category.get("name").getAsString())) {
                    continue;
                }
                for (JsonElement a : store.miniApps) {
                    JsonObject app = a.getAsJsonObject();
                    if (app.get("categoryId").getAsLong() == category.get("id").getAsLong()) {
                        games.add(DashboardRoutes.miniAppFor(store, user, app));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("miniAppList", games);
            data.add("recentEarnerFromROVIM91Games", new JsonArray());
            return ok(data);
        });
    }
}
