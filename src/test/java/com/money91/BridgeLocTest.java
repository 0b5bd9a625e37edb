package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrevik.common.utils.UserPrefs;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;

import java.time.Duration;
import java.util.Collections;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.OneAppJsBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mini-app JS bridge's location calls: a mini app opened from the launcher asks
 * for the device's location. Play services' fused location is not on a Robolectric device: the two
 * shadows below answer for it from Robolectric's LocationManager (location on, its last fix).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BridgeLocTest.DeviceSettingsClient.class, BridgeLocTest.DeviceFusedLocationClient.class},
        instrumentedPackages = {"com.google.android.gms.location"})
public class BridgeLocTest {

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

    private static OneAppJsBridge bridgeOf(WebView web) {
        OneAppJsBridge page = (OneAppJsBridge) shadowOf(web).getJavascriptInterface("JSBridgePlugin");
        assertNotNull(page);
        return page;
    }

    /** Runs the main looper past the listener's 400 ms delay and what it posts. */
    private static void runPosted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Without the location permission, requestLocation asks for consent with the page's own message;
     * "Not now" tells the page LOCATION_PERMISSION_CONSENT_DENIED and no location is taken.
     */
    @Test
    public void locationWithoutPermissionAsksConsentTest() throws Exception {
        WebView web = openMiniApp("9000000041", "Quiz Time").webViewFragment.webview;

        bridgeOf(web).requestLocation("Share your location to see offers near you", "onAsked", "onLocation");
        runPosted();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView message = consent.findViewById(android.R.id.message);
        assertEquals("Share your location to see offers near you", message.getText().toString());
        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runPosted();
        assertEquals("javascript: window.dispatchEvent(new Event(\"LOCATION_PERMISSION_CONSENT_DENIED\"))",
                shadowOf(web).getLastEvaluatedJavascript());
        assertNull(UserPrefs.getLatestLatitude(web.getContext()));
    }

    /**
     * With the permission granted and a fix on the device, the page's callback gets
     * "latitude,longitude" and the app keeps the fix as the user's latest location.
     */
    @Test
    public void pageGetsTheDeviceLocationTest() throws Exception {
        OneAppWebViewActivity screen = openMiniApp("9000000042", "Quiz Time");
        WebView web = screen.webViewFragment.webview;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).simulateLocation(fix);

        bridgeOf(web).requestLocation("Share your location to see offers near you", "onAsked", "onLocation");
        runPosted();
        assertEquals("javascript: onLocation(\"12.9716,77.5946\")", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals("12.9716", UserPrefs.getLatestLatitude(screen));
    }

    /**
     * The page asks for an interstitial (requestForUnityIntersAd with its ad units): the ad network
     * has no ad here, so the page's ad callback hears FAILED and the loader is gone.
     */
    @Test
    public void pageInterstitialWithoutFillReportsFailureTest() throws Exception {
        OneAppWebViewActivity screen = openMiniApp("9000000043", "Quiz Time");
        WebView web = screen.webViewFragment.webview;

        bridgeOf(web).requestForUnityIntersAd("onAd", "[{\"adType\":\"ADMOB\",\"adUnitId\":\"quiz-unit\",\"accountId\":\"quiz\"}]");
        runPosted();
        assertEquals("javascript: onAd(\"FAILED\")", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(View.GONE, screen.webViewFragment.rlProgressBar.getVisibility());
    }

    /** Play services' settings check on a Robolectric device: location is usable when a provider is on. */
    @Implements(value = SettingsClient.class, isInAndroidSdk = false)
    public static class DeviceSettingsClient {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            LocationSettingsResponse response = new LocationSettingsResponse();
            response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS,
                    new LocationSettingsStates(gps, network, false, true, true, false)));
            return Tasks.forResult(response);
        }
    }

    /** Play services' fused location on a Robolectric device: the LocationManager's last GPS fix. */
    @Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
    public static class DeviceFusedLocationClient {
        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            Location last = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                new Handler(looper).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(last))));
            }
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            return Tasks.forResult(null);
        }
    }
}
