package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The mini app page's bridge calls that run through the app's helpers (setAlarm, checkForPermission, openChatGroup, copyToClipboard). */
@RunWith(RobolectricTestRunner.class)
public class BridgeUtilsTest {

    private final AppDriver app = new AppDriver();
    private WebView web;

    /** From the launcher: signs in, opens "Quiz Time" from the mini apps grid, returns the page's bridge. */
    private OneAppJsBridge openMiniApp(String phone) throws Exception {
        DashBoardActivity dashboard = (DashBoardActivity) app.signIn(phone);
        ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
        JsonArray tabs = AppDriver.server().store().homeTabs;
        for (int i = 0; i < tabs.size(); i++) {
            if ("MINI_APP".equals(tabs.get(i).getAsJsonObject().get("tabType").getAsString())) {
                bar.getChildAt(i).findViewById(R.id.ll_tab_item).performClick();
            }
        }
        app.settle();
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Quiz Time");
        Activity screen = app.settle();
        web = findWebView(screen.getWindow().getDecorView());
        assertNotNull(web);
        OneAppJsBridge bridge = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");
        assertNotNull(bridge);
        return bridge;
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A clock app on the phone that takes alarm requests. */
    private static void installClockApp() throws Exception {
        ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.SetAlarm");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(clock);
        IntentFilter filter = new IntentFilter(AlarmClock.ACTION_SET_ALARM);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(clock, filter);
    }

    /** The page sets a silent alarm: the clock app gets hour, minute and vibration, the page gets "success". */
    @Test
    public void pageSetsAnAlarmInTheClockAppTest() throws Exception {
        OneAppJsBridge bridge = openMiniApp("9000000551");
        installClockApp();
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        bridge.setAlarm(7, 30, "onAlarm", true, false);
        shadowOf(Looper.getMainLooper()).idle();

        Intent alarm = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        assertEquals(7, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals(true, alarm.getBooleanExtra(AlarmClock.EXTRA_VIBRATE, false));
        assertEquals(AlarmClock.VALUE_RINGTONE_SILENT, alarm.getStringExtra(AlarmClock.EXTRA_RINGTONE));
        assertEquals("javascript: onAlarm(\"success\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** Without a clock app nothing is started and the page is told "fail". */
    @Test
    public void pageIsToldWhenNoClockAppTakesTheAlarmTest() throws Exception {
        OneAppJsBridge bridge = openMiniApp("9000000552");
        // as on a phone: starting an activity nothing handles fails
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        bridge.setAlarm(6, 0, "onAlarm", false, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("javascript: onAlarm(\"fail\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** checkForPermission answers false while a permission is missing and true once it is granted. */
    @Test
    public void pageLearnsWhetherItsPermissionsAreGrantedTest() throws Exception {
        OneAppJsBridge bridge = openMiniApp("9000000553");
        String[] camera = {"android.permission.CAMERA"};
        bridge.checkForPermission(camera, false, "onPerms");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript: onPerms(false)", shadowOf(web).getLastEvaluatedJavascript());

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        bridge.checkForPermission(camera, false, "onPerms");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript: onPerms(true)", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** openChatGroup opens the group's chat screen for the group id the page names. */
    @Test
    public void pageOpensAGroupChatByIdTest() throws Exception {
        OneAppJsBridge bridge = openMiniApp("9000000554");
        bridge.openChatGroup(77L, true);
        shadowOf(Looper.getMainLooper()).idle();

        Intent chat = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment", chat.getComponent().getClassName());
        assertEquals("privateGroupChat", chat.getStringExtra("FRAGMENT_TO_OPEN"));
        assertEquals(77L, chat.getLongExtra("groupId", 0L));
    }

    /**
     * openScratchCardListFor opens the scratch card list; the stand-in server has no daily lucky
     * cards, so it answers with an error, which the list shows with its retry button.
     */
    @Test
    public void scratchCardListTheServerRefusesOffersRetryTest() throws Exception {
        OneAppJsBridge bridge = openMiniApp("9000000556");
        bridge.openScratchCardListFor("QUIZ");
        Activity list = app.settle();
        assertEquals("ScratchListActivityViaJSBridge", list.getClass().getSimpleName());
        assertEquals(View.GONE, list.findViewById(R.id.rl_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_retry).getVisibility());
    }

    /** copyToClipboard puts the page's text on the phone's clipboard. */
    @Test
    public void pageCopiesTextToTheClipboardTest() throws Exception {
        OneAppJsBridge bridge = openMiniApp("9000000555");
        bridge.copyToClipboard("CODE-4711");
        shadowOf(Looper.getMainLooper()).idle();

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("CODE-4711", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
