package stubserver;

import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * The keyboard's panels (issue 13): a mini app marked or unmarked as the user's favourite, and the
 * user's favourite apps (the settings panel's grid), from the mini apps the store holds.
 */
final class KeyboardPanelsRoutes {

    private KeyboardPanelsRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "PayBoard/rest/user/favourite/app/{id}", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return DashboardRoutes.unauthorized();
            }
            store.dashboardOf(user).favouriteApps.add(Long.parseLong(request.pathParams.get("id")));
            return ok(new JsonArray());
        });

        server.on("GET", "PayBoard/rest/user/unFavourite/app/{id}", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return DashboardRoutes.unauthorized();
            }
            store.dashboardOf(user).favouriteApps.remove(Long.parseLong(request.pathParams.get("id")));
            return ok(new JsonArray());
        });

        server.on("GET", "PayBoard/rest/application/app-favourite", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return DashboardRoutes.unauthorized();
            }
            JsonArray apps = new JsonArray();
            for (JsonElement a : store.miniApps) {
                if (store.dashboardOf(user).favouriteApps.contains(a.getAsJsonObject().get("id").getAsLong())) {
                    apps.add(DashboardRoutes.miniAppFor(store, user, a.getAsJsonObject()));
                }
            }
            return ok(apps);
        });
    }
}
