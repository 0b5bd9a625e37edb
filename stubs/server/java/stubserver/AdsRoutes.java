package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * Stand-in for the ad SDK's own ad server (io.persona3 banner ads), which can't be had: it answers a
 * placement's creative from the campaigns it holds (a test or the operator adds them to
 * {@code Store.adCampaigns}) and keeps the ad events the SDK sends ({@code Store.adEvents}).
 */
final class AdsRoutes {

    static final String[] EVENTS = {"request", "request/fail", "request/complete", "load/fail",
            "load/complete", "impression", "valid-impression", "click"};

    private AdsRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();
        // The creative of a placement: its campaigns are served in turn; none is a 404.
        server.on("GET", "creatives", request -> {
            List<JsonObject> campaigns = store.adCampaigns.get(request.query.get("placementId"));
            if (campaigns == null || campaigns.isEmpty()) {
                return new StubServer.Response(404, StubServer.error("no campaign for this placement"));
            }
            JsonObject campaign = campaigns.remove(0);
            campaigns.add(campaign);
            JsonObject answer = new JsonObject();
            answer.add("data", campaign);
            return new StubServer.Response(200, answer);
        });
        // The M91 banner campaigns of an ad unit (campaign/process-ads): those the operator shows.
        server.on("GET", "campaign/process-ads/{adUnitId}", request -> {
            JsonArray shown = new JsonArray();
            for (JsonObject campaign : store.m91Campaigns.getOrDefault(request.pathParams.get("adUnitId"), List.of())) {
                if (campaign.has("showAd") && campaign.get("showAd").getAsBoolean()) {
                    shown.add(campaign);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("httpStatus", 200);
            answer.add("data", shown);
            return new StubServer.Response(200, answer);
        });
        // The M91 campaigns' impressions and clicks, kept with the campaign and unit they name.
        server.on("GET", "campaign/impression-viewed/{campaignId}/{fingerprint}", request -> {
            return m91Event(store, "impression", request.pathParams.get("campaignId"), request.query.get("unitIdentifier"));
        });
        server.on("GET", "campaign/click-tracking", request -> {
            return m91Event(store, "click", request.query.get("campaignIdentifier"), request.query.get("unitIdentifier"));
        });
        for (String kind : EVENTS) {
            server.on("POST", "events/ad/" + kind, request -> {
                JsonObject event = new JsonObject();
                event.addProperty("kind", kind);
                event.addProperty("requestId", request.header("x-request-id"));
                event.add("body", request.body.isEmpty() ? new JsonObject() : JsonParser.parseString(request.body));
                store.adEvents.add(event);
                JsonObject answer = new JsonObject();
                answer.addProperty("status", true);
                return new StubServer.Response(200, answer);
            });
        }
    }

    private static StubServer.Response m91Event(Store store, String kind, String campaignId, String unit) {
        JsonObject event = new JsonObject();
        event.addProperty("kind", kind);
        event.addProperty("campaignIdentifier", campaignId);
        event.addProperty("unitIdentifier", unit);
        store.m91Events.add(event);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        return new StubServer.Response(200, answer);
    }
}
