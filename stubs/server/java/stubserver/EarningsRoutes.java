package stubserver;

import static stubserver.AuthRoutes.fail;
import static stubserver.AuthRoutes.ok;
import static stubserver.AuthRoutes.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Earnings, wallets, withdrawals, the transaction password, referrals, the leaderboard, scratch
 * cards and the spin wheel. Balances and histories are computed from the stored transactions.
 */
final class EarningsRoutes {

    /** The wallets the server keeps, as WalletType name, WalletHistoryType name and title. */
    static final String[][] WALLETS = {
            {"WALLET", "PAYBOARD", "Cash Wallet"},
            {"C91Wallet", "C91_WALLET", "C91 Wallet"},
    };
    static final int PAGE = 20;
    /** TransactionAction codes the history uses. */
    static final long WITHDRAWN = 2;

    private EarningsRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store();

        // Wallet tabs: the summary of all wallets first, then one page per wallet.
        server.on("GET", "PayBoard/rest/social/getTabsHeaderForSocial/WALLET", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            JsonArray headers = new JsonArray();
            headers.add(header("ALL", "All Wallets", "PayBoard/rest/wallet/summary"));
            for (String[] w : WALLETS) {
                headers.add(header(w[1], w[2], "PayBoard/rest/wallet/history?walletType=" + w[0] + "&page={pageIndex}"));
            }
            return new StubServer.Response(200, headers);
        });

        server.on("GET", "PayBoard/rest/wallet/summary", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonArray list = new JsonArray();
            for (String[] w : WALLETS) {
                double balance = store.balance(user, w[0]);
                JsonObject o = new JsonObject();
                o.addProperty("balance", balance);
                o.addProperty("displayBalance", "₹ " + money(balance));
                o.addProperty("isWithdrawalEnabled", "WALLET".equals(w[0]));
                o.addProperty("walletHistoryType", w[1]);
                o.addProperty("walletName", w[2]);
                o.addProperty("walletType", w[0]);
                list.add(o);
            }
            return ok(list);
        });

        // One page of a wallet's history, newest first, with the balance it adds up to.
        server.on("GET", "PayBoard/rest/wallet/history", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            String wallet = request.query.getOrDefault("walletType", "WALLET");
            String[] w = wallet(wallet);
            if (w == null) {
                return fail(400, "unknown wallet");
            }
            int page = Integer.parseInt(request.query.getOrDefault("page", "0"));
            List<Store.Txn> all = new ArrayList<>();
            for (Store.Txn t : store.transactions) {
                if (t.userId == user.id && t.wallet.equals(wallet)) {
                    all.add(t);
                }
            }
            all.sort(Comparator.comparingLong((Store.Txn t) -> t.id).reversed());
            JsonArray rows = new JsonArray();
            for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) {
                rows.add(row(store, all.get(i)));
            }
            JsonObject data = new JsonObject();
            data.addProperty("currentBalance", money(store.balance(user, wallet)));
            data.addProperty("withdrawalType", w[1]);
            data.addProperty("walletType", w[0]);
            data.addProperty("isWithDrawalEnabled", "WALLET".equals(wallet));
            data.addProperty("isAddToWalletEnabled", false);
            data.addProperty("totalRecords", all.size());
            data.add("walletTransactionHistory", rows);
            return ok(data);
        });

        // ---- transaction password (MPIN): set with an OTP, then checked before each withdrawal ----
        server.on("GET", "PayBoard/rest/authenticate/isTransactionPasswordSet", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.addProperty("data", store.mpinByUser.containsKey(user.id));
            return new StubServer.Response(200, body);
        });

        server.on("POST", "PayBoard/rest/authenticate/updateTransactionPassword", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = JsonParser.parseString(decrypt(store, request)).getAsJsonObject();
            String password = text(in, "password");
            if (password == null || password.length() < 6) {
                return fail(400, "password too short");
            }
            store.earner(user).pendingMpin = password;
            store.earner(user).mpinOtp = store.randomDigits(store.otpLength);
            return ok(new JsonObject());
        });

        server.on("POST", "PayBoard/rest/authenticate/verifyTransactionOTPEnc", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            String otp = decrypt(store, request).trim();
            if (store.earner(user).mpinOtp == null || !store.earner(user).mpinOtp.equals(otp)) {
                return fail(403, "invalid otp");
            }
            store.mpinByUser.put(user.id, store.earner(user).pendingMpin);
            store.earner(user).pendingMpin = null;
            store.earner(user).mpinOtp = null;
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.addProperty("data", true);
            return new StubServer.Response(200, body);
        });

        server.on("POST", "PayBoard/rest/authenticate/validateUserTransactionPassword", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            String password = decrypt(store, request);
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.addProperty("data", password != null && password.equals(store.mpinByUser.get(user.id)));
            return new StubServer.Response(200, body);
        });

        // ---- withdrawals ----
        server.on("GET", "PayBoard/rest/withdrawal/settingsv2", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            String wallet = request.header("WalletType");
            if (wallet == null || wallet(wallet) == null) {
                wallet = "WALLET";
            }
            double balance = store.balance(user, wallet);
            JsonObject data = new JsonObject();
            data.addProperty("currentBalance", balance);
            data.addProperty("withDrawalPercent", store.withdrawalPercent);
            JsonObject limits = new JsonObject();
            limits.addProperty("Minimum withdrawal", "₹ " + money(store.minWithdrawal));
            limits.addProperty("Withdrawn so far", "₹ " + money(withdrawn(store, user, wallet)));
            data.add("monthlyIncomeMap", limits);
            JsonArray options = new JsonArray();
            options.add(option(1, "UPI", "UPI", store.earner(user).upiAddress));
            options.add(option(2, "Bank Account", "BANK_ACCOUNT", store.earner(user).bankAccount));
            data.add("userWithDrawalOptions", options);
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 200);
            body.add("data", data);
            return new StubServer.Response(200, body);
        });

        server.on("POST", "PayBoard/rest/merchant/addUPIInformationV1", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = JsonParser.parseString(decrypt(store, request)).getAsJsonObject();
            String address = text(in, "address");
            if (address == null || !address.contains("@")) {
                return fail(400, "invalid UPI id");
            }
            store.earner(user).upiAddress = address;
            return ok(in);
        });

        // A withdrawal: refused under the minimum or over the withdrawable balance; else stored,
        // debited from the wallet, and pending until paid out.
        server.on("POST", "PayBoard/rest/withdrawal", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            double amount = in.has("amount") ? in.get("amount").getAsDouble() : 0;
            String wallet = text(in, "walletType");
            if (wallet == null || wallet(wallet) == null) {
                wallet = "WALLET";
            }
            String password = text(in, "password");
            if (store.mpinByUser.get(user.id) == null || !store.mpinByUser.get(user.id).equals(password)) {
                return fail(403, "wrong transaction password");
            }
            if (amount < store.minWithdrawal) {
                return fail(400, "The minimum withdrawal is ₹ " + money(store.minWithdrawal));
            }
            double withdrawable = store.balance(user, wallet) * store.withdrawalPercent / 100;
            if (amount > withdrawable) {
                return fail(400, "Amount is more than your withdrawable balance ₹ " + money(withdrawable));
            }
            int type = in.has("withDrawalType") ? in.get("withDrawalType").getAsInt() : 0;
            Store.Withdrawal w = new Store.Withdrawal();
            w.id = store.nextId();
            w.userId = user.id;
            w.wallet = wallet;
            w.amount = amount;
            w.withDrawalType = type;
            w.phoneNumber = text(in, "phoneNumber");
            w.date = System.currentTimeMillis();
            store.withdrawals.add(w);
            Store.Txn t = store.addTxn(user, wallet, amount, "debit", WITHDRAWN,
                    "Withdrawal " + w.id + " " + w.status);
            t.withdrawalId = w.id;
            JsonObject data = new JsonObject();
            data.addProperty("withdrawalId", w.id);
            data.addProperty("status", w.status);
            data.addProperty("currentBalance", store.balance(user, wallet));
            return ok(data);
        });

        server.on("GET", "PayBoard/rest/withdrawal/fetchWithdrawalStateByWithdrawalId/{id}", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            long id = Long.parseLong(request.pathParams.get("id"));
            for (Store.Withdrawal w : store.withdrawals) {
                if (w.id == id && w.userId == user.id) {
                    JsonObject log = new JsonObject();
                    log.addProperty("status", w.status);
                    log.addProperty("statusMessage", "Withdrawal of ₹ " + money(w.amount) + " " + w.status);
                    log.addProperty("time", String.valueOf(w.date));
                    JsonArray logs = new JsonArray();
                    logs.add(log);
                    JsonObject data = new JsonObject();
                    data.add("userPaymentLogs", logs);
                    data.addProperty("etaMessage", "Pending withdrawals are paid out within 3 working days");
                    data.addProperty("showRetry", false);
                    return new StubServer.Response(200, data);
                }
            }
            return fail(404, "no such withdrawal");
        });
        // ---- KYC: the documents' states (verified by the operator), and the crypto wallet ----
        server.on("GET", "PayBoard/rest/userKYC/getUserKYCDocument", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            Store.Earner e = store.earner(user);
            JsonObject data = new JsonObject();
            data.add("userPanCard", kycState(e.panStatus));
            data.add("idProof", kycState(e.idProofStatus));
            data.addProperty("canWithdrawWithoutKYC", false);
            return new StubServer.Response(200, data);
        });

        // An image upload (the ID proof's photos): kept, and its address answered as a JSON string.
        server.on("POST", "PayBoard/rest/imageUpload/upload", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            String type = request.header("Content-Type");
            if (type == null || !type.startsWith("multipart/form-data") || !request.body.contains("filename=")) {
                return fail(400, "no image");
            }
            String url = "http://media.stand-in/images/" + store.nextId() + ".jpeg";
            store.uploads.add(url);
            return new StubServer.Response(200, JsonParser.parseString(StubServer.GSON.toJson(url)));
        });
        // The ID proofs the operator accepts, with how many pictures each needs.
        server.on("GET", "PayBoard/rest/userKYC/getSupportedKYCTypes", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            JsonArray list = new JsonArray();
            for (String[] d : store.supportedKycDocuments) {
                JsonObject o = new JsonObject();
                o.addProperty("kycDocumentType", d[0]);
                o.addProperty("displayName", d[1]);
                o.addProperty("numberOfPics", Integer.parseInt(d[2]));
                list.add(o);
            }
            return new StubServer.Response(200, list);
        });
        // The documents sent for verification: each must carry a number and a picture this server
        // received; the operator then verifies them, so they wait as PENDING.
        server.on("POST", "PayBoard/rest/userKYC/uploadKYCDocument", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonElement list = request.json().get("userKYCDTOs");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                return fail(400, "No document sent");
            }
            for (JsonElement d : list.getAsJsonArray()) {
                JsonObject doc = d.getAsJsonObject();
                String number = text(doc, "documentNumber");
                String front = text(doc, "documentFrontImage");
                if (number == null || number.isEmpty() || front == null || !store.uploads.contains(front)) {
                    return fail(400, "Document number and picture are required");
                }
                String type = text(doc, "kycDocumentType");
                String back = text(doc, "documentBackImage");
                if (!"PAN_CARD".equals(type)) {
                    String[] kind = null;
                    for (String[] accepted : store.supportedKycDocuments) {
                        if (accepted[0].equals(type)) {
                            kind = accepted;
                        }
                    }
                    if (kind == null) {
                        return fail(400, "This document is not accepted");
                    }
                    if ("2".equals(kind[2]) && (back == null || !store.uploads.contains(back))) {
                        return fail(400, "Both sides of the document are required");
                    }
                }
            }
            Store.Earner e = store.earner(user);
            for (JsonElement d : list.getAsJsonArray()) {
                JsonObject doc = d.getAsJsonObject();
                Store.KycDocument kept = new Store.KycDocument();
                kept.type = text(doc, "kycDocumentType");
                kept.number = text(doc, "documentNumber");
                kept.frontImage = text(doc, "documentFrontImage");
                kept.backImage = text(doc, "documentBackImage");
                e.kycDocuments.add(kept);
                if ("PAN_CARD".equals(kept.type)) {
                    e.panStatus = "PENDING";
                    e.panNumber = kept.number;
                } else {
                    e.idProofStatus = "PENDING";
                }
            }
            return ok(new JsonObject());
        });

        // ---- Inviting a phone contact: looked up (invited already?), its gift unlocked (the
        // invitation opened with the operator's gift and cashback), then sent with a message
        // carrying the user's referral code ----
        server.on("GET", "PayBoard/rest/userInvitation/findIfContactIsAlreadyreferred/{phone}", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            Store.Invitation sent = store.sentInvitation(request.pathParams.get("phone"));
            JsonObject data = new JsonObject();
            data.addProperty("isAlreadyGifted", sent != null);
            if (sent != null) {
                data.addProperty("giftedAmount", sent.gift);
                data.addProperty("trackingId", sent.trackingId);
                if (sent.userId == user.id) {
                    data.addProperty("paymentMessage", "You sent a gift to %s");
                } else {
                    data.addProperty("giftedBySomeoneMessage", "This contact has been invited by someone else already.");
                }
            }
            return ok(data);
        });
        server.on("POST", "PayBoard/rest/userInvitation/unlockGiftRewardsToContact", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            String phone = text(request.json(), "phone");
            if (phone == null || phone.isEmpty()) {
                return fail(400, "No phone number");
            }
            if (store.sentInvitation(phone) != null || store.usersByPhone.containsKey("+91" + phone)) {
                return fail(400, "This contact has been invited already");
            }
            Store.Invitation mine = null;
            for (Store.Invitation i : store.invitations) {
                if (i.phone.equals(phone) && i.userId == user.id) {
                    mine = i;
                }
            }
            if (mine == null) {
                mine = new Store.Invitation();
                mine.trackingId = store.nextId();
                mine.userId = user.id;
                mine.phone = phone;
                mine.gift = store.inviteGift;
                mine.cashback = store.inviteCashback;
                store.invitations.add(mine);
            }
            JsonObject data = new JsonObject();
            data.addProperty("unlockedGiftAmount", mine.gift);
            data.addProperty("unlockedCashBackAmount", mine.cashback);
            data.addProperty("trackingId", mine.trackingId);
            return ok(data);
        });
        server.on("POST", "PayBoard/rest/userInvitation/inviteAndGiftRewardsToContact", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonElement id = request.json().get("trackingId");
            for (Store.Invitation i : store.invitations) {
                if (id != null && i.trackingId == id.getAsLong() && i.userId == user.id) {
                    i.sent = true;
                    JsonObject data = new JsonObject();
                    data.addProperty("message", "I sent you a gift of " + i.gift + " on Money91. Sign up with my referral code "
                            + user.referralCode + " to get it.");
                    return ok(data);
                }
            }
            return fail(404, "No such invitation");
        });

        server.on("GET", "PayBoard/rest/user/crypto-wallet-details", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            // No crypto wallet is kept for anyone: the answer says so in its own status.
            JsonObject body = new JsonObject();
            body.addProperty("httpStatus", 404);
            body.addProperty("message", "no crypto wallet");
            return new StubServer.Response(200, body);
        });

        // ---- leaderboards: users ranked by what they were credited ----
        server.on("GET", "PayBoard/rest/user/weekly-leaders", request ->
                leaders(store, request, System.currentTimeMillis() - 7L * 24 * 3600 * 1000, Long.MAX_VALUE));
        server.on("GET", "PayBoard/rest/user/overall-leaders", request ->
                leaders(store, request, 0, Long.MAX_VALUE));
        server.on("GET", "pay/leaderboards", request -> {
            String from = request.query.get("startTime");
            String to = request.query.get("endTime");
            return leaders(store, request, from == null || from.isEmpty() ? 0 : Long.parseLong(from),
                    to == null || to.isEmpty() ? Long.MAX_VALUE : Long.parseLong(to));
        });

        // ---- referral network: levels of the users who signed up with the user's code ----
        server.on("GET", "PayBoard/rest/userNetwork/activeNetworkStats", request -> network(store, request));
        server.on("GET", "PayBoard/rest/userNetwork/pay91-tx-network", request -> network(store, request));
        server.on("GET", "PayBoard/rest/userNetwork/{userType}", request -> levelUsers(store, request));

        // ---- scratch cards: scratching one credits its reward once ----
        server.on("POST", "rewardService/redeem-reward", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            long id = in.has("id") && !in.get("id").isJsonNull() ? in.get("id").getAsLong() : -1;
            JsonObject out = new JsonObject();
            for (Store.ScratchCard c : store.scratchCards) {
                if (c.id == id && c.userId == user.id) {
                    if (c.scratched) {
                        out.addProperty("requestStatus", "FAIL");
                        out.addProperty("failMessage", "This card was already scratched");
                        return new StubServer.Response(200, out);
                    }
                    c.scratched = true;
                    store.addTxn(user, "WALLET", c.reward, "credit", 0, "Scratch card reward");
                    out.addProperty("requestStatus", "SUCCESS");
                    out.addProperty("successMessage", "₹ " + money(c.reward) + " added to your wallet");
                    out.addProperty("offerEndTimeMillis", System.currentTimeMillis() + 24L * 3600 * 1000);
                    out.addProperty("nextOfferTimeMillis", System.currentTimeMillis() + 24L * 3600 * 1000);
                    return new StubServer.Response(200, out);
                }
            }
            out.addProperty("requestStatus", "FAIL");
            out.addProperty("failMessage", "No such scratch card");
            return new StubServer.Response(200, out);
        });

        // The user's scratch cards (the lucky-draw row's rewards): the cards the store holds for
        // this user, the ones not yet scratched still covered, the first of those active.
        server.on("GET", "rewardService/home/get-reward-list/{applicationId}", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            int applicationId = Integer.parseInt(request.pathParams.get("applicationId"));
            JsonArray rewards = new JsonArray();
            int active = -1;
            for (Store.ScratchCard c : store.scratchCards) {
                if (c.userId != user.id) {
                    continue;
                }
                if (!c.scratched && active < 0) {
                    active = rewards.size();
                }
                JsonObject card = new JsonObject();
                card.addProperty("cardStatus", c.scratched ? "VISIBLE" : "INVISIBLE");
                card.addProperty("rewardValue", "₹ " + money(c.reward));
                card.addProperty("displayMessage", c.message);
                JsonObject reward = new JsonObject();
                reward.addProperty("id", c.id);
                reward.addProperty("applicationId", applicationId);
                reward.addProperty("status", c.scratched ? "INACTIVE" : "ACTIVE");
                reward.addProperty("rewardValue", c.scratched ? "₹ " + money(c.reward) : "??");
                reward.addProperty("displayDate", new java.text.SimpleDateFormat("dd MMM", java.util.Locale.ENGLISH)
                        .format(new java.util.Date(c.date)));
                reward.add("scratchcardDTO", card);
                rewards.add(reward);
            }
            JsonObject out = new JsonObject();
            out.addProperty("activeIndex", Math.max(active, 0));
            out.add("rewardDTOs", rewards);
            return new StubServer.Response(200, out);
        });

        // ---- spin wheel: the server picks where the wheel stops, records the prize and credits it ----
        server.on("POST", "rewardService/lottery/options", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            JsonObject out = new JsonObject();
            List<Integer> spins = store.wheelSpins.computeIfAbsent(user.id, k -> new ArrayList<>());
            if (spins.size() >= store.wheelSpinsPerUser) {
                out.addProperty("showWheel", false);
                out.addProperty("errorMessage", "You have used all your spins");
                return new StubServer.Response(200, out);
            }
            int n = store.wheelPrizes.length;
            int index = store.random.nextInt(n);
            spins.add(index);
            double prize = store.wheelPrizes[index];
            if (prize > 0) {
                store.addTxn(user, "WALLET", prize, "credit", 0, "Spin wheel prize");
            }
            JsonArray segments = new JsonArray();
            for (double p : store.wheelPrizes) {
                JsonObject seg = new JsonObject();
                seg.addProperty("displayMessage", p > 0 ? "You won ₹ " + money(p) : "Better luck next time");
                seg.addProperty("type", p > 0 ? "CASH" : "NONE");
                segments.add(seg);
            }
            // The segment's middle comes under the top pointer (segments run clockwise from the top).
            float slice = 360f / n;
            float stop = (360f - (index * slice + slice / 2)) % 360f;
            out.addProperty("showWheel", true);
            out.addProperty("stopAngle", String.valueOf(stop));
            out.addProperty("startTimeMilis", "0");
            out.add("wheelDataDTOs", segments);
            if (prize > 0) {
                JsonObject reward = new JsonObject();
                reward.addProperty("rewardValue", "You won ₹ " + money(prize));
                out.add("rewardDTO", reward);
            }
            return new StubServer.Response(200, out);
        });
        // ---- burn estimate: what the user spent, and the burn it makes eligible ----
        server.on("GET", "PayBoard/rest/user/estimate-burn-data", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            double gaming = spent(store, user, "C91Wallet");
            double utility = spent(store, user, "WALLET");
            JsonObject data = estimate(store, gaming, gaming, 0, utility, utility);
            data.addProperty("m91RewardsSpentOnGaming", gaming);
            data.addProperty("amountSpentOnGaming", gaming);
            data.addProperty("amountSpentOnTrading", 0.0);
            data.addProperty("m91RewardsSpentOnUtility", utility);
            data.addProperty("amountSpentOnUtility", utility);
            data.addProperty("roviTokenBurnPrice", String.valueOf(store.roviTokenBurnPrice));
            return ok(data);
        });

        server.on("POST", "PayBoard/rest/user/estimate-burn-calculation", request -> {
            if (store.userOf(request) == null) {
                return fail(401, "not signed in");
            }
            JsonObject in = request.json();
            return ok(estimate(store, number(in, "m91RewardsSpentOnGaming"), number(in, "amountSpentOnGaming"),
                    number(in, "amountSpentOnTrading"), number(in, "m91RewardsSpentOnUtility"), number(in, "amountSpentOnUtility")));
        });
        // ---- adding money: the page opens an order; only the payment gateway could mark it
        // paid, and no gateway is rebuilt here, so an order never becomes paid ----
        server.on("GET", "pay/add-money", request -> {
            Store.User user = null;
            String encodedId = request.query.get("encodedId");
            for (Store.User u : store.usersByPhone.values()) {
                if (u.xmppUserId.equals(encodedId)) {
                    user = u;
                }
            }
            if (user == null) {
                return fail(401, "unknown user");
            }
            Store.Order order = new Store.Order();
            order.id = "ORD" + store.nextId();
            order.userId = user.id;
            order.amount = Double.parseDouble(request.query.getOrDefault("amount", "0"));
            store.orders.put(order.id, order);
            JsonObject page = new JsonObject();
            page.addProperty("orderId", order.id);
            page.addProperty("orderState", order.state);
            return new StubServer.Response(200, page);
        });

        server.on("GET", "api/v1/orderService/get-order-by-order-id/{orderId}", request -> {
            Store.Order order = store.orders.get(request.pathParams.get("orderId"));
            if (order == null) {
                return fail(404, "no such order");
            }
            // The gateway never confirmed this order: once its page has returned, it failed.
            if ("PAYMENT_PENDING".equals(order.state)) {
                order.state = "PAYMENT_FAILURE";
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderId", order.id);
            o.addProperty("orderState", order.state);
            o.addProperty("amount", order.amount);
            return new StubServer.Response(200, o);
        });
        // ---- token pre-sale: the user's token holdings and the price they sell at ----
        server.on("GET", "PayBoard/rest/user/rovi-exchange-data", request -> {
            Store.User user = store.userOf(request);
            if (user == null) {
                return fail(401, "not signed in");
            }
            double holdings = store.balance(user, "ROVI_TOKEN");
            JsonObject data = new JsonObject();
            data.addProperty("sellPrice", store.roviSellPrice);
            data.addProperty("currentHoldings", money(holdings));
            data.addProperty("maxSellAllowed", money(holdings));
            data.addProperty("lastTradingCloseTimeStamp", "");
            data.addProperty("nextTradingOpenTimeStamp", "");
            return ok(data);
        });
    }

    /**
     * The operator's burn rule: rewards spent count up to what was spent with them (gaming and
     * trading together, utility apart); tokens are that amount at the burn price.
     */
    static JsonObject estimate(Store store, double rewardsGaming, double gaming, double trading,
            double rewardsUtility, double utility) {
        double eligible = Math.min(rewardsGaming, gaming + trading) + Math.min(rewardsUtility, utility);
        JsonObject o = new JsonObject();
        o.addProperty("eligibleBurnAmount", Math.round(eligible * 100) / 100.0);
        o.addProperty("roviTokenGenerated", Math.round(eligible / store.roviTokenBurnPrice * 100) / 100.0);
        return o;
    }

    static double number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** What a user spent from a wallet: its debits other than withdrawals. */
    static double spent(Store store, Store.User user, String wallet) {
        double sum = 0;
        for (Store.Txn t : store.transactions) {
            if (t.userId == user.id && t.wallet.equals(wallet) && "debit".equals(t.action) && t.withdrawalId == 0) {
                sum += t.amount;
            }
        }
        return sum;
    }

    static JsonObject kycState(String status) {
        if (status == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("kycDocumentVerificationStatus", status);
        return o;
    }

    /** Users ranked by their credits in [from, to], highest first. */
    static StubServer.Response leaders(Store store, StubServer.Request request, long from, long to) {
        if (store.userOf(request) == null) {
            return fail(401, "not signed in");
        }
        java.util.Map<Long, Double> earned = new java.util.LinkedHashMap<>();
        for (Store.Txn t : store.transactions) {
            if ("credit".equals(t.action) && t.date >= from && t.date <= to) {
                earned.merge(t.userId, t.amount, Double::sum);
            }
        }
        List<java.util.Map.Entry<Long, Double>> ranked = new ArrayList<>(earned.entrySet());
        ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<Long, Double> e : ranked) {
            Store.User u = store.userById(e.getKey());
            if (u == null) {
                continue;
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(u.id));
            String first = text(u.profile, "firstName");
            user.addProperty("firstName", first != null ? first : "User " + u.id);
            user.addProperty("lastName", text(u.profile, "lastName"));
            JsonObject row = new JsonObject();
            row.add("user", user);
            row.addProperty("amount", e.getValue());
            row.addProperty("amountWalletType", "WALLET");
            list.add(row);
        }
        return ok(list);
    }

    /** The users a user brought in, level by level (level 1: signed up with the user's code). */
    static StubServer.Response network(Store store, StubServer.Request request) {
        Store.User me = store.userOf(request);
        if (me == null) {
            return fail(401, "not signed in");
        }
        JsonArray levels = new JsonArray();
        List<Store.User> current = new ArrayList<>();
        current.add(me);
        long active = 0;
        long inactive = 0;
        for (int level = 1; level <= store.networkLevels; level++) {
            List<Store.User> next = new ArrayList<>();
            for (Store.User parent : current) {
                for (Store.User u : store.usersByPhone.values()) {
                    if (parent.referralCode.equals(text(u.profile, "referrerCode"))) {
                        next.add(u);
                    }
                }
            }
            long levelActive = 0;
            double earning = 0;
            for (Store.User u : next) {
                if (u.verified) {
                    levelActive++;
                }
                for (Store.Txn t : store.transactions) {
                    if (t.userId == u.id && "credit".equals(t.action)) {
                        earning += t.amount * store.levelSharePercent[level - 1] / 100;
                    }
                }
            }
            JsonObject l = new JsonObject();
            l.addProperty("level", level);
            l.addProperty("activeUserCount", levelActive);
            l.addProperty("totalUserCount", next.size());
            l.addProperty("earning", Math.round(earning * 100) / 100.0);
            levels.add(l);
            active += levelActive;
            inactive += next.size() - levelActive;
            current = next;
        }
        JsonObject data = new JsonObject();
        data.add("levelDTO", levels);
        data.addProperty("totalActiveUsers", active);
        data.addProperty("totalInActiveUsers", inactive);
        data.addProperty("walletBalance", store.balance(me, "WALLET"));
        if (store.maxClickableLevel > 0) {
            data.addProperty("maxClickableLevel", store.maxClickableLevel);
        }
        data.addProperty("totalWithdrawlTillDate", withdrawn(store, me, "WALLET"));
        return ok(data);
    }

    /**
     * One page of the members at a level of the user's network: activeUser the verified ones,
     * inActiveUser the others. startIndex counts pages from 1; a searchTerm keeps the members whose
     * name or number holds it.
     */
    static StubServer.Response levelUsers(Store store, StubServer.Request request) {
        Store.User me = store.userOf(request);
        if (me == null) {
            return fail(401, "not signed in");
        }
        String type = request.pathParams.get("userType");
        if (!type.equals("activeUser") && !type.equals("inActiveUser")) {
            return fail(404, "no such endpoint: " + request.path);
        }
        int level = Integer.parseInt(request.query.getOrDefault("level", "1"));
        int page = Integer.parseInt(request.query.getOrDefault("startIndex", "1"));
        int count = Integer.parseInt(request.query.getOrDefault("count", String.valueOf(PAGE)));
        String term = request.query.get("searchTerm");
        List<Store.User> current = new ArrayList<>();
        current.add(me);
        for (int l = 1; l <= level; l++) {
            List<Store.User> next = new ArrayList<>();
            for (Store.User parent : current) {
                for (Store.User u : store.usersByPhone.values()) {
                    if (parent.referralCode.equals(text(u.profile, "referrerCode"))) {
                        next.add(u);
                    }
                }
            }
            current = next;
        }
        List<Store.User> members = new ArrayList<>();
        for (Store.User u : current) {
            String name = text(u.profile, "firstName");
            if (u.verified == type.equals("activeUser") && (term == null
                    || u.phone.contains(term) || (name != null && name.toLowerCase().contains(term.toLowerCase())))) {
                members.add(u);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * count); i < Math.min(members.size(), page * count); i++) {
            Store.User u = members.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("firstName", text(u.profile, "firstName"));
            o.addProperty("phoneNumber", u.phone);
            list.add(o);
        }
        return ok(list);
    }

    static JsonObject header(String historyType, String name, String clickUrl) {
        JsonObject h = new JsonObject();
        h.addProperty("walletType", historyType);
        h.addProperty("name", name);
        h.addProperty("nameHi", name);
        h.addProperty("mediaType", "WALLET");
        h.addProperty("clickUrl", clickUrl);
        return h;
    }

    static JsonObject option(int id, String title, String type, String account) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("withDrawalType", type);
        o.addProperty("isDefault", account != null);
        o.addProperty("accountInformation", account);
        return o;
    }

    static JsonObject row(Store store, Store.Txn t) {
        JsonObject r = new JsonObject();
        r.addProperty("identifier", t.withdrawalId != 0 ? t.withdrawalId : t.id);
        r.addProperty("date", t.date);
        r.addProperty("action", t.action);
        r.addProperty("amount", t.amount);
        r.addProperty("transactionAction", t.transactionAction);
        String comment = t.comment;
        if (t.withdrawalId != 0) {
            for (Store.Withdrawal w : store.withdrawals) {
                if (w.id == t.withdrawalId) {
                    comment = "Withdrawal " + w.id + " " + w.status;
                }
            }
        }
        r.addProperty("comment", comment);
        return r;
    }

    static double withdrawn(Store store, Store.User user, String wallet) {
        double sum = 0;
        for (Store.Withdrawal w : store.withdrawals) {
            if (w.userId == user.id && w.wallet.equals(wallet)) {
                sum += w.amount;
            }
        }
        return sum;
    }

    static String[] wallet(String name) {
        for (String[] w : WALLETS) {
            if (w[0].equals(name)) {
                return w;
            }
        }
        return null;
    }

    /**
     * The lucky-draw card of the mini apps' section (SPENDING_M91) when the store holds scratch
     * cards for the user, else null; its rewards load from the user's reward list.
     */
    static JsonObject luckyDrawCard(Store store, Store.User user) {
        if (store.scratchCards.stream().noneMatch(c -> c.userId == user.id)) {
            return null;
        }
        JsonObject card = new JsonObject();
        card.addProperty("viewtype", "LUCKY_SCRATCH_CARD_ASYNC");
        card.addProperty("title", "Lucky draw");
        card.addProperty("apiUrl", "https://rewards.example/rewardService/home/get-reward-list/148");
        return card;
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    /** The text of an encrypted body ({"data": base64}), sealed with this run's payload keys. */
    static String decrypt(Store store, StubServer.Request request) throws Exception {
        String sealed = text(request.json(), "data");
        Cipher cipher = Cipher.getInstance(store.cipher);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(store.aesKey.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(store.aesIv.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(sealed)), StandardCharsets.UTF_8);
    }
}
