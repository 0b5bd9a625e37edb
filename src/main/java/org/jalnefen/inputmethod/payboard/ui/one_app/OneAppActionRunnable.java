package org.jalnefen.inputmethod.payboard.ui.one_app;

import kotlin.text.StringsKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.money91.R;
import com.elrevik.common.utils.ScrollStateAware;

import java.util.List;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.MyLocationListener;

// Cases 0 and 1 request the device location, the default case starts a UPI payment.
public final class OneAppActionRunnable implements Runnable {

    public final int action;
    public final OneAppWebViewFragment fragment;
    public final String value;
    public final String upiId;
    public final String amount;

    @Override
    public final void run() {
        String amount = this.amount;
        String upiId = this.upiId;
        String value = this.value;
        OneAppWebViewFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    if (fragment.getActivity() != null && !TextUtils.isEmpty(value)) {
                        fragment.locationRequestData = upiId;
                        fragment.locationCallbackName = value;
                        if (fragment.locationListener == null && fragment.getActivity() instanceof AppCompatActivity) {
                            fragment.locationListener = new MyLocationListener((AppCompatActivity) fragment.getActivity(), new LocationAndUpiAppsCallback(fragment, value, 2));
                            fragment.getLifecycle().addObserver(fragment.locationListener);
                        }
                        if (fragment.locationListener != null) {
                            if (MyLocationListener.hasLocationPermission(fragment.getActivity())) {
                                fragment.locationListener.requestLocation(true, upiId, new WebViewCallbacks(fragment, 6), fragment);
                            } else {
                                MyLocationListener.showConsentDialog(fragment.getActivity(), fragment, amount, new WebViewCallbacks(fragment, 7));
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    if (fragment.getActivity() != null && !TextUtils.isEmpty(value)) {
                        fragment.locationRequestData = upiId;
                        fragment.locationCallbackName = value;
                        if (fragment.locationListener == null && fragment.getActivity() instanceof AppCompatActivity) {
                            fragment.locationListener = new MyLocationListener((AppCompatActivity) fragment.getActivity(), new WebViewCallbacks(fragment, 3));
                            fragment.getLifecycle().addObserver(fragment.locationListener);
                        }
                        if (fragment.locationListener != null) {
                            if (MyLocationListener.hasLocationPermission(fragment.getActivity())) {
                                fragment.locationListener.requestLocation(true, upiId, new WebViewCallbacks(fragment, 4), fragment);
                            } else {
                                MyLocationListener.showConsentDialog(fragment.getActivity(), fragment, amount, new WebViewCallbacks(fragment, 5));
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    if (fragment.getActivity() != null) {
                        fragment.upiCallbackName = value;
                        FragmentActivity activity = fragment.getActivity();
                        Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", upiId)
                                .appendQueryParameter("pn", "EXAMPLEPAY").appendQueryParameter("am", amount)
                                .appendQueryParameter("cu", "INR").build();
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(uri);
                        ComponentName name = intent.resolveActivity(activity.getPackageManager());
                        String message = "";
                        if (name != null) {
                            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
                            if (!list.isEmpty()) {
                                // WhatsApp is left out of the UPI app chooser
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    if (list.get(i).activityInfo.packageName.equals("com.whatsapp")) {
                                        list.remove(i);
                                    }
                                }
                                DialogFragment chooser = new upi.UpiAppChooserDialog(intent, list);
                                if (activity instanceof DashBoardActivity) {
                                    chooser.show(((DashBoardActivity) activity).getSupportFragmentManager(), "");
                                } else if (activity instanceof OneAppWebViewActivity) {
                                    chooser.show(((OneAppWebViewActivity) activity).getSupportFragmentManager(), "");
                                }
                            }
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                                message = app.background.StringResolver.resolve(applicationContext, R.string.no_upi_apps_found,
                                        ((PayBoardIndicApplication) (ScrollStateAware) applicationContext).languageStrings);
                                if (message == null) {
                                    message = com.fasterxml.jackson.databind.node.b_2.i(activity, R.string.no_upi_apps_found,
                                            "context.resources.getString(resName)");
                                }
                            }
                            ViewUtils.showToast(activity, StringsKt.replace(message, "\\n", "\n", false));
                        }
                    }
                    return;
                }
        }
    }

    public OneAppActionRunnable(OneAppWebViewFragment fragment, String value, String upiId, String amount, int action) {
        this.action = action;
        this.fragment = fragment;
        this.value = value;
        this.upiId = upiId;
        this.amount = amount;
    }
}
