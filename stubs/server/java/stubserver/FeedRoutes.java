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
    /** The application id of the news mini app, which the app sends with every news item. */
    static final long NEWS_APP = 128;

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
            // With cmGroupId, only the posts of that community.
            String group = request.query.get("cmGroupId");
            List<Store.Post> older = new ArrayList<>();
            for (Store.Post p : store.posts) {
                if (group != null && p.communityId != Long.parseLong(group)) {
                    continue;
                }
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
        // The post's detail: the card's fields under the detail's own names as well.
        server.on("GET", "PayBoard/rest/channels/contentV1/{id}", request -> {
            Store.Post p = store.postById(Long.parseLong(request.pathParams.get("id")));
            if (p == null) {
                return fail(404, "post not found");
            }
            p.views++;
            JsonObject detail = card(store, p, store.userOf(request));
            detail.addProperty("id", p.id);
            detail.addProperty("title", p.message);
            detail.addProperty("likeCount", (long) p.likedBy.size());
            detail.addProperty("commentCount", (long) p.comments.size());
            detail.add("isLiked", detail.get("liked"));
            detail.addProperty("publisherName", displayName(p.author));
            return ok(detail);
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

        // A user's profile, for the profile screen.
        server.on("GET", "PayBoard/rest/user/getuserliteWithTotalContentCount/{id}", request -> {
            Store.User u = store.userByXmppId(request.pathParams.get("id"));
            if (u == null) {
                return fail(404, "user not found");
            }
            return new StubServer.Response(200, userLite(u));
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
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]+)?\"").matcher(request.body);
            String ext = name.find() && name.group(1) != null ? name.group(1) : ".jpg";
            String url = "http://media.stand-in/uploads/" + store.nextId() + ext;
            store.uploads.add(url);
            return new StubServer.Response(200, com.google.gson.JsonParser.parseString(
                    StubServer.GSON.toJson(url)));
        });
        server.on("GET", "PayBoard/rest/content/getContentCategoriesWithSubCategories",
                request -> new StubServer.Response(200, tagsWithSubTags(store, "")));
        // Searching the tag screen: the tags with a sub tag whose name holds the search term.
        server.on("GET", "PayBoard/rest/content/searchContentCategoriesWithSubCategories", request -> {
            String term = request.query.get("searchTerm");
            return new StubServer.Response(200, tagsWithSubTags(store, term == null ? "" : term.trim().toLowerCase()));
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
            // mediaType is the app's MediaType code (1 image, 2 video, 4 audio); 0 when not set.
            int code = in.has("mediaType") ? in.get("mediaType").getAsInt() : 0;
            String mediaType = mediaUrl == null ? null : code == 2 ? "VIDEO" : code == 4 ? "AUDIO" : "IMAGE";
            long app = in.has("applicationId") && !in.get("applicationId").isJsonNull() ? in.get("applicationId").getAsLong() : 0;
            Store.Post p = store.addPost(user, title, mediaType, mediaUrl,
                    app == NEWS_APP ? "NEWS_91" : mediaUrl == null ? "TEXT" : "VIDEO".equals(mediaType) ? "VIDEO_BOARD_VIDEO" : "SHARE_BOARD_IMAGE", tag);
            p.subTagId = subTag;
            p.applicationId = app;
            p.districtId = in.has("districtId") && !in.get("districtId").isJsonNull() ? in.get("districtId").getAsLong() : 0;
            p.stateId = in.has("stateId") && !in.get("stateId").isJsonNull() ? in.get("stateId").getAsLong() : 0;
            if (in.has("communityGroupId") && !in.get("communityGroupId").isJsonNull()) {
                p.communityId = in.get("communityGroupId").getAsLong();
            }
            return ok(card(store, p, user));
        });
        // News: the local news items users made (the news mini app's posts), newest first, and the
        // states and districts a news item is filed under.
        server.on("GET", "PayBoard/rest/channels/content/get-local-news/{page}", request -> {
            // The app sends the district the user chose (HeaderInterceptor); without one, all news.
            String district = request.header("District-Id");
            long districtId = district == null || district.isEmpty() ? 0 : Long.parseLong(district);
            List<Store.Post> news = new ArrayList<>();
            for (Store.Post p : store.posts) {
                if (p.applicationId == NEWS_APP && (districtId == 0 || p.districtId == districtId)) {
                    news.add(p);
                }
            }
            return page(store, request, news, intParam(request, "page"));
        });
        server.on("GET", "PayBoard/rest/country/states", request -> {
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<Long, String> e : store.states.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("stateName", e.getValue());
                list.add(o);
            }
            return ok(list);
        });
        server.on("GET", "PayBoard/rest/country/district/{stateId}", request -> {
            java.util.Map<Long, String> of = store.districts.get(Long.parseLong(request.pathParams.get("stateId")));
            if (of == null) {
                return fail(404, "no such state");
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<Long, String> e : of.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("districtName", e.getValue());
                list.add(o);
            }
            return ok(list);
        });
        // Communities: the user's own, a category's, a search by name, the categories, joining.
        server.on("GET", "PayBoard/rest/community-groups/joined-list/{page}", request -> {
            Store.User user = store.userOf(request);
            List<Store.Community> mine = new ArrayList<>();
            for (Store.Community c : store.communities) {
                if (user != null && c.members.contains(user.id)) {
                    mine.add(c);
                }
            }
            return communityPage(mine, user, intParam(request, "page"));
        });
        server.on("GET", "PayBoard/rest/community-groups/list/{category}/{page}", request -> {
            long category = Long.parseLong(request.pathParams.get("category"));
            List<Store.Community> found = new ArrayList<>();
            for (Store.Community c : store.communities) {
                // Category 13 is the one the app searches in: every community.
                if (c.categoryId == category || category == 13) {
                    found.add(c);
                }
            }
            return communityPage(found, store.userOf(request), intParam(request, "page"));
        });
        server.on("GET", "PayBoard/rest/community-groups/search/{page}", request -> {
            String term = request.query.get("searchTerm");
            List<Store.Community> found = new ArrayList<>();
            for (Store.Community c : store.communities) {
                if (term != null && c.name.toLowerCase().contains(term.trim().toLowerCase())) {
                    found.add(c);
                }
            }
            return communityPage(found, store.userOf(request), intParam(request, "page"));
        });
        server.on("GET", "PayBoard/rest/community-groups/category", request -> {
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<Long, String> e : store.communityCategories.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("id", e.getKey());
                c.addProperty("name", e.getValue());
                long count = store.communities.stream().filter(x -> x.categoryId == e.getKey()).count();
                c.addProperty("communityCount", count);
                list.add(c);
            }
            return ok(list);
        });
        server.on("POST", "PayBoard/rest/community-groups/join-group", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            long id = com.google.gson.JsonParser.parseString(request.body).getAsJsonObject().get("communityId").getAsLong();
            for (Store.Community c : store.communities) {
                if (c.id == id) {
                    c.members.add(user.id);
                    return ok(communityJson(c, user));
                }
            }
            return fail(404, "no such community");
        });
        // Creating a community: its creator owns it and is its first member.
        server.on("POST", "PayBoard/rest/community-groups/createComunityGroup", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            String subject = text(in, "subject");
            if (subject == null || subject.trim().isEmpty()) {
                return fail(400, "a community needs a name");
            }
            Store.Community c = new Store.Community();
            c.id = store.nextId();
            c.name = subject.trim();
            c.description = c.name;
            c.owner = user;
            c.members.add(user.id);
            c.subTagId = in.has("subContentTagID") ? in.get("subContentTagID").getAsLong() : 0;
            c.cityId = in.has("cityId") ? in.get("cityId").getAsLong() : 0;
            c.imageUrl = text(in, "imageUrl");
            store.communities.add(c);
            JsonObject data = in.deepCopy();
            data.addProperty("id", c.id);
            return ok(data);
        });
        server.on("GET", "PayBoard/rest/community-groups/details/{id}", request -> {
            long id = Long.parseLong(request.pathParams.get("id"));
            for (Store.Community c : store.communities) {
                if (c.id == id) {
                    return ok(communityJson(c, store.userOf(request)));
                }
            }
            return fail(404, "no such community");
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
        // The drawer leads to the communities and the news (rows the operator adds, as the app reads them).
        // It goes with the other single rows, before the gap and version rows that close the menu.
        JsonArray menu = store.drawerMenu;
        List<com.google.gson.JsonElement> closing = new ArrayList<>();
        while (menu.size() > 0 && !"DRAWER_SINGLE_VIEW".equals(text(menu.get(menu.size() - 1).getAsJsonObject(), "viewType"))) {
            closing.add(0, menu.remove(menu.size() - 1));
        }
        store.addDrawerRow("DRAWER_SINGLE_VIEW", "Communities", "NATIVE_ACTIVITY",
                "org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment", "FRAGMENT_TO_OPEN", "CommunityTabFragment");
        // The drawer runs a row's action only when it carries a data map (here an empty one).
        store.addDrawerRow("DRAWER_SINGLE_VIEW", "News", "NATIVE_ACTIVITY",
                "org.jalnefen.inputmethod.payboard.ui.news.NewsActivity").add("dataMap", new JsonObject());
        closing.forEach(menu::add);
        store.communityCategories.put(1L, "Cricket");
        store.communityCategories.put(2L, "Cooking");
        store.communityCategories.put(13L, "All communities");
        store.states.put(8L, "Rajasthan");
        store.states.put(27L, "Maharashtra");
        store.districts.put(8L, new java.util.LinkedHashMap<>(java.util.Map.of(801L, "Jaipur")));
        store.districts.get(8L).put(802L, "Ajmer");
        store.districts.put(27L, new java.util.LinkedHashMap<>(java.util.Map.of(2701L, "Pune")));
        addTag(store, 1, "Funny", 11, "Jokes");
        addTag(store, 2, "Devotion", 21, "Morning prayers");
        store.socialTabs.add(tab(3, "Status", "Status", "PayBoard/rest/user/get-status-feed/{pageIndex}",
                "STATUS_GRID", "#6A1B9A"));
    }

    private static StubServer.Response communityPage(List<Store.Community> all, Store.User viewer, int page) {
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i < all.size() && i < (page + 1) * PAGE_SIZE; i++) {
            list.add(communityJson(all.get(i), viewer));
        }
        return ok(list);
    }

    static JsonObject communityJson(Store.Community c, Store.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("subject", c.name);
        o.addProperty("description", c.description);
        o.addProperty("groupType", "PUBLIC");
        o.addProperty("memberCount", c.members.size());
        o.addProperty("isGroupMember", viewer != null && c.members.contains(viewer.id));
        o.addProperty("isGlobal", false);
        o.addProperty("imageUrl", c.imageUrl == null ? "" : c.imageUrl);
        return o;
    }

    /** The tags with their sub tags; with a term, only tags with a sub tag whose name holds it. */
    private static JsonObject tagsWithSubTags(Store store, String term) {
        JsonArray list = new JsonArray();
        for (JsonObject tag : store.contentTags.values()) {
            JsonObject entry = new JsonObject();
            entry.add("contentTagDTO", tag.deepCopy());
            JsonArray subs = new JsonArray();
            boolean matches = term.isEmpty();
            for (JsonObject sub : store.contentSubTags.values()) {
                if (sub.get("parentId").getAsLong() == tag.get("id").getAsLong()) {
                    subs.add(sub.deepCopy());
                    matches |= sub.get("name").getAsString().toLowerCase().contains(term);
                }
            }
            entry.add("contentSubTagDTO", subs);
            if (matches) {
                list.add(entry);
            }
        }
        JsonObject body = new JsonObject();
        body.add("contentTagWithSubTags", list);
        return body;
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
        o.addProperty("applicationId", p.applicationId);
        for (java.util.Map<Long, String> of : store.districts.values()) {
            if (of.containsKey(p.districtId)) {
                o.addProperty("city", of.get(p.districtId));
            }
        }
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
        o.addProperty("userName", displayName(u));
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
