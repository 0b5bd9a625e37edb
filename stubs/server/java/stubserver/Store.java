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
        /** Settings the app has saved besides the language (pincode, verifiedVia, ...). */
        public final JsonObject setting = new JsonObject();
    }

    // ---- sign-in and onboarding (SignInRoutes) ----

    /** Occupations a user may pick in the profile. */
    public final JsonArray occupations = new JsonArray();
    /** Guest profiles handed to visitors who went on without signing in. */
    public final JsonArray guests = new JsonArray();
    /** Cities a user may pick in the profile, searched by name. */
    public final JsonArray cities = new JsonArray();

    private void addNamed(JsonArray list, long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        list.add(o);
    }

    // ---- end of sign-in and onboarding ----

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
    /** The merchant's Razorpay key id the operator configured (sent sealed in the package response); none by default. */
    public String razorpayKeyId;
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
        String[] occupationNames = {"Student", "Salaried", "Self-employed", "Homemaker", "Retired"};
        for (int i = 0; i < occupationNames.length; i++) {
            addNamed(occupations, i + 1, occupationNames[i]);
        }
        String[] cityNames = {"Jaipur", "Jodhpur", "Kanpur", "Kolkata", "Lucknow", "Mumbai", "Nagpur", "Pune"};
        for (int i = 0; i < cityNames.length; i++) {
            addNamed(cities, 101 + i, cityNames[i]);
        }
        initDashboard();
        initHelpDrawer();
        initChannels();
    }

    private void addLanguage(String id, String code, String name, String english) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("language_code", code);
        l.addProperty("language", name);
        l.addProperty("languageEnglish", english);
        languages.add(l);
    }


    // ---- Dashboard and home: the operator's dashboard configuration ----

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

    /** Home cards served per page of the home feed. */
    public static final int HOME_PAGE_SIZE = 10;
    /** The home feed's cards (AppHomeDTO as the app reads it), in order. */
    public final JsonArray homeCards = new JsonArray();
    /** The daily tasks offered to every user. */
    public final JsonArray dailyTasks = new JsonArray();

    /** What one user has done on the dashboard. */
    public static final class DashboardState {
        public final java.util.Set<Integer> doneTasks = new java.util.LinkedHashSet<>();
        public final java.util.Set<Long> favouriteApps = new java.util.LinkedHashSet<>();
    }

    public final Map<Long, DashboardState> dashboards = new LinkedHashMap<>();

    public DashboardState dashboardOf(User user) {
        return dashboards.computeIfAbsent(user.id, id -> new DashboardState());
    }

    /** Adds a home card of the given view type (AppHomeDataViewType name). */
    public JsonObject addHomeCard(String viewType, String heading, String title, String description, String buttonText) {
        JsonObject c = new JsonObject();
        c.addProperty("viewtype", viewType);
        c.addProperty("heading", heading);
        c.addProperty("title", title);
        c.addProperty("description", description);
        c.addProperty("buttonText", buttonText);
        homeCards.add(c);
        return c;
    }

    /** The drawer's rows in order (DrawerModel as the app reads it). */
    public final JsonArray drawerMenu = new JsonArray();

    public JsonObject addDrawerRow(String viewType, String title, String actionType, String clickUrl, String... dataMap) {
        JsonObject r = new JsonObject();
        r.addProperty("viewType", viewType);
        r.addProperty("title", title);
        r.addProperty("actionType", actionType);
        r.addProperty("clickUrl", clickUrl);
        r.addProperty("isLoginRequired", true);
        r.addProperty("eventName", title == null ? null : "drawer_" + title.toLowerCase().replace(' ', '_'));
        if (dataMap.length > 0) {
            JsonObject map = new JsonObject();
            for (int i = 0; i + 1 < dataMap.length; i += 2) {
                map.addProperty(dataMap[i], dataMap[i + 1]);
            }
            r.add("dataMap", map);
        }
        drawerMenu.add(r);
        return r;
    }

    /** Mini-app categories ({id, name}) and the mini apps (MiniAppModel plus its categoryId). */
    public final JsonArray miniAppCategories = new JsonArray();
    public final JsonArray miniApps = new JsonArray();
    /** Merchandise offers over the mini apps (none unless the operator adds them). */
    public final JsonArray miniAppMerchandise = new JsonArray();
    /** Cards of home sections (AppHomeDTO plus its "section", the homeTopTabType). */
    public final JsonArray sectionCards = new JsonArray();

    public void addMiniAppCategory(long id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        miniAppCategories.add(c);
    }

    public JsonObject addMiniApp(long id, long categoryId, String name, String url) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("categoryId", categoryId);
        a.addProperty("name", name);
        a.addProperty("displayName", name);
        a.addProperty("applicationURL", url);
        a.addProperty("description", name);
        a.addProperty("type", "NATIVE_WEB_VIEW");
        a.addProperty("iconImageURL", "");
        miniApps.add(a);
        return a;
    }

    private void addDailyTask(int id, String title, String description, String type, double reward) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("title", title);
        t.addProperty("description", description);
        t.addProperty("taskType", type);
        t.addProperty("rewardType", "ROVI");
        t.addProperty("rewardValue", reward);
        t.addProperty("bgColor", "#FFF3D6");
        t.addProperty("titleTextColor", "#212121");
        t.addProperty("descriptionTextColor", "#616161");
        t.addProperty("buttonText", "Start");
        dailyTasks.add(t);
    }

    private void initDashboard() {
        String ui = "org.jalnefen.inputmethod.payboard.ui.dashboard.";
        addHomeTab("HOME", "Home", ui + "home.HomeParentFragment", false);
        addHomeTab("MINI_APP", "Apps", ui + "DaldeNixFragmentNew", false);
        addHomeTab("FEEDS", "Social", ui + "StatusFeedFragment", true);
        addHomeTab("CHAT", "Chat", "org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment", true);

        addHomeCard("CARD", "Earn daily", "Invite your friends", "Earn rewards for every friend who joins", "Invite");
        addHomeCard("GRID", "Mini apps", "Play games", "Games and tools in one place", "Open");
        addHomeCard("CARD", "Rewards", "Spin the wheel", "One free spin every day", "Spin");
        addDrawerRow("DRAWER_HEADER_VIEW", null, "NAVIGATION_HEADER", null);
        addDrawerRow("DRAWER_SINGLE_VIEW", "Edit profile", "NATIVE_ACTIVITY",
                "org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment", "FRAGMENT_TO_OPEN", "EditProfileFragment");
        addDrawerRow("DRAWER_SINGLE_VIEW", "Notice board", "NATIVE_ACTIVITY",
                "org.jalnefen.inputmethod.payboard.ui.NoticeBoardActivity", "TITLE", "Notice board");
        addDrawerRow("DRAWER_SINGLE_VIEW", "Mini apps help", "NATIVE_ACTIVITY",
                "org.jalnefen.inputmethod.payboard.ui.miniapp_help.MiniAppHelpActivity", "TITLE", "Mini apps help");
        addDrawerRow("DRAWER_SINGLE_VIEW", "Help and support", "NAVIGATION_SUPPORT", null);
        addDrawerRow("DRAWER_GAP", null, null, null);
        addDrawerRow("DRAWER_VERSION_VIEW", null, null, null);
        addMiniAppCategory(1, "Games");
        addMiniAppCategory(2, "Shopping");
        addMiniApp(101, 1, "Quiz Time", "https://miniapps.example/quiz")
                .addProperty("helpVideoId", "quiz-intro");
        miniApps.get(0).getAsJsonObject().addProperty("helpVideoDescription", "How to play Quiz Time");
        miniApps.get(0).getAsJsonObject().addProperty("helpVideoThumbUrl", "");
        addMiniApp(102, 1, "Word Hunt", "https://miniapps.example/words");
        addMiniApp(201, 2, "Daily Deals", "https://miniapps.example/deals");
        addDailyTask(1, "Share the app", "Share with a friend on WhatsApp to earn", "SHARE_APP_ON_WHATS_APP", 5);
        addDailyTask(2, "Try a mini app", "Open any mini app for a minute", "TRY_MINI_APP", 2);
    }

    /** The welcome video every user sees once (none by default; null: the intro videos, if any). */
    public String welcomeVideoUrl;
    /** Intro videos (IntroVideoDto: videoId, heading, desciption, versionCode). */
    public final JsonArray introVideos = new JsonArray();
    /** Home header strips (type, uuID). */
    public final JsonArray homeHeaderStrips = new JsonArray();
    /** Start of each user's invite link; the user's referral code follows. */
    public String inviteLinkBase = "https://invite.example/r/";
    /** This app's settings as the app-specific information sends them. */
    public final JsonObject appInfo = new JsonObject();
    /** Ad units of each placement (no ad network is run here). */
    public final JsonArray adUnits = new JsonArray();

    {
        appInfo.addProperty("adCounter", 5);
        appInfo.addProperty("dailyAdRequestCount", 20);
        appInfo.addProperty("adLoadThresholdTime", 30);
        appInfo.addProperty("communityCount", 3);
        appInfo.addProperty("mintingPower", 1.5);
        appInfo.addProperty("walletUpdateTimeInSec", 60);
        appInfo.addProperty("userSessionUpdateInterval", 60000);
        appInfo.addProperty("defaultTabPosition", 0);
        appInfo.addProperty("onChainTransferChrg", 0.5);
        appInfo.addProperty("showNetworkTab", "NETWORK");
        appInfo.addProperty("showTradeBtn", true);
    }

    // ---- end of dashboard and home ----

    // ---- Help drawer of the Compose support screen ----

    /** Drawer rows asked for by category (getHomeDrawerMenuList?category=...), as DrawerModel. */
    public final Map<String, JsonArray> categoryDrawerMenus = new LinkedHashMap<>();
    /** Telegram channels by channel type (TelegramChannelDTO). */
    public final Map<String, JsonArray> telegramChannels = new LinkedHashMap<>();

    public JsonObject addCategoryDrawerRow(String category, String viewType, String title, String actionType,
                                           String clickUrl, String apiUrl) {
        JsonObject r = new JsonObject();
        r.addProperty("viewType", viewType);
        r.addProperty("title", title);
        r.addProperty("actionType", actionType);
        r.addProperty("clickUrl", clickUrl);
        r.addProperty("apiUrl", apiUrl);
        r.addProperty("eventName", "drawer_" + title.toLowerCase().replace(' ', '_'));
        categoryDrawerMenus.computeIfAbsent(category, c -> new JsonArray()).add(r);
        return r;
    }

    public void addTelegramChannel(String channelType, String name, String icon, String deepLink) {
        JsonObject c = new JsonObject();
        c.addProperty("groupName", name);
        c.addProperty("groupIcon", icon);
        c.addProperty("groupDeepLink", deepLink);
        telegramChannels.computeIfAbsent(channelType, t -> new JsonArray()).add(c);
    }

    private void initHelpDrawer() {
        addCategoryDrawerRow("DRAWER_HELP", "DRAWER_SINGLE_VIEW", "Notice board", "NATIVE_ACTIVITY",
                "org.jalnefen.inputmethod.payboard.ui.NoticeBoardActivity", null);
        addCategoryDrawerRow("DRAWER_HELP", "DRAWER_COMMUNITY", "Join our community", null, null,
                "PayBoard/rest/commons/getTelegramChannels?channelType=COMMUNITY");
        addTelegramChannel("COMMUNITY", "Announcements", "", "https://t.me/example_announcements");
        addTelegramChannel("COMMUNITY", "Help desk", "", "https://t.me/example_help");
    }

    // ---- end of help drawer ----

    // ---- Channels (the channel list screen) ----

    /** Channel categories (ChannelCategory) and channels (ChannelData, with their categoryList). */
    public final JsonArray channelCategories = new JsonArray();
    public final JsonArray channels = new JsonArray();

    public JsonObject addChannelCategory(int id, String name, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("type", type);
        channelCategories.add(c);
        return c;
    }

    public void addChannel(int id, String name, String description, JsonObject category) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("displayName", name);
        c.addProperty("description", description);
        c.addProperty("isSubscribed", false);
        c.addProperty("subscriber_count", 0);
        JsonArray categories = new JsonArray();
        categories.add(category.deepCopy());
        c.add("categoryList", categories);
        channels.add(c);
    }

    private void initChannels() {
        JsonObject news = addChannelCategory(1, "News", "News");
        JsonObject offers = addChannelCategory(2, "Offers", "Offers");
        addChannel(1, "Daily news", "The day's headlines", news);
        addChannel(2, "Cricket", "Scores and match news", news);
        addChannel(3, "Deals", "Today's offers", offers);
        JsonObject grocery = addShopCategory(101, "Grocery");
        JsonObject clothes = addShopCategory(102, "Clothes");
        addShop(11, "Fresh mart", "Fruit and vegetables", grocery, false);
        addShop(12, "Style hub", "Shirts and sarees", clothes, true);
    }

    /** The local page's sub-tabs (Local91Model: tabType LOCAL_SHOP, LOCAL_SHOPPING or DAILY_LUCK, name, ...). */
    public final JsonArray localTabs = new JsonArray();

    {
        JsonObject shops = new JsonObject();
        shops.addProperty("tabType", "LOCAL_SHOP");
        shops.addProperty("name", "Shops");
        shops.addProperty("l10n_hi", "Shops");
        shops.addProperty("eventName", "local91_shops");
        localTabs.add(shops);
    }

    /** Shop categories (ChannelShopCategory); a shop is a channel with a "shop" (ShopChannel). */
    public final JsonArray shopCategories = new JsonArray();

    public JsonObject addShopCategory(int id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("image", "");
        shopCategories.add(c);
        return c;
    }

    /** A shop channel of a shop category; owner: the signed-in user's own shop. */
    public void addShop(int id, String name, String description, JsonObject shopCategory, boolean owner) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("displayName", name);
        c.addProperty("description", description);
        c.addProperty("isSubscribed", false);
        c.addProperty("subscriber_count", 0);
        c.addProperty("owner", owner);
        c.add("categoryList", new JsonArray());
        JsonObject shop = new JsonObject();
        shop.addProperty("shop_id", id);
        shop.addProperty("shop_name", name);
        JsonObject category = new JsonObject();
        category.add("id", shopCategory.get("id"));
        category.add("name", shopCategory.get("name"));
        shop.add("category", category);
        c.add("shop", shop);
        channels.add(c);
    }

    // ---- end of channels ----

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

    // ---- Feeds, posts, news and status: what users post and how others react ----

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
        /** The mini app the post belongs to (128: local news), and where a news item was made. */
        public long applicationId;
        public long districtId;
        public long stateId;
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
        /** The content sub-tag its creator filed it under. */
        public long subTagId;
        /** The city its creator picked (0 for none). */
        public long cityId;
        public String imageUrl;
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
    /** Sub-tags of the content tags: id -> JSON (id, name, parentId). */
    public final Map<Long, JsonObject> contentSubTags = new LinkedHashMap<>();
    /** Addresses of the media files users have uploaded. */
    public final java.util.Set<String> uploads = new java.util.LinkedHashSet<>();
    /** The country's states and their districts, as the news screen's location picker lists them. */
    public final Map<Long, String> states = new LinkedHashMap<>();
    public final Map<Long, Map<Long, String>> districts = new LinkedHashMap<>();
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

    // ---- Earnings, wallet, withdrawals, referrals and rewards ----

    /** One movement of a user's wallet: a credit or a debit, as the wallet history lists it. */
    public static final class Txn {
        public long id;
        public long userId;
        /** WalletType name: WALLET, C91Wallet, VIP_WALLET, ROVI_TOKEN, FIAT. */
        public String wallet;
        public double amount;
        /** "credit" or "debit". */
        public String action;
        /** TransactionAction code (e.g. 4 for a withdrawal). */
        public long transactionAction;
        public String comment;
        public long date;
        /** The withdrawal this debit pays out, 0 for other movements. */
        public long withdrawalId;
    }

    /** What the earnings part keeps of a user beside the wallet: payout accounts and the MPIN being set. */
    public static final class Earner {
        public String pendingMpin;
        public String mpinOtp;
        public String upiAddress;
        public String bankAccount;
        /** KYC documents' states (PENDING, VERIFIED, REJECTED), null until uploaded. */
        public String panStatus;
        public String idProofStatus;
        public String panNumber;
        /** The KYC documents sent, oldest first. */
        public final java.util.List<KycDocument> kycDocuments = new java.util.ArrayList<>();
    }

    /** A phone contact's invitation: opened when the user unlocks its gift, sent when the user invites. */
    public static final class Invitation {
        public long trackingId;
        public long userId;
        public String phone;
        public double gift;
        public double cashback;
        public boolean sent;
    }

    public final java.util.List<Invitation> invitations = new java.util.ArrayList<>();
    /** The operator's invitation rewards: the gift the invited friend gets and the inviter's cashback. */
    public double inviteGift = 10;
    public double inviteCashback = 5;

    /** The invitation sent to a phone number, or null. */
    public Invitation sentInvitation(String phone) {
        for (Invitation i : invitations) {
            if (i.sent && i.phone.equals(phone)) {
                return i;
            }
        }
        return null;
    }

    /** The ID proofs the operator accepts: type, display name and number of pictures. */
    public final java.util.List<String[]> supportedKycDocuments = new java.util.ArrayList<>(java.util.Arrays.asList(
            new String[]{"AADHAAR_CARD", "Aadhaar card", "2"},
            new String[]{"VOTER_ID", "Voter ID", "2"},
            new String[]{"DRIVING_LICENSE", "Driving licence", "1"}));

    /** A KYC document as the user sent it: its type, number and the uploaded pictures' addresses. */
    public static final class KycDocument {
        public String type;
        public String number;
        public String frontImage;
        public String backImage;
    }

    public final Map<Long, Earner> earners = new LinkedHashMap<>();

    public Earner earner(User user) {
        return earners.computeIfAbsent(user.id, id -> new Earner());
    }

    /** A withdrawal the user asked for; its debit stands in the transactions. */
    public static final class Withdrawal {
        public long id;
        public long userId;
        public String wallet;
        public double amount;
        public int withDrawalType;
        public String phoneNumber;
        public String status = "PENDING";
        public long date;
    }

    /** A scratch card a user holds; its reward is credited when it is scratched. */
    public static final class ScratchCard {
        public long id;
        public long userId;
        public double reward;
        public boolean scratched;
        /** When it was given, and what the card says. */
        public long date = System.currentTimeMillis();
        public String message = "Daily scratch card";
    }

    /** An order to add money to a wallet; only a payment gateway could mark it paid. */
    public static final class Order {
        public String id;
        public long userId;
        public double amount;
        public String state = "PAYMENT_PENDING";
    }

    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final java.util.List<Txn> transactions = new java.util.ArrayList<>();
    public final java.util.List<Withdrawal> withdrawals = new java.util.ArrayList<>();
    public final java.util.List<ScratchCard> scratchCards = new java.util.ArrayList<>();
    /** Transaction passwords (MPIN) by user id. */
    public final Map<Long, String> mpinByUser = new LinkedHashMap<>();
    /** Wheel spins: the prize index each spin stopped at, by user id. */
    public final Map<Long, java.util.List<Integer>> wheelSpins = new LinkedHashMap<>();
    /** The wheel's prizes, in the order of its segments. */
    public final double[] wheelPrizes = {5, 10, 0, 20, 2, 50, 1, 15};
    /** Spins of the wheel each user gets. */
    public int wheelSpinsPerUser = 1;
    /** Levels of the referral network, and each level's share (percent) of what its users earn. */
    public int networkLevels = 3;
    public final double[] levelSharePercent = {10, 5, 2};
    /** Highest level whose users the user may open; 0 sends none. */
    public long maxClickableLevel;
    /** Rupees a token sells for in the pre-sale. */
    public double roviSellPrice = 1.75;
    /** Rupees a burnt token is worth. */
    public double roviTokenBurnPrice = 2.5;
    /** Smallest amount a withdrawal may ask for (operator's configuration). */
    public double minWithdrawal = 10;
    /** Share of the balance that may be withdrawn, in percent. */
    public double withdrawalPercent = 100;

    /** Adds a movement to a user's wallet and returns it. */
    public Txn addTxn(User user, String wallet, double amount, String action, long transactionAction, String comment) {
        Txn t = new Txn();
        t.id = nextId();
        t.userId = user.id;
        t.wallet = wallet;
        t.amount = amount;
        t.action = action;
        t.transactionAction = transactionAction;
        t.comment = comment;
        t.date = System.currentTimeMillis();
        transactions.add(t);
        return t;
    }

    /** A wallet's balance: its credits less its debits. */
    public double balance(User user, String wallet) {
        double b = 0;
        for (Txn t : transactions) {
            if (t.userId == user.id && t.wallet.equals(wallet)) {
                b += "debit".equals(t.action) ? -t.amount : t.amount;
            }
        }
        return Math.round(b * 100) / 100.0;
    }

    public User userById(long id) {
        for (User u : usersByPhone.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    // ---- end of earnings, wallet, withdrawals, referrals and rewards ----

    // ---- Token screens and the sandook: token orders, token prices, bookmarks ----

    /** An order for tokens in the pre-launch sale; only a payment gateway could mark it paid. */
    public static final class TokenOrder {
        public String referenceId;
        public long userId;
        public double tokens;
        public double amount;
        public String state = "PAYMENT_PENDING";
    }

    public final Map<String, TokenOrder> tokenOrders = new LinkedHashMap<>();
    /** Rupees a token costs in the pre-launch sale, and when the sale ends (epoch millis). */
    public double tokenPreLaunchPrice = 3.2;
    public long tokenSaleEndsAt = 1798675200000L;
    /** Yearly reward on staked tokens, in percent. */
    public double stakeRewardPercent = 12;

    /** Each user's bookmarks (the sandook), as "SOURCE:id", in the order they were made. */
    public final Map<Long, java.util.Set<String>> bookmarks = new LinkedHashMap<>();

    public java.util.Set<String> bookmarksOf(User user) {
        return bookmarks.computeIfAbsent(user.id, id -> new java.util.LinkedHashSet<>());
    }

    // ---- end of token screens block ----

    // ---- Chat: chat groups and the notifications of chat messages ----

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

    // ---- national news of the news provider (NewsRoutes) ----

    /** The provider's news categories, as {id, name}. */
    public final JsonArray newsCategories = new JsonArray();
    /** The provider's national news items, newest first, as the provider publishes them. */
    public final java.util.List<JsonObject> nationalNews = new java.util.ArrayList<>();
    /** Who liked each national news item, by its postId, as the app sent them. */
    public final Map<String, java.util.List<JsonObject>> newsLikes = new LinkedHashMap<>();

    // ---- the ad SDK's server ----
    /** Campaigns by ad unit (placement id), as an operator or a test adds them. */
    public final Map<String, java.util.List<JsonObject>> adCampaigns = new LinkedHashMap<>();
    /** Every ad event the SDK sent, in order: its kind, request id and body. */
    public final java.util.List<JsonObject> adEvents = new java.util.concurrent.CopyOnWriteArrayList<>();

    // ---- the older withdraw and invite screens (OlderScreensRoutes) ----
    /** The withdrawal kinds the operator turned on (1 Paytm, 2 Google Pay). */
    public final java.util.Set<Integer> withdrawalKindsOn = new java.util.HashSet<>(java.util.List.of(1));
    /** The phone numbers each user invited from the older invite screen, by user id. */
    public final Map<Long, java.util.List<String>> invitedNumbers = new LinkedHashMap<>();

    // ---- the lock screen's personalized products (LockNewsRoutes) ----
    /** The user's personalized products, in the order the feed gives them. */
    public final JsonArray personalizedFeed = new JsonArray();

    // ---- home cards' own data ----
    /** The mini-app action cards (clickURL, title, description, imageURL, actionType, buttonText) the operator published. */
    public final JsonArray miniAppActionCards = new JsonArray();

    // ---- the lock home screen's ads ----
    /** The ad networks the app may show, by name (ADMOB, INMOBI, GARROLIX), each with its unit ids. */
    public final JsonObject supportedAdNetworks = new JsonObject();
    /** The app's own (house) ad campaigns: campaignText, campaignURL, imageUrl. */
    public final JsonArray houseCampaigns = new JsonArray();
    /** The ad impressions the app reported (AdServed). */
    public final JsonArray adsServed = new JsonArray();
    /** The published stickers (FeedLiteModel: id, mediaUrl, ...), oldest first. */
    public final JsonArray stickers = new JsonArray();

    // ---- the M91 banner campaigns (AdsRoutes) ----
    /** The M91 campaigns by ad unit, as the operator or a test adds them (showAd, campaignMedia, campaignAction). */
    public final Map<String, java.util.List<JsonObject>> m91Campaigns = new LinkedHashMap<>();
    /** The M91 campaigns' impressions and clicks the app reported: kind, campaignIdentifier, unitIdentifier. */
    public final java.util.List<JsonObject> m91Events = new java.util.concurrent.CopyOnWriteArrayList<>();

    // ---- the older instant-app module's home feed (InstantAppRoutes) ----
    /** The mini apps' feed groups the operator published: viewType and homeFeed (the items). */
    public final JsonArray instantAppHomeFeed = new JsonArray();

    // ---- the mall's shopping groups ----
    /** The shopping groups the mall holds (groupId, title, markedPrice, sellingPrice, ...), oldest first. */
    public final JsonArray shoppingGroups = new JsonArray();
    /** The shops' basket groups (basketGroupId, shopName, shopAddress, ..., members: the XMPP ids in it). */
    public final JsonArray basketGroups = new JsonArray();
    // ---- the keyboard mall panel's catalogue (KeyboardPanelsRoutes) ----
    /** The mall's product categories (id, name), the children of the root category 0. */
    public final JsonArray mallCategories = new JsonArray();
    /** The mall's products on sale (categoryId, saleType, productName, groupPrice, displayImage, detailUrl, ...). */
    public final JsonArray mallProducts = new JsonArray();
    /** The home's reward tabs (name, type, applicationURL, description, iconImageURL, helpVideoId). */
    public final JsonArray rewardTabs = new JsonArray();
    /** The home's image carousel pages (imageUrl, type, clickUrl, dataMap, eventName). */
    public final JsonArray imageCarousels = new JsonArray();
}
