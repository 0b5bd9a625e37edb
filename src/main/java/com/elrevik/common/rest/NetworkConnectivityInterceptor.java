/*
 * Fails a request early when the device has no active Wi-Fi or cellular network, and otherwise
 * passes it on unchanged. Each call queries ConnectivityManager for the active network's
 * capabilities; a missing context, service or capabilities counts as offline. The failure is a
 * NoInternetException carrying a localized message.
 */
package com.elrevik.common.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.money91.R;
import com.elrevik.common.utils.NoInternetException;

import resources.ResourceUtils;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * Network connectivity interceptor to check network connectivity.
 * <p>
 */

public final class NetworkConnectivityInterceptor implements Interceptor {
    public final Context application;
    public final Context appContext;

    public NetworkConnectivityInterceptor(PayBoardIndicApplication application) {
        this.application = application;
        appContext = application.getApplicationContext();
    }

    @Override public final Response intercept(Chain chain) {
        try {
            boolean connected = false;
            if (appContext != null) {
                ConnectivityManager cm = (ConnectivityManager) appContext
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    Network activeNetwork = cm.getActiveNetwork();
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        // Only Wi-Fi and cellular transports count, so an active network offering
                        // only another transport, such as Ethernet, is treated as offline.
                        connected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                    }
                }
            }
            if (!connected) {
                throw new NoInternetException(ResourceUtils
                        .getString(R.string.no_internet_message, application));
            }
            return chain.proceed(chain.request());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime and never fails; the declared return type only lets
        // callers write throw, since the method never returns.
        throw (T) thrown;
    }


}
