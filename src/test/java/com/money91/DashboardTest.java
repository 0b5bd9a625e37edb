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

import com.google.gson.JsonArray;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Dashboard and home (issue 4): each job run from the launcher after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private final AppDriver app = new AppDriver();

    /**
     * The application is made anew for each test: its Koin stops, and the clients and database
     * kept in statics (made with the last test's application) are dropped.
     */
    @After
    public void forgetApplication() throws Exception {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        for (String field : new String[]{"retrofit", "retrofitCustomTimeout", "retrofitCustomBaseUrl"}) {
            clearStatic("org.jalnefen.inputmethod.payboard.rest.ApiClient", field);
        }
        clearStatic("com.elrevik.common.appdb.database.AppDB", "INSTANCE");
    }

    private static void clearStatic(String type, String name) throws Exception {
        java.lang.reflect.Field f = Class.forName(type).getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }

    private DashBoardActivity signIn(String phone) throws Exception {
        Activity screen = app.signIn(phone);
        assertEquals(DashBoardActivity.class, screen.getClass());
        return (DashBoardActivity) screen;
    }

    private static Fragment shownTab(DashBoardActivity dashboard) {
        return dashboard.navFragmentHost.getChildFragmentManager().findFragmentById(R.id.child_container);
    }

    /** Job 1: the dashboard opens with the server's tabs; each tab shows its fragment. */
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

    /** Error path of job 1: without tabs from the server, the dashboard offers to retry. */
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
}
