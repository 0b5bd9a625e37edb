package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.sandookModels.SandookPostDTO;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.feed.SandookFeedAdapter;
import org.jalnefen.inputmethod.payboard.ui.earnings.EstimateCalculatorFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * The token screens and the sandook, each opened from the launcher after signing
 * in: the burn screen from its home card, the others through a drawer row the server configures (a
 * NATIVE_ACTIVITY row naming GenericActivityForFragment and the screen, or SandookActivity, as the
 * app's drawer reads it): buying tokens, staking, burning rewards into tokens, selling tokens, the
 * burn estimate, the crypto wallet's creation and the bookmarked posts.
 */
@RunWith(RobolectricTestRunner.class)
public class SandookTest {

    private static final String GENERIC = "org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment";
    private final AppDriver app = new AppDriver();
    private final List<JsonElement> rows = new ArrayList<>();

    private static Store store() throws Exception {
        return AppDriver.server().store();
    }

    @After
    public void removeRows() throws Exception {
        for (JsonElement row : rows) {
            store().drawerMenu.remove(row);
            store().homeCards.remove(row);
        }
    }

    /** A user the server knows, with a name (the burn screen asks for the stored name and number). */
    private static Store.User user(String phone) throws Exception {
        Store.User user = new Store.User();
        user.id = Long.parseLong(phone.substring(4));
        user.phone = phone;
        user.countryCode = "+91";
        user.xmppUserId = "u" + user.id;
        user.referralCode = "M91" + user.id;
        user.profile.addProperty("firstName", "Asha");
        user.profile.addProperty("lastName", "Rao");
        store().usersByPhone.put("+91" + phone, user);
        return user;
    }

    /**
     * Signs in with the server's drawer holding a row that opens the screen, opens the drawer and
     * taps the row.
     */
    private Activity openFromDrawer(String phone, String title, String fragment) throws Exception {
        Activity screen = openFromDrawer(phone, title, GENERIC, "FRAGMENT_TO_OPEN", fragment);
        assertEquals(GENERIC, screen.getClass().getName());
        return screen;
    }

    private Activity openFromDrawer(String phone, String title, String activity, String key, String value) throws Exception {
        rows.add(AppDriver.addDrawerRow(title, activity, key, value));
        return app.tapDrawerRow(app.signIn(phone), title);
    }

    /**
     * Signs in with the server's home list opening with a card of the given type, and taps it
     * (HomeFragmentAdapter hands such cards to HomeClickListener).
     */
    /** The burn estimate screen of the user with this number, opened from the drawer. */
    private EstimateCalculatorFragment openEstimate(String phone) throws Exception {
        user(phone);
        Activity screen = openFromDrawer(phone, "Burn estimate", "EstimateCalculation");
        return (EstimateCalculatorFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EstimateCalculatorFragment).findFirst().get();
    }

    /** Fills the estimate's fields: the amount spent as given, then 45, 5, 30 and 20. */
    private static void fillEstimate(EstimateCalculatorFragment calc, String spent) {
        ((EditText) calc.binding.inputField).setText(spent);
        ((EditText) calc.binding.searchField).setText("45");
        ((EditText) calc.binding.linearExtra).setText("5");
        ((EditText) calc.binding.inputField2).setText("30");
        ((EditText) calc.binding.relativeContent).setText("20");
    }

    private Activity openFromHomeCard(String phone, String viewType, String title) throws Exception {
        List<JsonElement> rest = new ArrayList<>();
        while (store().homeCards.size() > 0) {
            rest.add(store().homeCards.remove(0));
        }
        JsonObject card = store().addHomeCard(viewType, null, title, "Burn what you spent into tokens", "Burn");
        rest.forEach(store().homeCards::add);
        rows.add(card);
        Activity dashboard = app.signIn(phone);
        AppDriver.clickText(dashboard.getWindow().getDecorView(), title);
        Activity screen = app.settle();
        assertEquals(GENERIC, screen.getClass().getName());
        return screen;
    }

    private Activity type(Activity screen, int field, String text) throws Exception {
        ((EditText) screen.findViewById(field)).setText(text);
        return app.settle();
    }

    private Activity tap(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        return app.settle();
    }

    private static String texts(Activity screen) {
        return String.join(" | ", AppDriver.visibleTexts(screen));
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : String.join(" | ", AppDriver.visibleTexts(dialog.getWindow().getDecorView()));
    }

    private static int requests(String line) throws Exception {
        int n = 0;
        for (String l : AppDriver.server().log) {
            if (l.startsWith(line)) {
                n++;
            }
        }
        return n;
    }

    /** RoviTokenFragment: the sale price and notes from the server; the total; an unpaid order. */
    @Test
    public void tokenPurchaseShowsPriceComputesTotalAndOrdersUnpaidTest() throws Exception {
        Store.User me = user("9100000701");
        app.stopAt("org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity");
        Activity screen = openFromDrawer("9100000701", "Buy tokens", "BuyRoviTokenFragment");
        String shown = texts(screen);
        assertTrue(shown, shown.contains("3.2"));
        assertTrue(shown, shown.contains("1. | One token costs ₹ 3.20 until the sale ends."));

        screen = type(screen, R.id.etEnterToken, "5");
        // 5 tokens at 3.2 each.
        assertTrue(texts(screen), texts(screen).contains(" 16.00"));
        tap(screen, R.id.txtPayNow);

        assertEquals(1, store().tokenOrders.size());
        Store.TokenOrder order = store().tokenOrders.values().iterator().next();
        assertEquals(me.id, order.userId);
        assertEquals(16.0, order.amount, 0.001);
        assertEquals("PAYMENT_PENDING", order.state);
        // The order's payment page opens; nothing is credited without the gateway.
        Intent pay = app.started.get(app.started.size() - 1);
        MiniAppModel page = (MiniAppModel) pay.getSerializableExtra("MINI_APP_MODEL");
        assertTrue(page.getApplicationURL(), page.getApplicationURL().endsWith("/doPay/" + order.referenceId));
        assertEquals(0.0, store().balance(me, "ROVI_TOKEN"), 0.001);
    }

    /** StakeRoviFragment: the held and staked tokens the server computes; staking moves tokens. */
    @Test
    public void stakingMovesHeldTokensAndShowsThemTest() throws Exception {
        Store.User me = user("9100000702");
        store().addTxn(me, "ROVI_TOKEN", 40, "credit", 0, "Burnt rewards");
        Activity screen = openFromDrawer("9100000702", "Stake tokens", "StakeRovi");
        String shown = texts(screen);
        assertTrue(shown, shown.contains("Tokens held : 40"));
        assertTrue(shown, shown.contains("Tokens staked : 0"));

        screen = type(screen, R.id.etTokensStake, "15");
        tap(screen, R.id.flLock);
        assertEquals(25.0, store().balance(me, "ROVI_TOKEN"), 0.001);
        assertEquals(15.0, store().balance(me, "ROVI_STAKED"), 0.001);
        assertTrue(dialogTexts(), dialogTexts().contains(screen.getString(R.string.tokens_locked)));
    }

    /** Staking more than is held is refused by the server; an empty amount never reaches it. */
    @Test
    public void stakeOverHeldTokensOrEmptyIsRefusedTest() throws Exception {
        Store.User me = user("9100000703");
        store().addTxn(me, "ROVI_TOKEN", 40, "credit", 0, "Burnt rewards");
        Activity screen = openFromDrawer("9100000703", "Stake tokens", "StakeRovi");
        int before = requests("POST /PayBoard/rest/user/process-rovi-stake");

        tap(screen, R.id.flLock);
        assertEquals(before, requests("POST /PayBoard/rest/user/process-rovi-stake"));
        assertTrue(dialogTexts(), dialogTexts().contains(screen.getString(R.string.how_much_tokens_stake_error)));

        screen = type(screen, R.id.etTokensStake, "50");
        tap(screen, R.id.flLock);
        assertEquals(before + 1, requests("POST /PayBoard/rest/user/process-rovi-stake"));
        assertTrue(dialogTexts(), dialogTexts().contains("You can stake at most 40 tokens"));
        assertEquals(40.0, store().balance(me, "ROVI_TOKEN"), 0.001);
        assertEquals(0.0, store().balance(me, "ROVI_STAKED"), 0.001);
    }

    /** Unstaking gives staked tokens back; more than is staked is refused. */
    @Test
    public void unstakeReturnsStakedTokensAndRefusesOverStakedTest() throws Exception {
        Store.User me = user("9100000708");
        store().addTxn(me, "ROVI_STAKED", 10, "credit", 0, "Staked tokens");
        Activity screen = openFromDrawer("9100000708", "Stake tokens", "StakeRovi");
        assertTrue(texts(screen), texts(screen).contains("Tokens staked : 10"));

        screen = type(screen, R.id.etTokensUnStake, "12");
        tap(screen, R.id.flUnLock);
        assertTrue(dialogTexts(), dialogTexts().contains("You can unstake at most 10 tokens"));
        assertEquals(10.0, store().balance(me, "ROVI_STAKED"), 0.001);

        screen = type(screen, R.id.etTokensUnStake, "4");
        tap(screen, R.id.flUnLock);
        assertEquals(6.0, store().balance(me, "ROVI_STAKED"), 0.001);
        assertEquals(4.0, store().balance(me, "ROVI_TOKEN"), 0.001);
        assertTrue(dialogTexts(), dialogTexts().contains(screen.getString(R.string.tokens_unlocked)));
    }

    /** CreateCryptoWalletFragment: without the Google sign-in step (not rebuilt) no wallet is asked for. */
    @Test
    public void walletCreationWithoutGoogleSignInIsRefusedTest() throws Exception {
        user("9100000709");
        Activity screen = openFromDrawer("9100000709", "Token wallet", "CreateRoviWalletFragment");
        int before = AppDriver.server().log.size();
        tap(screen, R.id.tv_create_wallet);
        assertEquals(screen.getString(R.string.signin_on_google), ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppDriver.server().log.size());
    }

    /** EstimateCalculatorFragment: an empty field is asked for before anything is sent; filled, the server computes. */
    @Test
    public void estimateAsksForEmptyFieldThenComputesTypedValuesTest() throws Exception {
        EstimateCalculatorFragment calc = openEstimate("9100000710");
        ((EditText) calc.binding.inputField).setText("");
        int before = requests("POST /PayBoard/rest/user/estimate-burn-calculation");
        // The calculate button.
        calc.binding.iconView.performClick();
        app.settle();
        assertEquals(calc.getString(R.string.m91_rewards_spent_on_gaming_error), ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests("POST /PayBoard/rest/user/estimate-burn-calculation"));

        // Filled in, the server computes: min(60, 45 + 5) + min(30, 20) = 70, at 2.5 a token: 28.
        fillEstimate(calc, "60");
        calc.binding.iconView.performClick();
        app.settle();
        assertEquals(before + 1, requests("POST /PayBoard/rest/user/estimate-burn-calculation"));
        assertEquals("70.0", calc.binding.countText.getText().toString());
        assertEquals("28.0", ((TextView) calc.binding.labelThree).getText().toString());
    }

    /** A field holding only a decimal point sends nothing; corrected, the server computes. */
    @Test
    public void estimateWithOnlyADecimalPointSendsNothingThenComputesTest() throws Exception {
        EstimateCalculatorFragment calc = openEstimate("9100000711");
        fillEstimate(calc, ".");
        int before = requests("POST /PayBoard/rest/user/estimate-burn-calculation");
        calc.binding.iconView.performClick();
        app.settle();
        assertEquals(before, requests("POST /PayBoard/rest/user/estimate-burn-calculation"));

        ((EditText) calc.binding.inputField).setText("60");
        calc.binding.iconView.performClick();
        app.settle();
        assertEquals(before + 1, requests("POST /PayBoard/rest/user/estimate-burn-calculation"));
        assertEquals("70.0", calc.binding.countText.getText().toString());
    }

    /** BurnM91RewardFragment: what may be burnt; the tokens an amount makes; the burn credits them. */
    @Test
    public void burnShowsEligibleRewardsAndCreditsTokensTest() throws Exception {
        Store.User me = user("9100000704");
        store().addTxn(me, "WALLET", 200, "credit", 0, "Tasks");
        store().addTxn(me, "WALLET", 60, "debit", 0, "Recharge");
        store().addTxn(me, "C91Wallet", 50, "credit", 0, "Game coins");
        store().addTxn(me, "C91Wallet", 20, "debit", 0, "Played a game");
        Activity screen = openFromHomeCard("9100000704", "USER_JOURNEY_BURNM91_REWARDS", "Burn your rewards");
        // Spent 60 + 20, within the balance of 140.
        String shown = texts(screen);
        assertTrue(shown, shown.contains("Rewards you can burn | 80"));

        screen = type(screen, R.id.tvHowMuchM91RewardsBurnValue, "50");
        // 50 rewards at 2.5 a token.
        assertEquals("20.0", ((TextView) screen.findViewById(R.id.tvRoviTokenEarnValue)).getText().toString());
        tap(screen, R.id.flBurnNow);
        assertEquals(90.0, store().balance(me, "WALLET"), 0.001);
        assertEquals(20.0, store().balance(me, "ROVI_TOKEN"), 0.001);
        assertEquals(screen.getString(R.string.burn_rewards), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** A burn over what may be burnt is refused with the server's reason. */
    @Test
    public void burnOverEligibleRewardsIsRefusedTest() throws Exception {
        Store.User me = user("9100000705");
        store().addTxn(me, "WALLET", 200, "credit", 0, "Tasks");
        store().addTxn(me, "WALLET", 30, "debit", 0, "Recharge");
        Activity screen = openFromHomeCard("9100000705", "USER_JOURNEY_BURNM91_REWARDS", "Burn your rewards");

        screen = type(screen, R.id.tvHowMuchM91RewardsBurnValue, "100");
        tap(screen, R.id.flBurnNow);
        android.app.AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertEquals("You can burn at most 30 rewards", shadowOf(alert).getMessage().toString());
        assertEquals(170.0, store().balance(me, "WALLET"), 0.001);
        assertEquals(0.0, store().balance(me, "ROVI_TOKEN"), 0.001);
    }

    /** PreSaleFragment: selling tokens pays the server's price into the rewards wallet; over the holdings is refused. */
    @Test
    public void preSaleSellPaysProceedsAndRefusesOverHoldingsTest() throws Exception {
        Store.User me = user("9100000706");
        store().addTxn(me, "ROVI_TOKEN", 40, "credit", 0, "Burnt rewards");
        Activity screen = openFromDrawer("9100000706", "Sell tokens", "PreSellFragment");

        screen = type(screen, R.id.mrhsEditText, "50");
        tap(screen, R.id.sellButton);
        assertEquals("You can sell at most 40 tokens", ShadowToast.getTextOfLatestToast());
        assertEquals(40.0, store().balance(me, "ROVI_TOKEN"), 0.001);

        screen = type(screen, R.id.mrhsEditText, "12");
        tap(screen, R.id.sellButton);
        // 12 tokens at 1.75.
        assertEquals(28.0, store().balance(me, "ROVI_TOKEN"), 0.001);
        assertEquals(21.0, store().balance(me, "WALLET"), 0.001);
        assertTrue(dialogTexts(), dialogTexts().contains("You sold 12 tokens for ₹ 21.00"));
    }

    /** SandookActivity: the posts the user bookmarked, newest bookmark first; one is taken off. */
    @Test
    public void sandookListsBookmarkedPostsAndRemovesOneTest() throws Exception {
        Store.User me = user("9100000707");
        Store.User other = user("9100000807");
        Store.Post first = store().addPost(other, "Monsoon in the hills", "TEXT", null, "TEXT_CARD", 0);
        Store.Post second = store().addPost(other, "Street food walk", "TEXT", null, "TEXT_CARD", 0);
        store().addPost(other, "Not kept", "TEXT", null, "TEXT_CARD", 0);
        store().bookmarksOf(me).add("CHANNEL_CONTENT:" + first.id);
        store().bookmarksOf(me).add("CHANNEL_CONTENT:" + second.id);
        Activity screen = openFromDrawer("9100000707", "Sandook", "org.jalnefen.inputmethod.payboard.ui.sandook.SandookActivity", "TITLE", "Sandook");
        assertEquals("org.jalnefen.inputmethod.payboard.ui.sandook.SandookActivity", screen.getClass().getName());
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<SandookPostDTO> kept = ((SandookFeedAdapter) list.getAdapter()).items;
        assertEquals(2, kept.size());
        assertEquals("Street food walk", kept.get(0).getMessage());
        assertEquals("Monsoon in the hills", kept.get(1).getMessage());
        assertTrue(texts(screen), texts(screen).contains("Asha | Street food walk"));

        list.getChildAt(0).findViewById(R.id.iv_bookmark).performClick();
        screen = app.settle();
        assertEquals(java.util.Set.of("CHANNEL_CONTENT:" + first.id), store().bookmarksOf(me));
        assertEquals(1, kept.size());
        assertTrue(texts(screen), texts(screen).contains("Monsoon in the hills"));
    }

    /** A second tap on a bookmark whose row is already going removes nothing more. */
    @Test
    public void sandookBookmarkTappedTwiceRemovesOnePostTest() throws Exception {
        Store.User me = user("9100000708");
        Store.User other = user("9100000808");
        Store.Post first = store().addPost(other, "Monsoon in the hills", "TEXT", null, "TEXT_CARD", 0);
        Store.Post second = store().addPost(other, "Street food walk", "TEXT", null, "TEXT_CARD", 0);
        store().bookmarksOf(me).add("CHANNEL_CONTENT:" + first.id);
        store().bookmarksOf(me).add("CHANNEL_CONTENT:" + second.id);
        Activity screen = openFromDrawer("9100000708", "Sandook", "org.jalnefen.inputmethod.payboard.ui.sandook.SandookActivity", "TITLE", "Sandook");
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        List<SandookPostDTO> kept = ((SandookFeedAdapter) list.getAdapter()).items;

        android.view.View bookmark = list.getChildAt(0).findViewById(R.id.iv_bookmark);
        bookmark.performClick();
        bookmark.performClick();
        app.settle();
        assertEquals(1, kept.size());
        assertEquals("Monsoon in the hills", kept.get(0).getMessage());
    }
}
