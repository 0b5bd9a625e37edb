package org.jalnefen.inputmethod.payboard.rest;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app's servers at another one: when the system property
 * {@code money91.server} holds a base URL (for example {@code http://127.0.0.1:1310/}), every
 * request keeps its path and query but goes to that server; the host it was meant for travels
 * in the {@code X-Original-Host} header. Without the property requests go where the code says.
 */
public final class ServerSetting implements Interceptor {

    public static final String PROPERTY = "money91.server";
    public static final ServerSetting INTERCEPTOR = new ServerSetting();

    private ServerSetting() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url)
                .header("X-Original-Host", request.url().host()).build());
    }
}
