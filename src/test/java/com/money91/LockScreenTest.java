package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.EnableLockAdBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenNewsFragment;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockscreenService;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.LockHomeScreen;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.LockScreenMiniAppFragment;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.lock_fragment.NewLockhomeScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import androidx.recyclerview.widget.RecyclerView;

import stubserver.Store;

/**
 * Lock screen, from the launcher: the user turns the lock board on
 * (EnableLockAdBoardActivity, opened from the drawer as the operator configures it), which starts
 * LockscreenService; when the screen comes on, LockScreenActivity opens over it and shows the lock
 * home screen (LockScreenMiniAppFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Test
    public void enabledLockBoardOpensTheLockScreenWhenTheScreenComesOnTest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver driver = new AppDriver();
        JsonObject row = AppDriver.addDrawerRow("Lock board", EnableLockAdBoardActivity.class.getName(), null, null);
        try {
            Activity screen = driver.tapDrawerRow(driver.signIn("9000000131"), "Lock board");
            assertTrue(screen instanceof EnableLockAdBoardActivity);
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            screen.findViewById(R.id.tv_enable).performClick();
            driver.settle();
            assertTrue(app.getSharedPreferences("pay_board_user_data", 0).getBoolean("IS_LOCK_ADS_BOARD_ENABLE", false));

            Intent started = shadowOf(app).getNextStartedService();
            while (started != null && (started.getComponent() == null
                    || !LockscreenService.class.getName().equals(started.getComponent().getClassName()))) {
                started = shadowOf(app).getNextStartedService();
            }
            assertNotNull(started);
            Robolectric.buildService(LockscreenService.class, started).create().startCommand(0, 1);

            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
            Activity lock = driver.settle();
            assertTrue(driver.wasStarted(LockScreenActivity.class.getName()));
            assertTrue(lock instanceof LockScreenActivity);
            Fragment home = ((FragmentActivity) lock).getSupportFragmentManager().findFragmentByTag("DETAIL_FRAGMENT");
            assertTrue(home instanceof LockScreenMiniAppFragment);
            assertTrue(home.isAdded() && home.getView() != null);

            // A swipe down the lock screen closes it (GestureHandler's fling mode).
            android.view.View frame = lock.findViewById(R.id.swipe_frm);
            long t = android.os.SystemClock.uptimeMillis();
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100f, 100f, 0));
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100f, 400f, 0));
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100f, 700f, 0));
            assertTrue(lock.isFinishing());
        } finally {
            AppDriver.server().store().drawerMenu.remove(row);
        }
    }

    /**
     * The lock screen's news strip, placed on a screen of the app: it asks for the app's news
     * categories, then their national news, and puts a personalized product after the third item.
     */
    @Test
    public void lockScreenNewsStripShowsServersNewsWithAProductBetweenTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonObject category = new JsonObject();
        category.addProperty("id", 7);
        category.addProperty("name", "Sports");
        store.newsCategories.add(category);
        store.nationalNews.clear();
        for (int i = 1; i <= 5; i++) {
            JsonObject news = new JsonObject();
            news.addProperty("postId", "lock-" + i);
            news.addProperty("heading", "Lock headline " + i);
            news.addProperty("providerName", "Desk " + i);
            store.nationalNews.add(news);
        }
        for (String name : new String[]{"Steel bottle", "Yoga mat"}) {
            JsonObject product = new JsonObject();
            product.addProperty("productName", name);
            product.addProperty("feedType", "PRODUCT");
            store.personalizedFeed.add(product);
        }
        AppDriver driver = new AppDriver();
        try {
            FragmentActivity screen = (FragmentActivity) driver.signIn("9000000132");
            LockScreenNewsFragment strip = new LockScreenNewsFragment();
            screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, strip).commitNow();
            driver.settle();

            assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/category"));
            assertTrue(AppDriver.server().log.contains("GET /news91/v2/get_news/0"));
            assertTrue(AppDriver.server().log.contains("POST /PayBoard/rest/mall/personalized-feed"));
            RecyclerView list = strip.requireView().findViewById(R.id.recycler_view);
            assertEquals(6, list.getAdapter().getItemCount());
            assertTrue(AppDriver.visibleTexts(list).contains("Lock headline 1"));
            list.scrollToPosition(3);
            driver.settle();
            assertTrue(AppDriver.visibleTexts(list).contains("Steel bottle"));
        } finally {
            store.newsCategories.remove(category);
            store.nationalNews.clear();
            while (store.personalizedFeed.size() > 0) {
                store.personalizedFeed.remove(0);
            }
        }
    }

    /** A personalized feed of one product still gets that product into the strip. */
    @Test
    public void lockScreenNewsStripShowsTheOnlyProductTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonObject category = new JsonObject();
        category.addProperty("id", 8);
        category.addProperty("name", "Travel");
        store.newsCategories.add(category);
        store.nationalNews.clear();
        for (int i = 1; i <= 5; i++) {
            JsonObject news = new JsonObject();
            news.addProperty("postId", "lone-" + i);
            news.addProperty("heading", "Lone headline " + i);
            news.addProperty("providerName", "Desk " + i);
            store.nationalNews.add(news);
        }
        JsonObject product = new JsonObject();
        product.addProperty("productName", "Travel pillow");
        product.addProperty("feedType", "PRODUCT");
        store.personalizedFeed.add(product);
        AppDriver driver = new AppDriver();
        try {
            FragmentActivity screen = (FragmentActivity) driver.signIn("9000000135");
            LockScreenNewsFragment strip = new LockScreenNewsFragment();
            screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, strip).commitNow();
            driver.settle();

            RecyclerView list = strip.requireView().findViewById(R.id.recycler_view);
            assertEquals(6, list.getAdapter().getItemCount());
            list.scrollToPosition(3);
            driver.settle();
            assertTrue(AppDriver.visibleTexts(list).contains("Travel pillow"));
        } finally {
            store.newsCategories.remove(category);
            store.nationalNews.clear();
            while (store.personalizedFeed.size() > 0) {
                store.personalizedFeed.remove(0);
            }
        }
    }
    @Test
    public void lockHomeScreenFallsBackToTheHouseAdAndOpensItTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonObject adMob = new JsonObject();
        adMob.addProperty("adMobAdUnitId", "unit-131");
        store.supportedAdNetworks.add("ADMOB", adMob);
        store.supportedAdNetworks.add("GARROLIX", new JsonObject());
        JsonObject campaign = new JsonObject();
        campaign.addProperty("campaignText", "Tea at half price");
        campaign.addProperty("campaignURL", "https://tea.example/offer");
        store.houseCampaigns.add(campaign);
        AppDriver driver = new AppDriver().stopAt("org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity");
        try {
            driver.signIn("9000000133");
            LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
            LockHomeScreen home = new LockHomeScreen();
            lock.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            driver.settle();

            // The AdMob stand-in has no ad, InMobi is not offered: the house ad is shown and reported.
            android.widget.TextView content = home.requireView().findViewById(R.id.tvContent);
            assertEquals("Tea at half price", content.getText().toString());
            assertEquals(1, store.adsServed.size());
            assertEquals("GARROLIX", store.adsServed.get(0).getAsJsonObject().get("source").getAsString());
            content.performClick();
            driver.settle();
            assertTrue(driver.wasStarted("org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity"));
            assertEquals("https://tea.example/offer", driver.started.get(driver.started.size() - 1).getStringExtra("MINI_APP_URL"));
        } finally {
            store.supportedAdNetworks.remove("ADMOB");
            store.supportedAdNetworks.remove("GARROLIX");
            store.houseCampaigns.remove(campaign);
        }
    }

    @Test
    public void newLockHomeScreenShowsTheAdCarouselAndTheSocialTabsTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonObject campaign = new JsonObject();
        campaign.addProperty("campaignText", "Lunch deal");
        store.houseCampaigns.add(campaign);
        AppDriver driver = new AppDriver();
        try {
            driver.signIn("9000000134");
            LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
            NewLockhomeScreen home = new NewLockhomeScreen();
            lock.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            driver.settle();

            // The stored campaign fills the carousel; the social tabs come from the server.
            androidx.viewpager.widget.ViewPager carousel = home.requireView().findViewById(R.id.auto_scroll_view_pager);
            assertEquals(1, carousel.getAdapter().getCount());
            android.widget.TextView content = carousel.findViewById(R.id.tvContent);
            assertEquals("Lunch deal", content.getText().toString());
            assertEquals(store.socialTabs.size(), home.getVpPager().getAdapter().getCount());
        } finally {
            store.houseCampaigns.remove(campaign);
        }
    }
}
