package stubserver;

import static stubserver.AuthRoutes.fail;
import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The older screens: the older withdraw screen's settings and terms (which withdrawal
 * kinds the operator turned on, and terms built from the operator's withdrawal rules), and the
 * invitations the older invite screen sends, and a post's comments page by page for the comments
 * page (CommentListFragment).
 */
final class OlderScreensRoutes {

    private OlderScreensRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "PayBoard/rest/withdrawal/settings", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            JsonArray settings = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                JsonObject setting = new JsonObject();
                setting.addProperty("withDrawalType", type);
                setting.addProperty("active", store.withdrawalKindsOn.contains(type));
                settings.add(setting);
            }
            return ok(settings);
        });

        server.on("GET", "PayBoard/rest/withdrawal/terms-conditions", request -> {
            JsonArray terms = new JsonArray();
            terms.add(term("minWithdrawal", store.minWithdrawal,
                    "The smallest withdrawal is Rs " + store.minWithdrawal + "."));
            terms.add(term("maxWithDrawnPercentage", store.withdrawalPercent,
                    "Up to " + store.withdrawalPercent + "% of your earnings can be withdrawn."));
            return ok(terms);
        });

        server.on("GET", "PayBoard/rest/channels/content/{id}/comments/{pageIndex}", request -> {
            Store.Post post = store.postById(Long.parseLong(request.pathParams.get("id")));
            if (post == null) {
                return fail(404, "post not found");
            }
            int from = Integer.parseInt(request.pathParams.get("pageIndex")) * FeedRoutes.PAGE_SIZE;
            JsonArray comments = new JsonArray();
            for (int i = from; i < Math.min(post.comments.size(), from + FeedRoutes.PAGE_SIZE); i++) {
                Store.Comment c = post.comments.get(i);
                JsonObject comment = new JsonObject();
                comment.addProperty("id", c.id);
                comment.addProperty("createdAt", c.createdAt);
                comment.addProperty("comment", c.text);
                comment.addProperty("userNickName", FeedRoutes.displayName(c.author));
                comment.addProperty("replyCount", 0);
                comments.add(comment);
            }
            return ok(comments);
        });

        // The numbers a user invited, kept once each; the answer counts the new ones.
        server.on("POST", "PayBoard/rest/user/invite", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            java.util.List<String> invited = store.invitedNumbers.computeIfAbsent(user.id, k -> new java.util.ArrayList<>());
            int added = 0;
            for (com.google.gson.JsonElement e : request.json().getAsJsonArray("invitations")) {
                String number = e.getAsJsonObject().get("phoneNumber").getAsString();
                if (!invited.contains(number)) {
                    invited.add(number);
                    added++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("invited", added);
            return ok(data);
        });
    }

    private static JsonObject term(String key, double value, String text) {
        JsonObject term = new JsonObject();
        term.addProperty("key", key);
        term.addProperty("value", value);
        term.addProperty("termsAndconditions", text);
        return term;
    }
}
