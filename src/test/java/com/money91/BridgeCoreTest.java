package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.models.PhoneContact;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import stubserver.Store;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge;
import org.jalnefen.inputmethod.payboard.utils.WebMessageBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mini-app JS bridge: a mini app opened from the launcher calls its page bridge. */
@RunWith(RobolectricTestRunner.class)
public class BridgeCoreTest {

    private final AppDriver app = new AppDriver();

    /** Signs in, opens the mini apps tab and taps the app; returns its screen. */
    private OneAppWebViewActivity openMiniApp(String phone, String name) throws Exception {
        DashBoardActivity dashboard = (DashBoardActivity) app.signIn(phone);
        ViewGroup bar = dashboard.navFragmentHost.getView().findViewById(R.id.ll_bottom);
        JsonArray tabs = AppDriver.server().store().homeTabs;
        for (int i = 0; i < tabs.size(); i++) {
            if ("MINI_APP".equals(tabs.get(i).getAsJsonObject().get("tabType").getAsString())) {
                bar.getChildAt(i).findViewById(R.id.ll_tab_item).performClick();
            }
        }
        app.settle();
        AppDriver.clickText(dashboard.getWindow().getDecorView(), name);
        Activity screen = app.settle();
        assertEquals(OneAppWebViewActivity.class, screen.getClass());
        return (OneAppWebViewActivity) screen;
    }

    /**
     * The page's registered JSBridgePlugin gets the phone's contacts into its callback, shares a
     * text (the share starts and the page hears "success"), and going home closes the mini app.
     */
    @Test
    public void miniAppPageUsesItsBridgeTest() throws Exception {
        OneAppWebViewActivity screen = openMiniApp("9000000031", "Quiz Time");
        WebView web = screen.webViewFragment.webview;
        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");
        assertNotNull(page);

        AppDB.getInstance(RuntimeEnvironment.getApplication()).phoneContactsDao()
                .insertAllContacts(new PhoneContact("Ravi Kumar", "+919000000032", null, null));
        page.getUserContacts("onContacts");
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript: onContacts([") && js.contains("Ravi Kumar"));

        page.share("{\"message\":\"Play Quiz Time with me\",\"appPackageName\":\"com.example.chat\",\"callback\":\"onShared\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.example.chat", share.getPackage());
        assertEquals("Play Quiz Time with me", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("javascript: onShared(\"success\")", shadowOf(web).getLastEvaluatedJavascript());

        page.gotToHome(false);
        app.settle();
        assertTrue(screen.isFinishing());
    }

    /** A window the page opens shows over it with its own bridge; the page's closeTab removes it. */
    @Test
    public void pagePopUpOpensWithBridgeAndCloseTabRemovesItTest() throws Exception {
        OneAppWebViewActivity screen = openMiniApp("9000000033", "Quiz Time");
        WebView web = screen.webViewFragment.webview;
        WebView.WebViewTransport transport = web.new WebViewTransport();
        Message created = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, created));
        WebView popUp = transport.getWebView();
        assertEquals(web, popUp.getParent());
        assertNotNull(shadowOf(popUp).getJavascriptInterface("JSBridgePlugin"));

        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");
        page.closeTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popUp.getParent());
        assertTrue(shadowOf(popUp).wasDestroyCalled());
        assertFalse(screen.isFinishing());
    }

    /** A pop-up reads no phone files; on another site it has no bridge, back on the mini app's site it has it again. */
    @Test
    public void popUpHasTheBridgeOnlyOnTheMiniAppSiteTest() throws Exception {
        OneAppWebViewActivity screen = openMiniApp("9000000035", "Quiz Time");
        WebView web = screen.webViewFragment.webview;
        WebView.WebViewTransport transport = web.new WebViewTransport();
        shadowOf(web).getWebChromeClient().onCreateWindow(web, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport));
        WebView popUp = transport.getWebView();
        Object bridge = shadowOf(popUp).getJavascriptInterface("JSBridgePlugin");
        assertFalse(popUp.getSettings().getAllowFileAccess());
        assertFalse(popUp.getSettings().getAllowContentAccess());

        assertFalse(shadowOf(popUp).getWebViewClient().shouldOverrideUrlLoading(popUp, "https://pay.example/checkout"));
        assertNull(shadowOf(popUp).getJavascriptInterface("JSBridgePlugin"));
        assertFalse(shadowOf(popUp).getWebViewClient().shouldOverrideUrlLoading(popUp, "https://miniapps.example/quiz/paid"));
        assertEquals(bridge, shadowOf(popUp).getJavascriptInterface("JSBridgePlugin"));
    }

    /**
     * An app of the web-SDK ids gets the tamashaWebSDKAndroid bridge instead; its "vibration" event
     * makes the phone give the page's 150 ms pulse.
     */
    @Test
    public void sdkPageVibratesThroughItsOwnBridgeTest() throws Exception {
        Store store = AppDriver.server().store();
        JsonObject sdkApp = store.addMiniApp(264, 1, "Tambola Live", "https://miniapps.example/tambola");
        try {
            OneAppWebViewActivity screen = openMiniApp("9000000034", "Tambola Live");
            WebView web = screen.webViewFragment.webview;
            assertNull(shadowOf(web).getJavascriptInterface("JSBridgePlugin"));
            WebMessageBridge sdk = (WebMessageBridge) shadowOf(web).getJavascriptInterface("tamashaWebSDKAndroid");

            sdk.postMessage("{\"reason\":\"vibration\"}");
            app.settle();
            assertEquals(150L, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        } finally {
            store.miniApps.remove(sdkApp);
        }
    }

    /**
     * A batch share whose one picture can't be had still shares the pictures that came to
     * WhatsApp, and the page may share again.
     */
    @Test
    public void batchShareWithAMissingPictureSharesTheOthersTest() throws Exception {
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/quiz.png", exchange -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        pictures.start();
        try {
            OneAppWebViewActivity screen = openMiniApp("9000000035", "Quiz Time");
            OneAppJsBridge page = (OneAppJsBridge) shadowOf(screen.webViewFragment.webview).getJavascriptInterface("JSBridgePlugin");
            String host = "http://127.0.0.1:" + pictures.getAddress().getPort();
            page.shareMultiple("{\"imageUrl\":[\"" + host + "/quiz.png\",\"" + host + "/gone.png\"],\"message\":[\"Play Quiz Time\"]}");
            Intent sent = null;
            for (int i = 0; i < 100 && sent == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertNotNull(sent);
            assertEquals("com.whatsapp", sent.getPackage());
            assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
            assertTrue(new java.io.File(screen.getFilesDir(), "images/image1.png").exists());
            assertFalse(screen.webViewFragment.isSharing);
        } finally {
            pictures.stop(0);
        }
    }
}
