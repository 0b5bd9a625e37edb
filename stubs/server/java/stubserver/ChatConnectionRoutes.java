package stubserver;

import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the back end's chat connection requests (ConnectionActivity's pending
 * tab): a user asks another (or sees whom to invite) (by XMPP id) to connect; the asked user's pending list shows each
 * request until it is accepted or declined; an accepted one connects the two until one breaks it up. Also the mall's shopping groups, page by page and one by one, and each user's basket groups.
 */
final class ChatConnectionRoutes {

    private ChatConnectionRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        // XMPP id of the asked user -> XMPP ids of those who asked, oldest first.
        Map<String, List<String>> pending = new LinkedHashMap<>();
        server.on("POST", "PayBoard/rest/user/chat/connection/request", request -> {
            Store.User user = store.userOf(request);
            String to = request.json().get("connectionXAuthId").getAsString();
            if (user == null || store.userByXmppId(to) == null) {
                return AuthRoutes.fail(400, "unknown user");
            }
            List<String> asks = pending.computeIfAbsent(to, k -> new ArrayList<>());
            if (!asks.contains(user.xmppUserId)) {
                asks.add(user.xmppUserId);
            }
            return ok(new JsonObject());
        });
        server.on("GET", "PayBoard/rest/user/chat/connections/pending", request -> {
            Store.User user = store.userOf(request);
            JsonArray list = new JsonArray();
            for (String from : pending.getOrDefault(user.xmppUserId, new ArrayList<>())) {
                Store.User asker = store.userByXmppId(from);
                JsonObject c = new JsonObject();
                c.addProperty("name", asker.profile.has("firstName") ? asker.profile.get("firstName").getAsString() : asker.phone);
                c.addProperty("xmppUserId", asker.xmppUserId);
                c.addProperty("channelId", user.xmppUserId + "_" + asker.xmppUserId);
                list.add(c);
            }
            return ok(list);
        });
        // Connected pairs, each kept as "xmppId|xmppId" in both orders.
        java.util.Set<String> connected = new java.util.HashSet<>();
        for (String action : new String[]{"accept", "decline"}) {
            server.on("PUT", "PayBoard/rest/user/chat/connection/" + action, request -> {
                Store.User user = store.userOf(request);
                String from = request.json().get("connectionXAuthId").getAsString();
                List<String> asks = pending.get(user.xmppUserId);
                if (asks == null || !asks.remove(from)) {
                    return AuthRoutes.fail(404, "no such request");
                }
                if (action.equals("accept")) {
                    connected.add(user.xmppUserId + "|" + from);
                    connected.add(from + "|" + user.xmppUserId);
                }
                return ok(new JsonObject());
            });
        }
        // Ends a connection (CommonChatActivity's "Break up"): SUCCESS when the two were connected.
        server.on("PUT", "PayBoard/rest/user/chat/connection/break", request -> {
            Store.User user = store.userOf(request);
            String other = request.json().get("connectionXAuthId").getAsString();
            boolean removed = connected.remove(user.xmppUserId + "|" + other);
            connected.remove(other + "|" + user.xmppUserId);
            JsonObject data = new JsonObject();
            data.addProperty("requestStatus", removed ? "SUCCESS" : "FAIL");
            return ok(data);
        });
        // The caller's connections (NewChatActivity), ten a page when a page is asked for, else all.
        server.on("GET", "PayBoard/rest/user/chat/connections", request -> {
            Store.User user = store.userOf(request);
            List<String> mine = new ArrayList<>();
            for (String pair : connected) {
                if (pair.startsWith(user.xmppUserId + "|")) {
                    mine.add(pair.substring(user.xmppUserId.length() + 1));
                }
            }
            java.util.Collections.sort(mine);
            String page = request.query.get("page");
            int from = page == null ? 0 : Integer.parseInt(page) * 10;
            int to = page == null ? mine.size() : Math.min(mine.size(), from + 10);
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) {
                Store.User other = store.userByXmppId(mine.get(i));
                JsonObject c = new JsonObject();
                c.addProperty("name", other.profile.has("firstName") ? other.profile.get("firstName").getAsString() : other.phone);
                c.addProperty("xmppUserId", other.xmppUserId);
                c.addProperty("contactNo", other.phone);
                list.add(c);
            }
            return ok(list);
        });
        // The app's users the caller may invite to chat (InviteFriendConnectionList): neither
        // connected with the caller nor asked by the caller yet, by phone number, ten a page.
        server.on("GET", "PayBoard/rest/user/chat/whomToInvite", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return AuthRoutes.fail(401, "not signed in");
            }
            List<Store.User> others = new ArrayList<>();
            for (Store.User other : store.usersByPhone.values()) {
                if (other != user && other.xmppUserId != null && !connected.contains(user.xmppUserId + "|" + other.xmppUserId)
                        && !pending.getOrDefault(other.xmppUserId, new ArrayList<>()).contains(user.xmppUserId)) {
                    others.add(other);
                }
            }
            others.sort((a, b) -> a.phone.compareTo(b.phone));
            String page = request.query.get("page");
            int from = page == null ? 0 : Integer.parseInt(page) * 10;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(others.size(), from + 10); i++) {
                Store.User other = others.get(i);
                JsonObject c = new JsonObject();
                c.addProperty("name", other.profile.has("firstName") ? other.profile.get("firstName").getAsString() : other.phone);
                c.addProperty("xmppUserId", other.xmppUserId);
                c.addProperty("contactNo", other.phone);
                list.add(c);
            }
            return ok(list);
        });
        // The mall's shopping groups, ten a page (GroupConnectionListActivity); the body is the list itself.
        // With showExpiredGroups only those whose groupExpiryDate has passed, else the others.
        server.on("POST", "groupShoppingService/get-mall91-groups", request -> {
            int page = request.json().has("pageIndex") ? request.json().get("pageIndex").getAsInt() : 0;
            boolean expired = request.json().has("showExpiredGroups") && request.json().get("showExpiredGroups").getAsBoolean();
            JsonArray matching = new JsonArray();
            for (com.google.gson.JsonElement e : store.shoppingGroups) {
                JsonObject g = e.getAsJsonObject();
                boolean past = g.has("groupExpiryDate") && g.get("groupExpiryDate").getAsLong() < System.currentTimeMillis();
                if (past == expired) {
                    matching.add(g);
                }
            }
            JsonArray groups = new JsonArray();
            for (int i = page * 10; i < Math.min(matching.size(), page * 10 + 10); i++) {
                groups.add(matching.get(i));
            }
            JsonObject body = new JsonObject();
            body.add("groupSocialInfoDTO", groups);
            return new StubServer.Response(200, body);
        });
        // One shopping group by its groupId (GroupDetailActivity, GroupChatActivity): its id, title,
        // expiry and product, which is the group's own "product" or else its title and prices.
        server.on("POST", "groupShoppingService/fetch-mall91-group-detail", request -> {
            long id = request.json().has("groupId") ? request.json().get("groupId").getAsLong() : -1;
            for (com.google.gson.JsonElement e : store.shoppingGroups) {
                JsonObject g = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (g.has("groupId") && g.get("groupId").getAsLong() == id) {
                    JsonObject product = g.has("product") ? g.getAsJsonObject("product").deepCopy() : new JsonObject();
                    for (String[] k : new String[][]{{"productName", "title"}, {"markedPrice", "markedPrice"},
                            {"sellingPrice", "sellingPrice"}, {"groupDiscount", "groupDiscount"}}) {
                        if (!product.has(k[0]) && g.has(k[1])) {
                            product.add(k[0], g.get(k[1]));
                        }
                    }
                    JsonObject detail = new JsonObject();
                    detail.addProperty("id", id);
                    detail.add("title", g.get("title"));
                    detail.add("expiryDate", g.get("groupExpiryDate"));
                    detail.add("productLiteModel", product);
                    return new StubServer.Response(200, detail);
                }
            }
            return AuthRoutes.fail(404, "no such group");
        });
        // The signed-in user's basket groups (BasketGroupsFragment): those whose members hold the
        // user's XMPP id, without the members; the body is the list itself.
        server.on("GET", "groupShoppingService/get-basket-groups", request -> {
            Store.User user = store.userOf(request);
            JsonArray mine = new JsonArray();
            for (com.google.gson.JsonElement e : store.basketGroups) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                JsonArray members = (JsonArray) g.remove("members");
                if (user != null && members != null && members.contains(new com.google.gson.JsonPrimitive(user.xmppUserId))) {
                    mine.add(g);
                }
            }
            return new StubServer.Response(200, mine);
        });
    }
}
