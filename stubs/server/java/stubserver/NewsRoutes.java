package stubserver;

import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The national news of the news provider (news91): its categories, its items page by page,
 * who liked an item and the comments on it. Answers come from what the store holds and what the app sent.
 */
final class NewsRoutes {

    static final int PAGE = 10;

    private NewsRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "news91/v2/get_category", request -> ok(store.newsCategories));

        // One page of national news (a plain JSON array), counts and the caller's like included.
        server.on("GET", "news91/v2/get_news/{page}", request -> {
            Store.User user = store.userOf(request);
            int page = Integer.parseInt(request.pathParams.get("page"));
            JsonArray items = new JsonArray();
            for (int i = page * PAGE; i < Math.min(store.nationalNews.size(), (page + 1) * PAGE); i++) {
                JsonObject item = store.nationalNews.get(i).deepCopy();
                List<JsonObject> likes = store.newsLikes.getOrDefault(item.get("postId").getAsString(), new ArrayList<>());
                item.addProperty("likeCount", likes.size());
                item.addProperty("liked", user != null && likedBy(likes, user));
                items.add(item);
            }
            return new StubServer.Response(200, items);
        });

        server.on("POST", "news91/v2/like/{newsId}", request -> {
            List<JsonObject> likes = store.newsLikes.computeIfAbsent(request.pathParams.get("newsId"), k -> new ArrayList<>());
            Store.User user = store.userOf(request);
            if (user != null && !likedBy(likes, user)) {
                JsonObject liker = request.json();
                liker.addProperty("userId", user.id);
                likes.add(0, liker);
            }
            return ok(new JsonObject());
        });

        server.on("POST", "news91/v2/dislike/{newsId}", request -> {
            Store.User user = store.userOf(request);
            List<JsonObject> likes = store.newsLikes.getOrDefault(request.pathParams.get("newsId"), new ArrayList<>());
            likes.removeIf(l -> user != null && l.has("userId") && l.get("userId").getAsLong() == user.id);
            return ok(new JsonObject());
        });

        // The users who liked an item, a page at a time, with their total.
        server.on("GET", "news91/v2/like/{newsId}", request -> {
            List<JsonObject> likes = store.newsLikes.getOrDefault(request.pathParams.get("newsId"), new ArrayList<>());
            int page = Integer.parseInt(request.query.getOrDefault("page_no", "0"));
            JsonArray data = new JsonArray();
            for (int i = page * PAGE; i < Math.min(likes.size(), (page + 1) * PAGE); i++) {
                data.add(likes.get(i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", likes.size());
            body.add("data", data);
            return new StubServer.Response(200, body);
        });

        // The comments on an item, newest first: each one sent is kept with the time it came in.
        java.util.Map<String, List<JsonObject>> comments = new java.util.HashMap<>();
        server.on("POST", "news91/v2/comment/{newsId}", request -> {
            JsonObject comment = request.json();
            if (!comment.has("msg") || comment.get("msg").getAsString().trim().isEmpty()) {
                return new StubServer.Response(400, StubServer.error("a comment needs text"));
            }
            comment.addProperty("time_stamp", System.currentTimeMillis() / 1000.0);
            comments.computeIfAbsent(request.pathParams.get("newsId"), k -> new ArrayList<>()).add(0, comment);
            return ok(comment);
        });

        server.on("GET", "news91/v2/comment/{newsId}", request -> {
            List<JsonObject> list = comments.getOrDefault(request.pathParams.get("newsId"), new ArrayList<>());
            int page = Integer.parseInt(request.query.getOrDefault("page_no", "0"));
            JsonArray data = new JsonArray();
            for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) {
                data.add(list.get(i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("count", list.size());
            body.add("data", data);
            return new StubServer.Response(200, body);
        });
    }

    private static boolean likedBy(List<JsonObject> likes, Store.User user) {
        for (JsonObject l : likes) {
            if (l.has("userId") && l.get("userId").getAsLong() == user.id) {
                return true;
            }
        }
        return false;
    }
}
