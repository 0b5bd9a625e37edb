package network;

import android.content.Context;

import org.jalnefen.inputmethod.payboard.rest.ApiClient;

import retrofit2.Retrofit;

/**
 * The app's Retrofit for the back end's base URL (built once by {@link ApiClient}, with the auth and
 * language headers); the timeout forms give the client whose reads wait the given seconds.
 */
public final class RetrofitProvider {

    private RetrofitProvider() {
    }

    public static Retrofit getClient(Context context) {
        return ApiClient.getClient(context);
    }

    public static Retrofit getRetrofit(Context context) {
        return ApiClient.getClient(context);
    }

    public static Retrofit getInstance(Context context) {
        return ApiClient.getClient(context);
    }

    public static Retrofit JavaInstance(Context context) {
        return ApiClient.getClient(context);
    }

    public static Retrofit forContext(Context context) {
        return ApiClient.getClient(context);
    }

    public static Retrofit from(Context context) {
        return ApiClient.getClient(context);
    }

    public static Retrofit provide(Context context) {
        return ApiClient.getClient(context);
    }

    public static Retrofit getRetrofit(Context context, long timeoutSeconds) {
        return ApiClient.getClientForCustomTimeout(context, timeoutSeconds);
    }

    public static Retrofit getClientWithTimeout(Context context, long timeoutSeconds) {
        return ApiClient.getClientForCustomTimeout(context, timeoutSeconds);
    }

    public static Retrofit getRetrofitWithTimeout(Context context, long timeoutSeconds) {
        return ApiClient.getClientForCustomTimeout(context, timeoutSeconds);
    }

    public static Retrofit withTimeout(Context context, long timeoutSeconds) {
        return ApiClient.getClientForCustomTimeout(context, timeoutSeconds);
    }

    /** The attributes CustomVideoView reads from its layout: the width ratio (index 0). */
    public static final int[] customVideoViewAttrs = com.money91.R.styleable.CustomVideoView;
}
