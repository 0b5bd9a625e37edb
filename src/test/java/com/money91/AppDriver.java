package com.money91;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.junit.Assert;

import androidx.recyclerview.widget.RecyclerView;

import stubserver.StubServer;

/**
 * Runs the app as a user would under Robolectric: starts the stand-in server, opens the launcher
 * activity from the manifest, lets network answers and delayed tasks run, follows the activities
 * the app starts, and reads what the screen shows. Used by the tests and by {@link StartApp}.
 */
public final class AppDriver {

    private static StubServer server;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** Activities this run records but does not open (see {@link #stopAt}). */
    private final List<String> stopAt = new ArrayList<>();
    /** Every activity intent the app started, in order, opened or not. */
    public final List<Intent> started = new ArrayList<>();

    /**
     * Records the start of the named activity without opening it, so a run can end where a
     * route leads (for example at a screen another part owns).
     */
    public AppDriver stopAt(String activityClassName) {
        stopAt.add(activityClassName);
        return this;
    }

    /** Whether the app asked to start the named activity during this run. */
    public boolean wasStarted(String activityClassName) {
        for (Intent i : started) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(activityClassName)) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in server of this test configuration, started on first use; the app's requests go to it. */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        // A test class with its own Robolectric configuration loads its own copy of this class and
        // server; the app is pointed at the server of the class that runs now.
        System.setProperty(SERVER_SETTING, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** The setting that points the app's base URLs at the stand-in server. */
    public static final String SERVER_SETTING = "money91.server";

    /** Opens the activity that the manifest declares as MAIN/LAUNCHER and follows where it leads. */
    public Activity launch() throws Exception {
        server();
        // As on a device, where Retrofit sees the Dalvik VM and answers callbacks on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest declares no launcher activity");
        }
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        start(main);
        return settle();
    }

    /**
     * Signs in from the start as a user does: types the number on the phone screen, then the code
     * that the stand-in server issued for it, and submits.
     */
    public Activity signIn(String phone) throws Exception {
        Activity screen = launch();
        ((EditText) screen.findViewById(R.id.et_number)).setText(phone);
        screen = settle();
        ((EditText) screen.findViewById(R.id.et_otp)).setText(server.store().usersByPhone.get("+91" + phone).otp);
        screen.findViewById(R.id.tv_next).performClick();
        return settle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controllers.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** The activity on top: the last one started that has not finished. */
    public Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /**
     * Lets the app run until it is quiet: main-looper tasks (delayed ones too, up to a few
     * seconds ahead), answers from the stand-in server, and activities the app starts, which are
     * opened in turn.
     */
    public Activity settle() throws Exception {
        int quiet = 0;
        int served = server.log.size();
        for (int round = 0; round < 400 && quiet < 6; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started.add(next);
                if (stopAt.contains(next.getComponent().getClassName())) {
                    quiet = 0;
                    continue;
                }
                start(next);
                quiet = 0;
                continue;
            }
            Thread.sleep(50);
            if (server.log.size() != served) {
                served = server.log.size();
                quiet = 0;
            } else {
                quiet++;
            }
        }
        return current();
    }

    /** The texts the screen shows: visible text views, and the hints of empty fields. */
    /**
     * Takes the device's network away (false), or gives back the one it had (true). A test that
     * goes offline goes back online before it ends.
     */
    public static void setOnline(boolean on) {
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (!on && network.getActiveNetworkInfo() != null) {
            connected = network.getActiveNetworkInfo();
        }
        shadowOf(network).setActiveNetworkInfo(on ? connected : null);
    }

    private static android.net.NetworkInfo connected;

    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts a view shows (of a dialog, a popup or one row), as {@link #visibleTexts(Activity)}. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            CharSequence text = t.getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            } else if (t instanceof EditText && t.getHint() != null) {
                out.add("[" + t.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /**
     * Adds a drawer row of the server's menu that opens an activity by class name
     * (NATIVE_ACTIVITY), with one text extra (none when key is null), right under the drawer's
     * header so it is on screen when the drawer opens. Returns the row, for the test to remove.
     */
    public static JsonObject addDrawerRow(String title, String activity, String key, String value) throws IOException {
        JsonObject row = new JsonObject();
        row.addProperty("viewType", "DRAWER_SINGLE_VIEW");
        row.addProperty("title", title);
        row.addProperty("actionType", "NATIVE_ACTIVITY");
        row.addProperty("clickUrl", activity);
        row.addProperty("isLoginRequired", true);
        JsonObject map = new JsonObject();
        if (key != null) {
            map.addProperty(key, value);
        }
        row.add("dataMap", map);
        List<JsonElement> rest = new ArrayList<>();
        while (server().store().drawerMenu.size() > 1) {
            rest.add(server().store().drawerMenu.remove(1));
        }
        server().store().drawerMenu.add(row);
        rest.forEach(server().store().drawerMenu::add);
        return row;
    }

    /** Opens the dashboard's drawer, taps the row with the given title and returns the screen it opens. */
    public Activity tapDrawerRow(Activity dashboard, String title) throws Exception {
        ((DashBoardActivity) dashboard).openDrawer();
        // The drawer's rows come in as it slides open, frame by frame.
        drawFrames(dashboard);
        settle();
        View root = dashboard.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Rows below the screen come in as the menu scrolls.
        for (int i = 0; i < 20 && withText(root, title) == null; i++) {
            scrollLists(root);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
        clickText(root, title);
        return settle();
    }

    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 300);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws frames for a second, as a device does, so that what slides or fades in gets there. */
    public static void drawFrames(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
    }

    /** Clicks the view under root that shows text (or the row around it that takes the click). */
    public static void clickText(View root, String text) {
        clickableWithText(root, text).performClick();
    }

    /** The view under root that shows text, or the row around it that takes the click. */
    public static View clickableWithText(View root, String text) {
        View found = withText(root, text);
        Assert.assertNotNull("shows " + text, found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View && found != root) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The text view under view that shows text, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into a PNG file (needs Robolectric's native graphics). */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
