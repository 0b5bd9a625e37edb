/*
 * Adds a common set of headers to every outgoing OkHttp request and passes the rebuilt request
 * down the chain. Values come from UserPrefs for the stored user (tokens, language, district,
 * state), from Build for the device, and from the display density, while the appName header
 * depends on the request path. Headers already on the original request stay, because the builder
 * starts from it and addHeader appends rather than replaces.
 */
package com.elrevik.common.rest;

import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elrevik.common.utils.UserPrefs;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * A {@link b0_2} implementation for adding default application
 * headers common to all requests.
 */
public final class HeaderInterceptor implements Interceptor {
    public final Context applicationContext;

    public HeaderInterceptor(PayBoardIndicApplication application) {
        applicationContext = application.getApplicationContext();
    }

    @Override public final Response intercept(Chain chain) throws java.io.IOException {
        Context context = applicationContext;
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");

        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        // Both auth headers depend on this token being non-null; an empty token skips X-AUTH-TOKEN
        // but still lets X-Auth-Id through.
        String authKey = UserPrefs.getInstance().getAuthToken(context);
        if (authKey != null) {
            if (!TextUtils.isEmpty(authKey)) {
                builder.addHeader("X-AUTH-TOKEN", authKey);
            }
            if (!TextUtils.isEmpty(UserPrefs.getInstance().getXmppAuthId(context))) {
                String userName = UserPrefs.getInstance().getXmppAuthId(context);
                Intrinsics.checkNotNullExpressionValue(userName, "getInstance().getXmppAuthId(context)");
                builder.addHeader("X-Auth-Id", userName);
            }
        }
        boolean containsPath = false;

        // Default value; only a path matching the string-resource endpoint changes it.
        String appName = "garrolix";

        if (originalRequest.url() != null && originalRequest.url().url().getPath() != null) {
            String path = originalRequest.url().url().getPath();
            Intrinsics.checkNotNullExpressionValue(path, "original.url\n                .toUrl().path");
            // Case-sensitive substring test, so any path containing app-version matches, for
            // example /v1/app-version/check.
            containsPath = StringsKt.contains(path, "app-version", false);
        }

        // Only the two matched-path branches remove an appName header already on the request; the
        // default branch appends alongside any existing one.
        if (containsPath) {
            builder.removeHeader("appName");
            builder.addHeader("appName", appName);
        } else {
            if (originalRequest.url() != null && originalRequest.url().url().getPath() != null) {
                String path2 = originalRequest.url().url().getPath();
                Intrinsics.checkNotNullExpressionValue(path2, "original.url.toUrl().path");
                containsPath = StringsKt.contains(path2, "fetchAppStringResourcesV1", false);
            }

            if (containsPath) {
                appName = "mall91";
                builder.removeHeader("appName");
                builder.addHeader("appName", appName);
            } else {
                builder.addHeader("appName", appName);
            }
        }
        // Version name and code are fixed strings here, not read from the installed package.
        builder.addHeader("vname", "3.2.16");
        builder.addHeader("vcode", "168");
        // Intrinsics throws NullPointerException if the stored language code is null, which aborts
        // the request.
        String language_code = UserPrefs.getInstance().getLanguage(context).getLanguage_code();
        Intrinsics.checkNotNullExpressionValue(language_code, "getInstance().getLanguage(context).language_code");
        builder.addHeader("lang", language_code);
        // District and state ids are optional: each is added only when stored, and any exception
        // here skips the remaining ids without failing the request.
        try {
            if (UserPrefs.getInstance().getDistrict(context) != null)
                builder.addHeader("District-Id", String.valueOf(UserPrefs.getInstance().getDistrict(context).getId()));

            if (UserPrefs.getInstance().getState(context) != null)
                builder.addHeader("State-Id", String.valueOf(UserPrefs.getInstance().getState(context).getId()));
        } catch (Exception e) {
            e.getMessage();
        }
        String source = "garrolix";


        builder.addHeader("source", source);
        builder.addHeader("density", getDensityName(context));
        // The JWT goes in the standard Authorization header with a Bearer prefix, and only when
        // non-empty.
        if (!TextUtils.isEmpty(UserPrefs.getInstance().getJwtToken(context))) {
            builder.addHeader("Authorization", "Bearer " + UserPrefs.getInstance().getJwtToken(context));
        }
        String brand = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(brand, "MANUFACTURER");
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        builder.addHeader("brand", brand);
        builder.addHeader("model", model);
        String osVersion = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(osVersion, "RELEASE");
        builder.addHeader("osVersion", osVersion);
        builder.addHeader("apiLevel", String.valueOf(Build.VERSION.SDK_INT));
        Request buildRequest = builder.build();
        // The rebuilt request, not the original, continues down the chain.
        return chain.proceed(buildRequest);
    }

    /**
     * Maps the display density scale to the bucket whose threshold it reaches, checking from
     * highest down; for example 2.625 is below 3.0 but at least 2.0, giving xhdpi, and anything
     * under 1.0 gives ldpi.
     */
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
