package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import com.google.gson.JsonArray;

import stubserver.Store;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Dashboard and home: each job run from the launcher after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final AppDriver app = new AppDriver();

    private DashBoardActivity signIn(String phone) throws Exception {
        Activity screen = app.signIn(phone);
        assertEquals(DashBoardActivity.class, screen.getClass());
        return (DashBoardActivity) screen;
    }

    private static Fragment shownTab(DashBoardActivity dashboard) {
        return dashboard.navFragmentHost.getChildFragmentManager().findFragmentById(R.id.child_container);
    }

    /** The dashboard opens with the server's tabs; each tab shows its fragment. */
    @Test
    public void dashboardOpensWithServerTabsAndEachTabShowsItsFragmentTest() throws Exception {
        DashBoardActivity dashboard = signIn("9000000001");
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/hometabs/getHomeTabsV1"));
        DashboardFragment host = dashboard.navFragmentHost;
        JsonArray served = AppDriver.server().store().homeTabs;
        assertEquals(served.size(), host.getTabs().size());
        ViewGroup bar = host.getView().findViewById(R.id.ll_bottom);
        assertEquals(served.size(), bar.getChildCount());
        assertEquals(served.get(0).getAsJsonObject().get("fragmentName").getAsString(),
                shownTab(dashboard).getClass().getName());

        for (int i = served.size() - 1; i >= 0; i--) {
            bar.getChildAt(i).findViewById(R.id.ll_tab_item).performClick();
            app.settle();
            String expected = served.get(i).getAsJsonObject().get("fragmentName").getAsString();
            assertEquals(expected, shownTab(dashboard).getClass().getName());
            assertEquals(i, host.getSelectedTabIndex());
            assertTrue(shownTab(dashboard).isAdded());
        }
    }

    private static HomeFragment home(DashBoardActivity dashboard) {
        HomeParentFragment parent = (HomeParentFragment) shownTab(dashboard);
        return (HomeFragment) parent.currentFragment;
    }

    private static int served(String request) throws Exception {
        int n = 0;
        for (String line : AppDriver.server().log) {
            if (line.equals(request)) {
                n++;
            }
        }
        return n;
    }

    /** Home shows the server's cards and daily task; pull-to-refresh loads them again. */
    @Test
    public void homeShowsServerCardsAndPullToRefreshReloadsTest() throws Exception {
        DashBoardActivity dashboard = signIn("9000000003");
        HomeFragment home = home(dashboard);
        JsonArray cards = AppDriver.server().store().homeCards;
        assertEquals(cards.size(), home.homeItems.size());
        List<String> texts = AppDriver.visibleTexts(dashboard);
        assertTrue(texts.toString(), texts.contains(cards.get(0).getAsJsonObject().get("title").getAsString()));
        assertTrue(texts.toString(), texts.contains(cards.get(1).getAsJsonObject().get("heading").getAsString()));
        String task = AppDriver.server().store().dailyTasks.get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(texts.contains(task));

        String fetch = "GET /PayBoard/rest/commons/fetchHomeDataV3";
        int before = served(fetch);
        String title = cards.get(0).getAsJsonObject().get("title").getAsString();
        cards.get(0).getAsJsonObject().addProperty("title", "Refer and win");
        try {
            SwipeRefreshLayout srl = dashboard.findViewById(R.id.srl);
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
            app.settle();
            assertEquals(before + 1, served(fetch));
            texts = AppDriver.visibleTexts(dashboard);
            assertTrue(texts.toString(), texts.contains("Refer and win"));
            assertEquals(cards.size(), home(dashboard).homeItems.size());
        } finally {
            cards.get(0).getAsJsonObject().addProperty("title", title);
        }
    }

    /**
     * Draws the screen frame by frame for a second, as a device does; views that animate in
     * their draw pass (the drawer sliding in) get there.
     */
    private void drawFrames(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(bitmap));
        }
        app.settle();
        // What the answers that came meanwhile changed is laid out and drawn too.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(bitmap));
        }
    }

    /** A user the server already knows, with a name in the profile (signs in as an existing user). */
    private static Store.User knownUser(String phone, String firstName, String lastName) throws Exception {
        Store.User user = new Store.User();
        user.id = Long.parseLong(phone.substring(4));
        user.phone = phone;
        user.countryCode = "+91";
        user.xmppUserId = "u" + user.id;
        user.referralCode = "M91" + user.id;
        user.profile.addProperty("firstName", firstName);
        user.profile.addProperty("lastName", lastName);
        AppDriver.server().store().usersByPhone.put("+91" + phone, user);
        return user;
    }

    /** Taps the view showing the text, or the nearest parent that takes taps. */
    private static void tapText(Activity screen, String text) {
        View view = findText(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The drawer shows the signed-in user and the server's rows; a row opens its screen. */
    @Test
    public void drawerShowsUserAndItsRowsOpenTheirScreensTest() throws Exception {
        knownUser("9000000004", "Asha", "Rao");
        DashBoardActivity dashboard = signIn("9000000004");
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/commons/getHomeDrawerMenuList"));
        dashboard.profileLayout.performClick();
        drawFrames(dashboard);
        assertTrue(dashboard.drawerLayout.isDrawerOpen(android.view.Gravity.LEFT));
        List<String> texts = AppDriver.visibleTexts(dashboard);
        assertTrue(texts.toString(), texts.contains("Asha Rao"));
        assertTrue(texts.contains("AR"));
        assertTrue(texts.contains("Edit profile"));
        assertTrue(texts.contains("Help and support"));

        tapText(dashboard, "Help and support");
        app.settle();
        assertNotNull(dashboard.getSupportFragmentManager().findFragmentByTag("HomeSupportDialog"));

        tapText(dashboard, "Edit profile");
        Activity screen = app.settle();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment", screen.getClass().getName());
    }

    /** The profile from the drawer's avatar: a posts tab first opened offline says so. */
    @Test
    public void profilePostsTabOpenedOfflineSaysSoTest() throws Exception {
        knownUser("9000000021", "Ravi", "Kumar");
        DashBoardActivity dashboard = signIn("9000000021");
        dashboard.profileLayout.performClick();
        drawFrames(dashboard);
        tapText(dashboard, "RK");
        app.settle();
        app.profile.UserProfileDialogFragment profile = (app.profile.UserProfileDialogFragment)
                dashboard.getSupportFragmentManager().findFragmentByTag("openProfileDialog");
        assertNotNull("the profile opens", profile);
        AppDriver.setOnline(false);
        try {
            // The third tab is made when the pager moves next to it.
            profile.viewPager.setCurrentItem(1);
            app.settle();
            assertEquals(View.VISIBLE, profile.thirdFragment.retryLayout.getVisibility());
            assertEquals("Oops no internet", profile.thirdFragment.errorText.getText().toString());
        } finally {
            AppDriver.setOnline(true);
        }
    }

    private static int tabIndex(String type) throws Exception {
        JsonArray tabs = AppDriver.server().store().homeTabs;
        for (int i = 0; i < tabs.size(); i++) {
            if (type.equals(tabs.get(i).getAsJsonObject().get("tabType").getAsString())) {
                return i;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The mini apps tab shows the server's categories and apps; tapping one opens it. */
    @Test
    public void miniAppsShowCategoriesAndOpenTest() throws Exception {
        DashBoardActivity dashboard = signIn("9000000005");
        ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
        bar.getChildAt(tabIndex("MINI_APP")).findViewById(R.id.ll_tab_item).performClick();
        app.settle();
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/application/categorySpecificByUserHashId/0"));
        List<String> texts = AppDriver.visibleTexts(dashboard);
        assertTrue(texts.toString(), texts.contains("Games"));
        assertTrue(texts.contains("Quiz Time"));
        assertTrue(texts.contains("Word Hunt"));

        tapText(dashboard, "Quiz Time");
        Activity screen = app.settle();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity", screen.getClass().getName());
        android.webkit.WebView web = findWebView(screen.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals("https://miniapps.example/quiz", shadowOf(web).getLastLoadedUrl());
    }

    /** The drawer's mini-apps help row opens the help videos by category. */
    @Test
    public void miniAppHelpShowsHelpVideosTest() throws Exception {
        DashBoardActivity dashboard = signIn("9000000009");
        dashboard.openDrawer();
        drawFrames(dashboard);
        tapText(dashboard, "Mini apps help");
        Activity screen = app.settle();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.miniapp_help.MiniAppHelpActivity", screen.getClass().getName());
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/commons/categorySpecificHelpVideos"));
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Games"));
        assertTrue(texts.contains("How to play Quiz Time"));
    }

    /** The drawer's notice board row opens the notice board. */
    @Test
    public void noticeBoardOpensFromDrawerTest() throws Exception {
        DashBoardActivity dashboard = signIn("9000000006");
        dashboard.openDrawer();
        drawFrames(dashboard);
        tapText(dashboard, "Notice board");
        Activity screen = app.settle();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.NoticeBoardActivity", screen.getClass().getName());
        assertTrue(AppDriver.visibleTexts(screen).contains("Notice board"));
    }

    /** A user with a complete profile, as the sign-in part's server stores it. */
    private static Store.User profiledUser(String phone) throws Exception {
        Store store = AppDriver.server().store();
        Store.User user = knownUser(phone, "Asha", "Rao");
        user.profile.addProperty("nickName", "ashar");
        user.profile.addProperty("randomNickname", false);
        user.profile.addProperty("gender", "FEMALE");
        user.profile.addProperty("dateOfBirth", "04-05-1990");
        user.profile.add("city", store.cities.get(0).deepCopy());
        user.profile.add("occupation", store.occupations.get(0).deepCopy());
        user.setting.addProperty("pincode", "302001");
        return user;
    }

    /** Edit profile from the drawer; the changed name is stored by the server and shown again. */
    @Test
    public void editProfileSavesToServerAndShowsAgainTest() throws Exception {
        Store.User user = profiledUser("9000000008");
        DashBoardActivity dashboard = signIn("9000000008");
        dashboard.openDrawer();
        drawFrames(dashboard);
        tapText(dashboard, "Edit profile");
        Activity screen = app.settle();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment", screen.getClass().getName());
        android.widget.EditText first = screen.findViewById(R.id.edit_first_name);
        assertEquals("Asha", first.getText().toString());
        first.setText("Meera");
        screen.findViewById(R.id.btn_next).performClick();
        app.settle();
        assertTrue(AppDriver.server().log.contains("PUT /PayBoard/rest/user"));
        assertEquals("Meera", user.profile.get("firstName").getAsString());
        assertEquals("04-05-1990", user.profile.get("dateOfBirth").getAsString());

        // Back on the dashboard, the drawer opened again shows the stored name.
        if (!screen.isFinishing()) {
            screen.onBackPressed();
            app.settle();
        }
        dashboard.drawerLayout.closeDrawers();
        drawFrames(dashboard);
        dashboard.openDrawer();
        drawFrames(dashboard);
        assertTrue(AppDriver.visibleTexts(dashboard).toString(), AppDriver.visibleTexts(dashboard).contains("Meera Rao"));
    }

    /** Error path of the drawer: with no drawer menu from the server, the drawer says it could not load. */
    @Test
    public void drawerWithoutMenuShowsErrorTest() throws Exception {
        JsonArray menu = AppDriver.server().store().drawerMenu;
        JsonArray saved = menu.deepCopy();
        while (menu.size() > 0) {
            menu.remove(0);
        }
        try {
            DashBoardActivity dashboard = signIn("9000000007");
            assertEquals(0, dashboard.drawerList.size());
            dashboard.openDrawer();
            drawFrames(dashboard);
            assertEquals(View.VISIBLE, dashboard.errorView.getVisibility());
            // A tap on the error view loads the menu again.
            menu.addAll(saved);
            dashboard.errorView.performClick();
            app.settle();
            assertEquals(View.GONE, dashboard.errorView.getVisibility());
            assertTrue(dashboard.drawerList.size() > 0);
        } finally {
            if (menu.size() == 0) {
                menu.addAll(saved);
            }
        }
    }

    /** Error path of the dashboard's tabs: without tabs from the server, the dashboard offers to retry. */
    @Test
    public void dashboardWithoutTabsOffersRetryTest() throws Exception {
        JsonArray saved = AppDriver.server().store().homeTabs.deepCopy();
        while (AppDriver.server().store().homeTabs.size() > 0) {
            AppDriver.server().store().homeTabs.remove(0);
        }
        DashBoardActivity dashboard = signIn("9000000002");
        assertEquals(null, dashboard.navFragmentHost);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        AppDriver.server().store().homeTabs.addAll(saved);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle();
        assertNotNull(dashboard.navFragmentHost);
        assertEquals(saved.size(), dashboard.navFragmentHost.getTabs().size());
    }

    /**
     * A new dashboard gets the user's own details; it keeps the profile the server sent
     * and shows the operator's welcome video once per video.
     */
    @Test
    public void dashboardKeepsProfileAndShowsWelcomeVideoOnceTest() throws Exception {
        knownUser("9000000011", "Meera", "Iyer");
        Store store = AppDriver.server().store();
        store.welcomeVideoUrl = "https://videos.example/welcome.mp4";
        try {
            DashBoardActivity dashboard = signIn("9000000011");
            assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/commons/getUserSpecificDetail"));
            assertEquals("Meera", com.elrevik.common.utils.UserPrefs.getUserProfileData(dashboard).getFirstName());
            // The app's settings came with it (AppInfoResponseCallback).
            assertEquals(store.appInfo.get("showNetworkTab").getAsString(),
                    dashboard.getSharedPreferences("pay_board_user_data", 0).getString("showNetworkTab", null));
            Fragment video = dashboard.getSupportFragmentManager().findFragmentByTag("welcomeVideoFragment");
            assertTrue(video instanceof org.jalnefen.inputmethod.payboard.ui.dashboard.WelcomeVideoDialogFragment);
            assertTrue(((androidx.fragment.app.DialogFragment) video).getDialog().isShowing());
            assertEquals(store.welcomeVideoUrl, video.getArguments().getString("videoUrl"));

            // The same video is not shown again on the next dashboard.
            ((androidx.fragment.app.DialogFragment) video).dismiss();
            DashBoardActivity again = (DashBoardActivity) app.launch();
            assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("welcomeVideoFragment"));
        } finally {
            store.welcomeVideoUrl = null;
            DashBoardActivity.autoOpenEnabled = true;
        }
    }

    /** Without a welcome video, the operator's intro videos open in their sheet, the first one shown. */
    @Test
    public void dashboardShowsIntroVideosWithoutWelcomeVideoTest() throws Exception {
        Store store = AppDriver.server().store();
        com.google.gson.JsonObject intro = new com.google.gson.JsonObject();
        intro.addProperty("videoId", "intro-1");
        intro.addProperty("heading", "Earn with friends");
        intro.addProperty("desciption", "Invite friends and earn together");
        store.introVideos.add(intro);
        try {
            DashBoardActivity dashboard = signIn("9000000013");
            Fragment sheet = dashboard.getSupportFragmentManager().findFragmentByTag("IntroVideoDto");
            assertTrue(sheet instanceof org.jalnefen.inputmethod.payboard.chat.ui.dialogs.IntroVideoDialog);
            List<String> texts = AppDriver.visibleTexts(sheet.getView());
            assertTrue(texts.toString(), texts.contains("Earn with friends"));
            assertTrue(texts.toString(), texts.contains("Invite friends and earn together"));
        } finally {
            store.introVideos.remove(0);
            DashBoardActivity.autoOpenEnabled = true;
        }
    }
}
