package com.elrevik.common.rest;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elrevik.common.utils.UserPrefs;

import okhttp3.a0_2;
import okhttp3.b0_2;
import okhttp3.j0_2;
import okhttp3.o0_2;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * A {@link b0_2} implementation for adding default application
 * headers common to all requests.
 */
public final class HeaderInterceptor implements b0_2 {
    public final Context applicationContext;

    public HeaderInterceptor(PayBoardIndicApplication application) {
        applicationContext = application.getApplicationContext();
    }

    @Override public final o0_2 a(ad.f_2 chain) {
        Context context = applicationContext;
        b6.b_2.l(context, "applicationContext");

        i6.b_2 originalRequest = chain.e;
        j0_2 builder = new j0_2(originalRequest);
        String authKey = UserPrefs.getInstance().getAuthToken(context);
        if (authKey != null) {
            if (!TextUtils.isEmpty(authKey)) {
                builder.a("X-AUTH-TOKEN", authKey);
            }
            if (!TextUtils.isEmpty(UserPrefs.getInstance().getXmppAuthId(context))) {
                String userName = UserPrefs.getInstance().getXmppAuthId(context);
                b6.b_2.l(userName, "getInstance().getXmppAuthId(context)");
                builder.a("X-Auth-Id", userName);
            }
        }
        boolean containsPath = false;

        String appName = "garrolix";

        if (originalRequest.b != null && ((a0_2) originalRequest.b).h().getPath() != null) {
            String path = ((a0_2) originalRequest.b).h().getPath();
            b6.b_2.l(path, "original.url\n                .toUrl().path");
            containsPath = kotlin.text.m.O0(path, "app-version", false);
        }

        if (containsPath) {
            builder.c.f("appName");
            builder.a("appName", appName);
        } else {
            if (originalRequest.b != null && ((a0_2) originalRequest.b).h().getPath() != null) {
                String path2 = ((a0_2) originalRequest.b).h().getPath();
                b6.b_2.l(path2, "original.url.toUrl().path");
                containsPath = kotlin.text.m.O0(path2, "fetchAppStringResourcesV1", false);
            }

            if (containsPath) {
                appName = "mall91";
                builder.c.f("appName");
                builder.a("appName", appName);
            } else {
                builder.a("appName", appName);
            }
        }
        builder.a("vname", "3.2.16");
        builder.a("vcode", "168");
        String language_code = UserPrefs.getInstance().getLanguage(context).getLanguage_code();
        b6.b_2.l(language_code, "getInstance().getLanguage(context).language_code");
        builder.a("lang", language_code);
        try {
            if (UserPrefs.getInstance().getDistrict(context) != null)
                builder.a("District-Id", String.valueOf(UserPrefs.getInstance().getDistrict(context).getId()));

            if (UserPrefs.getInstance().getState(context) != null)
                builder.a("State-Id", String.valueOf(UserPrefs.getInstance().getState(context).getId()));
        } catch (Exception e) {
            e.getMessage();
        }
        String source = "garrolix";


        builder.a("source", source);
        builder.a("density", getDensityName(context));
        if (!TextUtils.isEmpty(UserPrefs.getInstance().getBearerToken(context))) {
            builder.a("Authorization", "Bearer " + UserPrefs.getInstance().getBearerToken(context));
        }
        String brand = Build.MANUFACTURER;
        b6.b_2.l(brand, "MANUFACTURER");
        String model = Build.MODEL;
        b6.b_2.l(model, "MODEL");
        builder.a("brand", brand);
        builder.a("model", model);
        String osVersion = Build.VERSION.RELEASE;
        b6.b_2.l(osVersion, "RELEASE");
        builder.a("osVersion", osVersion);
        builder.a("apiLevel", String.valueOf(Build.VERSION.SDK_INT));
        i6.b_2 buildRequest = builder.b();
        return chain.b(buildRequest);
    }

    private String getDensityName(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }


}
