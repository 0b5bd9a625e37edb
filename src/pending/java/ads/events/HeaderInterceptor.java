package ads.events;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.a0_2;
import okhttp3.j0_2;

import session.AppSession;

import interceptor.Chain;

import com.selderix.privacy.PrivacyUserData;

import com.elrevik.common.utils.UserPrefs;

import http.Request;

public final class HeaderInterceptor implements Interceptor {

    /**
     * Builds a User-Agent such as "pkg/1.0 (Android 13; Model; Brand Device; en)" and selects the
     * default User-Agent mode.
     */
    public HeaderInterceptor(final String packageName, final String versionName) {
        this(String.format(Locale.US,
                "%s/%s (Android %s; %s; %s %s; %s)",
                packageName, versionName, Build.VERSION.RELEASE, Build.MODEL, Build.BRAND,
                Build.DEVICE, Locale.getDefault().getLanguage()), 2);
    }

    // 0: ad SDK headers, 1: app headers read from the Context in value, otherwise: User-Agent header from value
    public int type;

    public final Object value;

    public HeaderInterceptor(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Response a(Chain chain) {
        Request request = chain.request;

        switch (type) {
            case 0: {
                // Each header is added to a copy of the request; the incoming request is not
                // changed.
                j0_2 newRequestBuilder = new j0_2(request);
                newRequestBuilder.a("vcode", String.valueOf(168));
                newRequestBuilder.a("source", "garrolix");
                newRequestBuilder.a("appName", "garrolix");
                PrivacyUserData privacyUserData = AppSession.adUnitIds.privacyUserData;
                // Falls back to "en" when no privacy user data is held in the session.
                newRequestBuilder.a("lang", privacyUserData != null ? privacyUserData.languageCode : "en");
                PrivacyUserData tokenData = AppSession.adUnitIds.privacyUserData;
                String authToken = tokenData != null ? tokenData.accessToken : null;
                // The Authorization header is sent only for a non-empty access token.
                if (!TextUtils.isEmpty(authToken)) {
                    newRequestBuilder.a("Authorization", "Bearer " + authToken);
                }

                return chain.proceed(newRequestBuilder.b());
            }
            case 1: {
                // In this mode value must be a Context, or the cast throws.
                Context context = (Context) value;
                j0_2 newRequestBuilder = new j0_2(request);
                String authToken = UserPrefs.getInstance().getAuthToken(context);
                String authId = UserPrefs.getInstance().getAuthId(context);
                // Both values must be non-null before either auth header is added; each is then
                // added only if it is non-empty.
                if (authToken != null && authId != null) {
                    if (!TextUtils.isEmpty(authToken)) {
                        newRequestBuilder.a("X-AUTH-TOKEN", authToken);
                    }
                    if (!TextUtils.isEmpty(authId)) {
                        newRequestBuilder.a("X-Auth-Id", authId);
                    }
                }

                a0_2 url = (a0_2) request.url;
                String path = url != null ? url.h().getPath() : null;
                // An existing appName header is removed first, so these two paths carry exactly
                // one appName value; other paths add one more to any already present.
                if (path != null && path.contains("app-version")) {
                    newRequestBuilder.c.f("appName");
                    newRequestBuilder.a("appName", "garrolix");
                } else if (path != null && path.contains("fetchAppStringResourcesV1")) {
                    newRequestBuilder.c.f("appName");
                    newRequestBuilder.a("appName", "mall91");
                } else {
                    newRequestBuilder.a("appName", "garrolix");
                }

                newRequestBuilder.a("vcode", String.valueOf(168));
                newRequestBuilder.a("vname", "3.2.16");
                newRequestBuilder.a("lang", UserPrefs.getInstance().getLanguage(context).getLanguage_code());
                // Failures while reading district or state are swallowed, so the request goes on
                // without those headers.
                try {
                    if (UserPrefs.getInstance().getDistrict(context) != null) {
                        newRequestBuilder.a("District-Id", String.valueOf(UserPrefs.getInstance().getDistrict(context).getId()));
                    }
                    if (UserPrefs.getInstance().getState(context) != null) {
                        newRequestBuilder.a("State-Id", String.valueOf(UserPrefs.getInstance().getState(context).getId()));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                newRequestBuilder.a("source", "garrolix");
                double density = context.getResources().getDisplayMetrics().density;
                // The density bucket is picked from the lowest threshold it reaches; for example
                // 2.75 gives "xhdpi" and 0.75 gives "ldpi".
                newRequestBuilder.a("density",
                        density >= 4.0 ? "xxxhdpi"
                        : density >= 3.0 ? "xxhdpi" : density >= 2.0 ? "xhdpi" : density >= 1.5 ? "hdpi" : density >= 1.0 ? "mdpi" : "ldpi");
                if (!TextUtils.isEmpty(UserPrefs.getInstance().getAccessToken(context))) {
                    newRequestBuilder.a("Authorization", "Bearer " + UserPrefs.getInstance().getAccessToken(context));
                }
                newRequestBuilder.a("brand", Build.MANUFACTURER);
                newRequestBuilder.a("model", Build.MODEL);
                newRequestBuilder.a("osVersion", Build.VERSION.RELEASE);
                newRequestBuilder.a("apiLevel", String.valueOf(Build.VERSION.SDK_INT));

                return chain.proceed(newRequestBuilder.b());
            }
            default: {
                final j0_2 builder = new j0_2(request);
                // d sets the User-Agent, unlike a, which the other modes use to add headers.
                builder.d("User-Agent", (String) value);

                return chain.proceed(builder.b());
            }
        }
    }
}
