package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardCardHolder;
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragmentAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppActionCarouselFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.PopularOnRoviFragment;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge;
import org.junit.Test;
import stubserver.Store;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Dashboard and home: each run from the launcher after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    private final AppDriver app = new AppDriver();

    /**
     * The server's cards show in their holders (a CARD in DashboardCardHolder);
     * a card's tap opens its screen, a product's tap its mini app (HomeItemClickListener).
     */
    @Test
    public void homeCardsShowInTheirHoldersAndTheirTapsOpenTheirScreensTest() throws Exception {
        JsonArray cards = AppDriver.server().store().homeCards;
        JsonObject card = cards.get(0).getAsJsonObject();
        card.addProperty("type", "NATIVE_ACTIVITY");
        card.addProperty("clickUrl", NOTICE_BOARD);
        JsonObject product = AppDriver.server().store().addHomeCard("MALL_PRODUCT", "Deals", null, null, null);
        JsonObject sale = new JsonObject();
        sale.addProperty("productName", "Tea set");
        JsonObject shop = new JsonObject();
        shop.addProperty("id", 302);
        shop.addProperty("name", "Tea shop");
        shop.addProperty("applicationURL", "https://tea.example/");
        sale.add("miniAppModel", shop);
        product.add("saleProductDataOne", sale);
        try {
            app.stopAt(NOTICE_BOARD).stopAt(MINI_APP_SCREEN);
            DashBoardActivity dashboard = (DashBoardActivity) app.signIn("9000001803");
            RecyclerView list = homeList(dashboard.getWindow().getDecorView());
            assertNotNull(list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            assertTrue(String.valueOf(first), first instanceof DashboardCardHolder);
            DashboardCardHolder holder = (DashboardCardHolder) first;
            assertEquals(card.get("title").getAsString(), holder.carouselAppNameText.getText().toString());
            assertEquals(card.get("heading").getAsString(), holder.headingText.getText().toString());
            holder.parentLayoutView.performClick();
            app.settle();
            assertTrue(app.wasStarted(NOTICE_BOARD));

            RecyclerView.ViewHolder products = list.findViewHolderForAdapterPosition(cards.size() - 1);
            assertTrue(String.valueOf(products), products instanceof DashboardCardHolder);
            AppDriver.clickText(products.itemView, "Tea set");
            app.settle();
            assertTrue(app.wasStarted(MINI_APP_SCREEN));
        } finally {
            card.remove("type");
            card.remove("clickUrl");
            cards.remove(product);
        }
    }

    /**
     * The server's wallet, network, carousel and daily-earning cards each load their data
     * from their apiUrl into their own DashboardCardHolder and layout; the network card's tap opens
     * the refer-and-earn screen (HomeClickListener 1), a carousel picture's tap its home action.
     */
    @Test
    public void asyncCardsShowInTheirOwnHoldersAndTheirTapsRunTheirListenersTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonArray cards = store.homeCards;
        JsonArray before = cards.deepCopy();
        String rest = "https://home.example/PayBoard/rest/";
        long category = store.miniAppCategories.get(0).getAsJsonObject().get("id").getAsLong();
        String[][] types = {{"CAROUSEL_IMAGES_ASYNC", "commons/getImageCarousels"},
                {"HOME_TOP_WALLETS_ASYNC", "commons/getTopWallets"},
                {"REFERRAL_NETWORK_ASYNC_V2", "userNetwork/activeNetworkStats"},
                {"EARN_M91_DAILY_ASYNC", "application/categoryApplications/" + category}};
        while (cards.size() > 0) {
            cards.remove(0);
        }
        for (String[] type : types) {
            store.addHomeCard(type[0], "My " + type[0], null, null, null).addProperty("apiUrl", rest + type[1]);
        }
        cards.addAll(before);
        JsonObject picture = new JsonObject();
        picture.addProperty("imageUrl", "");
        picture.addProperty("type", "NATIVE_ACTIVITY");
        picture.addProperty("clickUrl", NOTICE_BOARD);
        store.imageCarousels.add(picture);
        JsonObject app2 = store.addMiniApp(305, category, "Daily Quiz", "https://quiz.example/daily");
        try {
            app.stopAt(NOTICE_BOARD).stopAt(GENERIC);
            DashBoardActivity dashboard = (DashBoardActivity) app.signIn("9000001808");
            RecyclerView list = homeList(dashboard.getWindow().getDecorView());
            DashboardCardHolder[] holders = new DashboardCardHolder[types.length];
            for (int i = 0; i < 20 && (holders[3] == null || holders[3].recyclerView.getAdapter() == null); i++) {
                app.settle();
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                for (int p = 0; p < types.length; p++) {
                    RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
                    holders[p] = h instanceof DashboardCardHolder ? (DashboardCardHolder) h : null;
                }
            }
            for (int p = 0; p < types.length; p++) {
                assertNotNull(types[p][0], holders[p]);
                assertEquals(com.elrevik.common.models.app_home.AppHomeDataViewType.valueOf(types[p][0]).getValue(), holders[p].getItemViewType());
            }
            assertEquals("0.0", holders[1].rValueText.getText().toString());
            assertEquals("0", holders[2].activeCountText.getText().toString());
            long apps = 0;
            for (com.google.gson.JsonElement a : store.miniApps) {
                apps += a.getAsJsonObject().get("categoryId").getAsLong() == category ? 1 : 0;
            }
            assertEquals(apps, holders[3].recyclerView.getAdapter().getItemCount());
            assertTrue(holders[3].recyclerView.getAdapter() instanceof app.home.RewardsAdapter);

            holders[2].referralClickLayout.performClick();
            app.settle();
            Intent opened = app.started.get(app.started.size() - 1);
            assertEquals("ReferEarnFragment", opened.getStringExtra("FRAGMENT_TO_OPEN"));
            androidx.fragment.app.Fragment page = find(dashboard.getSupportFragmentManager(),
                    org.jalnefen.inputmethod.payboard.ui.dashboard.ImageCarouselItemFragment.class);
            page.getView().findViewById(R.id.image_view).performClick();
            app.settle();
            assertTrue(app.wasStarted(NOTICE_BOARD));
        } finally {
            while (cards.size() > 0) {
                cards.remove(0);
            }
            cards.addAll(before);
            store.imageCarousels.remove(picture);
            store.miniApps.remove(app2);
        }
    }

    /**
     * The wallet card shows the balances the server added up for the user: the wallet amount,
     * shopping and gems.
     */
    @Test
    public void walletCardShowsTheUsersBalancesTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonArray cards = store.homeCards;
        JsonArray before = cards.deepCopy();
        while (cards.size() > 0) {
            cards.remove(0);
        }
        store.addHomeCard("USER_WALLET", null, "My wallet", null, null);
        cards.addAll(before);
        try {
            app.signIn("9000001809");
            Store.User me = store.usersByPhone.get("+919000001809");
            store.addTxn(me, "WALLET", 150, "credit", 0, "Tasks");
            store.addTxn(me, "WALLET", 20, "debit", 0, "Recharge");
            store.addTxn(me, "SHOPPING", 45.5, "credit", 0, "Cashback");
            store.addTxn(me, "GEMS", 12, "credit", 0, "Quiz");
            DashBoardActivity dashboard = (DashBoardActivity) app.launch();
            RecyclerView list = homeList(dashboard.getWindow().getDecorView());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            View card = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals(dashboard.getString(R.string.rs_symbol) + "130.0",
                    ((android.widget.TextView) card.findViewById(R.id.tv_wallet_balance)).getText().toString());
            assertEquals("45.5", ((android.widget.TextView) card.findViewById(R.id.tv_shopping_balance)).getText().toString());
            assertEquals("12.0", ((android.widget.TextView) card.findViewById(R.id.tv_mcash_balance)).getText().toString());
        } finally {
            while (cards.size() > 0) {
                cards.remove(0);
            }
            cards.addAll(before);
        }
    }

    /**
     * A mini-app action card loads its cards from its apiUrl and shows each in its own page
     * (MiniAppActionCarouselFragment) with the server's text; the page's button opens its address.
     */
    @Test
    public void miniAppActionCardPagesShowTheServersCardsAndOpenTheirAddressTest() throws Exception {
        JsonArray cards = AppDriver.server().store().homeCards;
        JsonArray before = cards.deepCopy();
        JsonObject card = AppDriver.server().store().addHomeCard("MINI_APP_ACTION_CARD_ASYNC", "Try these", null, null, null);
        card.addProperty("apiUrl", "https://home.example/PayBoard/rest/commons/getMiniAppActionCards");
        // The card first, where the home screen shows it without scrolling.
        cards.remove(card);
        while (cards.size() > 0) {
            cards.remove(0);
        }
        cards.add(card);
        cards.addAll(before);
        JsonObject action = new JsonObject();
        action.addProperty("clickURL", "https://mall.example/offer");
        action.addProperty("title", "Offer");
        action.addProperty("description", "Half price on tea today");
        action.addProperty("imageURL", "");
        action.addProperty("actionType", "MINI_APP");
        action.addProperty("buttonText", "Grab it");
        AppDriver.server().store().miniAppActionCards.add(action);
        JsonObject mall = AppDriver.server().store().addMiniApp(137, 1, "Mall", "https://mall.example/");
        try {
            app.stopAt(MINI_APP_SCREEN);
            DashBoardActivity dashboard = (DashBoardActivity) app.signIn("9000001804");
            // The card's own request runs off the main thread: a busy machine may answer it late.
            for (int i = 0; i < 20 && find(dashboard.getSupportFragmentManager(), MiniAppActionCarouselFragment.class) == null; i++) {
                app.settle();
            }
            View page = find(dashboard.getSupportFragmentManager(), MiniAppActionCarouselFragment.class).getView();
            assertEquals("Half price on tea today", ((android.widget.TextView) page.findViewById(R.id.discriptionText)).getText().toString().trim());
            View button = page.findViewById(R.id.btAction);
            assertEquals("Grab it", ((android.widget.TextView) button).getText().toString());
            button.performClick();
            app.settle();
            assertTrue(app.wasStarted(MINI_APP_SCREEN));
            Intent opened = app.started.get(app.started.size() - 1);
            assertEquals("https://mall.example/offer",
                    ((com.elrevik.common.models.MiniAppModel) opened.getSerializableExtra("MINI_APP_MODEL")).getApplicationURL());
        } finally {
            cards.remove(card);
            AppDriver.server().store().miniAppActionCards.remove(action);
            AppDriver.server().store().miniApps.remove(mall);
        }
    }

    private static androidx.fragment.app.Fragment find(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            androidx.fragment.app.Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static final String NOTICE_BOARD = "org.jalnefen.inputmethod.payboard.ui.NoticeBoardActivity";
    private static final String GENERIC = "org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment";
    private static final String MINI_APP_SCREEN = "org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity";

    private static RecyclerView homeList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeFragmentAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = homeList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A mini app shown in a dashboard tab asks for a UPI payment; the picked app's answer reaches the page. */
    @Test
    public void miniAppInTabGetsAnswerOfPickedUpiAppTest() throws Exception {
        JsonArray tabs = AppDriver.server().store().homeTabs;
        JsonObject tab = new JsonObject();
        tab.addProperty("id", 99);
        tab.addProperty("tabType", "MALL");
        tab.addProperty("tabTitle", "Shop");
        tab.addProperty("tabIconUrl", "");
        tab.addProperty("tabIconSelectedUrl", "");
        tab.addProperty("userLoggedInRequired", true);
        tab.addProperty("udpEventName", "TAB_MALL");
        tab.addProperty("fragmentName", OneAppWebViewFragment.class.getName());
        JsonObject shop = new JsonObject();
        shop.addProperty("id", 301);
        shop.addProperty("name", "Shop");
        shop.addProperty("applicationURL", "https://shop.example/");
        tab.add("application", shop);
        tabs.add(tab);
        try {
            app.stopAt("com.example.upi.PayActivity");
            DashBoardActivity dashboard = (DashBoardActivity) app.signIn("9000001802");
            ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
            bar.getChildAt(tabs.size() - 1).findViewById(R.id.ll_tab_item).performClick();
            app.settle();
            OneAppWebViewFragment miniApp = dashboard.hostedMiniApp();
            assertNotNull(miniApp);
            WebView page = miniApp.webview;
            OneAppJsBridge bridge = (OneAppJsBridge) shadowOf(page).getJavascriptInterface("JSBridgePlugin");

            // One UPI app is on the phone; the page pays through it.
            ComponentName upiApp = new ComponentName("com.example.upi", "com.example.upi.PayActivity");
            shadowOf(dashboard.getPackageManager()).addActivityIfNotPresent(upiApp);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("upi");
            shadowOf(dashboard.getPackageManager()).addIntentFilterForActivity(upiApp, filter);
            bridge.payUsingUPI("shop@upi", "49.00", "onPaid");
            app.settle();
            upi.UpiAppChooserDialog chooser = null;
            for (androidx.fragment.app.Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
                if (f instanceof upi.UpiAppChooserDialog) {
                    chooser = (upi.UpiAppChooserDialog) f;
                }
            }
            assertNotNull(chooser);
            RecyclerView apps = findList(chooser.getDialog().getWindow().getDecorView());
            apps.measure(0, 0);
            apps.layout(0, 0, 1000, 1000);
            apps.getChildAt(0).performClick();
            ShadowActivity.IntentForResult started = shadowOf(dashboard).getNextStartedActivityForResult();
            assertEquals(OneAppWebViewFragment.requestCode, started.requestCode);
            assertEquals("upi", started.intent.getData().getScheme());

            shadowOf(dashboard).receiveResult(started.intent, Activity.RESULT_OK,
                    new Intent().putExtra("response", "txnId=T1&Status=SUCCESS"));
            app.settle();
            String told = shadowOf(page).getLastEvaluatedJavascript();
            assertTrue(told, told.startsWith("javascript: onPaid("));
            assertTrue(told, told.contains("SUCCESS"));
        } finally {
            tabs.remove(tab);
        }
    }

    /**
     * The drawer's community row: its channels load from the row's apiUrl
     * (DrawerAdapterOnBindViewHolder9, TelegramChannelsCallback); a tap on the row opens the list
     * (DrawerClickListener) and a channel's tap opens its link.
     */
    @Test
    public void drawerCommunityRowShowsTheServersChannelsTest() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("viewType", "DRAWER_COMMUNITY");
        row.addProperty("title", "Our channels");
        row.addProperty("apiUrl", "PayBoard/rest/commons/getTelegramChannels?channelType=NEWS");
        AppDriver.server().store().addTelegramChannel("NEWS", "Daily deals", "", "https://t.me/example_deals");
        JsonArray menu = AppDriver.server().store().drawerMenu;
        com.google.gson.JsonElement replaced = menu.set(1, row);
        try {
            DashBoardActivity dashboard = (DashBoardActivity) app.signIn("9000001805");
            app.tapDrawerRow(dashboard, "Our channels");
            View root = dashboard.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            assertNotNull(AppDriver.withText(root, "Daily deals"));
            AppDriver.clickText(root, "Daily deals");
            Intent opened = shadowOf(dashboard).getNextStartedActivity();
            assertNotNull(opened);
            Intent target = opened.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("https://t.me/example_deals", String.valueOf((target != null ? target : opened).getData()));
        } finally {
            menu.set(1, replaced);
            AppDriver.server().store().telegramChannels.remove("NEWS");
        }
    }

    /**
     * A tab whose fragmentName names MiniAppParentFrag opens it; its first page
     * (DaldeNixFragmentNew, data-bound) lists the server's mini apps by category.
     */
    @Test
    public void miniAppParentTabListsTheServersMiniAppsTest() throws Exception {
        JsonArray tabs = AppDriver.server().store().homeTabs;
        JsonObject tab = new JsonObject();
        tab.addProperty("id", 98);
        tab.addProperty("tabType", "MINI_APPS");
        tab.addProperty("tabTitle", "Apps");
        tab.addProperty("tabIconUrl", "");
        tab.addProperty("tabIconSelectedUrl", "");
        tab.addProperty("userLoggedInRequired", true);
        tab.addProperty("udpEventName", "TAB_APPS");
        tab.addProperty("fragmentName", org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppParentFrag.class.getName());
        tabs.add(tab);
        JsonObject quiz = AppDriver.server().store().addMiniApp(303, AppDriver.server().store().miniAppCategories.get(0).getAsJsonObject().get("id").getAsLong(), "Quiz Hour", "https://quiz.example/");
        try {
            DashBoardActivity dashboard = (DashBoardActivity) app.signIn("9000001806");
            ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
            bar.getChildAt(tabs.size() - 1).findViewById(R.id.ll_tab_item).performClick();
            app.settle();
            for (int i = 0; i < 10 && find(dashboard.getSupportFragmentManager(), org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixFragmentNew.class) == null; i++) {
                app.settle();
            }
            androidx.fragment.app.Fragment page = find(dashboard.getSupportFragmentManager(), org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixFragmentNew.class);
            assertNotNull(page);
            View root = page.getView();
            for (int i = 0; i < 10 && AppDriver.withText(root, "Quiz Hour") == null; i++) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                app.settle();
            }
            assertNotNull(AppDriver.visibleTexts(root).toString(), AppDriver.withText(root, "Quiz Hour"));
        } finally {
            tabs.remove(tab);
            AppDriver.server().store().miniApps.remove(quiz);
        }
    }

    /**
     * The home's reward tab card loads its tabs from its apiUrl; the first tab, of type
     * POPULAR_ON_ROVI, opens PopularOnRoviFragment, which lists the mini apps its address names
     * (ExploreAdapter rows).
     */
    @Test
    public void rewardTabOpensPopularPageWithTheServersMiniAppsTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonArray cards = store.homeCards;
        JsonArray before = cards.deepCopy();
        JsonObject card = store.addHomeCard("TAB_REWARDS_CARD_ASYNC", "Rewards", null, null, null);
        card.addProperty("apiUrl", "https://home.example/PayBoard/rest/commons/getRewardTabs");
        cards.remove(card);
        while (cards.size() > 0) {
            cards.remove(0);
        }
        cards.add(card);
        cards.addAll(before);
        long category = store.miniAppCategories.get(0).getAsJsonObject().get("id").getAsLong();
        JsonObject tab = new JsonObject();
        tab.addProperty("name", "Popular");
        tab.addProperty("type", "POPULAR_ON_ROVI");
        tab.addProperty("applicationURL", "https://home.example/PayBoard/rest/application/categoryApplications/" + category);
        tab.addProperty("description", "Most used apps");
        store.rewardTabs.add(tab);
        JsonObject cricket = store.addMiniApp(304, category, "Cricket Live", "https://cricket.example/");
        try {
            DashBoardActivity dashboard = (DashBoardActivity) app.signIn("9000001807");
            for (int i = 0; i < 20 && find(dashboard.getSupportFragmentManager(), PopularOnRoviFragment.class) == null; i++) {
                app.settle();
            }
            PopularOnRoviFragment page = (PopularOnRoviFragment) find(dashboard.getSupportFragmentManager(), PopularOnRoviFragment.class);
            assertNotNull(page);
            assertEquals("popular", page.getTag());
            View root = page.getView();
            for (int i = 0; i < 20 && AppDriver.withText(root, "Cricket Live") == null; i++) {
                app.settle();
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
            }
            assertNotNull(AppDriver.withText(root, "Most used apps"));
            assertNotNull(AppDriver.visibleTexts(root).toString(), AppDriver.withText(root, "Cricket Live"));
        } finally {
            cards.remove(card);
            store.rewardTabs.remove(tab);
            store.miniApps.remove(cricket);
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
