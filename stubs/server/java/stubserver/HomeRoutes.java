package stubserver;

/**
 * Stand-in for the back end's home card data: an async home card names one of these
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
        // The reward tabs of the home's tab card, as a plain list of applications.
        server.on("GET", "PayBoard/rest/commons/getRewardTabs", request -> {
            if (store.userOf(request) == null) {
                return DashboardRoutes.unauthorized();
            }
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            body.add("applications", store.rewardTabs.deepCopy());
            return new StubServer.Response(200, body);
        });
        // The mini apps of one category (a reward tab's list), as a plain list of applications.
        server.on("GET", "PayBoard/rest/application/categoryApplications/{categoryId}", request -> {
            if (store.userOf(request) == null) {
                return DashboardRoutes.unauthorized();
            }
            long category = Long.parseLong(request.pathParams.get("categoryId"));
            com.google.gson.JsonArray apps = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement app : store.miniApps) {
                if (app.getAsJsonObject().get("categoryId").getAsLong() == category) {
                    apps.add(app.deepCopy());
                }
            }
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            body.add("applications", apps);
            return new StubServer.Response(200, body);
        });
        // The image carousel's pages the operator published, as a plain list.
        server.on("GET", "PayBoard/rest/commons/getImageCarousels", request -> {
            if (store.userOf(request) == null) {
                return DashboardRoutes.unauthorized();
            }
            return new StubServer.Response(200, store.imageCarousels.deepCopy());
        });
        // The top wallets card: the user's token, rewards and rupee balances.
        server.on("GET", "PayBoard/rest/commons/getTopWallets", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return DashboardRoutes.unauthorized();
            }
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            body.addProperty("totalRoviIncome", String.valueOf(store.balance(user, "ROVI_TOKEN")));
            body.addProperty("totalIncome", store.balance(user, SandookRoutes.REWARDS));
            body.addProperty("totalFiatIncome", String.valueOf(store.balance(user, "C91_WALLET")));
            return new StubServer.Response(200, body);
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
