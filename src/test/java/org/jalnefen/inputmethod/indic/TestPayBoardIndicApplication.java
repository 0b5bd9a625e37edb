package org.jalnefen.inputmethod.indic;

import java.lang.reflect.Field;

import org.koin.core.context.GlobalContext;

/**
 * The application Robolectric makes for each test (it picks "Test" + the manifest's application
 * class by name). A device starts every run in a new process; tests share one JVM, so before the
 * app starts, what the previous test's application left in statics is dropped: its Koin, and the
 * HTTP clients and database built around its context.
 */
public class TestPayBoardIndicApplication extends PayBoardIndicApplication {

    @Override
    public void onCreate() {
        GlobalContext.INSTANCE.stopKoin();
        clearStatic("org.jalnefen.inputmethod.payboard.rest.ApiClient", "retrofit", "retrofitCustomTimeout",
                "retrofitCustomBaseUrl");
        clearStatic("com.elrevik.common.appdb.database.AppDB", "INSTANCE");
        super.onCreate();
    }

    private static void clearStatic(String type, String... names) {
        try {
            for (String name : names) {
                Field f = Class.forName(type).getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
