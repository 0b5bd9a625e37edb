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
        initDashboard();
    }

    private void addLanguage(String id, String code, String name, String english) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("language_code", code);
        l.addProperty("language", name);
        l.addProperty("languageEnglish", english);
        languages.add(l);
    }


    // ---- Dashboard and home (issue 4): the operator's dashboard configuration ----

    /** The dashboard's bottom tabs, in order (tab type, title, fragment to show). */
    public final JsonArray homeTabs = new JsonArray();

    private void addHomeTab(String type, String title, String fragmentName, boolean loginRequired) {
        JsonObject t = new JsonObject();
        t.addProperty("id", homeTabs.size() + 1);
        t.addProperty("tabType", type);
        t.addProperty("tabTitle", title);
        t.addProperty("tabIconUrl", "");
        t.addProperty("tabIconSelectedUrl", "");
        t.addProperty("userLoggedInRequired", loginRequired);
        t.addProperty("eventName", "tab_" + type.toLowerCase());
        t.addProperty("udpEventName", "TAB_" + type);
        t.addProperty("fragmentName", fragmentName);
        homeTabs.add(t);
    }

    private void initDashboard() {
        String ui = "org.jalnefen.inputmethod.payboard.ui.dashboard.";
        addHomeTab("HOME", "Home", ui + "home.HomeParentFragment", false);
        addHomeTab("MINI_APP", "Apps", ui + "DaldeNixFragmentNew", false);
        addHomeTab("FEEDS", "Social", ui + "StatusFeedFragment", true);
        addHomeTab("CHAT", "Chat", "org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment", true);
    }

    // ---- end of dashboard and home ----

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

    // ---- Feeds, posts, news and status (issue 5): what users post and how others react ----

    /** A post on the social feed, as its author sent it, with the reactions it has had. */
    public static final class Post {
        public long id;
        public User author;
        public String message;
        public String mediaType;
        public String mediaUrl;
        public String feedCardViewType;
        public long createdAt;
        /** Tag and sub-tag ids the post was filed under (0 when none). */
        public long tagId;
        public long subTagId;
        public long communityId;
        public long views;
        /** Ids of the users who like the post. */
        public final java.util.Set<Long> likedBy = new java.util.LinkedHashSet<>();
        public final java.util.List<Comment> comments = new java.util.ArrayList<>();
    }

    /** A comment on a post or a news item. */
    public static final class Comment {
        public long id;
        public User author;
        public String text;
        public long createdAt;
    }

    /** A status (a photo or video shared for a day) with the users who saw it. */
    public static final class Status {
        public long id;
        public User author;
        public String mediaType;
        public long durationMillis;
        public long sizeBytes;
        public long createdAt;
        public boolean active = true;
        public final java.util.Set<Long> seenBy = new java.util.LinkedHashSet<>();
    }

    /** A community group users can find, join and post in. */
    public static final class Community {
        public long id;
        public String name;
        public String description;
        public long categoryId;
        public User owner;
        public final java.util.Set<Long> members = new java.util.LinkedHashSet<>();
    }

    /** A news item and the reactions of the app's users. */
    public static final class News {
        public String id;
        public String title;
        public String description;
        public String category;
        public String imageUrl;
        public String audioUrl;
        public long publishedAt;
        public final java.util.Set<Long> likedBy = new java.util.LinkedHashSet<>();
        public final java.util.List<Comment> comments = new java.util.ArrayList<>();
    }

    public final java.util.List<Post> posts = new java.util.ArrayList<>();
    public final java.util.List<Status> statuses = new java.util.ArrayList<>();
    public final java.util.List<Community> communities = new java.util.ArrayList<>();
    public final java.util.List<News> news = new java.util.ArrayList<>();
    /** Content tags posts are filed under: id -> JSON of the tag (id, name, ...). */
    public final Map<Long, JsonObject> contentTags = new LinkedHashMap<>();
    /** Community categories: id -> name. */
    public final Map<Long, String> communityCategories = new LinkedHashMap<>();
    /** The tabs of the social screen, in order (operator's configuration). */
    public final JsonArray socialTabs = new JsonArray();

    public Post postById(long id) {
        for (Post p : posts) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** Files a post by a user; the newest post comes first in the feeds. */
    public Post addPost(User author, String message, String mediaType, String mediaUrl, String cardType, long tagId) {
        Post p = new Post();
        p.id = nextId();
        p.author = author;
        p.message = message;
        p.mediaType = mediaType;
        p.mediaUrl = mediaUrl;
        p.feedCardViewType = cardType;
        p.tagId = tagId;
        p.createdAt = System.currentTimeMillis();
        posts.add(0, p);
        return p;
    }

    // ---- end of feeds, posts, news and status ----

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
