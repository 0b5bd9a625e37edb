package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the back end's channel lists (channel.NewChannelListFragment and the
 * group list's repository): the stored channel categories, and a page of 20 stored channels from
 * "offset", of one category ("category_id") and/or matching a search ("query", in name or
 * description); a shop (a channel with a "shop") is in its shop category, and category -1 lists the
 * user's own shops, -2 those subscribed to. Both answer {success, message: [..]}; "shopCategories"
 * the stored shop categories as {data: [..]}. "categoryWiseList" (ChannelListFragment) answers
 * {httpStatus, data: [..]}: 20 categories from "offset", each with its channels.
 */
final class ChannelRoutes {
    static final int PAGE = 20;

    private ChannelRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        server.on("GET", "PayBoard/rest/channels/categories", request -> answer(store.channelCategories.deepCopy()));
        // The local page's sub-tabs (Local91Fragment), as a plain list.
        server.on("GET", "PayBoard/rest/local91/tabs", request -> new StubServer.Response(200, store.localTabs.deepCopy()));
        server.on("GET", "PayBoard/rest/channels/list", request -> {
            String category = request.query.get("category_id");
            String query = request.query.get("query");
            String offset = request.query.get("offset");
            int from = offset == null ? 0 : Integer.parseInt(offset);
            JsonArray matching = new JsonArray();
            for (JsonElement e : store.channels) {
                JsonObject channel = e.getAsJsonObject();
                // Shops: -1 the user's own (MY_SHOP), -2 those subscribed to, -3 all, else by shop category.
                if ("-3".equals(category)) {
                    if (!channel.has("shop")) {
                        continue;
                    }
                } else if ("-1".equals(category) || "-2".equals(category)) {
                    String flag = "-1".equals(category) ? "owner" : "isSubscribed";
                    if (!channel.has("shop") || !channel.has(flag) || !channel.get(flag).getAsBoolean()) {
                        continue;
                    }
                } else if (category != null && !inCategory(channel, category)) {
                    continue;
                }
                if (query != null && !(contains(channel, "name", query) || contains(channel, "description", query))) {
                    continue;
                }
                matching.add(channel.deepCopy());
            }
            JsonArray page = new JsonArray();
            for (int i = from; i < matching.size() && i < from + PAGE; i++) {
                page.add(matching.get(i));
            }
            return answer(page);
        });
        // One stored channel by id; joining or leaving one (SubscriptionModel: channelId, action
        // SUBSCRIBE or UNSUBSCRIBE) sets its isSubscribed and moves its subscriber_count.
        server.on("GET", "PayBoard/rest/channels/channelDetails/{id}", request -> {
            JsonObject channel = channel(store, request.pathParams.get("id"));
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", channel == null ? 404 : 200);
            if (channel != null) {
                body.add("data", channel.deepCopy());
            }
            return new StubServer.Response(200, body);
        });
        server.on("POST", "PayBoard/rest/channels/subscribeUnsubscribe", request -> {
            JsonObject model = request.json();
            JsonObject channel = model.has("channelId") ? channel(store, model.get("channelId").getAsString()) : null;
            JsonObject body = new JsonObject();
            String action = model.has("action") ? model.get("action").getAsString() : "";
            boolean subscribe = "SUBSCRIBE".equalsIgnoreCase(action);
            if (channel == null || !(subscribe || "UNSUBSCRIBE".equalsIgnoreCase(action))) {
                body.addProperty("httpStatus", 400);
                return new StubServer.Response(200, body);
            }
            if (channel.get("isSubscribed").getAsBoolean() != subscribe) {
                channel.addProperty("isSubscribed", subscribe);
                channel.addProperty("subscriber_count", channel.get("subscriber_count").getAsInt() + (subscribe ? 1 : -1));
            }
            body.addProperty("httpStatus", 200);
            return new StubServer.Response(200, body);
        });
        server.on("GET", "PayBoard/rest/channels/shopCategories", request -> {
            JsonObject body = new JsonObject();
            body.add("data", store.shopCategories.deepCopy());
            return new StubServer.Response(200, body);
        });
        // How many users have saved this pin code in their settings (Shop91Repository): {count}.
        server.on("GET", "PayBoard/rest/user/countByPincode/{pincode}", request -> {
            int count = 0;
            for (Store.User user : store.usersByPhone.values()) {
                JsonElement pincode = user.setting.get("pincode");
                if (pincode != null && pincode.getAsString().equals(request.pathParams.get("pincode"))) {
                    count++;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", String.valueOf(count));
            return new StubServer.Response(200, body);
        });
        server.on("GET", "PayBoard/rest/channels/categoryWiseList", request -> {
            String offset = request.query.get("offset");
            int from = offset == null ? 0 : Integer.parseInt(offset);
            JsonArray data = new JsonArray();
            for (int i = from; i < store.channelCategories.size() && i < from + PAGE; i++) {
                JsonObject category = store.channelCategories.get(i).getAsJsonObject();
                JsonArray channels = new JsonArray();
                for (JsonElement e : store.channels) {
                    if (inCategory(e.getAsJsonObject(), category.get("id").getAsString())) {
                        channels.add(e.deepCopy());
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("categoryName", category.get("name").getAsString());
                row.addProperty("id", category.get("id").getAsString());
                row.addProperty("countPerPage", PAGE);
                row.addProperty("logoUrl", "");
                row.add("channelData", channels);
                row.addProperty("isVisible", true);
                row.addProperty("noOfViewDisplay", channels.size());
                data.add(row);
            }
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.add("data", data);
            return new StubServer.Response(200, body);
        });
    }

    static JsonObject channel(Store store, String id) {
        for (JsonElement e : store.channels) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static boolean inCategory(JsonObject channel, String categoryId) {
        if (channel.has("shop") && channel.getAsJsonObject("shop").has("category")
                && channel.getAsJsonObject("shop").getAsJsonObject("category").get("id").getAsString().equals(categoryId)) {
            return true;
        }
        for (JsonElement c : channel.getAsJsonArray("categoryList")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                return true;
            }
        }
        return false;
    }

    static boolean contains(JsonObject channel, String field, String query) {
        JsonElement value = channel.get(field);
        return value != null && value.getAsString().toLowerCase().contains(query.toLowerCase());
    }

    static StubServer.Response answer(JsonArray list) {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("message", list);
        return new StubServer.Response(200, body);
    }
}
