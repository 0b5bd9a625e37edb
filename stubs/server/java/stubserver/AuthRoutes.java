package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Start-up configuration, sign-up and OTP verification (plain, or sealed with the run's payload
 * keys as the login prompt sends them; a WhatsApp id needs no code), and the signed-in user's
 * profile.
 */
final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // Settings for every app, and this run's payload keys, each wrapped the way the app
        // unwraps them: base64 of the text with the time stamp mixed in.
        server.on("GET", "PayBoard/rest/package", request -> {
            JsonObject data = store.settings.deepCopy();
            String timeStamp = String.valueOf(System.currentTimeMillis());
            JsonObject keys = new JsonObject();
            keys.addProperty("AES_KEY", store.aesKey);
            keys.addProperty("INIT_VECTOR", store.aesIv);
            keys.addProperty("CIPHER", store.cipher);
            data.addProperty("timeStamp", timeStamp);
            data.addProperty("aesKey", wrap(timeStamp, keys.toString()));
            data.addProperty("devKey", wrap(timeStamp, store.developerKey));
            if (store.razorpayKeyId != null) {
                data.addProperty("razorPayTxId", DashboardRoutes.seal(store, store.razorpayKeyId));
            }
            return ok(data);
        });

        server.on("GET", "PayBoard/rest/user/app-version/{code}", request -> {
            int code = Integer.parseInt(request.pathParams.get("code"));
            JsonObject data = new JsonObject();
            data.addProperty("versionCode", Math.max(code, store.minVersionCode));
            data.addProperty("isForceUpdate", code < store.minVersionCode);
            return ok(data);
        });

        server.on("GET", "PayBoard/rest/language", request -> {
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.add("data", store.languages);
            return new StubServer.Response(200, body);
        });

        // Sign-up of a phone number: the user is created on first sight, every sign-up issues a
        // fresh code to verify and a fresh token.
        server.on("POST", "PayBoard/rest/authenticate/signup", request -> signUp(store, request.json(), false));

        // The same sign-up sealed with this run's payload keys (the login prompt's): a phone number,
        // or the WhatsApp id the WhatsApp sign-in service returned, which needs no code.
        server.on("POST", "PayBoard/rest/authenticate/signupEncToken", request -> {
            JsonObject in = sealed(store, request);
            if (in == null) {
                return fail(400, "unreadable request");
            }
            String waId = text(in, "waId");
            if (waId == null || waId.isEmpty()) {
                return signUp(store, in, false);
            }
            // A WhatsApp id is the account's number with its country code, digits only. The
            // WhatsApp service's own check of the id is not rebuilt: the id is taken as verified.
            String countryCode = text(in, "countryCode");
            String code = countryCode == null || countryCode.isEmpty() ? "91" : countryCode.replace("+", "");
            if (!waId.matches(code + "[0-9]{10}")) {
                return fail(400, "invalid WhatsApp id");
            }
            in.addProperty("phone", waId.substring(code.length()));
            in.addProperty("countryCode", "+" + code);
            return signUp(store, in, true);
        });

        // The code the app read back from the user; the referral code (if any) is kept once.
        server.on("POST", "PayBoard/rest/user/verifyOTP", request -> verify(store, request, request.json()));

        // The same, sealed with this run's payload keys (the login prompt's).
        server.on("POST", "PayBoard/rest/user/verifyOTPEnc", request -> {
            JsonObject in = sealed(store, request);
            return in == null ? fail(400, "unreadable request") : verify(store, request, in);
        });

        server.on("GET", "PayBoard/rest/user", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            return ok(userData(store, user));
        });
    }

    /**
     * Signs up the number of a sign-up request: the user is created on first sight, every
     * sign-up issues a fresh token and a fresh code to verify, unless Truecaller or WhatsApp
     * vouched for the number.
     */
    static StubServer.Response signUp(Store store, JsonObject in, boolean whatsAppVouches) {
        String phone = text(in, "phone");
        String countryCode = text(in, "countryCode");
        if (phone == null || !phone.matches("[0-9]{10}")) {
            return fail(400, "invalid phone number");
        }
        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = "+91";
        }
        String key = countryCode + phone;
        Store.User user = store.usersByPhone.get(key);
        boolean isNew = user == null;
        if (isNew) {
            user = new Store.User();
            user.id = store.nextId();
            user.phone = phone;
            user.countryCode = countryCode;
            user.xmppUserId = "u" + user.id;
            user.referralCode = "M91" + user.id;
            store.usersByPhone.put(key, user);
        } else if (user.token != null) {
            store.usersByToken.remove(user.token);
        }
        user.deviceId = text(in, "deviceId");
        user.signup = in;
        user.token = store.randomText(32);
        user.otp = store.randomDigits(store.otpLength);
        user.verified = false;
        SignInRoutes.takeSettings(user, in);
        // A number that Truecaller or WhatsApp vouched for needs no code.
        if (whatsAppVouches || SignInRoutes.truecallerVouchesFor(in, phone)) {
            user.otp = null;
            user.verified = true;
        }
        store.usersByToken.put(user.token, user);
        XmppRoutes.createAccount(user);
        JsonObject data = userData(store, user);
        data.addProperty("isNewUser", isNew);
        return ok(data);
    }

    /** Checks the code sent for the signed-up user of the request's token. */
    static StubServer.Response verify(Store store, StubServer.Request request, JsonObject in) {
        Store.User user = store.userOf(request);
        if (user == null) {
            return fail(401, "not signed in");
        }
        String otp = text(in, "otp");
        if (user.otp == null || !user.otp.equals(otp)) {
            return fail(400, "invalid otp");
        }
        user.otp = null;
        user.verified = true;
        String referral = text(in, "referralCode");
        if (referral != null && !referral.isEmpty() && !user.profile.has("referrerCode")) {
            user.profile.addProperty("referrerCode", referral);
        }
        return ok(userData(store, user));
    }

    /** The JSON payload of an encrypted body, or null when it can't be read with this run's keys. */
    private static JsonObject sealed(Store store, StubServer.Request request) {
        try {
            return JsonParser.parseString(EarningsRoutes.decrypt(store, request)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** The user as the app reads it back after sign-up, verification and profile fetches. */
    static JsonObject userData(Store store, Store.User user) {
        JsonObject data = user.profile.deepCopy();
        data.addProperty("id", String.valueOf(user.id));
        data.addProperty("phone", user.phone);
        data.addProperty("countryCode", user.countryCode);
        data.addProperty("authToken", user.token);
        data.addProperty("xmppUserId", user.xmppUserId);
        data.addProperty("referralCode", user.referralCode);
        data.addProperty("isOTPVerified", user.verified);
        data.addProperty("otplength", store.otpLength);
        JsonObject setting = user.setting.deepCopy();
        setting.add("language", store.languageByCode(user.language));
        data.add("userSetting", setting);
        return data;
    }

    static StubServer.Response ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("httpStatus", 200);
        body.addProperty("message", "success");
        body.add("data", data);
        return new StubServer.Response(200, body);
    }

    static StubServer.Response fail(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("httpStatus", status);
        body.addProperty("message", message);
        return new StubServer.Response(status, body);
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String wrap(String timeStamp, String text) {
        int half = text.length() / 2;
        String mixed = text.substring(0, half) + timeStamp + text.substring(half);
        return Base64.getEncoder().encodeToString(mixed.getBytes(StandardCharsets.UTF_8));
    }
}
