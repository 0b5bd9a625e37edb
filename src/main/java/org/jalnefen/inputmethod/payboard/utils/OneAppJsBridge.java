/*
 * Gives script in a WebView page a set of native actions: each public method carries
 * @JavascriptInterface, so page JavaScript can call it by name once this object is registered on
 * the WebView. Android runs those calls on a WebView worker thread, not the main thread. That is
 * why most methods only check that the fragment exists, then post a Runnable to a main-Looper
 * Handler with the fragment, the caller's arguments and a trailing number. State is shared through
 * public fields of OneAppWebViewFragment, such as imagePickerJs, privateKeyCallbackJs,
 * textToSpeech and mainHandler, which these methods write before work whose result arrives later.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.money91.R;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.chat.model.ChatMessageType;
import com.elrevik.common.models.chat.model.GroupType;
import com.elrevik.common.utils.UserPrefs;

import app.checks.AesDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.GroupConnectionListActivity;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.CallbackFlagTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppJsActionTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.FlagCallbackTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.WebViewFragmentTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppDispatchRunnable;
import org.jalnefen.inputmethod.payboard.ui.one_app.ImagePickerAction;
import org.jalnefen.inputmethod.payboard.ui.one_app.ImageSourceClickListener;
import org.jalnefen.inputmethod.payboard.ui.one_app.WebViewActionTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.ui.one_app.ActivityActionRunnable;
import org.jalnefen.inputmethod.payboard.ui.one_app.MiniAppOpenRunnable;
import org.jalnefen.inputmethod.payboard.ui.one_app.DiscountTabOpenRunnable;
import org.jalnefen.inputmethod.payboard.ui.one_app.SetAlarmTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.TextToSpeechInitListener;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppActionRunnable;
import org.jalnefen.inputmethod.payboard.ui.one_app.JsBridgeTask;
import org.jalnefen.inputmethod.payboard.ui.one_app.JsCallbackTask;

import pincode.OpenPincodeGroupTabTask;

import tasks.IndexedRunnable;

public final class OneAppJsBridge {
    /**
     * Fragment hosting the page; nearly every method sends work or stored callback scripts to it,
     * and most return without acting when it is null.
     */
    public final OneAppWebViewFragment fragment;
    /**
     * Used only by withCallback, whose runnable is queued through this view's own message queue
     * and so runs on the main thread.
     */
    public final WebView webView;

    /**
     * Both references are stored as given with no null check, which is why each bridge method
     * repeats its own fragment check.
     */
    public OneAppJsBridge(OneAppWebViewFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    /**
     * Ignores both arguments: it serializes a fixed object, producing
     * {"name":"fName","country":"india"} because org.json keeps insertion order, and hands that
     * text to JsCallbackRunnable. webView.post moves the runnable onto the main thread, since this
     * call arrives on a WebView worker thread.
     */
    @JavascriptInterface
    public void withCallback(String arg, final String callback) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("name", "fName");
        object.put("country", "india");

        String s = object.toString();

        JsCallbackRunnable jsCallbackRunnable = new JsCallbackRunnable(this, s);

        webView.post(jsCallbackRunnable);
    }

    /**
     * Parses a JSON object whose keys are all optional: imageUrl, message, appPackageName,
     * isStatusShare, jid and callback; a missing key leaves the value null or false. Malformed
     * JSON or a wrongly typed value is caught and printed, so nothing is shared and the page
     * receives no error.
     */
    @JavascriptInterface
    public void share(String jsStr) {
        String message = null;
        String imgUrl = null;
        String appPackageName = null;
        String jidUrl = null;
        String callbackUrl = null;
        boolean isStatus = false;

        try {
            JSONObject jsonObject = new JSONObject(jsStr);
            if (jsonObject.has("imageUrl")) {
                imgUrl = jsonObject.getString("imageUrl");
            }
            if (jsonObject.has("message")) {
                message = jsonObject.getString("message");
            }
            if (jsonObject.has("appPackageName")) {
                appPackageName = jsonObject.getString("appPackageName");
            }
            if (jsonObject.has("isStatusShare")) {
                isStatus = jsonObject.getBoolean("isStatusShare");
            }
            if (jsonObject.has("jid")) {
                jidUrl = jsonObject.getString("jid");
            }
            if (jsonObject.has("callback")) {
                callbackUrl = jsonObject.getString("callback");
            }


            // Parsing always happens first; with no fragment or no attached activity the parsed
            // values are simply dropped.
            if (fragment == null) return ;
            if (fragment.getActivity() != null) {
                // The three paths are tried in order. A callback, no image and a non-empty message
                // share only the text and pass the callback along; for example
                // {"message":"hi","callback":"cb()"} takes this path.
                if (callbackUrl != null && TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(message)) {
                    fragment.shareMessageOnly(message, appPackageName, callbackUrl, isStatus);
                    return;
                }

                // The same text-only payload without a callback, e.g. {"message":"hi"}, only shows
                // the share toast, with isStatusShare passed as its third argument.
                if (TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(message) && callbackUrl == null) {
                    this.showToast(message, appPackageName, isStatus);
                    return;
                }

                // Everything else falls through to the image share, including any payload with an
                // imageUrl and one with neither image nor message; jid and callback go along here.
                this.fragment.shareWithImage(imgUrl, message, appPackageName, jidUrl, callbackUrl, isStatus);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects both imageUrl and message to be JSON arrays; if either key is missing or not an
     * array, getJSONArray throws, the catch prints it and nothing is shared.
     */
    @JavascriptInterface
    public void shareMultiple(String jsStr) {
        JSONArray imgUrls, messages;
        try {
            JSONObject jsonObject = new JSONObject(jsStr);

            imgUrls = jsonObject.getJSONArray("imageUrl");
            messages = jsonObject.getJSONArray("message");

            ArrayList<String> imgUrlArray = new ArrayList<>();
            ArrayList<String> messageArray = new ArrayList<>();
            {
                imgUrlArray.clear();
                // Each element is turned into text with toString, so numbers and nested objects
                // arrive as strings; image URLs are kept untrimmed.
                for (int i = 0; i < imgUrls.length(); i++) {
                    String message = imgUrls.get(i).toString();
                    imgUrlArray.add(imgUrls.get(i).toString());
                }
            }

            {
                messageArray.clear();
                for (int i = 0; i < messages.length(); i++) {
                    String message = messages.get(i).toString();
                    // Messages are trimmed, so " Buy now " becomes "Buy now".
                    messageArray.add(messages.get(i).toString().trim());
                }
            }

            // Both lists must be non-empty, but their lengths need not match: ["a.jpg","b.jpg"]
            // with ["hi"] is still passed on, with sizes two and one.
            if (imgUrlArray.size() != 0 && messageArray.size() != 0) {
                this.fragment.shareMultipleItems(imgUrlArray, messageArray);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void shoppingGroupCreate(String jsStr) {
    }

    @JavascriptInterface
    public void openShoppingGroup(String gId) {
    }

    /**
     * Reads groupId and message, each defaulting to an empty string, and pushes a
     * shopping-complete chat message under chat_group_message. The channel child is the SHOPPING
     * group type's string form, an underscore and the groupId, so groupId "42" targets that form
     * followed by "_42". Any exception, including a parse failure, is caught and printed.
     */
    @JavascriptInterface
    public void shoppingGroupPurchase(String jsStr) {
        final Fragment mFragment = this.fragment;
        try {
            JSONObject jsonObject = new JSONObject(jsStr);
            String title = "";
            String message = "";
            if (jsonObject.has("groupId")) {
                title = jsonObject.getString("groupId");
            }
            if (jsonObject.has("message")) {
                message = jsonObject.getString("message");
            }

            DatabaseReference mChannel = FirebaseDatabase.getInstance().getReference("chat_group_message").child(GroupType.SHOPPING.toString() + "_" + title);
            if (mFragment.getActivity() != null) {
                // keepSynced asks the Firebase client to keep this location cached locally and
                // refreshed while the app runs.
                mChannel.keepSynced(true);
                HashMap<String, Object> shoppingComplete = new HashMap<>();
                //gId
                shoppingComplete.put("channelName", String.valueOf(title));
                //Opponent Id
                shoppingComplete.put("oppunentId", "");
                //user Id
                shoppingComplete.put("userId", UserPrefs.getInstance().getXmppId(mFragment.getActivity()));
                ArrayList contactList = AppUtils.contactList;
                HashMap<String, String> location = new HashMap<>();
                // ServerValue.TIMESTAMP is a placeholder the database server replaces with its own
                // time in milliseconds when the write lands, so the device clock does not decide
                // message order.
                shoppingComplete.put("timeInMillis", ServerValue.TIMESTAMP);
                //Message
                shoppingComplete.put("message", message);
                //MessageType
                shoppingComplete.put("messageType", ChatMessageType.SHOPPING_COMPLETE.getMessageType());
                //Media
                shoppingComplete.put("mediaUrl", "");
                //Username
                shoppingComplete.put("senderName", AppUtils.getUserDisplayName());
                // push() creates a new child with a unique, time-ordered key, so repeated calls
                // add separate messages instead of overwriting one.
                mChannel.push().setValue(shoppingComplete);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the same message as the JSON overload, but takes the group name and text as two plain
     * arguments; there is no try block, so an exception thrown here leaves this method.
     */
    @JavascriptInterface
    public void shoppingGroupPurchase(String groupName, String message) {
        DatabaseReference mChannel = FirebaseDatabase.getInstance().getReference("chat_group_message").child(GroupType.SHOPPING.toString() + "_" + groupName);
        final Fragment mFragment = this.fragment;
        // The write happens only with an attached activity, because the sender's id is read
        // through it.
        if (mFragment.getActivity() != null) {
            mChannel.keepSynced(true);
            HashMap<String, Object> shoppingComplete = new HashMap<>();
            //gId
            shoppingComplete.put("channelName", String.valueOf(groupName));
            //Opponent Id
            shoppingComplete.put("oppunentId", "");
            //user Id
            shoppingComplete.put("userId", UserPrefs.getInstance().getXmppId(mFragment.getActivity()));
            ArrayList contactList = AppUtils.contactList;
            HashMap<String, String> location = new HashMap<>();
            shoppingComplete.put("timeInMillis", ServerValue.TIMESTAMP);
            //Message
            shoppingComplete.put("message", message);
            //MessageType
            shoppingComplete.put("messageType", ChatMessageType.SHOPPING_COMPLETE.getMessageType());
            //Media
            shoppingComplete.put("mediaUrl", "");
            //Username
            shoppingComplete.put("senderName", AppUtils.getUserDisplayName());
            mChannel.push().setValue(shoppingComplete);
        }
    }

    @JavascriptInterface
    public void joinMall91Group(String jsStr) {

    }

    /**
     * Hands the fragment, the raw string, the number 2 and a new main-looper Handler to D; many
     * methods below use this same call shape with a different number.
     */
    @JavascriptInterface
    public void openScratchCardListFor(String jsStr) {
        OneAppWebViewFragment mFragment = this.fragment;
        if (mFragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(mFragment, jsStr, 2, new Handler(Looper.getMainLooper()));
        }
    }


    /**
     * Posts FlagCallbackTask with the flag, the string and the number 0; showInterstitialOnExit
     * posts the same task type with 1.
     */
    @JavascriptInterface
    public void closeTab(String jsStr, boolean isHybrid) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new FlagCallbackTask(this.fragment, isHybrid, jsStr, 0));
        }
    }


    /**
     * The no-argument overload posts OneAppDispatchRunnable with 3; the other no-argument
     * navigation methods below post the same runnable type with other numbers.
     */
    @JavascriptInterface
    public void closeTab() {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this.fragment, 3));
        }
    }


    /**
     * Empty or null text is ignored; otherwise the string goes straight to the fragment on the
     * calling thread, with no post.
     */
    @JavascriptInterface
    public void addCookiesOn(String h) {
        if (!TextUtils.isEmpty(h)) {
            if (this.fragment != null) {
                this.fragment.addCookies(h);
            }
        }
    }

    /**
     * An empty first argument returns early; otherwise both strings are posted in a JsBridgeTask
     * with number 4.
     */
    @JavascriptInterface
    public void addHomeScreenShortcut(String jsStr, String urlStr) {
        if (TextUtils.isEmpty(jsStr)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new JsBridgeTask(this.fragment, jsStr, urlStr, 4));
    }

    /**
     * Only a non-empty string reaches D, with number 17.
     */
    @JavascriptInterface
    public void backpressHandler(String jsStr) {
        if (!TextUtils.isEmpty(jsStr)) {
            if (this.fragment != null) {
                org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 17, new Handler(Looper.getMainLooper()));
            }
        }
    }

    /**
     * pId must parse as a decimal long, so "1024" becomes 1024; non-numeric text makes parseLong
     * throw NumberFormatException out of this call before anything is posted, while a null pId is
     * skipped.
     */
    @JavascriptInterface
    public void bookmarkProduct(String pId, boolean status) {
        if (this.fragment != null && pId != null) {
            Long productId = Long.parseLong(pId);
            if (this.fragment.getActivity() != null) {
                new Handler(Looper.getMainLooper()).post(new androidx.work.impl.b_2(2, this.fragment, status, productId));
            }
        }
    }


    /**
     * Opens the fragment host activity with the FRAGMENT_TO_OPEN extra set to a fixed name, then
     * logs the event; openFragment below does the same with a name chosen by the page.
     */
    @JavascriptInterface
    public void changeRoviWalletPassword() {
        if (this.fragment != null) {
            Intent intent = new Intent(this.fragment.context, GenericActivityForFragment.class);
            intent.putExtra("FRAGMENT_TO_OPEN", "ChangeRoviCryptoWalletPasswordFragment");
            this.fragment.startActivity(intent);
            PayBoardIndicApplication.logEvent("CHANGE_ROVI_WALLET_PASSWORD");
        }
    }


    /**
     * Needs a non-null permission array and an attached activity; the callback name, permissions
     * and requestOnly are posted in a CallbackFlagTask with number 0.
     */
    @JavascriptInterface
    public void checkForPermission(final String[] permsISet, final boolean requestOnly, final String jsFunName) {
        if (this.fragment != null) {
            if (permsISet != null) {
                if (this.fragment.getActivity() != null) {
                    new Handler(Looper.getMainLooper())
                            .post(new CallbackFlagTask(this.fragment, jsFunName, permsISet, requestOnly, 0));
                }
            }
        }
    }

    /**
     * The page string goes to D with number 23.
     */
    @JavascriptInterface
    public void copyToClipboard(String jsStr) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 23, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Posts an IndexedRunnable built only from the number 3, as openShop and openPincodeBaseGroup
     * do with 2 and 4.
     */
    @JavascriptInterface
    public void createEditShop(String creationToken, String preLoadJs) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new IndexedRunnable(3));
        }
    }

    /**
     * The shop id string goes to D with number 21, unparsed.
     */
    @JavascriptInterface
    public void defaultShopId(String shopIdString) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, shopIdString, 21, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * The page string goes to D with number 7.
     */
    @JavascriptInterface
    public void downloadFile(String jsStr) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 7, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Requires a non-empty URL; URL and title are posted in a JsBridgeTask with number 1.
     */
    @JavascriptInterface
    public void downloadVideoAndShare(final String downloadUrl, final String parseTitle) {
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (this.fragment != null) {
                new Handler(Looper.getMainLooper()).post(new JsBridgeTask(this.fragment, downloadUrl, parseTitle, 1));
            }
        }
    }

    /**
     * Stores the page's callback on the fragment before launching, so it is in place when the
     * result for launch request 202 returns; the activity's privateKeyListener is cleared first.
     * The launch happens only inside DashBoardActivity, but the event is logged whenever the
     * fragment exists.
     */
    @JavascriptInterface
    public void fetchAndCallbackForPrivateKey(String callbackJS) {
        if (this.fragment != null) {
            if (this.fragment.getActivity() instanceof DashBoardActivity) {
                this.fragment.privateKeyCallbackJs = callbackJS;
                ((DashBoardActivity) this.fragment.getActivity()).privateKeyListener = null;
                DashBoardActivity activity = (DashBoardActivity) this.fragment.getActivity();
                KeyAuthUtils.launcher.launch(activity, 202);
            }
            PayBoardIndicApplication.logEvent("fetch_and_callback_crypto_wallet_private_key");
        }
    }

    /**
     * Drops stale cached wallet secrets, then posts OneAppJsActionTask with number 10 carrying the
     * callback script.
     */
    @JavascriptInterface
    public void fetchPrivateKey(String callbackJS) {
        if (this.fragment != null) {
            // Cached key data older than 24 hours is cleared
            if (UserPrefs.getInstance().getPrivateKeyTime(this.fragment.context) > 0L) {
                // A stored time of zero or less means nothing was timed, so the age check is
                // skipped.
                long currentTimeMillis = System.currentTimeMillis();
                // The limit is TimeUnit.HOURS.toMillis(24) = 86,400,000 ms; a key saved 90,000,000
                // ms ago is cleared, one saved 80,000,000 ms ago is kept.
                if (currentTimeMillis - UserPrefs.getInstance().getPrivateKeyTime(this.fragment.context) > TimeUnit.HOURS.toMillis(24L)) {
                    // Key and password are nulled together, so neither outlives the other.
                    UserPrefs.getInstance().setCachedPrivateKey(this.fragment.context, null);
                    UserPrefs.getInstance().setCachedWalletPassword(this.fragment.context, null);
                }
            }
            new Handler(Looper.getMainLooper()).post(new OneAppJsActionTask(this.fragment, callbackJS, 10));
            PayBoardIndicApplication.logEvent("fetch_user_crypto_wallet_private_key");
        }
    }

    /**
     * Both names must be non-empty, and the source match ignores case, so "FireBase" also matches.
     * Only the firebase source reaches FirebaseAnalytics here: the bundle holds one boolean named
     * after the event, so "buy_click" is logged with buy_click=true.
     */
    @JavascriptInterface
    public void fireEvent(String eventSource, final String eventName, String params) {
        if (!TextUtils.isEmpty(eventSource) && !TextUtils.isEmpty(eventName)) {
            if (eventSource.equalsIgnoreCase("clevertap")) {
                PayBoardIndicApplication.getInstance();
            } else if (eventSource.equalsIgnoreCase("firebase")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean(eventName, true);
                FirebaseAnalytics.getInstance(PayBoardIndicApplication.getInstance()).logEvent(eventName, bundle);
            }
        }
    }

    /**
     * Appends "_js" to the given name, so "cart_open" is logged as "cart_open_js"; a null fragment
     * or empty name logs nothing.
     */
    @JavascriptInterface
    public void fireEvents(String eventNames) {
        if (this.fragment == null) {
            return;
        }

        if (TextUtils.isEmpty(eventNames)) {
            return;
        }

        PayBoardIndicApplication.logEvent(eventNames + "_js");
    }

    @JavascriptInterface
    public void genericIntentLaunch(String jsStr) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 22, new Handler(Looper.getMainLooper()));
        }
    }


    /**
     * The three strings are posted in OneAppActionRunnable with number 1, ordered rejectedJS,
     * newAddressListener, preLoad, which differs from this method's parameter order.
     */
    @JavascriptInterface
    public void getAddressByLocation(final String preLoad, final String newAddressListener, final String rejectedJS) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppActionRunnable(this.fragment, rejectedJS, newAddressListener, preLoad, 1));
        }
    }

    /**
     * Returns a value synchronously to the calling script: the long stored under BASKET_GROUP_ID
     * in the pay_board_user_data preferences, opened with mode 0 (MODE_PRIVATE), or 0 when nothing
     * was stored. It reads through the application context, so it needs no fragment.
     */
    @JavascriptInterface
    public long getBasketGroupId() {
        UserPrefs userPrefs = UserPrefs.getInstance();
        Context context = PayBoardIndicApplication.getInstance();
        return context.getSharedPreferences("pay_board_user_data", 0).getLong("BASKET_GROUP_ID", 0L);
    }

    /**
     * The page string goes to D with number 4.
     */
    @JavascriptInterface
    public void getInstallReferrerData(String jsStr) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 4, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * The callback script goes to D with number 19.
     */
    @JavascriptInterface
    public void getLocation(String receiveLocationJS) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, receiveLocationJS, 19, new Handler(Looper.getMainLooper()));
        }
    }


    /**
     * Calls the fragment directly on the bridge thread with false, then logs the same event name
     * nativeTextToSpeech uses.
     */
    @JavascriptInterface
    public void getSpeechToText() {
        if (this.fragment != null) {
            this.fragment.onGetSpeechToText(false);
            PayBoardIndicApplication.logEvent("mic_triggered_by_js_func");
        }
    }

    /**
     * Builds a fixed UPI pay URI and lets the user pick an app. Ids are in seconds: 12,345,678 ms
     * gives 12345 and the id "12345UPI", which fills both tid and tr and is appended after
     * orderid=. The chosen app's result returns to the fragment under request code 1.
     */
    @JavascriptInterface
    public void getSupportedUpiAppsAndMakePayment(String apps, String js) {
        if (this.fragment != null) {
            Long timestamp = System.currentTimeMillis() / 1000L;
            String transactionId = timestamp.toString() + "UPI";
            String orderRef = timestamp + "UPI";
            Uri uri = Uri.parse(androidx.compose.ui.input.pointer.a_2.w("upi://pay?pa=DEMOSHOP0000000001@EXAMPLEBANK&pn=Sample%20Payee&mc=&tid=",
                    transactionId, "&tr=", transactionId,
                    "&tn=Pay%20to%20Sample%20Payee&am=1.00&mam=null&cu=INR&url=https://shop.example/orderid=")
                    .append(orderRef).toString());
            PayBoardIndicApplication.getInstance().getPackageManager();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            // createChooser always shows the app picker, even when the user set a default handler
            // for this URI type.
            this.fragment.startActivityForResult(Intent.createChooser(intent, "Pay with..."), 1, null);
        }
    }

    /**
     * The page string goes to D with number 18.
     */
    @JavascriptInterface
    public void getSupportedUpiAppsCF(String jsStr) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 18, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * The page string goes to D with number 24.
     */
    @JavascriptInterface
    public void getSupportedUpiAppsRZPAY(String jsStr) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 24, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * The id and return script are posted in JsBridgeTask with number 5, then the event is logged.
     */
    @JavascriptInterface
    public void getTimeSpentByMiniAppId(String miniAppId, String returnJS) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new JsBridgeTask(this.fragment, miniAppId, returnJS, 5));
            PayBoardIndicApplication.logEvent("time_spent_by_mini_app_id");
        }
    }

    /**
     * The string is posted in JsCallbackTask with number 2 before the event is logged.
     */
    @JavascriptInterface
    public void getUserContacts(String jsStr) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new JsCallbackTask(this.fragment, jsStr, 2));
            PayBoardIndicApplication.logEvent("fetch_user_conatcts_web_view");
        }
    }

    /**
     * The callback is posted in OneAppJsActionTask with number 3.
     */
    @JavascriptInterface
    public void getUserXAuthId(String jsStr) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppJsActionTask(this.fragment, jsStr, 3));
            PayBoardIndicApplication.logEvent("fetch_user_xauth_id");
        }
    }

    /**
     * Same as gotToHome(false); both overloads run on the bridge thread rather than posting, and
     * need an attached activity.
     */
    @JavascriptInterface
    public void gotToHome() {
        if (this.fragment != null && this.fragment.getActivity() != null) {
            this.fragment.onGoToHomeFromJS(false);
        }
    }

    @JavascriptInterface
    public void gotToHome(boolean flag) {
        if (this.fragment != null && this.fragment.getActivity() != null) {
            this.fragment.onGoToHomeFromJS(flag);
        }
    }

    /**
     * Creates a new Handler on every call, unlike showNativeMic, which reuses the fragment's
     * shared one.
     */
    @JavascriptInterface
    public void hideNativeMic() {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new WebViewActionTask(this.fragment, 2));
        }
    }

    /**
     * Collects only what is not yet granted: the base set, camera and record audio. With nothing
     * missing it starts at once; otherwise it asks for the missing ones, and the outcome returns
     * to the fragment under request code 105. For example, only camera missing means one
     * permission is requested.
     */
    @JavascriptInterface
    public void initZapbook() {
        if (this.fragment != null && this.fragment.getActivity() != null && this.fragment.context != null) {
            ArrayList<String> permissions = new ArrayList<>();
            if (!AppUtils.hasBasePermissions(PayBoardIndicApplication.getInstance())) {
                permissions.addAll(AppUtils.getBasePermissions(this.fragment.context.getApplicationContext()));
            }
            if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
                permissions.add("android.permission.CAMERA");
            }
            if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
                permissions.add("android.permission.RECORD_AUDIO");
            }
            if (permissions.size() == 0) {
                this.fragment.onInitZapBook();
            } else {
                // Sizing the array to the list fills it exactly, so two missing permissions give a
                // String[2].
                this.fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), 105);
            }
        }
    }


    /**
     * The string is posted in OneAppJsActionTask with number 6, then invite_friends is logged.
     */
    @JavascriptInterface
    public void inviteFriends(String jsStr) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppJsActionTask(this.fragment, jsStr, 6));
            PayBoardIndicApplication.logEvent("invite_friends");
        }
    }

    /**
     * The page string goes to D with number 16.
     */
    @JavascriptInterface
    public void isNewUserFromDeepLink(String jsStr) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 16, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * The string is posted in OneAppJsActionTask with number 13, then the event is logged.
     */
    @JavascriptInterface
    public void joinCoinChatGroup(String jsStr) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppJsActionTask(this.fragment, jsStr, 13));
            PayBoardIndicApplication.logEvent("CHAT_COIN_BASED_GROUP_BY_JSBRIDGE");
        }
    }

    /**
     * WebViewFragmentTask takes the number first, then fragment and flag; openNavigationDrawer,
     * setPortrait, setLandscape, updateScreenResolution, playPauseNativeAudioPlayer and
     * showBottomTabs post it with 1, 2, 3, 5, 6 and 7.
     */
    @JavascriptInterface
    public void keepScreenOn(boolean keepOn) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new WebViewFragmentTask(4, this.fragment, keepOn));
        }
    }

    /**
     * Written straight into the fragment field on the bridge thread; nothing is posted.
     */
    @JavascriptInterface
    public void loginSiteName(String siteNameNormal) {
        if (this.fragment != null) {
            this.fragment.loginSiteName = siteNameNormal;
        }
    }

    /**
     * The page string goes to D with number 20.
     */
    @JavascriptInterface
    public void messageSCPincodeGlobalChannel(String jsStr) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 20, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Posts CallbackFlagTask with message before jsStr and number 1, the same task type
     * checkForPermission uses with 0.
     */
    @JavascriptInterface
    public void nativeSpeechToTextDialog(boolean isrecordAudioOn, final String jsStr, String message) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new CallbackFlagTask(this.fragment, message, jsStr, isrecordAudioOn, 1));
        }
    }

    /**
     * Nothing is spoken when the fragment has TTS disabled, yet the event is still logged. The
     * first call creates the engine and hands the text to TextToSpeechInitListener, because a new
     * engine cannot speak until initialization finishes. Later calls speak at once with queue mode
     * 0, QUEUE_FLUSH, which drops speech still playing or queued.
     */
    @JavascriptInterface
    public void nativeTextToSpeech(String text, boolean flag) {
        if (this.fragment != null) {
            if (!this.fragment.isTtsDisabled) {
                this.fragment.ttsFlag = flag;
                if (this.fragment.textToSpeech == null) {
                    this.fragment.textToSpeech = new TextToSpeech(this.fragment.getActivity(), new TextToSpeechInitListener(this.fragment, text));
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    // The utterance id is the current time in milliseconds as text; two calls
                    // within the same millisecond share one id.
                    params.put("utteranceId", String.valueOf(System.currentTimeMillis()));
                    TextToSpeech textToSpeech = this.fragment.textToSpeech;
                    if (textToSpeech != null) {
                        textToSpeech.speak(text, 0, params);
                    }
                }
            }
            PayBoardIndicApplication.logEvent("mic_triggered_by_js_func");
        }
    }

    /**
     * Posts OneAppDispatchRunnable with 7.
     */
    @JavascriptInterface
    public void openCashBackTab() {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this.fragment, 7));
        }
    }

    /**
     * Group id and secure flag are posted in ActivityActionRunnable, then the event is logged.
     */
    @JavascriptInterface
    public void openChatGroup(long groupId, boolean isSecureChannel) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new ActivityActionRunnable(this.fragment, groupId, isSecureChannel));
            PayBoardIndicApplication.logEvent("CHAT_GROUP_BY_JSBRIDGE");
        }
    }

    /**
     * Posts OneAppDispatchRunnable with 2.
     */
    @JavascriptInterface
    public void openDiscountGroupsFragment() {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this.fragment, 2));
        }
    }

    /**
     * Opens whatever fragment name the page supplies inside GenericActivityForFragment; "Foo"
     * opens with that extra and logs FRAGMENT_OPENED_FROM_JS_BRIDGE_Foo.
     */
    @JavascriptInterface
    public void openFragment(String fragment) {
        if (this.fragment != null) {
            Intent intent = new Intent(this.fragment.context, GenericActivityForFragment.class);
            intent.putExtra("FRAGMENT_TO_OPEN", fragment);
            this.fragment.startActivity(intent);
            PayBoardIndicApplication.logEvent("FRAGMENT_OPENED_FROM_JS_BRIDGE_" + fragment);
        }
    }

    @JavascriptInterface
    public void openGroupConnectionListActivity() {
        if (this.fragment == null) {
            return;
        }

        if (this.fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(this.fragment.getActivity(), GroupConnectionListActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the list activity if it is already on top instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.fragment.startActivity(intent);
    }

    /**
     * The URL goes to D with number 1.
     */
    @JavascriptInterface
    public void openInBrowser(String url) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, url, 1, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Both strings are posted in JsBridgeTask with number 2.
     */
    @JavascriptInterface
    public void openLoadWalletGenericWebViewActivity(String openApiUrl, String actionsOnDialogDismiss) {
        //Open Load wallet webview
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new JsBridgeTask(this.fragment, openApiUrl, actionsOnDialogDismiss, 2));
        }
    }

    /**
     * Logs the event first, then hands the string to D with number 12.
     */
    @JavascriptInterface
    public void openLocationPicker(String jsStr) {
        if (this.fragment != null) {
            PayBoardIndicApplication.logEvent("OPEN_NATIV_LatLONG_PICKER");
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, jsStr, 12, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Differs from openMiniAppWithoutExit only by calling gotToHome() first; that call runs
     * synchronously here and needs an attached activity, while the mini app opens later from the
     * posted MiniAppOpenRunnable.
     */
    @JavascriptInterface
    public void openMiniApp(long miniAppId, String miniAppName, String miniAppCode, String miniUrl) {
        if (this.fragment != null) {
            this.gotToHome();
            new Handler(Looper.getMainLooper()).post(new MiniAppOpenRunnable(this.fragment, miniAppId, miniAppName, miniAppCode, miniUrl));
        }
    }

    @JavascriptInterface
    public void openMiniAppWithoutExit(long miniAppId, String miniAppName, String miniAppCode, String miniUrl) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new MiniAppOpenRunnable(this.fragment, miniAppId, miniAppName, miniAppCode, miniUrl));
        }
    }

    /**
     * Logs the event, then hands the result script to D with number 5.
     */
    @JavascriptInterface
    public void openNativeScanner(String receiveQrResJS) {
        if (this.fragment != null) {
            PayBoardIndicApplication.logEvent("OPEN_NATIV_QR_CODE_SCANNER");
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, receiveQrResJS, 5, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * With a callback the script goes to D with number 11; the no-argument overload below posts
     * OneAppDispatchRunnable with 6 instead.
     */
    @JavascriptInterface
    public void openNativeWallet(String callbackJS) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, callbackJS, 11, new Handler(Looper.getMainLooper()));
        }
    }

    @JavascriptInterface
    public void openNativeWallet() {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this.fragment, 6));
        }
    }

    /**
     * Posts WebViewFragmentTask with 1 and the referral flag.
     */
    @JavascriptInterface
    public void openNavigationDrawer(boolean referralPage) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new WebViewFragmentTask(1, this.fragment, referralPage));
        }
    }

    /**
     * Posts an IndexedRunnable built from the number 4.
     */
    @JavascriptInterface
    public void openPincodeBaseGroup(long pincodeId) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new IndexedRunnable(4));
        }
    }

    /**
     * Posts OneAppDispatchRunnable with 5.
     */
    @JavascriptInterface
    public void openPincodeGlobalChannel() {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this.fragment, 5));
        }
    }

    /**
     * Group id and name are posted together in OpenPincodeGroupTabTask.
     */
    @JavascriptInterface
    public void openPincodeGroupTab(long groupId, String groupName) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OpenPincodeGroupTabTask(this.fragment, groupId, groupName));
        }
    }

    /**
     * Both group ids, the name and the share message are posted in DiscountTabOpenRunnable.
     */
    @JavascriptInterface
    public void openPincodeGroupTabWBasket(final long groupId, String groupName, long basketGid, String basketShareMessage) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new DiscountTabOpenRunnable(this.fragment, groupId, groupName, basketGid, basketShareMessage));
        }
    }

    /**
     * Posts an IndexedRunnable built from the number 2.
     */
    @JavascriptInterface
    public void openShop(String jsStr) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new IndexedRunnable(2));
        }
    }

    /**
     * Posts OneAppDispatchRunnable with 1.
     */
    @JavascriptInterface
    public void openShop91ParentFragment() {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this.fragment, 1));
        }
    }

    /**
     * The two-argument form posts JsBridgeTask with 7; the three-argument form adds a failure
     * script and posts OneAppActionRunnable with 2, failure first. Both log pay_using_upi.
     */
    @JavascriptInterface
    public void payUsingUPI(String jsStr, String paymentSuccess) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new JsBridgeTask(this.fragment, jsStr, paymentSuccess, 7));
            PayBoardIndicApplication.logEvent("pay_using_upi");
        }
    }

    @JavascriptInterface
    public void payUsingUPI(String jsStr, String paymentSuccess, String paymentFailure) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppActionRunnable(this.fragment, paymentFailure, jsStr, paymentSuccess, 2));
            PayBoardIndicApplication.logEvent("pay_using_upi");
        }
    }

    /**
     * Posts the fragment, script, id and the number 3 in one Runnable; vibrate posts the same type
     * with 4.
     */
    @JavascriptInterface
    public void pickCompressVideo(int id, final String jsStr) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new androidx.profileinstaller.a_2(this.fragment, jsStr, id, 3));
        }
    }

    /**
     * Posts WebViewFragmentTask with 6 and the play state.
     */
    @JavascriptInterface
    public void playPauseNativeAudioPlayer(boolean state) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new WebViewFragmentTask(6, this.fragment, state));
        }
    }

    /**
     * The callback goes to D with number 9.
     */
    @JavascriptInterface
    public void promptLogin(String callbackJS) {
        if (this.fragment != null) {
            org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, callbackJS, 9, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * The completion script goes to D with number 8.
     */
    @JavascriptInterface
    public void refreshTokens(String onDoneJS) {
        org.jalnefen.inputmethod.payboard.utils.merged.dh.a_2.D(this.fragment, onDoneJS, 8, new Handler(Looper.getMainLooper()));
    }

    @JavascriptInterface
    public void requestForAd(String requestJS) {
    }

    @JavascriptInterface
    public void requestForAd(String requestJS, long delay) {
    }

    /**
     * Both strings are posted in JsBridgeTask with number 3.
     */
    @JavascriptInterface
    public void requestForUnityIntersAd(String isOrTarget, String showPrematureCloseCallback) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new JsBridgeTask(this.fragment, isOrTarget, showPrematureCloseCallback, 3));
        }
    }

    /**
     * Posts OneAppActionRunnable with number 0, ordered unavailable, js, locationOrPin, which
     * differs from the parameter order.
     */
    @JavascriptInterface
    public void requestLocation(String locationOrPin, String js, String unavailable) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppActionRunnable(this.fragment, unavailable, js, locationOrPin, 0));
        }
    }

    /**
     * Hour, minute, callback and the vibrate and ring flags are posted together in SetAlarmTask;
     * no range is enforced in this method.
     */
    @JavascriptInterface
    public void setAlarm(int hour, int minute, String jsStr, boolean vibrate, boolean ring) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper())
                    .post(new SetAlarmTask(this.fragment, hour, minute, jsStr, vibrate, ring));
        }
    }

    /**
     * Posts WebViewFragmentTask with 3 and the flag.
     */
    @JavascriptInterface
    public void setLandscape(boolean addFlag) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new WebViewFragmentTask(3, this.fragment, addFlag));
        }
    }

    /**
     * Posts WebViewFragmentTask with 2 and the flag.
     */
    @JavascriptInterface
    public void setPortrait(boolean addFlag) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new WebViewFragmentTask(2, this.fragment, addFlag));
        }
    }

    @JavascriptInterface
    public void showAd(String requestJS) {
    }

    @JavascriptInterface
    public void showBottomTabs(boolean removeAddFlag) {
        // Posts WebViewFragmentTask with 7 and the flag.
        new Handler(Looper.getMainLooper()).post(new WebViewFragmentTask(7, this.fragment, removeAddFlag));
    }

    @JavascriptInterface
    public void showCustomImagePicker(boolean allowGallery, final String jsonLink) {
        if (this.fragment != null) {
            // The callback is stored before either path, so it is in place when an image later
            // comes back.
            this.fragment.imagePickerJs = jsonLink;
            if (!allowGallery) {
                // Without gallery access it posts OneAppDispatchRunnable with 9 and shows no
                // sheet.
                new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this.fragment, 9));
            } else {
                FragmentActivity activity = this.fragment.getActivity();
                ImagePickerAction pickerAction = new ImagePickerAction(this.fragment, 2);
                if (activity != null) {
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);
                    View view = LayoutInflater.from(activity).inflate(R.layout.layout_image_from, null);
                    LinearLayout cameraLayout = view.findViewById(R.id.ll_camera);
                    LinearLayout galleryLayout = view.findViewById(R.id.ll_gallery);
                    if (allowGallery) {
                        galleryLayout.setVisibility(View.VISIBLE);
                    } else {
                        galleryLayout.setVisibility(View.GONE);
                    }
                    // The camera row passes 0 and the gallery row 1 to ImageSourceClickListener;
                    // both share one ImagePickerAction and the dialog.
                    cameraLayout.setOnClickListener(new ImageSourceClickListener(pickerAction, dialog, 0));
                    galleryLayout.setOnClickListener(new ImageSourceClickListener(pickerAction, dialog, 1));
                    dialog.setContentView(view);
                    dialog.show();
                }
            }
            PayBoardIndicApplication.logEvent("show_custom_image_picker");
        }
    }

    @JavascriptInterface
    public void showDialog(String msg) {
        // Builds and shows the AlertDialog directly on the calling thread, with its single button
        // wired to DialogDismissListener with number 2.
        if (this.fragment != null && this.fragment.getActivity() != null) {
            AlertDialog dialog = new AlertDialog.Builder(this.fragment.getActivity()).create();
            dialog.setTitle("JS triggered Dialog");
            dialog.setMessage(msg);
            dialog.setButton("OK", new DialogDismissListener(this, 2));
            dialog.show();
        }
    }

    @JavascriptInterface
    public void showHideNativeAudioPlayer(boolean addRemVoucherJS) {
    }

    @JavascriptInterface
    public void showInterstitialOnExit(String itemFromAdManager, boolean isLeadGenAd) {
        // Posts FlagCallbackTask with the lead-gen flag, the item and number 1.
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new FlagCallbackTask(this.fragment, isLeadGenAd, itemFromAdManager, 1));
        }
    }

    @JavascriptInterface
    public void showNativeMic() {
        if (this.fragment != null) {
            // The fragment's mainHandler is created on first use and reused afterwards, so mic
            // tasks queue on one shared Handler.
            if (this.fragment.mainHandler == null) {
                this.fragment.mainHandler = new Handler(Looper.getMainLooper());
            }
            this.fragment.mainHandler.post(new WebViewActionTask(this.fragment, 1));
        }
    }

    @JavascriptInterface
    public void showNativeProfileView(String jsStr) {
        // Needs an attached activity; the string is posted in JsCallbackTask with number 3.
        if (this.fragment != null && this.fragment.getActivity() != null) {
            new Handler(Looper.getMainLooper()).post(new JsCallbackTask(this.fragment, jsStr, 3));
        }
    }

    @JavascriptInterface
    public void showNativeProfileViewEnc(String encryptedJsStr) {
        if (this.fragment != null) {
            UserPrefs userPrefs = UserPrefs.getInstance();
            AesKeysModel aesKeysModel = userPrefs.getAesKeysModel(PayBoardIndicApplication.getInstance());
            // Key, init vector and cipher come from the AesKeysModel stored in UserPrefs;
            // decryption runs on the bridge thread before the activity check, and the plain text
            // then follows the same JsCallbackTask path as showNativeProfileView.
            String decryptedStr = AesDecryptor.decrypt(
                    aesKeysModel.getAES_KEY(),
                    aesKeysModel.getINIT_VECTOR(),
                    aesKeysModel.getCIPHER(),
                    encryptedJsStr);

            if (this.fragment.getActivity() != null) {
                new Handler(Looper.getMainLooper()).post(new JsCallbackTask(this.fragment, decryptedStr, 3));
            }
        }
    }

    /**
     * Also reached from share for text-only messages; it needs an attached activity and runs on
     * the calling thread.
     */
    @JavascriptInterface
    public void showToast(final String msg, final String appName, boolean isTextOnly) {
        if (this.fragment != null && this.fragment.getActivity() != null) {
            ToastUtils.showShareToast(this.fragment.getActivity(), msg, appName, isTextOnly);
        }
    }

    /**
     * Posts JsBridgeTask with orderId before js and number 0; startPaymentRZPAY differs only by
     * using 6.
     */
    @JavascriptInterface
    public void startPaymentCF(String js, String orderId) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new JsBridgeTask(this.fragment, orderId, js, 0));
        }
    }

    @JavascriptInterface
    public void startPaymentRZPAY(final String js, final String orderId) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new JsBridgeTask(fragment, orderId, js, 6));
        }
    }

    /**
     * Posts OneAppDispatchRunnable with 8.
     */
    @JavascriptInterface
    public void stopSpeech() {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new OneAppDispatchRunnable(this.fragment, 8));
        }
    }

    /**
     * Posts WebViewFragmentTask with 5 and the resolution flag.
     */
    @JavascriptInterface
    public void updateScreenResolution(boolean isHigh) {
        if (this.fragment != null) {
            new Handler(Looper.getMainLooper()).post(new WebViewFragmentTask(5, this.fragment, isHigh));
        }
    }

    @JavascriptInterface
    public void vibrate(final long[] pattern, final int requestCode) {
        if (this.fragment != null) {
            // Pattern and request code are posted with number 4 in the same Runnable type
            // pickCompressVideo uses with 3.
            new Handler(Looper.getMainLooper()).post(new androidx.profileinstaller.a_2(this.fragment, pattern, requestCode, 4));
        }
    }
}
