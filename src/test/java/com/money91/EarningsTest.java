package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.jalnefen.inputmethod.payboard.ui.earnings.EarningActivity;
import org.jalnefen.inputmethod.payboard.ui.earnings.WalletsFragment;

import stubserver.Store;

/**
 * The earnings part's jobs (issue 6), each run from the launcher after signing in: wallets and
 * history, withdrawals, KYC and the MPIN, referrals, the leaderboard, scratch cards and the wheel,
 * the token screens and the payment paths.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    private final AppDriver app = new AppDriver();

    /**
     * Each test starts a new Application, which starts Koin again: Koin of the tests run before
     * in this JVM is stopped first, and each test's own after it.
     */
    @BeforeClass
    public static void stopKoinOfEarlierTests() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** Signs in from the launcher and returns the screen it ends on. */
    private Activity signIn(String phone) throws Exception {
        return app.signIn(phone);
    }

    private static Store store() throws Exception {
        return AppDriver.server().store();
    }

    private static Store.User user(String phone) throws Exception {
        return store().usersByPhone.get("+91" + phone);
    }

    /** Starts the screen an intent names from the given one, as the app's own buttons do. */
    private Activity open(Activity from, Intent intent) throws Exception {
        from.startActivity(intent);
        return app.settle();
    }

    /** The wallet screen as the home's wallet card opens it (HomeClickListener). */
    private Activity openWallet(Activity from) throws Exception {
        Intent intent = new Intent(from, EarningActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return open(from, intent);
    }

    private static String texts(Activity a) {
        return String.join(" | ", AppDriver.visibleTexts(a));
    }

    @Test
    public void walletShowsBalancesAndHistoryComputedByServerTest() throws Exception {
        Activity screen = signIn("9100000001");
        Store.User me = user("9100000001");
        store().addTxn(me, "WALLET", 120, "credit", 0, "Referral bonus");
        store().addTxn(me, "WALLET", 35.5, "credit", 0, "Daily task reward");
        store().addTxn(me, "WALLET", 20, "debit", 0, "Recharge");
        store().addTxn(me, "C91Wallet", 7, "credit", 0, "Game coins");

        Activity wallet = openWallet(screen);
        assertEquals("EarningActivity", wallet.getClass().getSimpleName());
        // The summary page lists the wallets with the balances the server added up.
        String shown = texts(wallet);
        assertTrue(shown, shown.contains("₹ 135.50"));
        // Each wallet's page shows its balance and its history, newest first.
        WalletsFragment tabs = ((EarningActivity) wallet).earningsFragment;
        tabs.tabLayout.getTabAt(1).select();
        app.settle();
        shown = texts(wallet);
        assertTrue(shown, shown.contains("135.50 | Spend"));
        int recharge = shown.indexOf("Recharge");
        int task = shown.indexOf("Daily task reward");
        int bonus = shown.indexOf("Referral bonus");
        assertTrue(shown, recharge > 0 && recharge < task && task < bonus);
        assertTrue(shown, shown.contains("7 | Spend") && shown.contains("Game coins"));
    }
}
