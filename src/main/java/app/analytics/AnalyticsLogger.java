package app.analytics;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * The app's event logger as one instance (the sticker pack screen logs where a new sticker comes
 * from); events go to the application's analytics log.
 */
public final class AnalyticsLogger {
    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String eventName) {
        PayBoardIndicApplication.logEvent(eventName);
    }
}
