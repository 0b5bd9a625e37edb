package stubserver;

import static stubserver.AuthRoutes.fail;
import static stubserver.AuthRoutes.ok;
import static stubserver.AuthRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Chat: which numbers of a phone book belong to users (contact sync), the user's chat groups
 * (create, add members, list), and the notifications of chat messages the app sends to the
 * other users, kept per recipient.
 */
final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // The phone book's numbers that belong to signed-up users, with their chat ids.
        server.on("POST", "PayBoard/rest/user/fetchUserDetailsFromPhone", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            String countryCode = text(in, "countryCode");
            if (countryCode == null || countryCode.isEmpty()) {
                countryCode = me.countryCode;
            }
            JsonArray found = new JsonArray();
            JsonElement numbers = in.get("phoneNumbers");
            if (numbers != null && numbers.isJsonArray()) {
                for (JsonElement n : numbers.getAsJsonArray()) {
                    String digits = n.getAsString().replaceAll("[^0-9]", "");
                    if (digits.length() > 10) {
                        digits = digits.substring(digits.length() - 10);
                    }
                    Store.User user = store.usersByPhone.get(countryCode + digits);
                    if (user == null || user == me) {
                        continue;
                    }
                    JsonObject c = new JsonObject();
                    c.addProperty("phoneNumber", user.countryCode + user.phone);
                    c.addProperty("xAuthId", user.xmppUserId);
                    c.addProperty("userProfile", user.profile.has("profileImage")
                            ? user.profile.get("profileImage").getAsString() : null);
                    found.add(c);
                }
            }
            return ok(found);
        });

        // A chat notification for the users named in it, sent encrypted with this run's keys.
        server.on("POST", "PayBoard/rest/notification/sendLocalizedNotificationEnc", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = decrypt(store, request);
            if (in == null) {
                return fail(400, "unreadable payload");
            }
            JsonElement ids = in.get("xAuthIds");
            JsonObject dataMap = in.has("dataMap") && in.get("dataMap").isJsonObject()
                    ? in.getAsJsonObject("dataMap") : new JsonObject();
            int sent = 0;
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    Store.User to = store.userByXmppId(id.getAsString());
                    if (to != null) {
                        store.notify(to, me, text(dataMap, "subject"), text(dataMap, "message"));
                        sent++;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("sent", sent);
            return ok(data);
        });

        // A group chat message, told to every other member of the group.
        server.on("POST", "PayBoard/rest/notification/notifyGroupChat", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = decrypt(store, request);
            if (in == null || !in.has("groupId")) {
                return fail(400, "unreadable payload");
            }
            Store.ChatGroup group = store.chatGroups.get(in.get("groupId").getAsLong());
            if (group == null || !group.members.contains(me.xmppUserId)) {
                return fail(404, "no such group");
            }
            JsonObject message = new JsonObject();
            message.addProperty("groupId", group.id);
            message.addProperty("message", text(in, "message"));
            message.addProperty("messageType", text(in, "messageType"));
            for (String member : group.members) {
                Store.User to = store.userByXmppId(member);
                if (to != null && to != me) {
                    store.notify(to, me, text(in, "subject"), message.toString());
                }
            }
            return ok(new JsonObject());
        });

        // Registered before the {groupType} route below, which would take this path too.
        server.on("POST", "PayBoard/rest/userGroup/joinPublicGroup", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            Store.ChatGroup group = in.has("groupId") && !in.get("groupId").isJsonNull()
                    ? store.chatGroups.get(in.get("groupId").getAsLong()) : null;
            if (group == null || !"PUBLIC_GROUP".equals(group.type)) {
                return fail(404, "no such group");
            }
            if (!group.members.contains(me.xmppUserId)) {
                group.members.add(me.xmppUserId);
            }
            return ok(groupData(store, group, me));
        });

        // A new group, with its creator as admin and the chosen members.
        server.on("POST", "PayBoard/rest/userGroup/{groupType}", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            String subject = text(in, "subject");
            if (subject == null || subject.trim().isEmpty()) {
                return fail(400, "subject required");
            }
            Store.ChatGroup group = new Store.ChatGroup();
            group.id = store.nextId();
            // The path names the kind of creation (createGroup, createPublicGroup); the body the
            // group type.
            group.type = text(in, "groupType") != null ? text(in, "groupType") : "CHAT";
            group.subject = subject;
            group.description = text(in, "description");
            group.imageUrl = text(in, "imageUrl");
            group.creator = me.xmppUserId;
            group.members.add(me.xmppUserId);
            addMembers(store, group, in.get("groupMembersXAuthIds"));
            store.chatGroups.put(group.id, group);
            return ok(groupData(store, group, me));
        });

        server.on("PUT", "PayBoard/rest/userGroup/addGroupMembers/", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            Store.ChatGroup group = in.has("id") && !in.get("id").isJsonNull()
                    ? store.chatGroups.get(in.get("id").getAsLong()) : null;
            if (group == null || !group.members.contains(me.xmppUserId)) {
                return fail(404, "no such group");
            }
            addMembers(store, group, in.get("groupMembersXAuthIds"));
            return ok(groupData(store, group, me));
        });

        // The user leaves a group (the chat's menu, ChatGroupCallback).
        server.on("GET", "PayBoard/rest/userGroup/leaveGroup/{groupId}", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            Store.ChatGroup group = store.chatGroups.get(Long.parseLong(request.pathParams.get("groupId")));
            if (group == null || !group.members.remove(me.xmppUserId)) {
                return fail(404, "no such group");
            }
            return ok(new JsonObject());
        });

        server.on("GET", "PayBoard/rest/userGroup/getGroupDetails/{groupId}", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            Store.ChatGroup group = store.chatGroups.get(Long.parseLong(request.pathParams.get("groupId")));
            if (group == null) {
                return fail(404, "no such group");
            }
            return ok(groupData(store, group, me));
        });

        // The user's groups, by group type.
        server.on("GET", "PayBoard/rest/userGroup/fetchGroupList", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            JsonObject byType = new JsonObject();
            for (Store.ChatGroup group : store.chatGroups.values()) {
                if (!group.members.contains(me.xmppUserId)) {
                    continue;
                }
                if (!byType.has(group.type)) {
                    byType.add(group.type, new JsonArray());
                }
                byType.getAsJsonArray(group.type).add(groupData(store, group, me));
            }
            JsonObject data = new JsonObject();
            data.add("groupList", byType);
            return ok(data);
        });

        // The public groups the user has not joined yet.
        server.on("GET", "PayBoard/rest/userGroup/fetchPublicGroupList", request -> {
            Store.User me = store.userOf(request);
            if (me == null) {
                return fail(401, "not signed in");
            }
            JsonArray list = new JsonArray();
            for (Store.ChatGroup group : store.chatGroups.values()) {
                if ("PUBLIC_GROUP".equals(group.type) && !group.members.contains(me.xmppUserId)) {
                    list.add(groupData(store, group, me));
                }
            }
            return ok(list);
        });
    }

    private static void addMembers(Store store, Store.ChatGroup group, JsonElement ids) {
        if (ids == null || !ids.isJsonArray()) {
            return;
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            String xmppId = id.getAsString();
            if (store.userByXmppId(xmppId) != null && !group.members.contains(xmppId)) {
                group.members.add(xmppId);
            }
        }
    }

    static JsonObject groupData(Store store, Store.ChatGroup group, Store.User me) {
        JsonObject g = new JsonObject();
        g.addProperty("id", group.id);
        g.addProperty("subject", group.subject);
        g.addProperty("description", group.description);
        g.addProperty("imageUrl", group.imageUrl);
        g.addProperty("groupType", group.type);
        g.addProperty("groupMemberCount", group.members.size());
        g.addProperty("isGroupMember", group.members.contains(me.xmppUserId));
        JsonArray members = new JsonArray();
        for (String xmppId : group.members) {
            Store.User u = store.userByXmppId(xmppId);
            JsonObject m = new JsonObject();
            m.addProperty("hashId", xmppId);
            m.addProperty("name", u.profile.has("firstName") ? u.profile.get("firstName").getAsString() : u.phone);
            m.addProperty("phoneNumber", u.countryCode + u.phone);
            m.addProperty("admin", xmppId.equals(group.creator));
            members.add(m);
        }
        g.add("groupMembers", members);
        return g;
    }

    /** The payload of an EncModel body, decrypted with this run's keys; null when unreadable. */
    static JsonObject decrypt(Store store, StubServer.Request request) {
        try {
            String data = text(request.json(), "data");
            Cipher cipher = Cipher.getInstance(store.cipher);
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(store.aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(store.aesIv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(data));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }
}
