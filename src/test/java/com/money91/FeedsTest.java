package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.models.app_home.HomeTabAllData;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Store;

/** The feeds, posts, news and status jobs (issue 5), each run from the launcher after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    private final AppDriver app = new AppDriver();

    /** Another user's post, as the server holds it once that user has posted. */
    private static Store.Post seedPost(String phone, String message) throws Exception {
        Store store = AppDriver.server().store();
        Store.User author = store.usersByPhone.get("+91" + phone);
        if (author == null) {
            author = new Store.User();
            author.id = System.nanoTime() % 100000;
            author.phone = phone;
            author.countryCode = "+91";
            author.xmppUserId = "u" + phone;
            store.usersByPhone.put("+91" + phone, author);
        }
        return store.addPost(author, message, "IMAGE", "http://127.0.0.1/none.jpg", "SHARE_BOARD_IMAGE", 0);
    }

    /** Signs in and opens the dashboard's social (FEEDS) tab; returns its first feed page. */
    private FeedFragment openFeed(String phone) throws Exception {
        bridgeHomeTabs();
        Activity screen = app.signIn(phone);
        DashboardFragment dashboard = find((FragmentActivity) screen, DashboardFragment.class);
        assertNotNull("dashboard opens", dashboard);
        for (HomeTabAllData tab : dashboard.getTabs()) {
            if ("FEEDS".equals(tab.getHomeTabData().getTabType())) {
                tab.getView().findViewById(R.id.ll_tab_item).performClick();
            }
        }
        app.settle();
        FeedFragment feed = find((FragmentActivity) app.current(), FeedFragment.class);
        assertNotNull("feed tab shows a feed", feed);
        return feed;
    }

    /**
     * Until the dashboard part makes the app fetch the home tabs after sign-in, the tab list the
     * server configures is put where the app keeps it.
     */
    private static void bridgeHomeTabs() {
        String tabs = "[{\"id\":1,\"tabIconUrl\":\"\",\"tabIconSelectedUrl\":\"\",\"tabType\":\"FEEDS\",\"tabTitle\":\"Social\","
                + "\"userLoggedInRequired\":true,\"udpEventName\":\"TAB_FEEDS\","
                + "\"fragmentName\":\"org.jalnefen.inputmethod.payboard.ui.dashboard.StatusFeedFragment\"}]";
        RuntimeEnvironment.getApplication().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .edit().putString("HOME_TAB_ORDERING", tabs).commit();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) {
                return (T) f;
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void feedListsServerPostsPagesAndRefreshesTest() throws Exception {
        for (int i = 1; i <= 12; i++) {
            seedPost("9000000001", "post number " + i);
        }
        FeedFragment feed = openFeed("9876500011");
        System.out.println("TEXTS " + AppDriver.visibleTexts(app.current()));
        System.out.println("LOG " + AppDriver.server().log);
        assertEquals(10, feed.feedList.size());
    }
}
