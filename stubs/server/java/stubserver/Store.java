package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/** What the stand-in server holds while it runs: every record the app has sent it. */
public final class Store {

    /** A user, created by the first sign-up of a phone number. */
    public static final class User {
        public long id;
        public String phone;
        public String countryCode;
        public String deviceId;
        public String token;
        public String xmppUserId;
        public String referralCode;
        /** The code sent for the last sign-up; cleared once verified. */
        public String otp;
        public boolean verified;
        public String language = "en";
        /** The last sign-up request as the app sent it. */
        public JsonObject signup;
        /** Profile fields the app has saved (firstName, gender, dateOfBirth, city, ...). */
        public final JsonObject profile = new JsonObject();
    }

    private static final String ALPHANUM = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

    public final SecureRandom random = new SecureRandom();
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    public final Map<String, User> usersByToken = new LinkedHashMap<>();
    /** Settings the server hands to every app in the package response (operator's configuration). */
    public final JsonObject settings = new JsonObject();
    /** The payload encryption keys of this server run (sent base64-wrapped in the package response). */
    public final String aesKey = randomText(16);
    public final String aesIv = randomText(16);
    public final String cipher = "AES/CBC/PKCS5Padding";
    public final String developerKey = randomText(24);
    /** Lowest app version code that may run without a forced update. */
    public int minVersionCode = 0;
    /** Languages the app can be used in. */
    public final JsonArray languages = new JsonArray();
    /** Length of the sign-in codes the server issues. */
    public int otpLength = 4;
    private long nextId = 1000;

    Store() {
        settings.addProperty("guestLoginEnabled", false);
        settings.addProperty("showTrueCallerFlag", 0);
        settings.addProperty("showLoginViaWa", false);
        settings.addProperty("showLoginViaTC", false);
        settings.addProperty("showLoginViaWaOnly", false);
        settings.addProperty("oldLoginFlow", false);
        settings.addProperty("isPinCodeMandatory", false);
        settings.addProperty("showOTPOverCall", false);
        settings.addProperty("shareMsg", "Join me and earn rewards: %s");
        settings.addProperty("videoDurationInSeconds", 60);
        settings.addProperty("privateGroupMembersLimit", 50);
        settings.addProperty("deleteMessagesOlderThanDays", 30);
        settings.addProperty("checkValidPath", false);
        settings.addProperty("blockBlackListedApps", false);
        addLanguage("1", "en", "English", "English");
        addLanguage("2", "hi", "हिन्दी", "Hindi");
        addLanguage("3", "bn", "বাংলা", "Bengali");
        addLanguage("4", "ta", "தமிழ்", "Tamil");
    }

    private void addLanguage(String id, String code, String name, String english) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("language_code", code);
        l.addProperty("language", name);
        l.addProperty("languageEnglish", english);
        languages.add(l);
    }

    long nextId() {
        return nextId++;
    }

    public String randomText(int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(ALPHANUM.charAt(random.nextInt(ALPHANUM.length())));
        }
        return b.toString();
    }

    public String randomDigits(int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** The user a request is made for, by its X-AUTH-TOKEN header; null when none is signed in. */
    public User userOf(StubServer.Request request) {
        String token = request.header("X-AUTH-TOKEN");
        return token == null ? null : usersByToken.get(token);
    }

    public JsonObject languageByCode(String code) {
        for (int i = 0; i < languages.size(); i++) {
            JsonObject l = languages.get(i).getAsJsonObject();
            if (l.get("language_code").getAsString().equals(code)) {
                return l;
            }
        }
        return languages.get(0).getAsJsonObject();
    }

    // ---- Chat (issue 7): chat groups and the notifications of chat messages ----

    /** A chat group: its members by chat id, the first one its creator. */
    public static final class ChatGroup {
        public long id;
        public String type;
        public String subject;
        public String description;
        public String imageUrl;
        public String creator;
        public final java.util.List<String> members = new java.util.ArrayList<>();
    }

    /** A notification the server delivered to a user: from whom, its subject and message. */
    public static final class Notification {
        public String from;
        public String subject;
        public String message;
    }

    public final Map<Long, ChatGroup> chatGroups = new LinkedHashMap<>();
    /** Notifications per recipient's chat id, oldest first. */
    public final Map<String, java.util.List<Notification>> notifications = new LinkedHashMap<>();

    public User userByXmppId(String xmppUserId) {
        for (User u : usersByPhone.values()) {
            if (u.xmppUserId.equals(xmppUserId)) {
                return u;
            }
        }
        return null;
    }

    void notify(User to, User from, String subject, String message) {
        Notification n = new Notification();
        n.from = from.xmppUserId;
        n.subject = subject;
        n.message = message;
        notifications.computeIfAbsent(to.xmppUserId, k -> new java.util.ArrayList<>()).add(n);
    }

    // ---- end of chat ----
}
