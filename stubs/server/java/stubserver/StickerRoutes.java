package stubserver;

import com.google.gson.JsonArray;

/**
 * The sticker tabs: pages of the published stickers, a plain JSON array of
 * FeedLiteModel each. Trending pages go through them in the order they were published, latest
 * pages newest first; an empty page ends the paging.
 */
final class StickerRoutes {

    static final int PAGE_SIZE = 30;

    private StickerRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "PayBoard/rest/channels/content/get-trending-stickers/{pageIndex}", request ->
                new StubServer.Response(200, page(store.stickers, Integer.parseInt(request.pathParams.get("pageIndex")), false)));

        server.on("GET", "PayBoard/rest/channels/content/get-stickers/{pageIndex}", request ->
                new StubServer.Response(200, page(store.stickers, Integer.parseInt(request.pathParams.get("pageIndex")), true)));
    }

    private static JsonArray page(JsonArray stickers, int pageIndex, boolean newestFirst) {
        JsonArray out = new JsonArray();
        for (int i = pageIndex * PAGE_SIZE; i < Math.min(stickers.size(), (pageIndex + 1) * PAGE_SIZE); i++) {
            out.add(stickers.get(newestFirst ? stickers.size() - 1 - i : i));
        }
        return out;
    }
}
