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
        // With a category (the support screen asks for DRAWER_HELP) the rows of that category.
        server.on("GET", "PayBoard/rest/commons/getHomeDrawerMenuList", request -> {
            Store.User user = store.userOf(request);
            JsonArray rows = new JsonArray();
            String category = request.query.get("category");
            JsonArray menu = category == null ? store.drawerMenu
                    : store.categoryDrawerMenus.getOrDefault(category, new JsonArray());
            for (JsonElement e : menu) {
                JsonObject row = e.getAsJsonObject();
                if (user == null && row.has("isLoginRequired") && row.get("isLoginRequired").getAsBoolean()) {
                    continue;
                }
                rows.add(row.deepCopy());
            }
            return new StubServer.Response(200, rows);
        });

        // The Telegram channels of one type (a community row of the help drawer names this
        // address as its apiUrl): {data: {telegramChannelDTOList}}.
        server.on("GET", "PayBoard/rest/commons/getTelegramChannels", request -> {
            String type = request.query.get("channelType");
            if (type == null) {
                return fail(400, "channelType is required");
            }
            JsonObject wrapper = new JsonObject();
            wrapper.add("telegramChannelDTOList", store.telegramChannels.getOrDefault(type, new JsonArray()).deepCopy());
            JsonObject body = new JsonObject();
            body.add("data", wrapper);
            return new StubServer.Response(200, body);
        });

        // The home cards, a page at a time, as the operator has arranged them.
        server.on("GET", "PayBoard/rest/commons/fetchHomeDataV3", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return unauthorized();
            }
            int page = Math.max(0, intParam(request, "pageIndex", 0));
            JsonArray cards = new JsonArray();
            int from = page * Store.HOME_PAGE_SIZE;
            for (int i = from; i < store.homeCards.size() && i < from + Store.HOME_PAGE_SIZE; i++) {
                JsonObject card = store.homeCards.get(i).getAsJsonObject().deepCopy();
                // The wallet card carries this user's balances (UserBalance).
                if ("USER_WALLET".equals(card.get("viewtype").getAsString())) {
                    JsonObject balance = new JsonObject();
                    balance.addProperty("walletAmount", store.balance(user, "WALLET"));
                    balance.addProperty("mcash", store.balance(user, "ROVI_TOKEN"));
                    balance.addProperty("shoppingBalance", store.balance(user, "SHOPPING"));
                    balance.addProperty("gemsBalance", store.balance(user, "GEMS"));
                    card.addProperty("jsonData", balance.toString());
                }
                cards.add(card);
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
            Store.User user = store.userOf(request);
            if (user == null) {
                return unauthorized();
            }
            String section = request.header("homeTopTabType");
            JsonArray cards = new JsonArray();
            // The mini apps' section opens with the lucky-draw card of the user's scratch cards.
            JsonObject luckyDraw = "SPENDING_M91".equals(section) ? EarningsRoutes.luckyDrawCard(store, user) : null;
            if (luckyDraw != null) {
                cards.add(luckyDraw);
            }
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

        // The signed-in user's own details for a new dashboard, sealed with this run's payload
        // keys: the stored profile, the invite link, the operator's welcome video or intro videos
        // and the home header strips.
        server.on("GET", "PayBoard/rest/commons/getUserSpecificDetail", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject profile = AuthRoutes.userData(store, user);
            profile.remove("authToken");
            JsonObject details = new JsonObject();
            details.addProperty("USER_PROFILE_DATA", profile.toString());
            details.addProperty("USER_DEEP_LINK_COMPLETE", store.inviteLinkBase + user.referralCode);
            if (store.welcomeVideoUrl != null) {
                details.addProperty("WELCOME_VIDEO_URL", store.welcomeVideoUrl);
            } else if (store.introVideos.size() > 0) {
                details.addProperty("INTRO_VIDEO_LIST", store.introVideos.toString());
            }
            if (store.homeHeaderStrips.size() > 0) {
                details.addProperty("HOME_HEADER_STRIP", store.homeHeaderStrips.toString());
            }
            return sealed(store, details.toString());
        });

        // This app's settings; the ad unit lists are sealed with this run's payload keys.
        server.on("GET", "PayBoard/rest/package/getAppSpecificInformation", request -> {
            if (store.userOf(request) == null) {
                return unauthorized();
            }
            JsonObject data = store.appInfo.deepCopy();
            for (String name : new String[] {"adsMetaData", "adsMetaDataHome", "adsMetaDataForM91WalletScreen",
                    "adsMetaDataPayScreen", "adsMetaDataPlayScreen", "scratchInterstitialAdsMetaData",
                    "video91FbStyleFeedsAdsMetaData", "video91TiktokStyleFeedsAdsMetaData"}) {
                data.addProperty(name, seal(store, store.adUnits.toString()));
            }
            return ok(data);
        });
    }

    /** A reply whose data is the text sealed with this run's payload keys. */
    static StubServer.Response sealed(Store store, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("httpStatus", 200);
        body.addProperty("message", "success");
        body.addProperty("data", seal(store, text));
        return new StubServer.Response(200, body);
    }

    static String seal(Store store, String text) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(store.cipher);
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(store.aesKey.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec(store.aesIv.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return java.util.Base64.getEncoder().encodeToString(
                    cipher.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
