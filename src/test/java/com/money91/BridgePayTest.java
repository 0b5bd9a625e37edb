package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cashfree.pg.ui.upi.CFUPIPaymentActivity;
import com.google.gson.JsonArray;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Payments a mini app asks for through its JS bridge ("JSBridgePlugin"): the payment gateways are
 * stand-ins that take no payment, so the page is told the payment failed and nothing is credited.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgePayTest {

    private static final String CASHFREE_SCREEN = CFUPIPaymentActivity.class.getName();
    private static final String CF_ORDER = "{\"orderId\":\"CF_ORDER_7\",\"token\":\"tok-7\",\"appId\":\"quiz\","
            + "\"orderAmount\":\"49.00\",\"customerEmail\":\"asha@example.in\",\"customerPhone\":\"9000000071\"}";

    private final AppDriver app = new AppDriver();

    /** Signs in from the launcher, opens the mini apps tab and taps a mini app. */
    private Activity openMiniApp(String phone) throws Exception {
        DashBoardActivity dashboard = (DashBoardActivity) app.signIn(phone);
        ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
        bar.getChildAt(tabIndex("MINI_APP")).findViewById(R.id.ll_tab_item).performClick();
        app.settle();
        AppDriver.clickText(dashboard.getWindow().getDecorView(), "Quiz Time");
        Activity screen = app.settle();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity", screen.getClass().getName());
        return screen;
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

    private static WebView pageOf(Activity screen) {
        return screen.findViewById(R.id.webview);
    }

    private static boolean credited(long userId) throws Exception {
        for (Store.Txn t : AppDriver.server().store().transactions) {
            if (t.userId == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page pays an order with Cashfree (startPaymentCF): the app opens the gateway's screen, which
     * runs and answers; Android hands its answer back to the mini app, which tells the page.
     */
    private String payWithCashfree(Activity screen, String order) throws Exception {
        WebView page = pageOf(screen);
        OneAppJsBridge bridge = (OneAppJsBridge) shadowOf(page).getJavascriptInterface("JSBridgePlugin");
        assertNotNull(bridge);
        int before = app.started.size();
        bridge.startPaymentCF(order, "onPaid");
        app.settle();
        assertTrue(app.wasStarted(CASHFREE_SCREEN));
        assertTrue(app.started.size() > before);
        Intent payIntent = app.started.get(app.started.size() - 1);

        Activity gateway = Robolectric.buildActivity(CFUPIPaymentActivity.class, payIntent).setup().get();
        assertTrue(gateway.isFinishing());
        shadowOf(screen).receiveResult(payIntent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        app.settle();
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    /** The page pays an order with Cashfree: the gateway's screen answers unpaid, the page is told so. */
    @Test
    public void cashfreePaymentOfMiniAppEndsUnpaidTest() throws Exception {
        app.stopAt(CASHFREE_SCREEN);
        Activity screen = openMiniApp("9000000071");
        Store.User user = AppDriver.server().store().usersByPhone.get("+919000000071");

        String told = payWithCashfree(screen, CF_ORDER);
        assertTrue(told, told.startsWith("javascript: onPaid({"));
        assertTrue(told, told.contains("\"status\":\"FAILED\""));
        assertTrue(told, told.contains("\"orderId\":\"CF_ORDER_7\""));
        assertFalse(credited(user.id));
    }

    /** The same order and token paid again: the checkout (CashfreePaymentFragment) answers it PENDING, still unpaid. */
    @Test
    public void cashfreeRepeatOfSameOrderAnswersPendingTest() throws Exception {
        app.stopAt(CASHFREE_SCREEN);
        Activity screen = openMiniApp("9000000074");
        Store.User user = AppDriver.server().store().usersByPhone.get("+919000000074");

        assertTrue(payWithCashfree(screen, CF_ORDER).contains("\"status\":\"FAILED\""));
        String told = payWithCashfree(screen, CF_ORDER);
        assertTrue(told, told.contains("\"status\":\"PENDING\""));
        assertTrue(told, told.contains("\"orderId\":\"CF_ORDER_7\""));
        assertFalse(credited(user.id));
    }

    /** With the operator's Razorpay key the page's payment reaches the gateway, which takes none: the page is told. */
    @Test
    public void razorpayPaymentOfMiniAppEndsUnpaidTest() throws Exception {
        AppDriver.server().store().razorpayKeyId = "rzp_key_quiz";
        try {
            Activity screen = openMiniApp("9000000073");
            Store.User user = AppDriver.server().store().usersByPhone.get("+919000000073");
            WebView page = pageOf(screen);
            OneAppJsBridge bridge = (OneAppJsBridge) shadowOf(page).getJavascriptInterface("JSBridgePlugin");

            bridge.startPaymentRZPAY("{\"order_id\":\"order_R2\",\"amount\":4900,\"currency\":\"INR\","
                    + "\"contact\":\"9000000073\",\"email\":\"asha@example.in\"}", "onPaid");
            app.settle();

            String told = shadowOf(page).getLastEvaluatedJavascript();
            assertTrue(told, told.startsWith("javascript: onPaid({"));
            assertTrue(told, told.contains("\"status\":\"FAILED\""));
            assertTrue(told, told.contains("\"errorType\":\"PAYMENT_ERROR\""));
            assertFalse(credited(user.id));
        } finally {
            AppDriver.server().store().razorpayKeyId = null;
        }
    }

    /** The page pays with Razorpay but no Razorpay key came with the user's data: the user is told. */
    @Test
    public void razorpayWithoutKeyIsRefusedTest() throws Exception {
        Activity screen = openMiniApp("9000000072");
        WebView page = pageOf(screen);
        String before = shadowOf(page).getLastEvaluatedJavascript();
        OneAppJsBridge bridge = (OneAppJsBridge) shadowOf(page).getJavascriptInterface("JSBridgePlugin");

        bridge.startPaymentRZPAY("{\"order_id\":\"order_R1\",\"amount\":4900,\"currency\":\"INR\"}", "onPaid");
        app.settle();

        assertEquals(screen.getString(R.string.razorpay_null), ShadowToast.getTextOfLatestToast());
        assertNull(((org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity) screen).razorpay);
        assertEquals(before, shadowOf(page).getLastEvaluatedJavascript());
    }

    /**
     * The page asks for the device's UPI apps (getSupportedUpiAppsCF): each app that takes a
     * upi://pay link is handed to the page with its name, package and icon.
     */
    @Test
    public void upiAppsOfDeviceReachPageTest() throws Exception {
        Activity screen = openMiniApp("9000000075");
        ComponentName upiPay = new ComponentName("in.example.upipay", "in.example.upipay.PayActivity");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(upiPay);
        IntentFilter upiLinks = new IntentFilter(Intent.ACTION_VIEW);
        upiLinks.addCategory(Intent.CATEGORY_DEFAULT);
        upiLinks.addDataScheme("upi");
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(upiPay, upiLinks);
        WebView page = pageOf(screen);
        OneAppJsBridge bridge = (OneAppJsBridge) shadowOf(page).getJavascriptInterface("JSBridgePlugin");

        bridge.getSupportedUpiAppsCF("onUpiApps");
        app.settle();

        String told = shadowOf(page).getLastEvaluatedJavascript();
        assertNotNull(told);
        assertTrue(told.startsWith("javascript: onUpiApps([{"));
        assertTrue(told.contains("\"packageName\":\"in.example.upipay\""));
        assertTrue(told.contains("\"appName\":"));
        assertTrue(told.contains("\"iconBase64\":\"iVBOR"));
    }
}
