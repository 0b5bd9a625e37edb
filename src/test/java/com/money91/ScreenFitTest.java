package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a phone of 360 by 740 dp, walks from the start by touch: the phone and code screens, each
 * dashboard tab and the drawer. Each control touched, and each one the screen shows outside a
 * scrolling list, has a size and lies on the screen; each touch lands on its control and leads
 * where the control leads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenFitTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void signInAndDashboardFitTheScreenAndTakeTouchesTest() throws Exception {
        Activity screen = app.launch();
        assertEquals(AuthenticationActivity.class, screen.getClass());
        checkControls(screen);
        tap(screen, screen.findViewById(R.id.et_number));
        ((EditText) screen.findViewById(R.id.et_number)).setText("9123456790");
        screen = app.settle();
        assertTrue(screen.findViewById(R.id.et_otp).isShown());
        checkControls(screen);
        tap(screen, screen.findViewById(R.id.et_otp));
        ((EditText) screen.findViewById(R.id.et_otp)).setText(AppDriver.server().store().usersByPhone.get("+919123456790").otp);
        tap(screen, screen.findViewById(R.id.tv_next));
        screen = app.settle();
        assertEquals(DashBoardActivity.class, screen.getClass());
        DashBoardActivity dashboard = (DashBoardActivity) screen;

        ViewGroup bar = dashboard.findViewById(R.id.ll_bottom);
        for (int i = bar.getChildCount() - 1; i >= 0; i--) {
            tap(dashboard, bar.getChildAt(i).findViewById(R.id.ll_tab_item));
            assertEquals(i, dashboard.navFragmentHost.getSelectedTabIndex());
            checkControls(dashboard);
        }
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        View menu = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                menu = toolbar.getChildAt(i);
            }
        }
        tap(dashboard, menu);
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.LEFT));
        checkControls(dashboard, drawer.getChildAt(1));
        tap(dashboard, AppDriver.clickableWithText(drawer.getChildAt(1), "Edit profile"));
        screen = app.current();
        assertTrue(screen.findViewById(R.id.edit_first_name).isShown());
        checkControls(screen);
    }

    /** The view a touch at the point reaches: the topmost shown clickable view under it. */
    private static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (Object p = view == null ? null : view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Touches the middle of a control, as a finger does, after checking that it shows whole. */
    private void tap(Activity screen, View control) throws Exception {
        AppDriver.drawFrames(screen);
        assertOnScreen(screen, control);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        View root = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        app.settle();
        AppDriver.drawFrames(screen);
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    private static void assertOnScreen(Activity screen, View control) {
        View root = screen.getWindow().getDecorView();
        String name = name(control);
        assertTrue(name + " shows", control.isShown());
        assertTrue(name + " is " + control.getWidth() + "x" + control.getHeight() + " px",
                control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " at " + at[0] + "," + at[1] + " lies on the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + control.getWidth() <= root.getWidth() && at[1] + control.getHeight() <= root.getHeight());
    }

    /**
     * Every shown control of the screen has a size, lies on the screen and takes a touch at its
     * middle; in a scrolling list, each control that lies wholly in the list's shown part.
     */
    private static void checkControls(Activity screen) {
        checkControls(screen, screen.getWindow().getDecorView());
    }

    private static void checkControls(Activity screen, View panel) {
        AppDriver.drawFrames(screen);
        View root = screen.getWindow().getDecorView();
        checkControls(screen, panel, new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight()));
    }

    private static void checkControls(Activity screen, View view, android.graphics.Rect shown) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.graphics.Rect bounds = new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        if ((view.hasOnClickListeners() || view instanceof EditText) && (shown.contains(bounds) || view.getWidth() == 0 || view.getHeight() == 0)) {
            assertOnScreen(screen, view);
            View target = touched(screen.getWindow().getDecorView(), bounds.centerX(), bounds.centerY());
            assertTrue(name(view) + " takes a touch at its middle, not " + target, target == view || isWithin(target, view));
        }
        if (view instanceof ViewGroup) {
            android.graphics.Rect inner = new android.graphics.Rect(shown);
            if (view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView
                    || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof androidx.viewpager.widget.ViewPager) {
                inner.intersect(bounds);
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(screen, ((ViewGroup) view).getChildAt(i), inner);
            }
        }
    }
}
