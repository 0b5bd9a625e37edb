package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TrueSDK;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.jalnefen.inputmethod.payboard.utils.LocalDB;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Sign-in and onboarding, each job run from the launcher as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String AUTH = "org.jalnefen.inputmethod.payboard.ui.registration.AuthenticationActivity";
    private static final String DASHBOARD = "org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity";

    /** What a test put on the device or the server's configuration is taken back. */
    @After
    public void takeBack() {
        TrueSDK.deviceProfile = null;
        com.prirador.views.PriradorManager.deviceWhatsAppId = null;
        store().settings.addProperty("guestLoginEnabled", false);
        store().settings.addProperty("showLoginViaWa", false);
    }

    private static Store store() {
        try {
            return AppDriver.server().store();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String GENERIC = "org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment";

    /** Puts the Truecaller app on the device, as a user who has it. */
    private static void installTruecaller() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.truecaller";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The profile the installed Truecaller app shares for a number: payload signed by it. */
    private static TrueProfile truecallerProfile(String phone) {
        TrueProfile p = new TrueProfile();
        p.phoneNumber = phone;
        p.countryCode = "+91";
        p.payload = Base64.getEncoder().encodeToString(
                ("{\"phoneNumber\":\"+91" + phone + "\"}").getBytes(StandardCharsets.UTF_8));
        p.requestNonce = "nonce-" + phone;
        p.signature = "signature-" + phone;
        p.signatureAlgorithm = "SHA512withRSA";
        return p;
    }

    /** Taps the row of a list in the dialog on top. */
    private static void pickInDialogList(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** Taps the entry of the popup menu on top that shows the given text. */
    private static void pickInPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppDriver.visibleTexts(row).contains(text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the first row shown in the picker dialog on top and returns its text. */
    private static String pickFirstRow(AppDriver app) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        String text = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        row.findViewById(R.id.parent_layout).performClick();
        app.settle();
        return text;
    }

    private static int signUps() throws Exception {
        return served("POST /PayBoard/rest/authenticate/signup");
    }

    /** How many requests of the given method and path the server has answered. */
    private static int served(String request) throws Exception {
        int n = 0;
        for (String line : AppDriver.server().log) {
            if (line.equals(request)) {
                n++;
            }
        }
        return n;
    }

    private static final String SEALED_SIGN_UP = "POST /PayBoard/rest/authenticate/signupEncToken";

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

    /** A number typed while offline signs up once it is typed again with the network back. */
    @Test
    public void numberTypedOfflineSignsUpWhenTypedAgainOnlineTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        AppDriver.setOnline(false);
        ((EditText) screen.findViewById(R.id.et_number)).setText("9123456781");
        screen = app.settle();
        assertNull(AppDriver.server().store().usersByPhone.get("+919123456781"));

        AppDriver.setOnline(true);
        ((EditText) screen.findViewById(R.id.et_number)).setText("9123456781");
        screen = app.settle();

        assertNotNull(AppDriver.server().store().usersByPhone.get("+919123456781"));
        assertTrue(screen.findViewById(R.id.et_otp).isShown());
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

    @Test
    public void languageChoiceIsStoredAndShownOnNextStartTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        screen.findViewById(R.id.et_language).performClick();
        app.settle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View hindi = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("Hindi".equals(languageEnglishAt(rows, i)) ) {
                hindi = row;
            }
        }
        assertNotNull(hindi);
        hindi.findViewById(R.id.parent_layout).performClick();
        screen = app.settle();
        assertEquals("hi", LocalDB.getInstance().getLanguage(screen).getLanguage_code());

        // The next start shows the choice, and signing up sends it to the server.
        AppDriver next = new AppDriver().stopAt(DASHBOARD);
        screen = next.launch();
        String hindiName = AppDriver.server().store().languageByCode("hi").get("language").getAsString();
        assertEquals(hindiName, ((EditText) screen.findViewById(R.id.et_language)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_number)).setText("9812345674");
        screen = next.settle();
        Store.User user = AppDriver.server().store().usersByPhone.get("+919812345674");
        assertEquals("hi", user.language);
        ((EditText) screen.findViewById(R.id.et_otp)).setText(user.otp);
        screen.findViewById(R.id.tv_next).performClick();
        screen = next.settle();
        assertTrue(next.wasStarted(DASHBOARD));
        assertEquals("hi", LocalDB.getInstance().getLanguage(screen).getLanguage_code());
    }

    private static String languageEnglishAt(RecyclerView rows, int child) throws Exception {
        int position = rows.getChildAdapterPosition(rows.getChildAt(child));
        return AppDriver.server().store().languages.get(position).getAsJsonObject().get("languageEnglish").getAsString();
    }

    @Test
    public void truecallerWithoutSharedProfileStaysOnPhoneSignInTest() throws Exception {
        installTruecaller();
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        int before = signUps();
        View truecaller = screen.findViewById(R.id.btnTrueCallerUpper);
        assertTrue(truecaller.isShown());
        truecaller.performClick();
        screen = app.settle();

        assertEquals(AUTH, screen.getClass().getName());
        assertEquals(before, signUps());
        assertTrue(screen.findViewById(R.id.et_number).isEnabled());
    }

    @Test
    public void truecallerNewUserCompletesProfileTest() throws Exception {
        installTruecaller();
        TrueSDK.deviceProfile = truecallerProfile("9812345675");
        AppDriver app = new AppDriver().stopAt(DASHBOARD);
        Activity screen = app.launch();
        screen.findViewById(R.id.btnTrueCallerUpper).performClick();
        screen = app.settle();

        // Truecaller vouched for the number: signed in with no code, and a new user is led to
        // the profile.
        Store.User user = AppDriver.server().store().usersByPhone.get("+919812345675");
        assertTrue(user.verified);
        assertTrue(LocalDB.getInstance().getIsOtpVerified(screen));
        assertEquals(GENERIC, screen.getClass().getName());
        assertEquals("EditProfileFragment", screen.getIntent().getStringExtra("FRAGMENT_TO_OPEN"));

        ((EditText) screen.findViewById(R.id.edit_nick_name)).setText("asha91");
        ((EditText) screen.findViewById(R.id.edit_first_name)).setText("Asha");
        ((EditText) screen.findViewById(R.id.edit_last_name)).setText("Verma");
        ((EditText) screen.findViewById(R.id.edit_pincode)).setText("302001");
        screen.findViewById(R.id.tv_gender).performClick();
        app.settle();
        pickInPopup(screen.getString(R.string.female));
        screen.findViewById(R.id.tv_city).performClick();
        app.settle();
        pickInDialogList(1);
        screen.findViewById(R.id.tv_occupation).performClick();
        app.settle();
        pickInDialogList(2);
        screen.findViewById(R.id.tv_year).performClick();
        String year = pickFirstRow(app);
        screen.findViewById(R.id.btn_next).performClick();
        screen = app.settle();

        assertEquals("Asha", user.profile.get("firstName").getAsString());
        assertEquals("Verma", user.profile.get("lastName").getAsString());
        assertEquals("asha91", user.profile.get("nickName").getAsString());
        assertEquals("female", user.profile.get("gender").getAsString());
        assertEquals("Jodhpur", user.profile.getAsJsonObject("city").get("name").getAsString());
        assertEquals("Self-employed", user.profile.getAsJsonObject("occupation").get("name").getAsString());
        assertTrue(user.profile.get("dateOfBirth").getAsString(), user.profile.get("dateOfBirth").getAsString().contains(year));
        assertEquals("302001", user.setting.get("pincode").getAsString());
        // The saved profile is kept on the device too, and the profile screen closes.
        assertEquals("Asha", com.elrevik.common.utils.UserPrefs.getFirstName(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pendingOtpIsAskedAgainOnNextStartTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        ((EditText) screen.findViewById(R.id.et_number)).setText("9812345676");
        app.settle();
        Store.User user = AppDriver.server().store().usersByPhone.get("+919812345676");

        // Started again before the code was typed: the OTP screen opens on its own.
        AppDriver next = new AppDriver().stopAt(DASHBOARD);
        screen = next.launch();
        com.goodiebag.pinview.Pinview pin = screen.findViewById(R.id.edit_otp);
        assertNotNull(pin);
        pin.setValue(user.otp);
        screen.findViewById(R.id.btn_next).performClick();
        screen = next.settle();

        assertTrue(user.verified);
        assertTrue(LocalDB.getInstance().getIsOtpVerified(screen));
        assertTrue(next.wasStarted(DASHBOARD));
    }

    /** The code of an SMS from the app's sender, on the second line of its text, fills the OTP screen and signs in. */
    @Test
    public void otpFromTwoLineSmsSignsInTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        ((EditText) screen.findViewById(R.id.et_number)).setText("9812345675");
        app.settle();
        Store.User user = AppDriver.server().store().usersByPhone.get("+919812345675");

        AppDriver next = new AppDriver().stopAt(DASHBOARD);
        screen = next.launch();
        assertNotNull(screen.findViewById(R.id.edit_otp));
        android.content.Intent sms = new android.content.Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{smsPdu("PAYBRD", "Dear user,\n" + user.otp + " is your Money91 code.")});
        screen.sendBroadcast(sms);
        screen = next.settle();

        assertTrue(user.verified);
        assertTrue(LocalDB.getInstance().getIsOtpVerified(screen));
        assertTrue(next.wasStarted(DASHBOARD));
    }

    /** An SMS as the phone hands it over (SMS-DELIVER) from an alphanumeric sender, its text in UCS-2. */
    private static byte[] smsPdu(String sender, String text) {
        java.io.ByteArrayOutputStream pdu = new java.io.ByteArrayOutputStream();
        // No service centre address; an SMS-DELIVER.
        pdu.write(0x00);
        pdu.write(0x04);
        // The sender's name in GSM 7-bit letters, packed.
        byte[] address = new byte[(sender.length() * 7 + 7) / 8];
        for (int i = 0; i < sender.length(); i++) {
            int bit = i * 7;
            address[bit / 8] |= (byte) (sender.charAt(i) << (bit % 8));
            if (bit % 8 > 1) {
                address[bit / 8 + 1] |= (byte) (sender.charAt(i) >> (8 - bit % 8));
            }
        }
        pdu.write((sender.length() * 7 + 3) / 4);
        pdu.write(0xD0);
        pdu.write(address, 0, address.length);
        // Protocol id, UCS-2 text and the time it was sent.
        pdu.write(0x00);
        pdu.write(0x08);
        pdu.write(new byte[]{0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    @Test
    public void guestGoesOnWithoutSignInTest() throws Exception {
        store().settings.addProperty("guestLoginEnabled", true);
        AppDriver app = new AppDriver().stopAt(DASHBOARD);
        Activity screen = app.launch();
        int guests = store().guests.size();
        View guest = screen.findViewById(R.id.rl_guest_login);
        assertTrue(guest.isShown());
        guest.performClick();
        screen = app.settle();

        assertEquals(guests + 1, store().guests.size());
        String nickName = store().guests.get(guests).getAsJsonObject().get("nickName").getAsString();
        assertEquals(nickName, com.elrevik.common.utils.UserPrefs.getNickName(screen));
        assertTrue(com.elrevik.common.utils.UserPrefs.isGuestLogin(screen));
        assertTrue(app.wasStarted(DASHBOARD));
        assertNull(LocalDB.getInstance().getAuthToken(screen));
    }

    @Test
    public void googleNumberHintSignsUpPickedNumberTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        screen.findViewById(R.id.iv_enter_number).performClick();
        screen = app.settle();

        // Google's phone-number picker opens; the user picks a number of the device.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals("com.google.android.gms.auth.api.credentials.PICKER", picker.intent.getAction());
        android.content.Intent picked = new android.content.Intent();
        picked.putExtra(com.google.android.gms.auth.api.credentials.Credential.EXTRA_KEY,
                new com.google.android.gms.auth.api.credentials.Credential.Builder("+919812345677").build());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        screen = app.settle();

        assertEquals("9812345677", ((EditText) screen.findViewById(R.id.et_number)).getText().toString());
        Store.User user = store().usersByPhone.get("+919812345677");
        assertNotNull(user);
        assertTrue(screen.findViewById(R.id.et_otp).isShown());
    }

    @Test
    public void pendingOtpScreenResendsAndChangesNumberTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        ((EditText) screen.findViewById(R.id.et_number)).setText("9812345678");
        app.settle();
        Store.User user = store().usersByPhone.get("+919812345678");
        String firstOtp = user.otp;

        AppDriver next = new AppDriver();
        screen = next.launch();
        // Resend on the OTP screen: confirmed, the number is signed up again for a fresh code.
        int before = signUps();
        screen.findViewById(R.id.tv_resend_code).performClick();
        next.settle();
        confirm();
        screen = next.settle();
        assertEquals(before + 1, signUps());
        assertEquals(user.token, LocalDB.getInstance().getAuthToken(screen));

        // Change of number: the sign-in starts over on the phone screen, the language kept.
        screen.findViewById(R.id.tv_edit_number).performClick();
        next.settle();
        confirm();
        screen = next.settle();
        assertNull(LocalDB.getInstance().getAuthToken(screen));
        assertNull(LocalDB.getInstance().getMobileNumber(screen));
        assertTrue(screen.findViewById(R.id.et_number).isShown());
        assertFalse(user.verified);
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Taps the view showing the text, or the nearest parent that takes taps. */
    private static void tapText(Activity screen, String text) {
        View view = findText(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the dashboard's drawer and lets it slide in, frame by frame as on a device. */
    private static void openDrawer(AppDriver app, Activity dashboard) throws Exception {
        dashboard.getClass().getMethod("openDrawer").invoke(dashboard);
        View root = dashboard.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(bitmap));
        }
        app.settle();
        for (int i = 0; i < 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(new android.graphics.Canvas(bitmap));
        }
    }

    /** Taps the row of a list whose text is the given one. */
    private static void tapRow(RecyclerView rows, int textId, String text) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                row.findViewById(R.id.parent_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void languageFromDrawerIsStoredAndShownOnNextStartTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = app.signIn("9812345690");
        assertEquals(DASHBOARD, dashboard.getClass().getName());
        openDrawer(app, dashboard);
        tapText(dashboard, "Language");
        Activity screen = app.settle();
        assertEquals("org.jalnefen.inputmethod.payboard.ui.language.SelectLanguageActivity", screen.getClass().getName());

        tapRow(screen.findViewById(R.id.contry_recycler_view), R.id.tv_resion, "North India");
        screen = app.settle();
        tapRow(screen.findViewById(R.id.recycler_view), R.id.tv_language_english, "Hindi");
        screen.findViewById(R.id.btn_next).performClick();
        screen = app.settle();
        assertTrue(AppDriver.server().log.contains("PUT /PayBoard/rest/userSettings"));
        assertEquals("hi", store().usersByPhone.get("+919812345690").language);
        assertEquals("hi", LocalDB.getInstance().getLanguage(screen).getLanguage_code());
        assertEquals(DASHBOARD, screen.getClass().getName());

        // The next start goes to the dashboard, whose drawer shows the stored language.
        AppDriver next = new AppDriver();
        dashboard = next.launch();
        assertEquals(DASHBOARD, dashboard.getClass().getName());
        openDrawer(next, dashboard);
        String hindiName = store().languageByCode("hi").get("language").getAsString();
        assertTrue(AppDriver.visibleTexts(dashboard).toString(), AppDriver.visibleTexts(dashboard).contains(hindiName));
    }

    /**
     * A guest (with WhatsApp on the device) opens the dashboard's mini apps and taps one: a mini
     * app needs a sign-in, so the login prompt opens over the dashboard.
     */
    private static Activity guestTapsMiniApp(AppDriver app) throws Exception {
        store().settings.addProperty("guestLoginEnabled", true);
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        Activity screen = app.launch();
        screen.findViewById(R.id.rl_guest_login).performClick();
        Activity dashboard = app.settle();
        assertEquals(DASHBOARD, dashboard.getClass().getName());
        ViewGroup tabs = dashboard.findViewById(R.id.ll_bottom);
        tabs.getChildAt(1).findViewById(R.id.ll_tab_item).performClick();
        app.settle();
        tapText(dashboard, "Quiz Time");
        app.settle();
        assertNotNull(((androidx.fragment.app.FragmentActivity) dashboard).getSupportFragmentManager()
                .findFragmentByTag("AuthenticationWhatsAppFragment"));
        assertFalse(app.wasStarted(ONE_APP));
        ((android.widget.CheckBox) dashboard.findViewById(R.id.cb_agree)).setChecked(true);
        return dashboard;
    }

    private static final String ONE_APP = "org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity";

    @Test
    public void guestSignsInWithWhatsAppAndTheMiniAppOpensTest() throws Exception {
        store().settings.addProperty("showLoginViaWa", true);
        com.prirador.views.PriradorManager.deviceWhatsAppId = "919812345679";
        AppDriver app = new AppDriver();
        Activity dashboard = guestTapsMiniApp(app);
        int before = served(SEALED_SIGN_UP);
        dashboard.findViewById(R.id.btnWhatsApp).performClick();
        Activity screen = app.settle();

        // The WhatsApp account's number is signed up, sealed, and needs no code.
        assertEquals(before + 1, served(SEALED_SIGN_UP));
        Store.User user = store().usersByPhone.get("+919812345679");
        assertTrue(user.verified);
        assertEquals("WHATS_APP", user.setting.get("verifiedVia").getAsString());
        assertEquals(user.token, LocalDB.getInstance().getAuthToken(screen));
        assertTrue(LocalDB.getInstance().getIsOtpVerified(screen));
        assertFalse(com.elrevik.common.utils.UserPrefs.isGuestLogin(screen));
        // The prompt closes and the mini app the guest asked for opens.
        assertNull(((androidx.fragment.app.FragmentActivity) dashboard).getSupportFragmentManager()
                .findFragmentByTag("AuthenticationWhatsAppFragment"));
        assertEquals(ONE_APP, screen.getClass().getName());
    }

    @Test
    public void whatsAppSignInTurnedOffByServerSignsInNobodyTest() throws Exception {
        com.prirador.views.PriradorManager.deviceWhatsAppId = "919812345680";
        AppDriver app = new AppDriver();
        Activity dashboard = guestTapsMiniApp(app);
        int before = served(SEALED_SIGN_UP);
        dashboard.findViewById(R.id.btnWhatsApp).performClick();
        app.settle();

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(AppDriver.visibleTexts(alert.getWindow().getDecorView())
                .contains(dashboard.getString(R.string.whatapp_apps_not_disabled_for_now)));
        assertEquals(before, served(SEALED_SIGN_UP));
        assertNull(store().usersByPhone.get("+919812345680"));
        assertTrue(com.elrevik.common.utils.UserPrefs.isGuestLogin(dashboard));
        assertFalse(app.wasStarted(ONE_APP));
    }

    @Test
    public void guestSignsInWithPhoneOnPromptAndTheMiniAppOpensTest() throws Exception {
        AppDriver app = new AppDriver();
        Activity dashboard = guestTapsMiniApp(app);
        int before = served(SEALED_SIGN_UP);
        ((EditText) dashboard.findViewById(R.id.et_number)).setText("9812345681");
        dashboard.findViewById(R.id.ivNext).performClick();
        app.settle();

        assertEquals(before + 1, served(SEALED_SIGN_UP));
        Store.User user = store().usersByPhone.get("+919812345681");
        assertFalse(user.verified);
        // A wrong code is refused by the server and shown on the code's field.
        ((EditText) dashboard.findViewById(R.id.et_otp)).setText(user.otp.equals("0000") ? "1111" : "0000");
        dashboard.findViewById(R.id.tv_next).performClick();
        app.settle();
        assertFalse(user.verified);
        assertEquals("invalid otp", String.valueOf(error(dashboard, R.id.til_otp)));
        assertTrue(com.elrevik.common.utils.UserPrefs.isGuestLogin(dashboard));

        ((EditText) dashboard.findViewById(R.id.et_otp)).setText(user.otp);
        dashboard.findViewById(R.id.tv_next).performClick();
        Activity screen = app.settle();

        assertTrue(user.verified);
        assertEquals(user.token, LocalDB.getInstance().getAuthToken(screen));
        assertFalse(com.elrevik.common.utils.UserPrefs.isGuestLogin(screen));
        assertEquals(ONE_APP, screen.getClass().getName());
    }
}
