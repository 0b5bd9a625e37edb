package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

/**
 * Onboarding after sign-in: guest profiles, the settings sent with a sign-up, the profile a user completes
 * (name, gender, date of birth, occupation, city, pincode) with its occupation and city lists,
 * and the language a user changes.
 */
final class SignInRoutes {

    private SignInRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // A visitor who goes on without signing in gets a guest profile of their own.
        server.on("GET", "PayBoard/rest/user/fetchGuestUser", request -> {
            JsonObject guest = new JsonObject();
            long id = store.nextId();
            guest.addProperty("id", id);
            guest.addProperty("firstName", "Guest");
            guest.addProperty("lastName", "");
            guest.addProperty("nickName", "guest" + id);
            guest.addProperty("referralCode", "M91G" + id);
            store.guests.add(guest);
            return new StubServer.Response(200, guest);
        });

        // Occupations, as the bare array the app reads.
        server.on("GET", "PayBoard/rest/occupation", request -> new StubServer.Response(200, store.occupations));

        // Cities whose name holds the search term (all of them for an empty term).
        server.on("GET", "PayBoard/rest/user/search-city", request -> {
            String term = request.query.get("searchTerm");
            term = term == null ? "" : term.trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : store.cities) {
                if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(term)) {
                    found.add(e);
                }
            }
            return AuthRoutes.ok(found);
        });

        // The profile the user completes or edits; fields sent empty leave the stored ones.
        server.on("PUT", "PayBoard/rest/user", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return AuthRoutes.fail(401, "not signed in");
            }
            JsonObject in = request.json();
            for (String field : new String[] {"firstName", "lastName", "nickName", "gender", "dateOfBirth", "profileImageUrl"}) {
                String value = AuthRoutes.text(in, field);
                if (value != null && !value.isEmpty()) {
                    user.profile.addProperty(field, value);
                }
            }
            if (in.has("nickName") && !in.get("nickName").isJsonNull()) {
                user.profile.addProperty("randomNickname", false);
            }
            JsonObject city = object(in, "city");
            if (city != null) {
                JsonObject known = byId(store.cities, city.get("id"));
                if (known == null) {
                    return AuthRoutes.fail(400, "unknown city");
                }
                user.profile.add("city", known.deepCopy());
            }
            JsonObject occupation = object(in, "occupation");
            if (occupation != null) {
                JsonObject known = byId(store.occupations, occupation.get("id"));
                if (known == null) {
                    return AuthRoutes.fail(400, "unknown occupation");
                }
                user.profile.add("occupation", known.deepCopy());
            }
            String referrer = AuthRoutes.text(in, "referrerCode");
            if (referrer != null && !referrer.isEmpty() && !user.profile.has("referrerCode")) {
                user.profile.addProperty("referrerCode", referrer);
            }
            JsonObject setting = object(in, "userSetting");
            if (setting != null) {
                String pincode = AuthRoutes.text(setting, "pincode");
                if (pincode != null && !pincode.isEmpty()) {
                    user.setting.addProperty("pincode", pincode);
                }
            }
            return AuthRoutes.ok(AuthRoutes.userData(store, user));
        });

        // The language the user picked.
        server.on("PUT", "PayBoard/rest/userSettings", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return AuthRoutes.fail(401, "not signed in");
            }
            String code = languageCode(store, object(request.json(), "language"));
            if (code == null) {
                return AuthRoutes.fail(400, "unknown language");
            }
            user.language = code;
            // The app reads the settings back (UserSetting), with the language it now has.
            JsonObject setting = user.setting.deepCopy();
            setting.add("language", store.languageByCode(code));
            return AuthRoutes.ok(setting);
        });

        // The regions the language screen offers, each with the languages spoken there.
        JsonArray regions = new JsonArray();
        addRegion(regions, "1", "North India", "hi", "en");
        addRegion(regions, "2", "East India", "bn", "hi", "en");
        addRegion(regions, "3", "South India", "ta", "en");
        server.on("GET", "PayBoard/rest/commons/fetchRegions", request -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : regions) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.remove("languageCodes");
                out.add(r);
            }
            return AuthRoutes.ok(out);
        });
        server.on("GET", "PayBoard/rest/language/fetchLanguageByRegionId/{regionId}", request -> {
            String id = request.pathParams.get("regionId");
            for (JsonElement e : regions) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("id").getAsString().equals(id)) {
                    JsonArray found = new JsonArray();
                    for (JsonElement code : r.getAsJsonArray("languageCodes")) {
                        found.add(store.languageByCode(code.getAsString()).deepCopy());
                    }
                    return AuthRoutes.ok(found);
                }
            }
            return AuthRoutes.fail(404, "unknown region");
        });

        // The drawer's language row, as the operator configures it: it opens the language screen.
        JsonObject languageRow = store.addDrawerRow("DRAWER_SINGLE_VIEW", "Language", "NATIVE_ACTIVITY",
                "org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity");
        languageRow.add("dataMap", new JsonObject());
        store.drawerMenu.remove(store.drawerMenu.size() - 1);
        JsonArray rows = store.drawerMenu.deepCopy();
        while (store.drawerMenu.size() > 0) {
            store.drawerMenu.remove(0);
        }
        for (JsonElement row : rows) {
            store.drawerMenu.add(row);
            JsonElement title = row.getAsJsonObject().get("title");
            if (title != null && !title.isJsonNull() && title.getAsString().equals("Edit profile")) {
                store.drawerMenu.add(languageRow);
            }
        }
        if (!store.drawerMenu.contains(languageRow)) {
            store.drawerMenu.add(languageRow);
        }
    }

    private static void addRegion(JsonArray regions, String id, String name, String... languageCodes) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("regionName", name);
        r.addProperty("countryFlag", "");
        JsonArray codes = new JsonArray();
        for (String code : languageCodes) {
            codes.add(code);
        }
        r.add("languageCodes", codes);
        regions.add(r);
    }

    /** Keeps what a sign-up says of the user's settings: the language and the way of verifying. */
    static void takeSettings(Store.User user, JsonObject signup) {
        JsonObject setting = object(signup, "userSetting");
        if (setting == null) {
            return;
        }
        String code = languageCode(null, object(setting, "language"));
        if (code != null) {
            user.language = code;
        }
        String via = AuthRoutes.text(setting, "verifiedVia");
        if (via != null) {
            user.setting.addProperty("verifiedVia", via);
        }
    }

    /**
     * Whether the sign-up carries a Truecaller profile for this phone number: its payload (base64
     * of the profile's JSON) names the number, and a signature came with it.
     */
    static boolean truecallerVouchesFor(JsonObject signup, String phone) {
        JsonObject tc = object(signup, "userVerifiedViaTCDTO");
        if (tc == null || AuthRoutes.text(tc, "payload") == null || AuthRoutes.text(tc, "signature") == null) {
            return false;
        }
        try {
            String json = new String(Base64.getDecoder().decode(AuthRoutes.text(tc, "payload")), StandardCharsets.UTF_8);
            String number = AuthRoutes.text(JsonParser.parseString(json).getAsJsonObject(), "phoneNumber");
            return number != null && number.endsWith(phone);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String languageCode(Store store, JsonObject language) {
        if (language == null) {
            return null;
        }
        String code = AuthRoutes.text(language, "language_code");
        if (code == null || (store != null && !store.languageByCode(code).get("language_code").getAsString().equals(code))) {
            return null;
        }
        return code;
    }

    private static JsonObject object(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static JsonObject byId(JsonArray list, JsonElement id) {
        if (id == null || id.isJsonNull()) {
            return null;
        }
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
