/*
 * Runs one JavaScript bridge action against an OneAppWebViewFragment, chosen by the integer
 * actionType and driven by one string payload whose meaning depends on the action: a JS callback
 * name, a URL, a phone number, a JSON document or plain text. Every branch first checks that the
 * fragment still has an activity, so a task that runs after the fragment detaches does nothing.
 * Results reach the page by evaluating "javascript: callback(value)" on the fragment's webview,
 * either at once or later through callback objects and through callback-name fields stored on the
 * fragment, such as keysCallback, barcodeCallback and locationPickerCallback. The task keeps no
 * state of its own beyond the three final fields set in the constructor.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.money91.R;
import com.elrevik.common.models.chat.model.CoinGroupRequestDTO;
import com.elrevik.common.models.chat.model.channel_model.ChannelMessageType;
import com.razorpay.BaseRazorpay;

import resources.ResourceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScratchListActivityViaJSBridge;
import org.jalnefen.inputmethod.payboard.ui.customwidget.LatLongPickerActivity;
import org.jalnefen.inputmethod.payboard.ui.customwidget.ScannedBarcodeActivity;
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningActivity;
import org.jalnefen.inputmethod.payboard.utils.AppActionUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.MyLocationListener;

import app.checks.AesDecryptor;
import app.payment.ComponentHolder;
import com.elrevik.common.utils.UserPrefs;
import cashfree.CashfreeHolder;

/**
 * Performs the JavaScript bridge action selected by {@code actionType} for the given fragment.
 */
public final class OneAppJsActionTask implements Runnable {
    /**
     * Selects the switch branch in run: values 0 to 23 have their own cases, and any other value
     * falls through to the UPI-apps lookup in the default branch.
     */
    public final int actionType;
    public final OneAppWebViewFragment fragment;
    /**
     * Its meaning changes per action, for example a JS function name for callback actions, a URL
     * for 1 and 22, a phone number for 6 and 23 and group JSON for 13; several actions skip work
     * when it is null or empty.
     */
    public final String payload;

    /**
     * Each case returns right after its work, so exactly one action runs per task, and each action
     * depends only on the fields set in the constructor.
     */
    @Override
    public final void run() {
        switch (this.actionType) {
            case 0: {
                OneAppWebViewFragment oneWebFrag = this.fragment;
                String payload = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (oneWebFrag.getActivity() != null) {
                    JSONObject jsonObj = new JSONObject();
                    // Stored before the keys are read so the fragment keeps the callback name even
                    // if reading the keys throws.
                    oneWebFrag.keysCallback = payload;
                    String SampleKey = null;
                    try {
                        String sampleKey = AesDecryptor.getPrivateKey(PayBoardIndicApplication.getInstance());
                        String appSignature = UserPrefs.getInstance().getPublicKey(PayBoardIndicApplication.getInstance());
                        String appSignatureV2 = UserPrefs.getInstance().getPublicKeyV2(PayBoardIndicApplication.getInstance());
                        // Both the private key and the first public key must be non-empty; the V2
                        // key is not checked, and String.valueOf turns a null V2 key into the text
                        // "null".
                        if (!TextUtils.isEmpty(sampleKey) && !TextUtils.isEmpty(appSignature)) {
                            try {
                                jsonObj.put("privateKey", sampleKey);
                                jsonObj.put("publicKey", String.valueOf(appSignature));
                                jsonObj.put("publicKeyV2", String.valueOf(appSignatureV2));
                            } catch (Exception ignored) {
                                // If a put throws, concatenation renders the null reference as the
                                // JS literal null, so the page receives callback(null) rather than
                                // a partly filled object.
                                jsonObj = null;
                            }
                            oneWebFrag.webview.evaluateJavascript("javascript: " + payload + "(" + jsonObj + ")", null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The callback is always invoked, with an empty object when no keys are stored
                        SampleKey = "javascript: " + payload + "(" + jsonObj + ")";
                        oneWebFrag.webview.evaluateJavascript(SampleKey, null);
                    }
                }
                return;
            }
            case 1: {
                String url = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null) {
                    // The payload is parsed without validation, so any scheme the system can
                    // resolve is opened.
                    Uri storeUri = Uri.parse(url);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                    // When Chrome is installed the intent is pinned to it, so the chooser offers
                    // only Chrome; otherwise every app that handles the URI is listed.
                    if (AppUtils.isAppInstalled(this.fragment.getActivity(), "com.android.chrome")) {
                        viewIntent.setPackage("com.android.chrome");
                    }
                    Intent chooser = Intent.createChooser(viewIntent, "select app");
                    // NEW_TASK lets the chooser start cleanly in its own task, outside the
                    // fragment's back stack.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.fragment.startActivity(chooser);
                }
                return;
            }
            case 2: {
                OneAppWebViewFragment frag = this.fragment;
                String source = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (frag.getActivity() != null) {
                    // The payload travels as the "source" extra, and CLEAR_TOP reuses an existing
                    // ScratchListActivityViaJSBridge instead of stacking another copy.
                    Intent intent = new Intent(frag.context, ScratchListActivityViaJSBridge.class);
                    intent.putExtra("source", source);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    frag.startActivity(intent);
                }
                return;
            }
            case 3: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    // The stored user data goes into a double-quoted JS string literal, for
                    // example cb("abc") when the stored value is abc.
                    String jsString = "javascript: " + callback + "(\"" + UserPrefs.getInstance().getUserData(PayBoardIndicApplication.getInstance()) + "\")";
                    this.fragment.webview.evaluateJavascript(jsString, null);
                }
                return;
            }
            case 4: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    // Connecting is asynchronous: InstallReferrerListener receives the fragment,
                    // the client and the callback name, so the reply to the page comes from that
                    // listener and not from this branch.
                    InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this.fragment.requireActivity()).build();
                    referrerClient.startConnection(
                            new InstallReferrerListener(this.fragment, referrerClient, callback));
                }
                return;
            }
            case 5: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    // Saved first so the callback name is still on the fragment when the scan
                    // result, or the permission result that leads to a scan, comes back.
                    this.fragment.barcodeCallback = callback;
                    if (!AppUtils.hasCameraPermission(this.fragment.context.getApplicationContext())) {
                        // Request code 140 is what Android passes back to the fragment's
                        // permission-result method, so that code identifies this camera request
                        // there.
                        this.fragment.requestPermissions(
                                new String[]{"android.permission.CAMERA"}, 140);
                    } else {
                        // Request code 139 identifies the scanner result in the fragment's
                        // activity-result method.
                        this.fragment.startActivityForResult(
                                new Intent(this.fragment.getActivity(), ScannedBarcodeActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 139);
                    }
                }
                return;
            }
            case 6: {
                OneAppWebViewFragment oneWebFrag0 = this.fragment;
                String payload0 = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (oneWebFrag0.getActivity() != null) {
                    // A null payload means a plain share of the standard message; any other value
                    // is treated as the phone number to message directly.
                    if (payload0 == null) {
                        String shareStr = AppUtils3.sharedHelper.getShareMessage(oneWebFrag0.getActivity());
                        AppUtils.shareText(oneWebFrag0.getActivity(), shareStr);
                    } else {
                        Context context = oneWebFrag0.getActivity();
                        AppUtils2 currSh = AppUtils3.sharedHelper;
                        String message = currSh.getShareMessage(context);
                        try {
                            PackageManager pm = context.getPackageManager();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The message is URL-encoded so spaces and symbols survive in the
                            // query, for example "Hi there" becomes "Hi+there"; the phone payload
                            // is inserted as is.
                            String url = "https://api.whatsapp.com/send?phone=" + payload0 + "&text=" + URLEncoder.encode(message, "UTF-8");
                            PackageManager packageManager = context.getPackageManager();
                            boolean isWhatsappInstalled = true;
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // absent, which is how installation is detected here.
                                packageManager.getPackageInfo("com.whatsapp", 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                isWhatsappInstalled = false;
                            }
                            // WhatsApp is preferred, then WhatsApp Business; if neither is
                            // installed the intent stays unpinned and any handler of the https
                            // link, such as a browser, can open it.
                            if (isWhatsappInstalled) {
                                intent.setPackage("com.whatsapp");
                            } else {
                                PackageManager packageManager2 = context.getPackageManager();
                                boolean isWhatsappBusinessInstalled = true;
                                try {
                                    packageManager2.getPackageInfo("com.whatsapp.w4b", 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    isWhatsappBusinessInstalled = false;
                                }
                                if (isWhatsappBusinessInstalled) {
                                    intent.setPackage("com.whatsapp.w4b");
                                }
                            }
                            intent.setData(Uri.parse(url));
                            // resolveActivity returns null when nothing can handle the intent, and
                            // then the send is skipped instead of startActivity throwing
                            // ActivityNotFoundException.
                            if ((pm != null ? intent.resolveActivity(pm) : null) != null) {
                                context.startActivity(intent);
                            }
                        } catch (UnsupportedEncodingException e) {
                            try {
                                Uri uri = Uri.parse("smsto:" + payload0);
                                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                                smsIntent.putExtra("sms_body", message);
                                context.startActivity(smsIntent);
                            } catch (Exception ignored) { }
                        }
                    }
                }
                return;
            }
            case 7: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    // The callback name is stored on the fragment, and
                    // processPendingCallback(false) decides how and when it is answered.
                    this.fragment.pendingCallback = callback;
                    this.fragment.processPendingCallback(false);
                }
                return;
            }
            case 8: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    // The refresh finishes asynchronously, and JsResultCallback with mode 1
                    // carries the callback name used to report the result.
                    AppUtils3.refreshSession(
                            new JsResultCallback(this.fragment, callback, 1));
                }
                return;
            }
            case 9: {
                OneAppWebViewFragment siteView = this.fragment;
                String guestBalanceCb = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (siteView.getActivity() != null && !TextUtils.isEmpty(guestBalanceCb)) {
                    // Stored on the fragment and also handed to SuccessJsCallback, so the login
                    // prompt opened under the key "guest_js_prompt_login" can report back to the
                    // same page function.
                    siteView.guestLoginCallback = guestBalanceCb;
                    org.jalnefen.inputmethod.payboard.utils.merged.c_2.s(
                            siteView.getActivity(),
                            "guest_js_prompt_login",
                            new SuccessJsCallback(siteView, guestBalanceCb));
                }
                return;
            }
            case 10: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                // Same key delivery as action 0, but the callback check happens inside the keys
                // block, so an empty callback name still produces the JS calls.
                if (this.fragment.getActivity() != null) {
                    JSONObject jsonObj = new JSONObject();
                    this.fragment.keysCallback = callback;
                    String SampleKey = null;
                    try {
                        String sampleKey = AesDecryptor.getPrivateKey(PayBoardIndicApplication.getInstance());
                        String appSignature = UserPrefs.getInstance().getPublicKey(PayBoardIndicApplication.getInstance());
                        String appSignatureV2 = UserPrefs.getInstance().getPublicKeyV2(PayBoardIndicApplication.getInstance());
                        if (!TextUtils.isEmpty(sampleKey) && !TextUtils.isEmpty(appSignature)) {
                            try {
                                jsonObj.put("privateKey", sampleKey);
                                jsonObj.put("publicKey", String.valueOf(appSignature));
                                jsonObj.put("publicKeyV2", String.valueOf(appSignatureV2));
                            } catch (Exception ignored) {
                                jsonObj = null;
                            }
                            this.fragment.webview.evaluateJavascript("javascript: " + callback + "(" + jsonObj + ")", null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        SampleKey = "javascript: " + callback + "(" + jsonObj + ")";
                        this.fragment.webview.evaluateJavascript(SampleKey, null);
                    }
                }
                return;
            }
            case 11: {
                String historyType = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                // Guest users get nothing here; only signed-in users reach EarningActivity.
                if (this.fragment.getActivity() != null && !UserPrefs.getInstance().isGuestUser(this.fragment.getActivity())) {
                    Intent walletIntent = new Intent(this.fragment.getActivity(), EarningActivity.class);
                    // The payload selects which wallet history EarningActivity shows, and
                    // CLEAR_TOP reuses an existing instance.
                    walletIntent.putExtra("WALLET_HISTORY_TYPE", historyType);
                    walletIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.fragment.getActivity().startActivity(walletIntent);
                    // Logged after startActivity, so the event is recorded only when the launch
                    // call did not throw.
                    PayBoardIndicApplication.logEvent("WALLET_FROM_JS");
                }
                return;
            }
            case 12: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    // Saved before the checks so the callback survives the detours through
                    // settings or the permission dialog.
                    this.fragment.locationPickerCallback = callback;
                    // Checked in this order: location services must be on, then permission must be
                    // granted, and only then is the picker opened; each call does just one step,
                    // so the page may need to call again after enabling location.
                    if (!AppUtils.isLocationEnabled(this.fragment.requireContext())) {
                        AppActionUtils.requestLocationEnable(this.fragment.requireActivity(), this.fragment.requireContext());
                    } else if (!AppUtils.hasLocationPermission()) {
                        // Request code 144 identifies this location permission request in the
                        // fragment's permission-result method.
                        this.fragment.requestPermissions(
                                new String[]{
                                        "android.permission.ACCESS_FINE_LOCATION",
                                        "android.permission.ACCESS_COARSE_LOCATION"},
                                144);
                    } else {
                        // Request code 143 identifies the picked latitude and longitude in the
                        // fragment's activity-result method.
                        this.fragment.startActivityForResult(
                                new Intent(this.fragment.getActivity(), LatLongPickerActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 143);
                    }
                }
                return;
            }
            case 13: {
                String groupJson = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null) {
                    try {
                        // Gson maps the payload JSON onto CoinGroupRequestDTO; malformed JSON
                        // throws and lands in the catch below with no message to the user.
                        CoinGroupRequestDTO groupNJS =
                                new com.google.gson.Gson().fromJson(groupJson, CoinGroupRequestDTO.class);
                        Map<String, Long> groupIds1 = UserPrefs.getInstance().getGroupIds(this.fragment.getActivity());
                        // A group opens only when its identifier is a key in the locally stored
                        // group-id map; the mapped Long id is what openGroup receives.
                        if (groupNJS != null && groupNJS.getIdentifier() != null && groupIds1.containsKey(groupNJS.getIdentifier())) {
                            AppUtils3.openGroup(
                                    this.fragment.getActivity(), groupIds1.get(groupNJS.getIdentifier()), true);
                        } else {
                            String message;
                            if (groupNJS != null && groupNJS.getName() != null) {
                                // With a name the alert reads, for example, "Savings -" followed
                                // by the group_open_error text; without one only the error text is
                                // shown.
                                message = groupNJS.getName() + " -" + ResourceUtils.getString(
                                        R.string.group_open_error, this.fragment.getActivity());
                            } else {
                                message = ResourceUtils.getString(R.string.group_open_error, this.fragment.getActivity());
                            }
                            DialogUtils.showAlert(
                                    this.fragment.getActivity(),
                                    ResourceUtils.getString(R.string.error, this.fragment.getActivity()),
                                    message);
                        }
                    } catch (Exception e) {
                        // Any failure in parsing, lookup or showing the alert is swallowed, so the
                        // page gets no signal either way.
                        e.getMessage();
                    }
                }
                return;
            }
            case 14: {
                String text = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null) {
                    // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so new text interrupts whatever is
                    // still being spoken.
                    this.fragment.textToSpeech.speak(text, 0, null, null);
                }
                return;
            }
            case 15: {
                String email = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null) {
                    this.fragment.openEmail(email);
                }
                return;
            }
            case 16: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    String installer = null;
                    try {
                        // The installer name may be null, for example for sideloaded installs, and
                        // any exception leaves it null.
                        installer = this.fragment.getActivity().getPackageManager().getInstallerPackageName(this.fragment.getActivity().getPackageName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // True only when all hold: initialized is set, the installer is the Play Store
                    // package "com.android.vending", and the deep-link mini-app URL contains
                    // "ide="; for example installer com.android.vending with a URL ending "?ide=7"
                    // gives true.
                    boolean isAttributionMatched = PayBoardIndicApplication.initialized &&
                            !TextUtils.isEmpty(installer) &&
                            installer.equalsIgnoreCase("com.android.vending") &&
                            !TextUtils.isEmpty(PayBoardIndicApplication.deepLinkMiniAppUrl) &&
                            PayBoardIndicApplication.deepLinkMiniAppUrl.contains("ide=");
                    JSONObject attributionObject = new JSONObject();
                    try {
                        // JSONObject.put with a null value removes the key, so a null installer or
                        // deep-link URL is left out of the object instead of being sent as null.
                        attributionObject.put("installer", installer);
                        // The isFirstOpen field carries the same initialized flag used in the
                        // match test above.
                        attributionObject.put("isFirstOpen", PayBoardIndicApplication.initialized);
                        attributionObject.put("deeplinkURL", PayBoardIndicApplication.uuid);
                        attributionObject.put("deeplinkMiniAppURL", PayBoardIndicApplication.deepLinkMiniAppUrl);
                        attributionObject.put("isNewUserFromDeepLink", isAttributionMatched);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Single quotes are escaped so deep link values cannot end the JS string literal
                    String jsString = "javascript: " + callback + "('" + attributionObject.toString().replace("'", "\\'") + "')";
                    this.fragment.webview.evaluateJavascript(jsString, null);
                }
                return;
            }
            case 17: {
                OneAppWebViewFragment siteView2 = this.fragment;
                String agentCb = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (siteView2.getActivity() != null) {
                    // Only stores the callback name on the fragment; nothing is sent to the page
                    // from this branch.
                    siteView2.agentCallback = agentCb;
                }
                return;
            }
            case 18: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    // Lazily creates the shared holder before the background task runs
                    if (CashfreeHolder.instance == null) {
                        synchronized (ComponentHolder.class) {
                            CashfreeHolder.instance = new ComponentHolder(0);
                        }
                    }
                    // AsyncTask.execute runs the work on the shared serial background executor;
                    // LocationAndUpiAppsCallback with mode 1 carries the result back for the page
                    // callback.
                    AsyncTask.execute(new android.support.v4.media.i_2(
                            this.fragment.getActivity(),
                            new LocationAndUpiAppsCallback(
                                    this.fragment, callback, 1)));
                }
                return;
            }
            case 19: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {

                    // The listener is created once per fragment and registered as a lifecycle
                    // observer; later calls reuse it, so the LocationAndUpiAppsCallback captured
                    // on the first call stays attached, and a host that is not an
                    // AppCompatActivity leaves it null and nothing happens.
                    if (this.fragment.locationListener == null && this.fragment.getActivity() instanceof AppCompatActivity) {
                        this.fragment.locationListener = new MyLocationListener(
                                (AppCompatActivity) this.fragment.getActivity(),
                                new LocationAndUpiAppsCallback(
                                        this.fragment, callback, 0));
                        this.fragment.getLifecycle().addObserver(this.fragment.locationListener);
                    }
                    if (this.fragment.locationListener != null) {
                        if (MyLocationListener.hasLocationPermission(this.fragment.getActivity())) {
                            // Kotlin default-argument call: only the first argument is passed
                            this.fragment.locationListener.requestLocation(false, null, null, null);
                        } else {
                            // Without permission the page is told through the fragment's error
                            // path with the code "LOCATION_PERMISSION_DENIED"; no permission
                            // request is made here.
                            this.fragment.onLocationError("LOCATION_PERMISSION_DENIED");
                        }
                    }
                }
                return;
            }
            case 20: {
                String content = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                // Only users with a stored pincode post anything; the pincode chooses the channel
                // node.
                if (this.fragment.getActivity() != null && UserPrefs.getInstance().getPincode(PayBoardIndicApplication.getInstance()) != null) {
                    ArrayList<?> contactList = AppUtils.contactList;
                    if (UserPrefs.getInstance().getPincode(PayBoardIndicApplication.getInstance()) != null) {
                        com.google.firebase.database.DatabaseReference nodeContentChannel = com.google.firebase.database.FirebaseDatabase.getInstance(com.google.firebase.FirebaseApp.getInstance("mall91-channels")).getReference("CHANNEL-CONTENTS");
                        // The node name joins a fixed prefix and the pincode, for example
                        // "pincodechannel-110001" for pincode 110001.
                        com.google.firebase.database.DatabaseReference nodePincodeChannelContents = nodeContentChannel.child("pincodechannel-" + UserPrefs.getInstance().getPincode(PayBoardIndicApplication.getInstance()));
                        com.google.firebase.database.DatabaseReference refContentNode = nodePincodeChannelContents.child("content");
                        HashMap<String, Object> newMessageObject = new HashMap<>();
                        // The payload is stored unchanged as the message object, tagged with the
                        // SHOPPING_COMPLETE channel type.
                        newMessageObject.put("type", ChannelMessageType.SHOPPING_COMPLETE.getChannelType());
                        newMessageObject.put("obj", content);

                        HashMap<String, Object> updateMap = new HashMap<>();
                        HashMap<String, Object> broadCastData = new HashMap<>();
                        // ServerValue.TIMESTAMP is replaced by the Firebase server's own time when
                        // written, not the device clock.
                        updateMap.put("last_updated_at", com.google.firebase.database.ServerValue.TIMESTAMP);
                        updateMap.put("msg", newMessageObject);
                        // push() creates a new child with a unique, time-ordered key, so each call
                        // adds a message instead of overwriting the last one.
                        refContentNode.push().setValue(updateMap);
                    }
                }
                return;
            }
            case 21: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                // Unlike the other callback actions, this one also checks that the webview exists
                // before evaluating JS.
                if (this.fragment.getActivity() != null && this.fragment.webview != null && !TextUtils.isEmpty(callback)) {
                    // A missing preference yields 0, so the page receives '0', and a stored id 42
                    // arrives as the single-quoted string '42'.
                    String jsString = "javascript: " + callback + "('"
                            + Long.valueOf(this.fragment.context.getSharedPreferences("pay_board_user_data", 0)
                                    .getLong("default_shop_id", 0L)) + "')";
                    this.fragment.webview.evaluateJavascript(jsString, null);
                }
                return;
            }
            case 22: {
                String content22 = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null) {
                    // Like action 1 but with no browser preference, so the chooser lists every app
                    // that can view the URI.
                    Uri storeUri = Uri.parse(content22);
                    Intent chooser = Intent.createChooser(
                            new Intent(Intent.ACTION_VIEW, storeUri), "select app");
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.fragment.startActivity(chooser);
                }
                return;
            }
            case 23: {
                String phoneStr = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null) {
                    // The payload goes to AppUtils.openDialer as the number to show in the dialer.
                    AppUtils.openDialer(this.fragment.getActivity(), phoneStr);
                }
                return;
            }
            default: {
                String callback = this.payload;
                int i = OneAppWebViewFragment.initMarker;
                if (this.fragment.getActivity() != null && !TextUtils.isEmpty(callback)) {
                    // Reached for every actionType without its own case; the app list is gathered
                    // asynchronously and LocationAndUpiAppsCallback with mode 3 sends it to the
                    // page callback.
                    BaseRazorpay.getAppsWhichSupportUpi(this.fragment.getActivity(), new LocationAndUpiAppsCallback(this.fragment, callback, 3));
                }
            }
        }
    }

    /**
     * Parameters come in a different order than the fields: fragment, then payload, then action
     * code.
     */
    public OneAppJsActionTask(OneAppWebViewFragment oneAppWebViewFragment, String payload, int actionType) {
        this.actionType = actionType;
        this.fragment = oneAppWebViewFragment;
        this.payload = payload;
    }
}
