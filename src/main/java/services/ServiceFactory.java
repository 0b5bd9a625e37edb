package services;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.rest.ApiClient;

/**
 * A back-end API interface built on the app's Retrofit (ApiClient's base URL and headers), for
 * callers that have no context at hand.
 */
public final class ServiceFactory {

    private ServiceFactory() {
    }

    public static <T> T create(Class<T> service) {
        return ApiClient.getClient(PayBoardIndicApplication.getInstance()).create(service);
    }

    public static <T> T createService(Class<T> service) {
        return create(service);
    }

    /** The text followed by the value, as an error message is put together. */
    public static String format(String text, Object value) {
        return text + value;
    }
}
