package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.AuthRoutes.fail;
import static stubserver.AuthRoutes.ok;

/**
 * The signed-in dashboard: its tabs, the drawer menu, the home sections, mini apps and the
 * user's profile edits. Answers are built from what {@link Store} holds (the operator's
 * configuration in its dashboard block, and what each user has saved).
 */
final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // The dashboard's bottom tabs in their configured order; tabs that need a signed-in user
        // are left out for a request without one.
        server.on("GET", "PayBoard/rest/hometabs/getHomeTabsV1", request -> {
            Store.User user = store.userOf(request);
            JsonArray tabs = new JsonArray();
            for (JsonElement e : store.homeTabs) {
                JsonObject tab = e.getAsJsonObject();
                if (user == null && tab.get("userLoggedInRequired").getAsBoolean()) {
                    continue;
                }
                tabs.add(tab.deepCopy());
            }
            return ok(tabs);
        });
    }

    static StubServer.Response unauthorized() {
        return fail(401, "not signed in");
    }
}
