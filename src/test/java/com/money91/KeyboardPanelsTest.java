package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.android.inputmethod.keyboard.MainKeyboardView;

import org.jalnefen.inputmethod.indic.InputView;
import org.jalnefen.inputmethod.payboard.listeners.KeyBoardUpdateListener;
import org.jalnefen.inputmethod.payboard.ui.popupwindows.PayBoardMallFeed;
import org.jalnefen.inputmethod.payboard.ui.popupwindows.PayBoardSettingDashBoard;
import org.jalnefen.inputmethod.payboard.ui.popupwindows.PayBoardTrendFeedDashBoard;
import org.jalnefen.inputmethod.payboard.ui.popupwindows.PayBoardSubSettingDashBoard;
import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Keyboard panels, as the host keyboard opens them: after the app has started, the
 * keyboard's InputView is inflated with its layout, and the quick-settings panel opens over its
 * key area; a toggle there is saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardPanelsTest {

    @Test
    public void settingsPanelOpensOverTheKeyboardAndSavesAToggleTest() throws Exception {
        Activity host = new AppDriver().launch();
        InputView inputView = (InputView) LayoutInflater.from(host).inflate(R.layout.input_view, null);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(inputView);
        assertNotNull(inputView.getIvSetting());
        assertNotNull(inputView.getIvHomeImage());
        inputView.setKeyboardTopPadding(8);

        final int[] switches = {0};
        KeyBoardUpdateListener keyboard = new KeyBoardUpdateListener() {
            public void enableQwerty() { }
            public void handleSubSettingDashBoard() { }
            public void handleLanguageSwitch() { switches[0]++; }
        };
        MainKeyboardView keys = inputView.findViewById(R.id.keyboard_view);
        PayBoardSubSettingDashBoard panel = new PayBoardSubSettingDashBoard(host, keys, keyboard);
        panel.showPanels();
        assertTrue(panel.isShowed());

        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = window.getContentView();
        TextView sound = content.findViewById(R.id.key_sound_text_change);
        assertEquals("OFF", sound.getText().toString());
        content.findViewById(R.id.key_sound).performClick();
        assertEquals("ON", sound.getText().toString());
        assertTrue(LocalDB.getInstance().getKeyboardKeySound(host));

        content.findViewById(R.id.change_keyboard).performClick();
        assertEquals(1, switches[0]);
        panel.dismiss();
    }
    /** Opens a popup panel over a freshly inflated InputView, as the host keyboard does. */
    private static MainKeyboardView keyboardOver(Activity host) {
        InputView inputView = (InputView) LayoutInflater.from(host).inflate(R.layout.input_view, null);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(inputView);
        return inputView.findViewById(R.id.keyboard_view);
    }

    private static final KeyBoardUpdateListener QUIET = new KeyBoardUpdateListener() {
        public void enableQwerty() { }
        public void handleSubSettingDashBoard() { }
        public void handleLanguageSwitch() { }
    };

    @Test
    public void favouritesPanelListsTheServersFavouritesAndOpensTheChatAdBoardTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity host = app.signIn("9000001311");
        AppDriver.server().store().addMiniApp(134, 1, "Chat board", "https://chatboard.example/");
        AppDriver.server().store().addMiniApp(1311, 1, "Tea shop", "https://tea.example/");
        stubserver.Store.User user = AppDriver.server().store().usersByPhone.get("+919000001311");
        AppDriver.server().store().dashboardOf(user).favouriteApps.add(134L);
        AppDriver.server().store().dashboardOf(user).favouriteApps.add(1311L);

        PayBoardSettingDashBoard panel = new PayBoardSettingDashBoard(host, keyboardOver(host), QUIET);
        panel.showPanels();
        app.settle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView grid = content.findViewById(R.id.popup_recycler_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        List<String> texts = AppDriver.visibleTexts(grid);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Keyboard settings", "Open Money91", "Chat board", "Tea shop", "Add favourites")));

        AppDriver.clickText(grid, "Chat board");
        app.settle();
        assertTrue(app.wasStarted("org.jalnefen.inputmethod.payboard.ui.EnableChatAdBoard"));
        assertEquals("Chat board", ((TextView) app.current().findViewById(R.id.tv_title)).getText().toString());
    }

    /** The trending panel lists the server's home feed; tapping a row opens its mini app. */
    @Test
    public void trendingPanelListsTheServersHomeFeedAndOpensTheTappedItemTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity host = app.signIn("9000001312");
        JsonArray feed = AppDriver.server().store().instantAppHomeFeed;
        JsonObject vertical = SharedModuleTest.feedGroup("VERTICAL",
                SharedModuleTest.feedItem(31, "News", "Monsoon reaches Kerala", "https://news.example/monsoon"),
                SharedModuleTest.feedItem(31, "News", "Markets close higher", "https://news.example/markets"));
        feed.add(vertical);
        try {
            PayBoardTrendFeedDashBoard panel = new PayBoardTrendFeedDashBoard(host, keyboardOver(host), QUIET);
            panel.showPanels();
            app.settle();
            RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(2, list.getAdapter().getItemCount());
            assertTrue(AppDriver.visibleTexts(list).containsAll(java.util.Arrays.asList("Monsoon reaches Kerala", "Markets close higher")));

            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent_layout).performClick();
            android.content.Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            com.elrevik.common.models.MiniAppModel miniApp = (com.elrevik.common.models.MiniAppModel) opened.getSerializableExtra("MINI_APP_MODEL");
            assertEquals("https://news.example/markets", miniApp.getApplicationURL());
        } finally {
            feed.remove(vertical);
        }
    }

    /** The trending panel opened offline shows its error; back online, retry lists the home feed in place of the error. */
    @Test
    public void trendingPanelRetryListsTheHomeFeedInPlaceOfTheErrorTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity host = app.signIn("9000001391");
        JsonArray feed = AppDriver.server().store().instantAppHomeFeed;
        JsonObject vertical = SharedModuleTest.feedGroup("VERTICAL",
                SharedModuleTest.feedItem(31, "News", "Monsoon reaches Kerala", "https://news.example/monsoon"));
        feed.add(vertical);
        try {
            AppDriver.setOnline(false);
            PayBoardTrendFeedDashBoard panel = new PayBoardTrendFeedDashBoard(host, keyboardOver(host), QUIET);
            panel.showPanels();
            app.settle();
            View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            View retry = content.findViewById(R.id.rl_retry);
            assertEquals(View.VISIBLE, retry.getVisibility());

            AppDriver.setOnline(true);
            content.findViewById(R.id.btn_retry).performClick();
            app.settle();
            RecyclerView list = content.findViewById(R.id.recycler_view);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(View.GONE, retry.getVisibility());
        } finally {
            AppDriver.setOnline(true);
            feed.remove(vertical);
        }
    }

    /** The mall panel shows the server's categories and products; a category tag lists its own products. */
    @Test
    public void mallPanelListsTheServersProductsAndFiltersByTheTappedCategoryTest() throws Exception {
        AppDriver app = new AppDriver();
        JsonObject[] categories = {category(41, "Shoes"), category(42, "Bags")};
        JsonObject[] products = {product(41, "Running shoes", "999"), product(41, "Sandals", "399"), product(42, "Leather bag", "1499")};
        onMallPanel(app, "9000001313", categories, products, (panel, tags, list) -> {
            assertEquals(2, tags.getAdapter().getItemCount());
            assertEquals(3, list.getAdapter().getItemCount());

            AppDriver.clickText(tags, "Bags");
            app.settle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(1, list.getAdapter().getItemCount());
            assertTrue(AppDriver.visibleTexts(list).contains("Leather bag"));
        });
    }

    /** After a category tag is tapped, pulling to refresh lists every product once again. */
    @Test
    public void mallPanelRefreshAfterACategoryTagListsAllProductsOnceTest() throws Exception {
        AppDriver app = new AppDriver();
        JsonObject[] categories = {category(43, "Boots"), category(44, "Wallets")};
        JsonObject[] products = {product(43, "Hiking boots", "1999"), product(43, "Rain boots", "799"), product(44, "Card wallet", "299")};
        onMallPanel(app, "9000001314", categories, products, (panel, tags, list) -> {
            AppDriver.clickText(tags, "Wallets");
            app.settle();
            assertEquals(1, list.getAdapter().getItemCount());

            panel.onRefresh();
            app.settle();
            assertEquals(3, list.getAdapter().getItemCount());
        });
    }

    /** Steps on the mall panel: the panel, its category tags and its product list. */
    private interface MallSteps {
        void run(PayBoardMallFeed panel, RecyclerView tags, RecyclerView list) throws Exception;
    }

    /**
     * Signs in, puts the categories and products in the server's stock, opens the mall panel over
     * the keyboard with its tag list laid out, runs the steps, and takes the stock away again.
     */
    private static void onMallPanel(AppDriver app, String phone, JsonObject[] categories, JsonObject[] products, MallSteps steps) throws Exception {
        Activity host = app.signIn(phone);
        stubserver.Store store = AppDriver.server().store();
        for (JsonObject c : categories) {
            store.mallCategories.add(c);
        }
        for (JsonObject p : products) {
            store.mallProducts.add(p);
        }
        try {
            PayBoardMallFeed panel = new PayBoardMallFeed(host, keyboardOver(host), QUIET);
            panel.showPanels();
            app.settle();
            View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            RecyclerView tags = content.findViewById(R.id.category_tag_list);
            RecyclerView list = content.findViewById(R.id.recycler_view);
            tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            tags.layout(0, 0, 1080, 200);
            steps.run(panel, tags, list);
        } finally {
            for (JsonObject c : categories) {
                store.mallCategories.remove(c);
            }
            for (JsonObject p : products) {
                store.mallProducts.remove(p);
            }
        }
    }

    private static JsonObject category(int id, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        return category;
    }

    private static JsonObject product(int categoryId, String name, String price) {
        JsonObject product = new JsonObject();
        product.addProperty("categoryId", categoryId);
        product.addProperty("saleType", "NORMAL");
        product.addProperty("productName", name);
        product.addProperty("groupPrice", price);
        return product;
    }
}
