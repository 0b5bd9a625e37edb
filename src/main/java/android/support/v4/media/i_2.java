package android.support.v4.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jalnefen.inputmethod.payboard.ui.one_app.LocationAndUpiAppsCallback;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;

/**
 * Runs one of many unrelated jobs, chosen by kind a. The meaning of c and b depends on the kind.
 * (Built copy: only kind 3, the UPI apps listing of the mini apps' JS bridge; the other kinds of
 * this merged class stay in the src/pending original.)
 */
public final class i_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    @Override
    public final void run() {
        switch (a) {
            case 3:
                Intent intent = com.fasterxml.jackson.databind.node.b_2.a("android.intent.action.VIEW");
                intent.setData(Uri.parse("upi://pay"));
                Context context = (Context) b;
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                ArrayList arrayList = new ArrayList();
                for (ResolveInfo resolveInfo : activities) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(resolveInfo.activityInfo.applicationInfo);
                    Drawable loadIcon = resolveInfo.activityInfo.loadIcon(packageManager);
                    // Renders each icon at its intrinsic size, so the PNG matches the drawable's
                    // natural dimensions.
                    Bitmap createBitmap = Bitmap.createBitmap(loadIcon.getIntrinsicWidth(), loadIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    loadIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    loadIcon.draw(canvas);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    // Flag 2 is NO_WRAP, so the Base64 text has no line breaks and fits into a
                    // single JSON string value.
                    byte[] encodedIcon = Base64.encode(byteArrayOutputStream.toByteArray(), 2);
                    HashMap appInfo = new HashMap(java.util.Collections.singletonMap("id", resolveInfo.activityInfo.packageName));
                    appInfo.put("icon", new String(encodedIcon));
                    appInfo.put("displayName", applicationLabel.toString());
                    arrayList.add(appInfo);
                }
                LocationAndUpiAppsCallback locationAndUpiAppsCallback = (LocationAndUpiAppsCallback) c;
                int requestCode = OneAppWebViewFragment.requestCode;
                OneAppWebViewFragment oneAppWebViewFragment = locationAndUpiAppsCallback.fragment;
                String callbackName = locationAndUpiAppsCallback.callbackName;
                // The result is handed to the fragment on the main looper, because views may only
                // be touched on the UI thread.
                new Handler(Looper.getMainLooper()).post(new androidx.room.e(15, callbackName, oneAppWebViewFragment, arrayList));
                return;
        }
    }

    /**
     * Kind 3 reads b as a Context, which the activity satisfies.
     */
    public i_2(FragmentActivity activity, LocationAndUpiAppsCallback locationAndUpiAppsCallback) {
        a = 3;
        b = activity;
        c = locationAndUpiAppsCallback;
    }
}
