package stubserver;

/**
 * Stand-in for the back end's home card data (issue 18): an async home card names one of these
 * addresses as its apiUrl and the app loads the card's content from it.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        // The mini-app action cards the operator published, as a plain list.
        server.on("GET", "PayBoard/rest/commons/getMiniAppActionCards", request -> {
            if (store.userOf(request) == null) {
                return DashboardRoutes.unauthorized();
            }
            return new StubServer.Response(200, store.miniAppActionCards.deepCopy());
        });
        // One mini app as the store holds it (an action card's button loads the mall app so).
        server.on("GET", "PayBoard/rest/commons/getMiniAppDetailsById/{appId}", request -> {
            if (store.userOf(request) == null) {
                return DashboardRoutes.unauthorized();
            }
            long id = Long.parseLong(request.pathParams.get("appId"));
            for (com.google.gson.JsonElement app : store.miniApps) {
                if (app.getAsJsonObject().get("id").getAsLong() == id) {
                    return new StubServer.Response(200, app.deepCopy());
                }
            }
            return new StubServer.Response(404, new com.google.gson.JsonObject());
        });
    }
}
