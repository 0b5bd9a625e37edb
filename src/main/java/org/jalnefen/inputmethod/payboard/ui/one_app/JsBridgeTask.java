/*
 * Carries out one request from the web page for an OneAppWebViewFragment. The integer action picks
 * the job, and the meaning of the two strings depends on it. Almost every branch first needs the
 * fragment to be attached to an activity. The two payment branches (action 0 through
 * CashfreeClient, action 6 through Razorpay) store the page's callback name on the fragment and
 * report errors with sendCashfreeCallback or sendRazorpayCallback, giving a status, an error name
 * and a numeric code. The other branches hand a request to handleRequest, open the wallet web
 * view, show an interstitial ad, show an add-shortcut dialog, return mini-app usage time to a
 * JavaScript function, or open a UPI payment chooser.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.wallet.WalletHistoryType;
import com.elrevik.common.utils.UserPrefs;
import com.razorpay.Razorpay;

import ads2.InterstitialLoader;
import cashfree.CashfreeClient;
import app.checks.AesDecryptor;
import kotlin.jvm.internal.Intrinsics;
import cashfree.CashfreeHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.earnings.LoadWalletGenericWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogButtonListener2;
import org.jalnefen.inputmethod.payboard.utils.DialogCloseListener;
import org.jalnefen.inputmethod.payboard.utils.ShortcutClickListener;

public final class JsBridgeTask implements Runnable {
    public final OneAppWebViewFragment fragment;
    /**
     * Usually a JavaScript callback name or a URL, depending on the action.
     */
    public final String primary;
    /**
     * Usually a JSON payload, a second URL or an amount, depending on the action.
     */
    public final String secondary;
    public final int action;

    public JsBridgeTask(OneAppWebViewFragment fragment, String primary, String secondary, int action) {
        this.fragment = fragment;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
    }

    @Override
    public final void run() {
        OneAppWebViewFragment fragment = this.fragment;
        String primary = this.primary;
        String secondary = this.secondary;
        switch (this.action) {
            case 0: {
                // Cashfree branch: primary is the page's callback name and secondary the order
                // JSON; it runs only when the host is a DashBoardActivity or an
                // OneAppWebViewActivity, and otherwise does nothing and sends no callback.
                if (fragment.getActivity() != null &&
                        !TextUtils.isEmpty(primary) &&
                        (fragment.getActivity() instanceof DashBoardActivity || fragment.getActivity() instanceof OneAppWebViewActivity)) {
                    // The shared CashfreeClient is created the first time this branch needs it and
                    // reused afterwards.
                    if (CashfreeHolder.instance == null) {
                        synchronized (CashfreeClient.class) {
                            CashfreeHolder.instance = new CashfreeClient(0);
                        }
                    }
                    CashfreeClient cfHolder = CashfreeHolder.instance;
                    if (cfHolder == null) {
                        Toast.makeText(fragment.context, fragment.getResources().getString(R.string.cashfree_null), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The payload is parsed twice: as a JSONObject for the field checks
                            // and as a Gson Map (using the OneAppWebViewFragment$31 type) for the
                            // payment call; malformed JSON ends in the JSON_EXCEPTION callback.
                            JSONObject jsonData = new JSONObject(secondary);
                            Type gsonType = new OneAppWebViewFragment$31().getType();
                            Map orderMap = (Map) new Gson().fromJson(secondary, gsonType);
                            // orderId is checked before token, so a payload missing both reports
                            // only the missing order id.
                            if (!jsonData.has("orderId")) {
                                fragment.sendCashfreeCallback(primary, "FAILED", "MISSING_ORDER_ID_EXCEPTION", null, null, null, 996, null, null, true);
                                return;
                            }
                            if (!jsonData.has("token")) {
                                fragment.sendCashfreeCallback(primary, "FAILED", "MISSING_TOKEN_EXCEPTION", null, null, null, 995, null, null, true);
                                return;
                            }
                            // The order id is stored before the payment starts, so a failure below
                            // can still include it in the callback.
                            fragment.cashfreeOrderId = jsonData.getString("orderId");
                            String token = jsonData.getString("token");
                            try {
                                cfHolder.startUpiPayment(fragment.getActivity(), orderMap, token);
                                // The callback name is saved only after startUpiPayment returns
                                // normally; if it throws, the earlier name stays.
                                fragment.cashfreeCallbackName = primary;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                // On a start failure the payment web view is hidden and the page
                                // gets SUBMISSION_EXCEPTION along with the stack trace text.
                                fragment.webviewRZP.setVisibility(View.GONE);
                                fragment.sendCashfreeCallback(primary, "FAILED", "SUBMISSION_EXCEPTION", null, null, null, 997, AppUtils.stackTraceToString(ex), fragment.cashfreeOrderId, true);
                            }
                        } catch (JSONException jsonEx) {
                            jsonEx.printStackTrace();
                            fragment.sendCashfreeCallback(primary, "FAILED", "JSON_EXCEPTION", null, null, null, 999, AppUtils.stackTraceToString(jsonEx), null, true);
                        }
                    }
                }
                return;
            }
            case 1: {
                if (fragment.getActivity() != null) {
                    // Both strings are stored on the fragment first, so they are in place when
                    // handleRequest(true) runs.
                    fragment.requestCallbackName = primary;
                    fragment.requestPayload = secondary;
                    fragment.handleRequest(true);
                }
                return;
            }
            case 2: {
                // primary is the URL to open and secondary the coin-purchase base URL; both must
                // be non-empty or nothing happens.
                if (fragment.getActivity() != null && !TextUtils.isEmpty(primary) && !TextUtils.isEmpty(secondary)) {
                    PayBoardIndicApplication.logFirebaseEvent("VIP_MEMBERSHIP_PAYMENT_FROM_JSBRIDGE");
                    Intent intent = new Intent(fragment.getActivity(), LoadWalletGenericWebViewActivity.class);
                    intent.putExtra("URL_TO_OPEN", primary);
                    intent.putExtra("BUY_BCOINS_BASE_URL", secondary);
                    intent.putExtra("WALLET_TYPE", com.elrevik.common.models.wallet.WalletHistoryType.SHOPPING.intValue());
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the
                    // wallet activity instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.getActivity().startActivity(intent);
                }
                return;
            }
            case 3: {
                if (fragment.getActivity() != null && !TextUtils.isEmpty(primary)) {
                    // The callback name is stored before the ad is shown, so the
                    // OneAppWebViewCallback set below has it when the ad finishes.
                    fragment.adCallbackName = primary;
                    InterstitialLoader adCallbackText = new InterstitialLoader(fragment.context, secondary);
                    adCallbackText.callback = new OneAppWebViewCallback(fragment, 0);
                    adCallbackText.showAd();
                }
                return;
            }
            case 4: {
                if (fragment.getActivity() != null) {
                    MiniAppModel mappModel = com.fasterxml.jackson.databind.node.b_2.f(MiniAppModel.class, primary);
                    // The shortcut dialog is shown only when the model has a positive id and
                    // non-empty name, display name, icon URL and application URL; otherwise
                    // nothing happens and the page gets no reply.
                    if (mappModel.getId() > 0L && !TextUtils.isEmpty(mappModel.getName()) && !TextUtils.isEmpty(mappModel.getDisplayName()) && !TextUtils.isEmpty(mappModel.getIconImageURL()) && !TextUtils.isEmpty(mappModel.getApplicationURL())) {
                        FragmentActivity activity = fragment.getActivity();
                        // getArguments() must be non-null here; IS_IN_TAB is passed on to the
                        // shortcut listener.
                        boolean isInTab = fragment.getArguments().getBoolean("IS_IN_TAB");
                        // The yes and no listeners share one result callback, built with
                        // secondary.
                        JsResultCallback resultCallback = new JsResultCallback(fragment, secondary, 0);
                        Dialog dialog = new Dialog(activity);
                        // Feature 1 is FEATURE_NO_TITLE; it has to be requested before
                        // setContentView, or the window throws.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_add_shortcut_ui);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        dialog.getWindow().setLayout(-1, -2);
                        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                        dialog.show();
                        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView2);
                        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
                        TextView tvConfirmMsg = (TextView) dialog.findViewById(R.id.tv_confirm_msg);
                        com.airbnb.lottie.LottieAnimationView imgResult = (com.airbnb.lottie.LottieAnimationView) dialog.findViewById(R.id.iv_result);
                        TextView btnNo = (TextView) dialog.findViewById(R.id.tv_cancel);
                        Group groupInitialUi = (Group) dialog.findViewById(R.id.group1);
                        Group groupLoading = (Group) dialog.findViewById(R.id.group2);
                        Group groupResult = (Group) dialog.findViewById(R.id.group3);
                        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
                        TextView tvDone = (TextView) dialog.findViewById(R.id.tv_done);
                        TextView tvResultMessage = (TextView) dialog.findViewById(R.id.tv_result_msg);
                        // The dialog starts in its initial state; ShortcutClickListener gets all
                        // three groups so it can switch to loading and then to the result.
                        groupInitialUi.setVisibility(View.VISIBLE);
                        groupResult.setVisibility(View.GONE);
                        groupLoading.setVisibility(View.GONE);
                        btnYes.setOnClickListener(new ShortcutClickListener(dialog, groupInitialUi, groupResult, groupLoading, primary, activity, isInTab, tvResultMessage, imgResult, resultCallback));
                        btnNo.setOnClickListener(new DialogButtonListener2(dialog, resultCallback));
                        tvDone.setOnClickListener(new DialogCloseListener(dialog, 7));
                    }
                }
                return;
            }
            case 5: {
                if (fragment.getActivity() != null && primary != null) {
                    // primary must be a numeric mini-app id; a non-numeric value makes
                    // Long.valueOf throw NumberFormatException, which this branch does not catch.
                    Long count = AppDB.getInstance(PayBoardIndicApplication.getInstance()).sessionBeanDao().getTotalMiniAppMillisForJsBridge(com.elrevik.common.appdb.entities.session.SessionType.MINI_APP.toString(), Long.valueOf(primary));
                    // A null or zero total sends nothing back to the page.
                    if (count != null && count > 0L) {
                        JSONObject obj = new JSONObject();
                        // Example: 3,725,000 ms is 3725 s, so hours = 1, min = 62 % 60 = 2 and sec
                        // = 5, which gives {"hr":"1","min":"2","sec":"5"}; zero parts are left
                        // out, and a total under 1000 ms gives {}.
                        long hours = ((count / 1000L) / 3600L);
                        long min = (((count / 1000L) / 60L) % 60L);
                        int sec = (int) ((count / 1000L) % 60L);
                        if (hours > 0L) {
                            try {
                                obj.put("hr", String.valueOf(hours));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (min > 0L) {
                            try {
                                obj.put("min", String.valueOf(min));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (sec > 0) {
                            try {
                                obj.put("sec", String.valueOf(sec));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                        String objStr = String.valueOf(obj);
                        // secondary is the JavaScript function name, called with the object
                        // literal as its only argument.
                        String callback = "javascript: " + secondary + "(" + objStr + ")";
                        fragment.webview.evaluateJavascript(callback, null);
                    }
                }
                return;
            }
            case 6: {
                // Razorpay branch: primary is the callback name and secondary the order JSON,
                // under the same host-activity rule as the Cashfree branch.
                if (fragment.getActivity() == null || TextUtils.isEmpty(primary) ||
                        (!(fragment.getActivity() instanceof DashBoardActivity) &&
                                !(fragment.getActivity() instanceof OneAppWebViewActivity))) {
                    return;
                }
                UserPrefs prefs = UserPrefs.getInstance();
                PayBoardIndicApplication indicApplication = PayBoardIndicApplication.getInstance();
                prefs.getClass();
                // Mode 0 is MODE_PRIVATE; the stored key is encrypted and is decrypted below.
                SharedPreferences sharedPreferences = indicApplication.getSharedPreferences("pay_board_user_data", 0);
                String razorpayKey = sharedPreferences.getString("RAZORPAY_API_KEY", null);
                ArrayList contacts = AppUtils.contactList;
                String razorpayKeyTxt = null;
                try {
                    UserPrefs prefs1 = UserPrefs.getInstance();
                    PayBoardIndicApplication indicApplication1 = PayBoardIndicApplication.getInstance();
                    prefs1.getClass();
                    AesKeysModel aesKeysModal = UserPrefs.getAesKeysModel(indicApplication1);
                    // Any failure here, such as a missing stored key or missing AES settings,
                    // leaves razorpayKeyTxt null, which leads to the api_key_null toast.
                    razorpayKeyTxt = AesDecryptor.decrypt(aesKeysModal.getAES_KEY(), aesKeysModal.getINIT_VECTOR(), aesKeysModal.getCIPHER(), razorpayKey);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!TextUtils.isEmpty(razorpayKeyTxt)) {
                    // The Razorpay instance is cached on the host activity and created only once,
                    // so the key is used only at creation; each run binds it to this fragment's
                    // webviewRZP.
                    if (fragment.getActivity() instanceof DashBoardActivity) {
                        DashBoardActivity activityTmp =
                                (DashBoardActivity) fragment.getActivity();
                        if (activityTmp.razorpay == null) {
                            activityTmp.razorpay = new Razorpay(activityTmp, razorpayKeyTxt);
                        }
                        fragment.razorpay = activityTmp.razorpay;
                        fragment.razorpay.setWebView(fragment.webviewRZP);
                    } else if (fragment.getActivity() instanceof OneAppWebViewActivity) {
                        OneAppWebViewActivity activityTmp =
                                (OneAppWebViewActivity) fragment.getActivity();
                        if (activityTmp.razorpay == null) {
                            activityTmp.razorpay = new Razorpay(activityTmp, razorpayKeyTxt);
                        }
                        fragment.razorpay = activityTmp.razorpay;
                        fragment.razorpay.setWebView(fragment.webviewRZP);
                    } else {
                        fragment.razorpay = null;
                    }
                } else {
                    fragment.razorpay = null;
                    Toast.makeText(fragment.getActivity(), R.string.api_key_null, Toast.LENGTH_SHORT).show();
                }
                // An empty key shows two toasts in a row: api_key_null, then razorpay_null.
                if (fragment.razorpay == null) {
                    Toast.makeText(fragment.context, fragment.getResources().getString(R.string.razorpay_null), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonData = new JSONObject(secondary);
                        // This payload uses "order_id", while the Cashfree branch expects
                        // "orderId".
                        if (!jsonData.has("order_id")) {
                            fragment.sendRazorpayCallback(primary, "FAILED", "MISSING_ORDER_ID_EXCEPTION", null, null, null, 996, null, null);
                        } else {
                            String orderId = jsonData.getString("order_id");
                            RazorpayValidationListener validationListener = new RazorpayValidationListener(fragment, jsonData, primary, orderId);
                            // Payment continues in RazorpayValidationListener, which receives the
                            // JSON, the callback name and the order id.
                            fragment.razorpay.validateFields(jsonData, validationListener);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        fragment.sendRazorpayCallback(primary, "FAILED", "JSON_EXCEPTION", null, null, null, 999, AppUtils.stackTraceToString(ex), null);
                    }
                }
                return;
            }
            default: {
                // primary is the UPI id and secondary the amount; checkNotNullParameter throws if
                // primary is null.
                if (fragment.getActivity() != null) {
                    FragmentActivity activity = fragment.getActivity();
                    AppUtils2 companion = AppUtils3.companion;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(primary, "upiId");
                    Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", primary)
                            .appendQueryParameter("pn", "Example Payee").appendQueryParameter("am", secondary)
                            .appendQueryParameter("cu", "INR").build();
                    Intent upiIntent = new Intent("android.intent.action.VIEW");
                    upiIntent.setData(uri);
                    Intent chooser = Intent.createChooser(upiIntent, "Pay with");
                    // If no app can handle the chooser, the user sees a toast instead of a launch;
                    // the result reaches the host activity under request code 1990.
                    if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(chooser, 1990, null);
                    } else {
                        Toast.makeText(activity, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
