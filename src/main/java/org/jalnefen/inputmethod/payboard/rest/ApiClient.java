/*
 * Builds Retrofit instances with Gson conversion over OkHttp clients that share one setup:
 * body-level logging, ServerSetting.INTERCEPTOR, an interceptor that adds headers read from
 * LocalDB, and a socket factory that tags traffic for TrafficStats. getClient keeps one
 * default-URL instance for the life of the process. getClientForCustomTimeout keeps one instance
 * for the last read timeout it was given. getClientForCustomBaseUrl builds a fresh instance on
 * every call, and the named getClientFor helpers only choose its base URL. The header interceptors
 * capture the Context passed when an instance is built, so a cached instance keeps reading LocalDB
 * through that Context.
 */
package org.jalnefen.inputmethod.payboard.rest;

import android.content.Context;
import android.net.TrafficStats;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jalnefen.inputmethod.payboard.utils.LocalDB;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built on the first getClient call and returned unchanged afterwards.
     */
    private static Retrofit retrofit = null;
    /**
     * Together with the next field, a one-entry cache keyed by read timeout in seconds; the
     * duration starts at 0, but the null test forces the first build whatever value is passed.
     */
    private static Retrofit retrofitCustomTimeout = null;
    private static long retrofitCustomTimeoutDuration;
    /**
     * Overwritten on every getClientForCustomBaseUrl call and never read back, so it only holds
     * the most recent instance.
     */
    private static Retrofit retrofitCustomBaseUrl = null;

    /**
     * Retrofit requires a base URL ending in "/", and each constant here has one; relative
     * endpoint paths resolve beneath any path part, such as the zap-book path two lines down.
     */
    public static final String BASE_URL = "https://services.api.example:1310/";
    public static final String BASE_URL_FOR_IMAGE = "https://media.cdn.example/";
    public static final String BASE_URL_FOR_ZAPBOOK = "https://videobe.api.example/api/zap-book-mbe/v1.1/";
    public static final String BASE_URL_FOR_VIDEO_DETAIL = "https://videobe.api.example/";
    public static final String BASE_URL_FOR_FOLLOW = "https://be.api.example/";
    public static final String BASE_URL_FOR_CHAT = "https://tracking.api.example/";

    /**
     * Private, so the class is used only through its static methods.
     */
    private ApiClient() {

    }

    /**
     * The OkHttp builder and its interceptors are created on every call but used only while
     * retrofit is still null; later calls discard them, so the Context from the first call is the
     * one the header interceptor keeps using.
     */
    public static Retrofit getClient(final Context context) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so this logger sees each
        // request before ServerSetting.INTERCEPTOR and the header interceptor change it, and the
        // headers added below are absent from what it logs.
        okClientBuilder.addInterceptor(httpLoggingInterceptor);
        okClientBuilder.addInterceptor(ServerSetting.INTERCEPTOR);
        okClientBuilder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder();

                // The token, language and auth-id headers are added only when a token is stored;
                // otherwise the request carries just the three app-identity headers below.
                String token = LocalDB.getInstance().getAuthToken(context);
                if (token != null) {
                    // addHeader appends rather than replaces, so a request that already has one of
                    // these names ends up carrying two values for it.
                    requestBuilder.addHeader("X-AUTH-TOKEN", token);
                    requestBuilder.addHeader("lang", LocalDB.getInstance().getLanguage(context).getLanguage_code());
                    requestBuilder.addHeader("X-Auth-Id", LocalDB.getInstance().getXmppAuthId(context));
                }
                requestBuilder.addHeader("appName", "garrolix");
                requestBuilder.addHeader("vcode", "22");
                requestBuilder.addHeader("vname", String.valueOf("1.3-money91-kaise-ho"));

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        // The override runs for each socket the delegating factory hands out; it tags the calling
        // thread with 120 so TrafficStats counts that thread's traffic under this tag, and it
        // prints "configured" to standard output each time.
        okClientBuilder.socketFactory(new DelegatingSocketFactory(SocketFactory.getDefault()) {
            // Tags socket traffic for TrafficStats
            @Override protected Socket configureSocket(Socket socket) {
                TrafficStats.setThreadStatsTag(120);
                System.out.println("configured");
                return socket;
            }
        });

        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClientBuilder.build())
                    .build();

        }
        return retrofit;
    }

    /**
     * Same setup as getClient plus a read timeout in seconds. For example, calls with 60, 60 and
     * then 120 build an instance, reuse it, then rebuild it, and alternating values rebuild on
     * every call. The Context is captured only when a rebuild happens.
     */
    public static Retrofit getClientForCustomTimeout(final Context context, long timeoutDuration) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();
        // Only the read timeout is set; connect and write timeouts keep OkHttp's defaults.
        okClientBuilder.readTimeout(timeoutDuration, TimeUnit.SECONDS);
        okClientBuilder.addInterceptor(httpLoggingInterceptor);
        okClientBuilder.addInterceptor(ServerSetting.INTERCEPTOR);
        okClientBuilder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder();

                String token = LocalDB.getInstance().getAuthToken(context);
                if (token != null) {
                    requestBuilder.addHeader("X-AUTH-TOKEN", token);
                    requestBuilder.addHeader("lang", LocalDB.getInstance().getLanguage(context).getLanguage_code());
                    requestBuilder.addHeader("X-Auth-Id", LocalDB.getInstance().getXmppAuthId(context));
                }
                requestBuilder.addHeader("appName", "garrolix");
                requestBuilder.addHeader("vcode", "22");
                requestBuilder.addHeader("vname", String.valueOf("1.3-money91-kaise-ho"));

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        okClientBuilder.socketFactory(new DelegatingSocketFactory(SocketFactory.getDefault()) {
            // Tags socket traffic for TrafficStats
            @Override protected Socket configureSocket(Socket socket) {
                TrafficStats.setThreadStatsTag(120);
                System.out.println("configured");
                return socket;
            }
        });

        if (retrofitCustomTimeout == null || retrofitCustomTimeoutDuration != timeoutDuration) {

            // Recorded together with the new instance so that the next call with the same value
            // takes the cached path.
            retrofitCustomTimeoutDuration = timeoutDuration;
            retrofitCustomTimeout = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okClientBuilder.build())
                    .build();

        }
        return retrofitCustomTimeout;
    }

    /** The client whose reads wait timeoutDuration seconds, for uploads. */
    public static Retrofit getClient(final Context context, long timeoutDuration) {
        return getClientForCustomTimeout(context, timeoutDuration);
    }

    /**
     * This and the following helpers only pick a base URL; each call still builds a new client
     * through getClientForCustomBaseUrl.
     */
    public static Retrofit getClientForChat(final Context context) {
        return getClientForCustomBaseUrl(context, BASE_URL_FOR_CHAT);
    }

    public static Retrofit getClientForImage(final Context context) {
        return getClientForCustomBaseUrl(context, BASE_URL_FOR_IMAGE);
    }

    public static Retrofit getClientForVideoUpload(final Context context) {
        return getClientForCustomBaseUrl(context, BASE_URL_FOR_ZAPBOOK);
    }

    public static Retrofit getClientForVideoDetail(final Context context) {
        return getClientForCustomBaseUrl(context, BASE_URL_FOR_VIDEO_DETAIL);
    }

    public static Retrofit getClientForFollow(final Context context) {
        return getClientForCustomBaseUrl(context, BASE_URL_FOR_FOLLOW);
    }

    /**
     * No caching here: each call builds a new OkHttpClient and Retrofit from scratch and captures
     * the given Context, so a caller that wants to reuse connections has to keep the returned
     * instance.
     */
    public static Retrofit getClientForCustomBaseUrl(final Context context, String baseUrl) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();
        okClientBuilder.addInterceptor(httpLoggingInterceptor);
        okClientBuilder.addInterceptor(ServerSetting.INTERCEPTOR);
        okClientBuilder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder();

                String token = LocalDB.getInstance().getAuthToken(context);
                if (token != null) {
                    requestBuilder.addHeader("X-AUTH-TOKEN", token);
                    requestBuilder.addHeader("lang", LocalDB.getInstance().getLanguage(context).getLanguage_code());
                    requestBuilder.addHeader("X-Auth-Id", LocalDB.getInstance().getXmppAuthId(context));
                }
                requestBuilder.addHeader("appName", "garrolix");
                requestBuilder.addHeader("vcode", "22");
                requestBuilder.addHeader("vname", String.valueOf("1.3-money91-kaise-ho"));

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        okClientBuilder.socketFactory(new DelegatingSocketFactory(SocketFactory.getDefault()) {
            // Tags socket traffic for TrafficStats
            @Override protected Socket configureSocket(Socket socket) {
                TrafficStats.setThreadStatsTag(120);
                System.out.println("configured");
                return socket;
            }
        });

        // Assigned on every call regardless of the previous value, so two callers using different
        // base URLs each get their own instance.
        retrofitCustomBaseUrl = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClientBuilder.build())
                .build();

        return retrofitCustomBaseUrl;
    }
}
