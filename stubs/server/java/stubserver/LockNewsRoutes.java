package stubserver;

import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The lock screen's news strip: the app's news categories (the ones the news provider
 * holds) and a page of the user's personalized products, by offset and limit, from the products
 * the store holds. The lock home screen's ads: the ad networks the app may show, the house ad
 * campaign (the first one the operator published) and the impressions the app reports.
 */
final class LockNewsRoutes {

    private LockNewsRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "PayBoard/rest/category", request -> ok(store.newsCategories));

        server.on("GET", "PayBoard/rest/commons/getSupportedAdNetWorks", request -> {
            JsonObject body = new JsonObject();
            body.add("supportedAdNetworkMap", store.supportedAdNetworks);
            return new StubServer.Response(200, body);
        });

        server.on("GET", "rest/campaign/fetchAd", request -> store.houseCampaigns.size() == 0
                ? new StubServer.Response(200, new JsonObject())
                : new StubServer.Response(200, store.houseCampaigns.get(0)));

        // The lock home screen's carousel: every stored house campaign, a plain JSON array.
        server.on("GET", "rest/campaign/fetchAdList", request -> new StubServer.Response(200, store.houseCampaigns));

        server.on("POST", "prod/AdvImpressionNode", request -> {
            store.adsServed.add(request.json());
            return new StubServer.Response(200, new JsonObject());
        });

        // A plain JSON array: the products from "offset", at most "limit" of them.
        server.on("POST", "PayBoard/rest/mall/personalized-feed", request -> {
            JsonObject page = request.json();
            int offset = page.has("offset") ? page.get("offset").getAsInt() : 0;
            int limit = page.has("limit") ? page.get("limit").getAsInt() : store.personalizedFeed.size();
            JsonArray items = new JsonArray();
            for (int i = offset; i < Math.min(store.personalizedFeed.size(), offset + limit); i++) {
                items.add(store.personalizedFeed.get(i));
            }
            return new StubServer.Response(200, items);
        });
    }
}
