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

        // The drawer menu (a bare array of rows, as the app parses it); rows that need a signed-in
        // user are left out for a request without one.
        server.on("GET", "PayBoard/rest/commons/getHomeDrawerMenuList", request -> {
            Store.User user = store.userOf(request);
            JsonArray rows = new JsonArray();
            for (JsonElement e : store.drawerMenu) {
                JsonObject row = e.getAsJsonObject();
                if (user == null && row.has("isLoginRequired") && row.get("isLoginRequired").getAsBoolean()) {
                    continue;
                }
                rows.add(row.deepCopy());
            }
            return new StubServer.Response(200, rows);
        });

        // The home cards, a page at a time, as the operator has arranged them.
        server.on("GET", "PayBoard/rest/commons/fetchHomeDataV3", request -> {
            if (store.userOf(request) == null) {
                return unauthorized();
            }
            int page = Math.max(0, intParam(request, "pageIndex", 0));
            JsonArray cards = new JsonArray();
            int from = page * Store.HOME_PAGE_SIZE;
            for (int i = from; i < store.homeCards.size() && i < from + Store.HOME_PAGE_SIZE; i++) {
                cards.add(store.homeCards.get(i).deepCopy());
            }
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.add("appHomeDto", cards);
            body.addProperty("isLastDataSet", from + Store.HOME_PAGE_SIZE >= store.homeCards.size());
            return new StubServer.Response(200, body);
        });

        // The mini apps grouped by category, each marked with whether this user keeps it as a
        // favourite (a guest, whose tab needs no sign-in, has none). The path's type is the
        // listing asked for (0: all categories).
        server.on("GET", "PayBoard/rest/application/categorySpecificByUserHashId/{type}", request -> {
            Store.User user = store.userOf(request);
            JsonArray groups = new JsonArray();
            for (JsonElement c : store.miniAppCategories) {
                JsonObject category = c.getAsJsonObject();
                JsonArray apps = new JsonArray();
                for (JsonElement a : store.miniApps) {
                    JsonObject app = a.getAsJsonObject();
                    if (app.get("categoryId").getAsLong() == category.get("id").getAsLong()) {
                        apps.add(miniAppFor(store, user, app));
                    }
                }
                if (apps.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("category", category.deepCopy());
                    group.add("applications", apps);
                    groups.add(group);
                }
            }
            return ok(groups);
        });

        // The user's favourite mini apps, shown first (the chat tool bar's apps).
        server.on("GET", "PayBoard/rest/application/m91ChatToolBarMiniApps", request -> {
            Store.User user = store.userOf(request);
            JsonArray apps = new JsonArray();
            for (JsonElement a : store.miniApps) {
                if (user != null && store.dashboardOf(user).favouriteApps.contains(a.getAsJsonObject().get("id").getAsLong())) {
                    apps.add(miniAppFor(store, user, a.getAsJsonObject()));
                }
            }
            JsonObject data = new JsonObject();
            data.add("applications", apps);
            return ok(data);
        });

        // The mini apps' help videos by category: each category with the help videos of its apps.
        server.on("GET", "PayBoard/rest/commons/categorySpecificHelpVideos", request -> {
            if (store.userOf(request) == null) {
                return unauthorized();
            }
            JsonArray groups = new JsonArray();
            for (JsonElement c : store.miniAppCategories) {
                JsonObject category = c.getAsJsonObject();
                JsonArray videos = new JsonArray();
                for (JsonElement a : store.miniApps) {
                    JsonObject app = a.getAsJsonObject();
                    if (app.get("categoryId").getAsLong() == category.get("id").getAsLong() && app.has("helpVideoId")) {
                        JsonObject video = new JsonObject();
                        video.add("helpVideoId", app.get("helpVideoId"));
                        video.add("helpVideoDescription", app.get("helpVideoDescription"));
                        video.add("helpVideoThumbUrl", app.get("helpVideoThumbUrl"));
                        videos.add(video);
                    }
                }
                if (videos.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("helpVideoCategoryDTO", category.deepCopy());
                    group.add("helpVideoDTOs", videos);
                    groups.add(group);
                }
            }
            return ok(groups);
        });

        // Merchandise offers shown above the mini apps: those the operator has set up.
        server.on("GET", "PayBoard/rest/commons/get-miniapp-merchandise", request -> {
            if (store.userOf(request) == null) {
                return unauthorized();
            }
            return new StubServer.Response(200, store.miniAppMerchandise.deepCopy());
        });

        // The card of a home section (header homeTopTabType), e.g. the scratch card over the mini
        // apps: the home cards of that section.
        server.on("GET", "PayBoard/rest/commons/fetchCardByHomeAppType", request -> {
            if (store.userOf(request) == null) {
                return unauthorized();
            }
            String section = request.header("homeTopTabType");
            JsonArray cards = new JsonArray();
            for (JsonElement e : store.sectionCards) {
                JsonObject card = e.getAsJsonObject();
                if (section != null && section.equals(card.get("section").getAsString())) {
                    cards.add(card.deepCopy());
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.add("appHomeDto", cards);
            return new StubServer.Response(200, body);
        });

        // The daily tasks, each with this user's status (done once claimed).
        server.on("GET", "PayBoard/rest/dailytask/findDailyTaskForUsersV1", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return unauthorized();
            }
            JsonArray tasks = new JsonArray();
            double earned = 0;
            for (JsonElement e : store.dailyTasks) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                boolean done = store.dashboardOf(user).doneTasks.contains(task.get("id").getAsInt());
                task.addProperty("status", done ? "COMPLETED" : "PENDING");
                if (done) {
                    earned += task.get("rewardValue").getAsDouble();
                }
                tasks.add(task);
            }
            JsonObject data = new JsonObject();
            data.add("dailyTaskDtoList", tasks);
            data.addProperty("totalEarningFromDailyTask", earned);
            return ok(data);
        });
    }

    /** A mini app as the app reads it, with this user's favourite mark (none for a guest). */
    static JsonObject miniAppFor(Store store, Store.User user, JsonObject app) {
        JsonObject out = app.deepCopy();
        out.remove("categoryId");
        out.addProperty("isFavourite", user != null && store.dashboardOf(user).favouriteApps.contains(app.get("id").getAsLong()));
        return out;
    }

    static int intParam(StubServer.Request request, String name, int fallback) {
        try {
            return Integer.parseInt(request.query.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static StubServer.Response unauthorized() {
        return fail(401, "not signed in");
    }
}
