/*
 * Adds headers to outgoing requests as an OkHttp interceptor, in a mode fixed by type. Mode 0
 * takes language and bearer token from the privacy data in AppSession. Mode 1 reads auth,
 * language, location and display details through UserPrefs, using the Context held in value. Any
 * other mode only sets User-Agent from the String in value. Every branch builds a new request with
 * newBuilder and passes it to chain.proceed. Because type is public and not final, changing it
 * switches the mode for later requests.
 */
package ads.events;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import session.AppSession;

import com.selderix.privacy.PrivacyUserData;

import com.elrevik.common.utils.UserPrefs;

public final class HeaderInterceptor implements Interceptor {

    /**
     * Builds a User-Agent shaped as "pkg/ver (Android release; model; brand device; lang)" and
     * selects mode 2, which reaches the default branch; Locale.US fixes how the string is
     * formatted, while the last part still reports the default locale's language.
     */
    public HeaderInterceptor(final String packageName, final String versionName) {
        this(String.format(Locale.US,
                "%s/%s (Android %s; %s; %s %s; %s)",
                packageName, versionName, Build.VERSION.RELEASE, Build.MODEL, Build.BRAND,
                Build.DEVICE, Locale.getDefault().getLanguage()), 2);
    }

    // 0: ad SDK headers, 1: app headers read from the Context in value, otherwise: User-Agent header from value
    public int type;

    /**
     * Holds a Context in mode 1 and a String in the default mode, and is cast to that type in
     * intercept, so a value of another type throws ClassCastException on the first request; mode 0
     * never reads it.
     */
    public final Object value;

    public HeaderInterceptor(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Response intercept(Chain chain) throws java.io.IOException {
        Request request = chain.request();

        switch (type) {
            case 0: {
                Request.Builder newRequestBuilder = request.newBuilder();
                newRequestBuilder.addHeader("vcode", String.valueOf(168));
                newRequestBuilder.addHeader("source", "garrolix");
                newRequestBuilder.addHeader("appName", "garrolix");
                // A null privacy data object gives lang "en" here and, below, no Authorization
                // header.
                PrivacyUserData privacyUserData = AppSession.privacyManager.pvtUserData;
                newRequestBuilder.addHeader("lang", privacyUserData != null ? privacyUserData.appLanguageCode : "en");
                PrivacyUserData tokenData = AppSession.privacyManager.pvtUserData;
                String authToken = tokenData != null ? tokenData.jwt_token : null;
                if (!TextUtils.isEmpty(authToken)) {
                    newRequestBuilder.addHeader("Authorization", "Bearer " + authToken);
                }

                return chain.proceed(newRequestBuilder.build());
            }
            case 1: {
                Context context = (Context) value;
                Request.Builder newRequestBuilder = request.newBuilder();
                String authToken = UserPrefs.getInstance().getAuthToken(context);
                String authId = UserPrefs.getInstance().getXmppAuthId(context);
                // Auth headers are added only when both values are non-null, so one null value
                // drops both; each is then skipped on its own if empty.
                if (authToken != null && authId != null) {
                    if (!TextUtils.isEmpty(authToken)) {
                        newRequestBuilder.addHeader("X-AUTH-TOKEN", authToken);
                    }
                    if (!TextUtils.isEmpty(authId)) {
                        newRequestBuilder.addHeader("X-Auth-Id", authId);
                    }
                }

                HttpUrl url = request.url();
                String path = url != null ? url.uri().getPath() : null;
                // The path picks the appName. The two matched endpoints remove any appName the
                // caller set before adding their own value. Every other path appends one without
                // removing, so an appName the caller already set is sent next to it.
                if (path != null && path.contains("app-version")) {
                    newRequestBuilder.removeHeader("appName");
                    newRequestBuilder.addHeader("appName", "garrolix");
                } else if (path != null && path.contains("fetchAppStringResourcesV1")) {
                    newRequestBuilder.removeHeader("appName");
                    newRequestBuilder.addHeader("appName", "mall91");
                } else {
                    newRequestBuilder.addHeader("appName", "garrolix");
                }

                newRequestBuilder.addHeader("vcode", String.valueOf(168));
                newRequestBuilder.addHeader("vname", "3.2.16");
                newRequestBuilder.addHeader("lang", UserPrefs.getInstance().getLanguage(context).getLanguage_code());
                // The lookups are wrapped so an exception in them skips only the location headers,
                // and the remaining headers and the request still go ahead. A District-Id already
                // added stays if the state lookup throws.
                try {
                    if (UserPrefs.getInstance().getDistrict(context) != null) {
                        newRequestBuilder.addHeader("District-Id", String.valueOf(UserPrefs.getInstance().getDistrict(context).getId()));
                    }
                    if (UserPrefs.getInstance().getState(context) != null) {
                        newRequestBuilder.addHeader("State-Id", String.valueOf(UserPrefs.getInstance().getState(context).getId()));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                newRequestBuilder.addHeader("source", "garrolix");
                // Density is bucketed by lower bound, checked from the highest: 2.75 fails >= 3.0
                // and passes >= 2.0, giving xhdpi, and anything under 1.0 gives ldpi.
                double density = context.getResources().getDisplayMetrics().density;
                newRequestBuilder.addHeader("density",
                        density >= 4.0 ? "xxxhdpi"
                        : density >= 3.0 ? "xxhdpi" : density >= 2.0 ? "xhdpi" : density >= 1.5 ? "hdpi" : density >= 1.0 ? "mdpi" : "ldpi");
                if (!TextUtils.isEmpty(UserPrefs.getInstance().getJwtToken(context))) {
                    newRequestBuilder.addHeader("Authorization", "Bearer " + UserPrefs.getInstance().getJwtToken(context));
                }
                newRequestBuilder.addHeader("brand", Build.MANUFACTURER);
                newRequestBuilder.addHeader("model", Build.MODEL);
                newRequestBuilder.addHeader("osVersion", Build.VERSION.RELEASE);
                newRequestBuilder.addHeader("apiLevel", String.valueOf(Build.VERSION.SDK_INT));

                return chain.proceed(newRequestBuilder.build());
            }
            default: {
                final Request.Builder builder = request.newBuilder();
                // header() sets the User-Agent, unlike addHeader(), which the other modes use.
                builder.header("User-Agent", (String) value);

                return chain.proceed(builder.build());
            }
        }
    }
}
