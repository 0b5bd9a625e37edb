package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.junit.After;
import org.junit.Test;
import org.koin.core.context.DefaultContextExtKt;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Sign-in and onboarding, each job run from the launcher as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String AUTH = "org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity";
    private static final String DASHBOARD = "org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity";

    /** Each test starts a fresh application, which starts Koin again. */
    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    private static int signUps() throws Exception {
        int n = 0;
        for (String line : AppDriver.server().log) {
            if (line.equals("POST /PayBoard/rest/authenticate/signup")) {
                n++;
            }
        }
        return n;
    }

    private static CharSequence error(Activity screen, int layout) {
        TextInputLayout til = screen.findViewById(layout);
        return til.isErrorEnabled() ? til.getError() : null;
    }

    @Test
    public void wrongNumberShowsNumberErrorTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        int before = signUps();
        ((EditText) screen.findViewById(R.id.et_number)).setText("1234567890");
        screen = app.settle();

        assertEquals(screen.getString(R.string.invalid_phone_number), String.valueOf(error(screen, R.id.til_enter_number)));
        assertEquals(before, signUps());
        assertNull(AppDriver.server().store().usersByPhone.get("+911234567890"));
        assertEquals(View.GONE, screen.findViewById(R.id.text_otp).getVisibility());
    }

    @Test
    public void goodNumberSignsUpAndOpensOtpTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        ((EditText) screen.findViewById(R.id.et_number)).setText("9123456780");
        screen = app.settle();

        Store.User user = AppDriver.server().store().usersByPhone.get("+919123456780");
        assertNotNull(user);
        assertNotNull(user.otp);
        assertNull(error(screen, R.id.til_enter_number));
        assertTrue(screen.findViewById(R.id.et_otp).isShown());
        assertTrue(AppDriver.visibleTexts(screen).toString().contains("9123456780"));
        // The number the server answered for is kept, with the token, while the OTP is pending.
        assertEquals("9123456780", LocalDB.getInstance().getMobileNumber(screen));
        assertEquals(user.token, LocalDB.getInstance().getAuthToken(screen));
        assertFalse(LocalDB.getInstance().getIsOtpVerified(screen));
    }

    @Test
    public void rightOtpSignsInTest() throws Exception {
        AppDriver app = new AppDriver().stopAt(DASHBOARD);
        Activity screen = app.signIn("9812345670");

        Store.User user = AppDriver.server().store().usersByPhone.get("+919812345670");
        assertTrue(user.verified);
        assertTrue(LocalDB.getInstance().getIsOtpVerified(screen));
        assertEquals(user.token, LocalDB.getInstance().getAuthToken(screen));
        assertTrue(app.wasStarted(DASHBOARD));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongOtpShowsOtpErrorTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        ((EditText) screen.findViewById(R.id.et_number)).setText("9812345671");
        screen = app.settle();
        Store.User user = AppDriver.server().store().usersByPhone.get("+919812345671");
        String wrong = user.otp.equals("0000") ? "1111" : "0000";
        ((EditText) screen.findViewById(R.id.et_otp)).setText(wrong);
        screen.findViewById(R.id.tv_next).performClick();
        screen = app.settle();

        assertEquals(AUTH, screen.getClass().getName());
        assertEquals(screen.getString(R.string.invalid_otp), String.valueOf(error(screen, R.id.til_otp)));
        assertFalse(user.verified);
        assertFalse(LocalDB.getInstance().getIsOtpVerified(screen));
    }

    @Test
    public void resendOtpIssuesNewCodeTest() throws Exception {
        AppDriver app = new AppDriver().stopAt(DASHBOARD);
        Activity screen = app.launch();
        ((EditText) screen.findViewById(R.id.et_number)).setText("9812345672");
        screen = app.settle();
        Store.User user = AppDriver.server().store().usersByPhone.get("+919812345672");
        String firstToken = user.token;
        int before = signUps();

        screen.findViewById(R.id.tv_resend_code).performClick();
        app.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen = app.settle();

        assertEquals(before + 1, signUps());
        assertNotEquals(firstToken, user.token);
        assertEquals(user.token, LocalDB.getInstance().getAuthToken(screen));
        // The new code signs in.
        ((EditText) screen.findViewById(R.id.et_otp)).setText(user.otp);
        screen.findViewById(R.id.tv_next).performClick();
        screen = app.settle();
        assertTrue(user.verified);
        assertTrue(app.wasStarted(DASHBOARD));
    }

    @Test
    public void secondStartGoesToDashboardTest() throws Exception {
        AppDriver first = new AppDriver().stopAt(DASHBOARD);
        first.signIn("9812345673");
        assertTrue(first.wasStarted(DASHBOARD));
        int before = signUps();

        AppDriver again = new AppDriver().stopAt(DASHBOARD);
        Activity screen = again.launch();

        assertEquals(AUTH, screen.getClass().getName());
        assertTrue(again.wasStarted(DASHBOARD));
        assertTrue(screen.isFinishing());
        assertEquals(before, signUps());
    }
}
