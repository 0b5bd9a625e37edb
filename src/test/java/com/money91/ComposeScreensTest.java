package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import org.jalnefen.inputmethod.payboard.ui.dashboard.GenericComposeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Compose screens, opened from the launcher after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ComposeScreensTest {

    private final AppDriver app = new AppDriver();

    /** The server's drawer row opens the support screen, which lists the server's help rows. */
    @Test
    @SuppressWarnings("unchecked")
    public void drawerRowOpensSupportScreenWithTheServersHelpRowsTest() throws Exception {
        JsonObject row = AppDriver.addDrawerRow("Support", GenericComposeActivity.class.getName(), null, null);
        try {
            Activity screen = app.tapDrawerRow(app.signIn("9000000701"), "Support");
            assertEquals(GenericComposeActivity.class, screen.getClass());
            List<String> texts = composedTexts(screen.getWindow().getDecorView());
            for (String served : new String[] {"Notice board", "Join our community"}) {
                assertTrue(texts + " lacks " + served, texts.contains(served));
            }
            // The community row loads its channels from the address the server gave it; tapping
            // one offers the apps that open its group link.
            assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/commons/getTelegramChannels"));
            app.settle();
            List<SemanticsNode> channels = new ArrayList<>();
            find(root(screen.getWindow().getDecorView()), "HorizontalScrollAxisRange", channels);
            assertEquals(1, channels.size());
            List<SemanticsNode> icons = new ArrayList<>();
            find(channels.get(0), "OnClick", icons);
            assertEquals(2, icons.size());
            for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : icons.get(1).getConfig()) {
                if ("OnClick".equals(e.getKey().getName())) {
                    ((AccessibilityAction<Function0<Boolean>>) e.getValue()).getAction().invoke();
                }
            }
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("https://t.me/example_help",
                    ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

            // The screen has its top bar, and a help row tapped opens its screen
            // (DrawerItemClickAction). Checked here: a second support screen in one test JVM shows no
            // rows, as Koin's singletons outlive each test's app.
            assertTrue(texts.contains(screen.getString(R.string.support_text)));
            // The screen's background picture is drawn before the top bar (behind it), not after it
            // (over it); the help rows have background pictures of their own, drawn before the bar.
            int background = texts.lastIndexOf("background");
            assertTrue(texts.toString(), background >= 0 && background < texts.indexOf(screen.getString(R.string.support_text)));
            List<SemanticsNode> rows = new ArrayList<>();
            find(root(screen.getWindow().getDecorView()), "OnClick", rows);
            boolean tapped = false;
            for (SemanticsNode node : rows) {
                List<String> rowTexts = new ArrayList<>();
                collect(node, rowTexts);
                if (!tapped && rowTexts.contains("Notice board")) {
                    for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
                        if ("OnClick".equals(e.getKey().getName())) {
                            ((AccessibilityAction<Function0<Boolean>>) e.getValue()).getAction().invoke();
                        }
                    }
                    tapped = true;
                }
            }
            assertTrue(tapped);
            assertEquals("org.jalnefen.inputmethod.payboard.ui.NoticeBoardActivity",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AppDriver.server().store().drawerMenu.remove(row);
        }
    }

    /** The texts and descriptions of the Compose content in a view tree, in the order they are drawn. */
    private static List<String> composedTexts(View view) {
        List<String> out = new ArrayList<>();
        collect(root(view), out);
        return out;
    }

    /** The semantics root of the Compose content in a view tree, measured and laid out anew. */
    private static SemanticsNode root(View view) {
        if (view instanceof ViewRootForTest) {
            // Lazy lists compose their rows when measured.
            view.requestLayout();
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            return ((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SemanticsNode root = root(((ViewGroup) view).getChildAt(i));
                if (root != null) {
                    return root;
                }
            }
        }
        return null;
    }

    /** The nodes under node (itself included) that hold the given semantics property. */
    private static void find(SemanticsNode node, String property, List<SemanticsNode> out) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if (property.equals(e.getKey().getName())) {
                out.add(node);
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            find(child, property, out);
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> e : node.getConfig()) {
            if ("Text".equals(e.getKey().getName()) || "ContentDescription".equals(e.getKey().getName())) {
                for (Object text : (List<?>) e.getValue()) {
                    out.add(text.toString());
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
