package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The build issue's job: the app starts from its launcher and signs up a phone number. */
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
}
