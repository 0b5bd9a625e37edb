package stubserver;

import static stubserver.AuthRoutes.fail;
import static stubserver.AuthRoutes.ok;
import static stubserver.EarningsRoutes.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The token screens: buying tokens in the pre-launch sale, staking and unstaking them, burning
 * spent rewards into tokens and selling tokens back. Every answer is computed from the user's
 * stored wallet movements: tokens held are the ROVI_TOKEN wallet, staked tokens the ROVI_STAKED
 * wallet, rewards the WALLET wallet.
 */
final class SandookRoutes {

    static final String TOKENS = "ROVI_TOKEN";
    static final String STAKED = "ROVI_STAKED";
    static final String REWARDS = "WALLET";
    static final int PAGE = 10;

    private SandookRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // ---- the sandook: what a user bookmarked (posts; products have no catalogue here) ----
        server.on("POST", "PayBoard/rest/user/record-user-activity", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            String source = AuthRoutes.text(in, "activitySource");
            String type = AuthRoutes.text(in, "activityType");
            if (source == null || !"BOOKMARK".equals(type) || !in.has("identifier") || in.get("identifier").isJsonNull()) {
                return fail(400, "unknown activity");
            }
            String key = source + ":" + in.get("identifier").getAsLong();
            java.util.Set<String> marks = store.bookmarksOf(user);
            marks.remove(key);
            if (!in.has("activityTypeValue") || in.get("activityTypeValue").getAsBoolean()) {
                marks.add(key);
            }
            return ok(new JsonPrimitive(marks.contains(key)));
        });
        // A page of the user's bookmarks of one source, newest bookmark first.
        server.on("GET", "PayBoard/rest/user/get-bookmarked-feeds/{page}/{source}", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            String source = request.pathParams.get("source");
            java.util.List<String> marks = new java.util.ArrayList<>(store.bookmarksOf(user));
            java.util.Collections.reverse(marks);
            JsonArray list = new JsonArray();
            for (String key : marks) {
                if (!key.startsWith(source + ":")) {
                    continue;
                }
                long id = Long.parseLong(key.substring(source.length() + 1));
                for (Store.Post p : store.posts) {
                    if (p.id == id && "CHANNEL_CONTENT".equals(source)) {
                        JsonObject card = FeedRoutes.card(store, p, user);
                        card.addProperty("bookmarked", true);
                        list.add(card);
                    }
                }
            }
            int page = Integer.parseInt(request.pathParams.get("page"));
            JsonArray out = new JsonArray();
            for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) {
                out.add(list.get(i));
            }
            return new StubServer.Response(200, out);
        });

        // ---- buying tokens in the pre-launch sale: the price, when the sale ends, the notes ----
        server.on("GET", "PayBoard/rest/r91/pre-launch-details", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            JsonObject data = new JsonObject();
            data.addProperty("preLaunchPricePerToken", store.tokenPreLaunchPrice);
            data.addProperty("preLaunchSalesEndingOn", store.tokenSaleEndsAt);
            JsonArray notes = new JsonArray();
            notes.add("One token costs ₹ " + money(store.tokenPreLaunchPrice) + " until the sale ends.");
            notes.add("Tokens are added to your wallet once the payment is confirmed.");
            data.add("notes", notes);
            return ok(data);
        });

        // An order for tokens at the sale price; it stays unpaid until a payment gateway confirms
        // it, and no gateway is rebuilt here, so no token is credited.
        server.on("POST", "PayBoard/rest/r91/create-order", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            double tokens = EarningsRoutes.number(request.json(), "roviTokenToPurchase");
            if (tokens <= 0) {
                return fail(400, "Enter how many tokens to buy");
            }
            Store.TokenOrder order = new Store.TokenOrder();
            order.referenceId = "R91" + store.nextId();
            order.userId = user.id;
            order.tokens = tokens;
            order.amount = Math.round(tokens * store.tokenPreLaunchPrice * 100) / 100.0;
            store.tokenOrders.put(order.referenceId, order);
            JsonObject data = new JsonObject();
            data.addProperty("referenceId", order.referenceId);
            data.addProperty("roviTokenToPurchase", tokens);
            return ok(data);
        });

        // ---- staking: tokens move between the token wallet and the staked wallet ----
        server.on("GET", "PayBoard/rest/user/get-staked-data", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            double held = store.balance(user, TOKENS);
            double staked = store.balance(user, STAKED);
            JsonArray info = new JsonArray();
            info.add("Staked tokens earn " + money(store.stakeRewardPercent) + "% a year.");
            info.add("You can stake up to the tokens you hold and unstake up to the tokens you staked.");
            JsonObject stakedInfo = new JsonObject();
            stakedInfo.addProperty("Tokens held", money(held));
            stakedInfo.addProperty("Tokens staked", money(staked));
            stakedInfo.addProperty("Yearly reward", money(Math.round(staked * store.stakeRewardPercent) / 100.0));
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("userStakedInfo", stakedInfo);
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.add("data", data);
            return new StubServer.Response(200, body);
        });
        server.on("POST", "PayBoard/rest/user/process-rovi-stake", request -> move(store, request, TOKENS, STAKED, "Staked tokens", "stake"));
        server.on("POST", "PayBoard/rest/user/process-rovi-unstake", request -> move(store, request, STAKED, TOKENS, "Unstaked tokens", "unstake"));

        // ---- burning rewards: spent rewards may be burnt into tokens at the burn price ----
        server.on("GET", "PayBoard/rest/user/get-burn-data", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            double eligible = burnable(store, user);
            JsonObject data = new JsonObject();
            JsonObject setting = new JsonObject();
            setting.addProperty("currency", "INR");
            setting.addProperty("roviTokenBurnPrice", store.roviTokenBurnPrice);
            setting.addProperty("roviTokenEarn", 1 / store.roviTokenBurnPrice);
            data.add("currentSetting", setting);
            JsonArray rows = new JsonArray();
            rows.add(row("rewardBalance", "Rewards balance", money(store.balance(user, REWARDS))));
            rows.add(row("totalRewardsSpent", "Rewards spent", money(spent(store, user))));
            rows.add(row("totalRewardsEligibleForBurn", "Rewards you can burn", money(eligible)));
            Store.Txn last = lastBurn(store, user);
            rows.add(row("lastBurnDate", "Last burn", last == null ? "-" : String.valueOf(last.date)));
            data.add("data", rows);
            JsonObject map = new JsonObject();
            map.add("Burn Details", rows);
            data.add("mapData", map);
            JsonArray notes = new JsonArray();
            notes.add("Rewards you spent, less what you burnt, can be burnt: " + money(store.roviTokenBurnPrice) + " rewards make one token.");
            data.add("conversionNotes", notes);
            return ok(data);
        });

        server.on("POST", "PayBoard/rest/user/process-rovi-burn", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            double amount;
            try {
                amount = Double.parseDouble(AuthRoutes.text(request.json(), "m91RewardsToBurn").trim());
            } catch (RuntimeException e) {
                return fail(400, "Enter the rewards to burn");
            }
            double eligible = burnable(store, user);
            if (amount <= 0) {
                return fail(400, "Enter the rewards to burn");
            }
            if (amount > eligible) {
                return fail(400, "You can burn at most " + money(eligible) + " rewards");
            }
            double tokens = Math.round(amount / store.roviTokenBurnPrice * 100) / 100.0;
            store.addTxn(user, REWARDS, amount, "debit", BURNT, "Burnt into tokens");
            store.addTxn(user, TOKENS, tokens, "credit", BURNT, "Tokens from burnt rewards");
            JsonObject data = new JsonObject();
            data.addProperty("m91RewardsBurnt", amount);
            data.addProperty("roviTokenEarned", tokens);
            return ok(data);
        });

        // ---- selling tokens in the pre-sale, at the sell price, into the rewards wallet ----
        server.on("POST", "PayBoard/rest/user/process-rovi-exchange", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            double tokens = EarningsRoutes.number(request.json(), "r91Token");
            double held = store.balance(user, TOKENS);
            if (tokens <= 0) {
                return fail(400, "Enter the tokens to sell");
            }
            if (tokens > held) {
                return fail(400, "You can sell at most " + money(held) + " tokens");
            }
            double proceeds = Math.round(tokens * store.roviSellPrice * 100) / 100.0;
            store.addTxn(user, TOKENS, tokens, "debit", SOLD, "Sold tokens");
            store.addTxn(user, REWARDS, proceeds, "credit", SOLD, "Tokens sold");
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.addProperty("data", "You sold " + money(tokens) + " tokens for ₹ " + String.format("%.2f", proceeds));
            return new StubServer.Response(200, body);
        });
    }

    /** TransactionAction codes of the token movements this file writes. */
    static final long BURNT = 30;
    static final long SOLD = 31;
    static final long STAKE = 32;

    /** Moves tokens from one wallet to the other if the first holds them. */
    private static StubServer.Response move(Store store, StubServer.Request request, String from, String to,
            String comment, String verb) {
        Store.User user = store.userOf(request);
        if (user == null) {
            return fail(401, "not signed in");
        }
        double tokens = EarningsRoutes.number(request.json(), "r91Token");
        double available = store.balance(user, from);
        if (tokens <= 0) {
            return fail(400, "Enter the tokens to " + verb);
        }
        if (tokens > available) {
            return fail(400, "You can " + verb + " at most " + money(available) + " tokens");
        }
        store.addTxn(user, from, tokens, "debit", STAKE, comment);
        store.addTxn(user, to, tokens, "credit", STAKE, comment);
        JsonObject body = new JsonObject();
        body.addProperty("httpStatus", 200);
        body.addProperty("message", comment + ": " + money(tokens));
        return new StubServer.Response(200, body);
    }

    /** Rewards the user spent (debits of the rewards and game wallets other than withdrawals and burns). */
    static double spent(Store store, Store.User user) {
        double sum = 0;
        for (Store.Txn t : store.transactions) {
            if (t.userId == user.id && "debit".equals(t.action) && t.withdrawalId == 0 && t.transactionAction != BURNT
                    && (REWARDS.equals(t.wallet) || "C91Wallet".equals(t.wallet))) {
                sum += t.amount;
            }
        }
        return sum;
    }

    /** What may be burnt now: what was spent less what was burnt, within the rewards balance. */
    static double burnable(Store store, Store.User user) {
        double burnt = 0;
        for (Store.Txn t : store.transactions) {
            if (t.userId == user.id && REWARDS.equals(t.wallet) && t.transactionAction == BURNT) {
                burnt += t.amount;
            }
        }
        double eligible = Math.min(spent(store, user) - burnt, store.balance(user, REWARDS));
        return Math.max(0, Math.round(eligible * 100) / 100.0);
    }

    private static Store.Txn lastBurn(Store store, Store.User user) {
        Store.Txn last = null;
        for (Store.Txn t : store.transactions) {
            if (t.userId == user.id && REWARDS.equals(t.wallet) && t.transactionAction == BURNT) {
                last = t;
            }
        }
        return last;
    }

    private static JsonElement row(String key, String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("titleKey", key);
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }
}
