/*
 * Gives web page JavaScript access to UPI payment apps. getAppList reports the apps found for a
 * pay link as JSON with names, package names and icons, openApp launches a chosen package on a
 * given URL, and paymentResult forwards the final result. All three cast the host to
 * CFPaymentActivity and log through it. They also share its orderData map, where getAppList writes
 * the pay link before it looks the apps up.
 */
package app.payment2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import app.payment3.CashfreePaymentFragment;
import app.paymentevents.AppListEventData;
import app.paymentevents.AppOpenedEventData;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.utils.ApiConstants;
import com.google.android.play.core.assetpacks.j0_2;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.utils.PaymentHelper;

public final class UpiAppBridge {
    public final BurnRewardLoadCallback activity;

    public UpiAppBridge(BurnRewardLoadCallback activity) {
        this.activity = activity;
    }

    /**
     * Returns a JSON array string; an error on any app ends the loop, and the apps added before it
     * are kept.
     */
    @JavascriptInterface
    public String getAppList(String payLink) {
        // builds the UPI view intent; the result is not used
        com.fasterxml.jackson.databind.node.b_2.a("android.intent.action.VIEW").setData(Uri.parse("upi://pay"));
        BurnRewardLoadCallback callback = this.activity;
        CashfreePaymentFragment paymentActivity = (CFPaymentActivity) callback;
        // The pay link is written into the shared orderData before the lookup, so j0_2.k sees it,
        // and it stays there for later calls.
        paymentActivity.orderData.put("payLink", payLink);
        List apps = j0_2.k(paymentActivity, paymentActivity.orderData);
        paymentActivity.eventTracker.logEvent(ApiConstants.PAYMENT_EVENTS.WEB_UPI_APPS_LIST_SHOWN, paymentActivity.toString(),
                new AppListEventData(apps));
        JSONArray array = new JSONArray();

        try {
            for (ResolveInfo info : (List<ResolveInfo>) apps) {
                JSONObject object = new JSONObject();
                ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
                object.put("appName",
                        (String) ((CFPaymentActivity) callback).getPackageManager().getApplicationLabel(applicationInfo));
                object.put("appPackage", info.activityInfo.packageName);
                Drawable icon = info.activityInfo.applicationInfo.loadIcon(((CFPaymentActivity) callback).getPackageManager());
                // An icon with a non-positive intrinsic width or height makes createBitmap throw,
                // which ends the loop through the catch below.
                Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparent areas of an icon are not kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // Flag 0 is Base64.DEFAULT, which wraps the encoded text with line breaks.
                object.put("icon", Base64.encodeToString(stream.toByteArray(), 0));
                array.put(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array.toString();
    }

    /**
     * Launches the first activity that handles the URL and belongs to packageName, with request
     * code 9901. If none matches, nothing starts, yet true is always returned.
     */
    @JavascriptInterface
    public boolean openApp(String packageName, String url) {
        CFPaymentActivity paymentActivity = (CFPaymentActivity) this.activity;
        paymentActivity.eventTracker.logEvent(ApiConstants.PAYMENT_EVENTS.WEB_UPI_APP_OPENED, paymentActivity.toString(),
                new AppOpenedEventData(packageName));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        PackageManager packageManager = paymentActivity.getPackageManager();
        int found = 0;
        Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(intent, 0).iterator();

        ResolveInfo match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            match = iterator.next();
            // Matches on the exact package name, and the first matching activity wins.
            if (match.activityInfo.packageName.equals(packageName)) {
                found = 1;
                break;
            }
        }

        if (found != 0) {
            ActivityInfo activityInfo = match.activityInfo;
            // Setting the class makes the intent explicit, so the chosen app opens rather than a
            // chooser.
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            paymentActivity.startActivityForResult(intent, 9901);
        }

        return true;
    }

    /**
     * Parses and hands off the result the same way as PaymentResponseBridge, except that a JSON
     * error returns the string false without calling PaymentHelper; otherwise it returns true.
     */
    @JavascriptInterface
    public String paymentResult(String result) {
        HashMap values = new HashMap<>();

        try {
            JSONObject object = new JSONObject(result);
            Iterator<String> keys = object.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                if (key != null) {
                    object.get(key);
                    values.put(key, object.get(key).toString());
                }
            }
        } catch (JSONException e) {
            e.toString();
            return "false";
        }

        // The host must be a CFPaymentActivity; txStatus is null in the log call when the result
        // lacks that key.
        CashfreePaymentFragment paymentActivity = (CFPaymentActivity) this.activity;
        Objects.requireNonNull(paymentActivity.helper);
        PaymentHelper.handleResponse(paymentActivity, values);
        paymentActivity.logEvent((String) values.get("txStatus"));
        return "true";
    }
}
