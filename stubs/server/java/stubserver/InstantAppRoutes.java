package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in for the back end's home feed of the older instant-app module
 * (`IaBrowserFragment`): the mini apps' feed groups as the operator publishes them
 * ({@code Store.instantAppHomeFeed}: each a view type, VERTICAL or HORIZONTAL, and its feed items),
 * answered to a signed-in app.
 */
final class InstantAppRoutes {

    private InstantAppRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.on("GET", "PayBoard/rest/user/fetchHomeFeeds", request -> {
            if (store.userOf(request) == null) {
                return new StubServer.Response(401, StubServer.error("not signed in"));
            }
            JsonObject answer = new JsonObject();
            answer.add("homeFeed", store.instantAppHomeFeed.deepCopy());
            return new StubServer.Response(200, answer);
        });
    }
}
