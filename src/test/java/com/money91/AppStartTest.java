package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The app starts from its launcher and signs up a phone number. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsPhoneScreenAndTypedNumberIsSignedUp() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity",
                screen.getClass().getName());
        EditText number = screen.findViewById(R.id.et_number);
        assertTrue(number.isShown());

        number.setText("9876543210");
        screen = app.settle();

        assertTrue(AppDriver.server().log.contains("POST /PayBoard/rest/authenticate/signup"));
        Store.User user = AppDriver.server().store().usersByPhone.get("+919876543210");
        assertNotNull(user);
        assertEquals("9876543210", user.signup.get("phone").getAsString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_otp).getVisibility());
    }

    /**
     * The start's version check runs through the in-app update helper (ForceUpdateCallback): a
     * version the server still accepts goes on to the phone screen; one it demands an update of
     * stops at the update prompt, since the store stand-in has no update to start.
     */
    @Test
    public void startRunsUpdateCheckAndStopsAtForcedUpdate() throws Exception {
        Store store = AppDriver.server().store();
        store.minVersionCode = Integer.MAX_VALUE;
        try {
            Activity screen = new AppDriver().launch();
            assertEquals("org.jalnefen.inputmethod.payboard.ui.SplashActivity", screen.getClass().getName());
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            assertTrue(AppDriver.visibleTexts(prompt.getWindow().getDecorView()).contains("Update available"));
        } finally {
            store.minVersionCode = 0;
        }
        Activity screen = new AppDriver().launch();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity",
                screen.getClass().getName());
    }
}
