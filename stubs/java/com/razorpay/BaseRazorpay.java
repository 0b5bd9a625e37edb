// Stand-in for the Razorpay SDK's com.razorpay.BaseRazorpay (com.razorpay:checkout is not served).
// The gateway is not rebuilt: it only checks the payment options it is given and lists the UPI apps
// installed on the device; taking a payment is left to Razorpay (see Razorpay.submit).
package com.razorpay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseRazorpay {

    /** Told whether the payment options can be submitted; an error names the field and why. */
    public interface ValidationListener {
        void onValidationSuccess();

        void onValidationError(Map<String, String> error);
    }

    /**
     * Checks the options a page hands in: an amount in paise (a whole number above zero) and, when
     * given, a contact and an email that can be used.
     */
    public void validateFields(JSONObject options, ValidationListener listener) {
        String field = null;
        String description = null;
        long amount = options.optLong("amount", -1);
        if (!options.has("amount") || amount <= 0) {
            field = "amount";
            description = "amount must be a whole number of paise above zero";
        } else if (options.has("contact") && !options.optString("contact").matches("\\+?[0-9]{8,15}")) {
            field = "contact";
            description = "contact is not a phone number";
        } else if (options.has("email") && !options.optString("email").contains("@")) {
            field = "email";
            description = "email is not an email address";
        }
        if (field == null) {
            listener.onValidationSuccess();
            return;
        }
        Map<String, String> error = new HashMap<>();
        error.put("field", field);
        error.put("description", description);
        listener.onValidationError(error);
    }

    /** Hands the callback the installed apps that open upi:// payment links, icons as PNG Base64. */
    public static void getAppsWhichSupportUpi(Context context, RzpUpiSupportedAppsCallback callback) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ApplicationDetails> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
            String name = String.valueOf(info.loadLabel(packageManager));
            apps.add(new ApplicationDetails(name, info.activityInfo.packageName, iconBase64(info.loadIcon(packageManager))));
        }
        callback.onReceiveUpiSupportedApps(apps);
    }

    private static String iconBase64(Drawable icon) {
        if (icon == null || icon.getIntrinsicWidth() <= 0 || icon.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
