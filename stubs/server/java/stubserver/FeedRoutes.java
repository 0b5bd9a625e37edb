package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.AuthRoutes.fail;
import static stubserver.AuthRoutes.ok;
import static stubserver.AuthRoutes.text;

/**
 * The social part: the feed tabs, feeds of posts (newest first, paged), a post's detail, likes
 * and comments, posts by tag, statuses, communities and news. Every answer is built from what
 * {@link Store} holds, which is what the app's users have sent.
 */
final class FeedRoutes {

    /** Posts a feed page holds. */
    static final int PAGE_SIZE = 10;

    private FeedRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        configure(store);

        server.on("GET", "PayBoard/rest/social/getTabsForSocialV1", request -> {
            JsonObject data = new JsonObject();
            data.add("socialData", store.socialTabs.deepCopy());
            return ok(data);
        });

        // Feeds: the body is the page itself, a JSON array of feed cards.
        server.on("GET", "PayBoard/rest/channels/content/get-trending-feed/{page}", request ->
                page(store, request, store.posts, intParam(request, "page")));
        server.on("GET", "PayBoard/rest/channels/content/get-mine-feed/{page}", request -> {
            Store.User user = store.userOf(request);
            List<Store.Post> mine = new ArrayList<>();
            for (Store.Post p : store.posts) {
                if (user != null && p.author == user) {
                    mine.add(p);
                }
            }
            return page(store, request, mine, intParam(request, "page"));
        });
        server.on("GET", "PayBoard/rest/channels/content/get-all-feed-v1/{last}", request -> {
            long last = Long.parseLong(request.pathParams.get("last"));
            List<Store.Post> older = new ArrayList<>();
            for (Store.Post p : store.posts) {
                if (last <= 0 || p.id < last) {
                    older.add(p);
                }
            }
            return page(store, request, older, 0);
        });
        server.on("GET", "PayBoard/rest/channels/content/getFeedByContentTag/{tag}/{page}", request -> {
            long tag = Long.parseLong(request.pathParams.get("tag"));
            List<Store.Post> tagged = new ArrayList<>();
            for (Store.Post p : store.posts) {
                if (p.tagId == tag) {
                    tagged.add(p);
                }
            }
            return page(store, request, tagged, intParam(request, "page"));
        });
        server.on("GET", "PayBoard/rest/channels/content/getFeedBySubContentTag/{tag}/{page}", request -> {
            long tag = Long.parseLong(request.pathParams.get("tag"));
            List<Store.Post> tagged = new ArrayList<>();
            for (Store.Post p : store.posts) {
                if (p.subTagId == tag) {
                    tagged.add(p);
                }
            }
            return page(store, request, tagged, intParam(request, "page"));
        });

        // One post, for the detail screen.
        server.on("GET", "PayBoard/rest/channels/fetchfeedLiteBy/{id}", request -> {
            Store.Post p = store.postById(Long.parseLong(request.pathParams.get("id")));
            if (p == null) {
                return fail(404, "post not found");
            }
            p.views++;
            return ok(card(store, p, store.userOf(request)));
        });
        server.on("GET", "PayBoard/rest/channels/contentV1/{id}", request -> {
            Store.Post p = store.postById(Long.parseLong(request.pathParams.get("id")));
            if (p == null) {
                return fail(404, "post not found");
            }
            p.views++;
            return ok(card(store, p, store.userOf(request)));
        });

        // Likes.
        server.on("GET", "PayBoard/rest/content/like/{id}", request -> react(store, request, true));
        server.on("GET", "PayBoard/rest/content/dislike/{id}", request -> react(store, request, false));
        server.on("GET", "PayBoard/rest/content/getUserWhoLikedContent/{id}/{page}", request -> {
            Store.Post p = store.postById(Long.parseLong(request.pathParams.get("id")));
            if (p == null) {
                return fail(404, "post not found");
            }
            JsonArray users = new JsonArray();
            int from = intParam(request, "page") * PAGE_SIZE;
            int i = 0;
            for (Long id : p.likedBy) {
                Store.User u = userById(store, id);
                if (u != null && i >= from && i < from + PAGE_SIZE) {
                    users.add(userLite(u));
                }
                i++;
            }
            return new StubServer.Response(200, users);
        });

        // Comments.
        server.on("GET", "PayBoard/rest/channels/content/{id}/comments/{page}", request -> {
            Store.Post p = store.postById(Long.parseLong(request.pathParams.get("id")));
            if (p == null) {
                return fail(404, "post not found");
            }
            return ok(comments(p.comments, intParam(request, "page")));
        });
        server.on("POST", "PayBoard/rest/content/commentv2", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            String text = text(in, "comment");
            Store.Post p = in.has("postId") ? store.postById(in.get("postId").getAsLong()) : null;
            if (p == null) {
                return fail(404, "post not found");
            }
            if (text == null || text.trim().isEmpty()) {
                return fail(400, "empty comment");
            }
            Store.Comment c = comment(store, user, text.trim());
            p.comments.add(0, c);
            return ok(commentJson(c));
        });
        // Statuses: a user adds photos or videos for a day; the status tab lists, per user, how
        // many each has and how many of them the viewer has not seen yet.
        server.on("POST", "PayBoard/rest/user/add-user-status", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            String type = request.header("Content-Type");
            if (type == null || !type.startsWith("multipart/form-data") || !request.body.contains("filename=")) {
                return fail(400, "no media");
            }
            Store.Status st = new Store.Status();
            st.id = store.nextId();
            st.author = user;
            st.durationMillis = formLong(request.body, "duration_in_millis");
            st.sizeBytes = formLong(request.body, "file_size_in_bytes");
            st.mediaType = st.durationMillis > 0 ? "VIDEO" : "IMAGE";
            st.createdAt = System.currentTimeMillis();
            store.statuses.add(st);
            JsonObject data = new JsonObject();
            data.addProperty("statusId", st.id);
            return ok(data);
        });
        server.on("GET", "PayBoard/rest/user/get-status-feed/{page}", request -> {
            Store.User viewer = store.userOf(request);
            java.util.Map<Store.User, List<Store.Status>> byUser = new java.util.LinkedHashMap<>();
            if (viewer != null) {
                byUser.put(viewer, new ArrayList<>());
            }
            for (int i = store.statuses.size() - 1; i >= 0; i--) {
                Store.Status st = store.statuses.get(i);
                if (st.active) {
                    byUser.computeIfAbsent(st.author, u -> new ArrayList<>()).add(st);
                }
            }
            JsonArray out = new JsonArray();
            if (intParam(request, "page") == 0) {
                for (java.util.Map.Entry<Store.User, List<Store.Status>> e : byUser.entrySet()) {
                    int unseen = 0;
                    for (Store.Status st : e.getValue()) {
                        if (viewer == null || !st.seenBy.contains(viewer.id)) {
                            unseen++;
                        }
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("feedCardViewType", "STATUS");
                    o.addProperty("postId", e.getValue().isEmpty() ? "0" : String.valueOf(e.getValue().get(0).id));
                    o.addProperty("friendName", displayName(e.getKey()));
                    o.addProperty("friendXmppId", e.getKey().xmppUserId);
                    o.addProperty("statusCount", e.getValue().size());
                    o.addProperty("readStatusCount", e.getValue().size() - unseen);
                    o.addProperty("createdAt", e.getValue().isEmpty() ? 0 : e.getValue().get(0).createdAt);
                    out.add(o);
                }
            }
            return new StubServer.Response(200, out);
        });
        server.on("GET", "PayBoard/rest/user/get-status/{hashId}", request -> {
            String hashId = request.pathParams.get("hashId");
            JsonArray media = new JsonArray();
            String name = null;
            for (Store.Status st : store.statuses) {
                if (st.active && st.author.xmppUserId.equalsIgnoreCase(hashId)) {
                    name = displayName(st.author);
                    JsonObject m = new JsonObject();
                    m.addProperty("statusId", st.id);
                    m.addProperty("mediaType", st.mediaType);
                    m.addProperty("mediaUrl", "");
                    m.addProperty("durationInMillis", st.durationMillis);
                    m.addProperty("fileSizeInBytes", st.sizeBytes);
                    m.addProperty("userViewCount", (long) st.seenBy.size());
                    media.add(m);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("userName", name);
            o.addProperty("lastViewedStatusIndex", 0);
            o.add("userStatusMediaDTO", media);
            return new StubServer.Response(200, o);
        });
        // Creating a post: the picture is uploaded first (its address comes back as a plain JSON
        // string), a tag is picked from the categories, then the post goes out sealed with this
        // run's payload keys.
        server.on("POST", "PayBoard/rest/commons/uploadMedia", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            String type = request.header("Content-Type");
            if (type == null || !type.startsWith("multipart/form-data") || !request.body.contains("filename=")) {
                return fail(400, "no media");
            }
            String url = "http://media.stand-in/uploads/" + store.nextId() + ".jpg";
            store.uploads.add(url);
            return new StubServer.Response(200, com.google.gson.JsonParser.parseString(
                    StubServer.GSON.toJson(url)));
        });
        server.on("GET", "PayBoard/rest/content/getContentCategoriesWithSubCategories", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject tag : store.contentTags.values()) {
                JsonObject entry = new JsonObject();
                entry.add("contentTagDTO", tag.deepCopy());
                JsonArray subs = new JsonArray();
                for (JsonObject sub : store.contentSubTags.values()) {
                    if (sub.get("parentId").getAsLong() == tag.get("id").getAsLong()) {
                        subs.add(sub.deepCopy());
                    }
                }
                entry.add("contentSubTagDTO", subs);
                list.add(entry);
            }
            JsonObject body = new JsonObject();
            body.add("contentTagWithSubTags", list);
            return new StubServer.Response(200, body);
        });
        server.on("POST", "PayBoard/rest/content/addChannelContentEnc", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = com.google.gson.JsonParser.parseString(open(store, request)).getAsJsonObject();
            String mediaUrl = text(in, "mediaUrl");
            String title = text(in, "postTitle");
            if ((mediaUrl == null || !store.uploads.contains(mediaUrl)) && (title == null || title.trim().isEmpty())) {
                return fail(400, "nothing to post");
            }
            long subTag = in.has("subContentTagID") && !in.get("subContentTagID").isJsonNull() ? in.get("subContentTagID").getAsLong() : 0;
            long tag = 0;
            if (subTag != 0 && store.contentSubTags.containsKey(subTag)) {
                tag = store.contentSubTags.get(subTag).get("parentId").getAsLong();
            }
            Store.Post p = store.addPost(user, title, mediaUrl == null ? null : "IMAGE", mediaUrl,
                    mediaUrl == null ? "TEXT" : "SHARE_BOARD_IMAGE", tag);
            p.subTagId = subTag;
            if (in.has("communityGroupId") && !in.get("communityGroupId").isJsonNull()) {
                p.communityId = in.get("communityGroupId").getAsLong();
            }
            return ok(card(store, p, user));
        });
        server.on("PUT", "PayBoard/rest/user/mark-status-inactive/{id}", request -> {
            Store.User user = store.userOf(request);
            for (Store.Status st : store.statuses) {
                if (user != null && st.author == user && st.id == Long.parseLong(request.pathParams.get("id"))) {
                    st.active = false;
                    return ok(new JsonObject());
                }
            }
            return fail(404, "status not found");
        });
    }

    /** The operator's configuration of the social screen, set once per server. */
    private static void configure(Store store) {
        if (store.socialTabs.size() > 0) {
            return;
        }
        store.socialTabs.add(tab(1, "Trending", "Trending", "PayBoard/rest/channels/content/get-trending-feed/{pageIndex}",
                "STAGGERED", "#2E7D32"));
        store.socialTabs.add(tab(2, "My posts", "Mine", "PayBoard/rest/channels/content/get-mine-feed/{pageIndex}",
                "LIST", "#1565C0"));
        addTag(store, 1, "Funny", 11, "Jokes");
        addTag(store, 2, "Devotion", 21, "Morning prayers");
        store.socialTabs.add(tab(3, "Status", "Status", "PayBoard/rest/user/get-status-feed/{pageIndex}",
                "STATUS_GRID", "#6A1B9A"));
    }

    private static void addTag(Store store, long id, String name, long subId, String subName) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("nameHi", name);
        t.addProperty("bgColor", "#FFF3E0");
        t.addProperty("bgColorDark", "#E65100");
        t.addProperty("borderColor", "#FFB74D");
        t.addProperty("textColor", "#E65100");
        store.contentTags.put(id, t);
        JsonObject sub = new JsonObject();
        sub.addProperty("id", subId);
        sub.addProperty("name", subName);
        sub.addProperty("nameHi", subName);
        sub.addProperty("parentId", id);
        store.contentSubTags.put(subId, sub);
    }

    private static JsonObject tab(long id, String name, String event, String apiUrl, String cardType, String color) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("eventName", event);
        t.addProperty("apiUrl", apiUrl);
        t.addProperty("tabCardViewType", cardType);
        t.addProperty("stripColor", color);
        t.addProperty("fabPencilColor", "#FFFFFF");
        return t;
    }

    private static StubServer.Response page(Store store, StubServer.Request request, List<Store.Post> posts, int page) {
        Store.User viewer = store.userOf(request);
        JsonArray out = new JsonArray();
        int from = Math.max(0, page) * PAGE_SIZE;
        for (int i = from; i < Math.min(posts.size(), from + PAGE_SIZE); i++) {
            out.add(card(store, posts.get(i), viewer));
        }
        return new StubServer.Response(200, out);
    }

    private static StubServer.Response react(Store store, StubServer.Request request, boolean like) {
        Store.User user = store.userOf(request);
        if (user == null) {
            return fail(401, "not signed in");
        }
        Store.Post p = store.postById(Long.parseLong(request.pathParams.get("id")));
        if (p == null) {
            return fail(404, "post not found");
        }
        if (like) {
            p.likedBy.add(user.id);
        } else {
            p.likedBy.remove(user.id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("postId", p.id);
        data.addProperty("noOfLikes", p.likedBy.size());
        data.addProperty("liked", p.likedBy.contains(user.id));
        return ok(data);
    }

    /** A post as the app's feed card (FeedLiteModel) for one viewer. */
    static JsonObject card(Store store, Store.Post p, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("postId", String.valueOf(p.id));
        o.addProperty("feedCardViewType", p.feedCardViewType);
        o.addProperty("message", p.message);
        o.addProperty("mediaType", p.mediaType);
        o.addProperty("mediaUrl", p.mediaUrl);
        if ("VIDEO".equals(p.mediaType)) {
            o.addProperty("videoUrl", p.mediaUrl);
        }
        o.addProperty("createdAt", p.createdAt);
        o.addProperty("noOfLikes", (long) p.likedBy.size());
        o.addProperty("noOfcomments", (long) p.comments.size());
        o.addProperty("viewCount", p.views);
        o.addProperty("shareCount", 0L);
        o.addProperty("liked", viewer != null && p.likedBy.contains(viewer.id));
        o.addProperty("friendName", displayName(p.author));
        o.addProperty("userName", displayName(p.author));
        o.addProperty("friendXmppId", p.author.xmppUserId);
        o.addProperty("canViewProfile", true);
        o.addProperty("isSharable", true);
        o.addProperty("communityGroupId", p.communityId);
        if (p.tagId != 0 && store.contentTags.containsKey(p.tagId)) {
            o.add("contentTagDTO", store.contentTags.get(p.tagId).deepCopy());
        }
        if (p.subTagId != 0 && store.contentSubTags.containsKey(p.subTagId)) {
            o.add("contentSubTagDTO", store.contentSubTags.get(p.subTagId).deepCopy());
        }
        return o;
    }

    static String displayName(Store.User u) {
        if (u == null) {
            return "";
        }
        String first = text(u.profile, "firstName");
        return first != null && !first.isEmpty() ? first : "User " + u.phone.substring(u.phone.length() - 4);
    }

    static JsonObject userLite(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", displayName(u));
        o.addProperty("firstName", displayName(u));
        o.addProperty("xmppUserId", u.xmppUserId);
        o.addProperty("xAuthId", u.xmppUserId);
        return o;
    }

    static Store.User userById(Store store, long id) {
        for (Store.User u : store.usersByPhone.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    static Store.Comment comment(Store store, Store.User user, String text) {
        Store.Comment c = new Store.Comment();
        c.id = store.nextId();
        c.author = user;
        c.text = text;
        c.createdAt = System.currentTimeMillis();
        return c;
    }

    static JsonObject commentJson(Store.Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("createdAt", c.createdAt);
        o.addProperty("comment", c.text);
        o.addProperty("userNickName", displayName(c.author));
        o.addProperty("userHashId", c.author.xmppUserId);
        o.addProperty("replyCount", 0L);
        return o;
    }

    static JsonArray comments(List<Store.Comment> all, int page) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, page) * PAGE_SIZE;
        for (int i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) {
            out.add(commentJson(all.get(i)));
        }
        return out;
    }

    /** The text of a body sealed with this run's payload keys ({"data": base64 of AES}). */
    static String open(Store store, StubServer.Request request) throws Exception {
        String sealed = text(request.json(), "data");
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(store.cipher);
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE,
                new javax.crypto.spec.SecretKeySpec(store.aesKey.getBytes(java.nio.charset.StandardCharsets.UTF_8), "AES"),
                new javax.crypto.spec.IvParameterSpec(store.aesIv.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(sealed)), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A plain field of a multipart form body, as a number (0 when missing). */
    static long formLong(String body, String name) {
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return 0;
        }
        int start = body.indexOf("\r\n\r\n", at);
        int end = start < 0 ? -1 : body.indexOf("\r\n", start + 4);
        return end < 0 ? 0 : Long.parseLong(body.substring(start + 4, end).trim());
    }

    static int intParam(StubServer.Request request, String name) {
        return Integer.parseInt(request.pathParams.get(name));
    }
}
