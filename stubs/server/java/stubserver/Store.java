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
        //addHomeTab("CHAT", "Chat", "org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment", true);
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

    // ---- Earnings, wallet, withdrawals, referrals and rewards (issue 6) ----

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

    // ---- end of issue 6 block ----
}
