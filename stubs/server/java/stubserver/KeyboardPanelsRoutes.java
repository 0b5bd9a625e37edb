package stubserver;

import static stubserver.AuthRoutes.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The keyboard's panels: a mini app marked or unmarked as the user's favourite, and the
 * user's favourite apps (the settings panel's grid), from the mini apps the store holds; the mall
 * panel's category tree and its products of a category, ten a page.
 */
final class KeyboardPanelsRoutes {

    private KeyboardPanelsRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "PayBoard/rest/user/favourite/app/{id}", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return DashboardRoutes.unauthorized();
            }
            store.dashboardOf(user).favouriteApps.add(Long.parseLong(request.pathParams.get("id")));
            return ok(new JsonArray());
        });

        server.on("GET", "PayBoard/rest/user/unFavourite/app/{id}", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return DashboardRoutes.unauthorized();
            }
            store.dashboardOf(user).favouriteApps.remove(Long.parseLong(request.pathParams.get("id")));
            return ok(new JsonArray());
        });

        server.on("GET", "PayBoard/rest/application/app-favourite", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return DashboardRoutes.unauthorized();
            }
            JsonArray apps = new JsonArray();
            for (JsonElement a : store.miniApps) {
                if (store.dashboardOf(user).favouriteApps.contains(a.getAsJsonObject().get("id").getAsLong())) {
                    apps.add(DashboardRoutes.miniAppFor(store, user, a.getAsJsonObject()));
                }
            }
            return ok(apps);
        });

        // The root category (0) and its children, the categories the mall holds.
        server.on("GET", "saleService/get-category-tree/null", request -> {
            JsonObject root = new JsonObject();
            root.addProperty("id", 0);
            root.addProperty("name", "All");
            root.addProperty("level", 0);
            root.add("childCategories", store.mallCategories.deepCopy());
            return new StubServer.Response(200, root);
        });

        // A category and its children (the product listing's subcategory strip).
        server.on("GET", "saleService/get-category-tree/{id}", request -> {
            JsonObject found = findCategory(store.mallCategories, request.pathParams.get("id"));
            return found == null ? new StubServer.Response(404, new JsonObject()) : new StubServer.Response(200, found);
        });

        // The products of a category (0: all) and sale type, ten a page; an empty page ends the listing.
        server.on("POST", "saleService/sales-listing", request -> {
            JsonObject query = request.json();
            JsonObject filter = query.has("filterRequestDTO") && query.get("filterRequestDTO").isJsonObject() ? query.getAsJsonObject("filterRequestDTO") : null;
            int category = query.has("categoryId") ? query.get("categoryId").getAsInt()
                    : filter != null && filter.has("categoryId") ? filter.get("categoryId").getAsInt() : 0;
            int page = query.has("pageIndex") ? query.get("pageIndex").getAsInt() : 0;
            String saleType = query.has("saleType") ? query.get("saleType").getAsString() : null;
            JsonArray matching = new JsonArray();
            for (JsonElement p : store.mallProducts) {
                JsonObject product = p.getAsJsonObject();
                if ((category == 0 || product.get("categoryId").getAsInt() == category)
                        && (saleType == null || !product.has("saleType") || saleType.equals(product.get("saleType").getAsString()))) {
                    matching.add(product);
                }
            }
            JsonArray products = new JsonArray();
            for (int i = page * 10; i < Math.min(matching.size(), page * 10 + 10); i++) {
                products.add(matching.get(i));
            }
            JsonObject body = new JsonObject();
            body.add("saleProductDTOs", products);
            return new StubServer.Response(200, body);
        });
    }

    static JsonObject findCategory(JsonArray categories, String id) {
        for (JsonElement c : categories) {
            JsonObject category = c.getAsJsonObject();
            if (category.has("id") && category.get("id").getAsString().equals(id)) {
                return category;
            }
            if (category.has("childCategories") && category.get("childCategories").isJsonArray()) {
                JsonObject found = findCategory(category.getAsJsonArray("childCategories"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
