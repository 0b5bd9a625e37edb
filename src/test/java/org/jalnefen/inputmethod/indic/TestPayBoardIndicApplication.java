package org.jalnefen.inputmethod.indic;

import java.lang.reflect.Field;

import org.koin.core.context.GlobalContext;

/**
 * The application Robolectric makes for each test (it picks "Test" + the manifest's application
 * class by name). A device starts every run in a new process; tests share one JVM, so before the
 * app starts, what the previous test's application left in statics is dropped: its Koin, the
 * HTTP clients and database built around its context, the Facebook SDK's context (the drawer reads
 * the user's name through it), the app language UserPrefs keeps (read again from the new database
 * once its name is unset), and Butter Knife's click debouncing, which a task on the main looper
 * re-enables and Robolectric clears between tests (a click in the last step of an earlier test
 * would otherwise leave every bound click of this one ignored).
 */
public class TestPayBoardIndicApplication extends PayBoardIndicApplication {

    @Override
    public void onCreate() {
        GlobalContext.INSTANCE.stopKoin();
        clearStatic("org.jalnefen.inputmethod.payboard.rest.ApiClient", "retrofit", "retrofitCustomTimeout",
                "retrofitCustomBaseUrl");
        clearStatic("com.elrevik.common.appdb.database.AppDB", "INSTANCE");
        setStatic("com.facebook.FacebookSdk", "applicationContext", this);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        try {
            Field cache = Class.forName("com.elrevik.common.utils.UserPrefs$Cache").getDeclaredField("language");
            cache.setAccessible(true);
            Object language = cache.get(null);
            language.getClass().getMethod("setLanguage", String.class).invoke(language, (Object) null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void clearStatic(String type, String... names) {
        for (String name : names) {
            setStatic(type, name, null);
        }
    }

    private static void setStatic(String type, String name, Object value) {
        try {
            Field f = Class.forName(type).getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
