package stubserver;

import static stubserver.AuthRoutes.fail;
import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the back end's chat-side screens (the lists of the chat part): the play
 * tab's games, the store's mini apps of the "Games" category with this user's favourite mark; and
 * the one-to-one chat's game challenges (ChatActivity): the games to challenge to (the same
 * mini apps), a challenge kept from its sender to the other user, and joining it, which takes the
 * challenge and starts the game for five minutes.
 */
final class ChatScreensRoutes {

    /** The challenges sent and not yet joined: "sender>opponent". */
    static final java.util.Set<String> challenges = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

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

        server.on("GET", "PayBoard/rest/battle/getGameList", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            JsonArray games = new JsonArray();
            for (JsonObject app : games(store)) {
                JsonObject game = new JsonObject();
                game.addProperty("referenceId", app.get("id").getAsString());
                game.addProperty("gameName", app.get("name").getAsString());
                game.addProperty("gameIconUrl", app.get("iconImageURL").getAsString());
                game.addProperty("fee", 0);
                games.add(game);
            }
            return new StubServer.Response(200, games);
        });

        server.on("POST", "PayBoard/rest/battle/sendBattleRequest", request -> {
            Store.User me = store.userOf(request);
            JsonObject body = request.json();
            if (me == null) {
                return fail(401, "not signed in");
            }
            if (!body.has("opponentXAuthID") || body.get("opponentXAuthID").isJsonNull()) {
                return fail(400, "no opponent");
            }
            challenges.add(me.xmppUserId + ">" + body.get("opponentXAuthID").getAsString());
            return ok(new JsonObject());
        });

        server.on("POST", "PayBoard/rest/battle/connectBattle/{referenceId}", request -> {
            JsonObject body = request.json();
            String sender = body.has("xAuthId1") ? body.get("xAuthId1").getAsString() : "";
            String opponent = body.has("xAuthId2") ? body.get("xAuthId2").getAsString() : "";
            if (!challenges.remove(sender + ">" + opponent)) {
                return fail(400, "no such challenge");
            }
            String referenceId = request.pathParams.get("referenceId");
            for (JsonObject app : games(store)) {
                if (app.get("id").getAsString().equals(referenceId)) {
                    JsonObject gameData = new JsonObject();
                    gameData.addProperty("referenceId", referenceId);
                    gameData.addProperty("name", app.get("name").getAsString());
                    gameData.addProperty("iconImageUrl", app.get("iconImageURL").getAsString());
                    JsonObject battle = new JsonObject();
                    long now = System.currentTimeMillis();
                    battle.addProperty("endGame", false);
                    battle.addProperty("startTime", now);
                    battle.addProperty("endTime", now + 5 * 60 * 1000L);
                    battle.add("gameData", gameData);
                    return new StubServer.Response(200, battle);
                }
            }
            return fail(404, "no such game");
        });
    }

    /** The store's mini apps of the "Games" category. */
    static java.util.List<JsonObject> games(Store store) {
        java.util.List<JsonObject> games = new java.util.ArrayList<>();
        for (JsonElement c : store.miniAppCategories) {
            JsonObject category = c.getAsJsonObject();
            if (!"Games".equalsIgnoreCase(category.get("name").getAsString())) {
                continue;
            }
            for (JsonElement a : store.miniApps) {
                JsonObject app = a.getAsJsonObject();
                if (app.get("categoryId").getAsLong() == category.get("id").getAsLong()) {
                    games.add(app);
                }
            }
        }
        return games;
    }
}
