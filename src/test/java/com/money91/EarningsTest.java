package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.utils.scratchCard.ScratchTransparentActivity;
import org.jalnefen.inputmethod.payboard.wheel.WheelActivity;
import org.robolectric.shadows.ShadowToast;
import resources.ResourceUtils;

import java.util.List;
import androidx.fragment.app.FragmentActivity;

import org.jalnefen.inputmethod.payboard.ui.earnings.EarningActivity;
import org.jalnefen.inputmethod.payboard.ui.earnings.KycInstructionsFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.KycSubmittedFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.UploadPanCardFragment;
import org.robolectric.shadows.ShadowActivity;
import static org.robolectric.Shadows.shadowOf;
import org.jalnefen.inputmethod.payboard.ui.earnings.LoadWalletGenericWebViewActivity;
import org.jalnefen.inputmethod.payboard.ui.earnings.SetMPinFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawFragment2;
import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawalViewHolder;
import org.jalnefen.inputmethod.payboard.ui.earnings.WalletSummaryFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.WalletsFragment;

import stubserver.Store;

/**
 * The earnings part's jobs, each run from the launcher after signing in: wallets and
 * history, withdrawals, KYC and the MPIN, referrals, the leaderboard, scratch cards and the wheel,
 * and the add-money payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    private final AppDriver app = new AppDriver();

    /** The operator's home cards that lead to this part's screens, first on the home screen. */
    private static final String WALLET_CARD = "My wallet";
    private static final String NETWORK_CARD = "My network";
    private final List<JsonObject> homeCards = new java.util.ArrayList<>();

    /** Signs in from the launcher, with the wallet and network cards on the home screen, and returns the dashboard. */
    private Activity signIn(String phone) throws Exception {
        com.google.gson.JsonArray cards = store().homeCards;
        com.google.gson.JsonArray saved = cards.deepCopy();
        while (cards.size() > 0) {
            cards.remove(0);
        }
        homeCards.add(store().addHomeCard("USER_WALLET", null, WALLET_CARD, "See your balance", "Open"));
        homeCards.add(store().addHomeCard("REFERRAL_NETWORK_ASYNC_V2", null, NETWORK_CARD, "Your referrals", "Open"));
        cards.addAll(saved);
        return app.signIn(phone);
    }

    @org.junit.After
    public void removeHomeCards() throws Exception {
        for (JsonObject card : homeCards) {
            store().homeCards.remove(card);
            store().drawerMenu.remove(card);
        }
    }

    /** Puts a drawer row on the server (AppDriver.addDrawerRow), removed again after the test. */
    private void addDrawerRow(String title, String activity, String key, String value) throws Exception {
        homeCards.add(AppDriver.addDrawerRow(title, activity, key, value));
    }

    /** Taps the home card showing the title (HomeClickListener) and returns the screen it opens. */
    private Activity tapHomeCard(Activity dashboard, String title) throws Exception {
        AppDriver.clickText(dashboard.getWindow().getDecorView(), title);
        return app.settle();
    }

    private static Store store() throws Exception {
        return AppDriver.server().store();
    }

    private static Store.User user(String phone) throws Exception {
        return store().usersByPhone.get("+91" + phone);
    }

    /** Starts the screen an intent names from the given one, as the app's own buttons do. */
    private Activity open(Activity from, Intent intent) throws Exception {
        from.startActivity(intent);
        return app.settle();
    }

    /** The wallet screen, from the home's wallet card. */
    private Activity openWallet(Activity dashboard) throws Exception {
        return tapHomeCard(dashboard, WALLET_CARD);
    }

    private static String texts(Activity a) {
        return String.join(" | ", AppDriver.visibleTexts(a));
    }

    @Test
    public void walletShowsBalancesAndHistoryComputedByServerTest() throws Exception {
        Activity screen = signIn("9100000001");
        Store.User me = user("9100000001");
        store().addTxn(me, "WALLET", 120, "credit", 0, "Referral bonus");
        store().addTxn(me, "WALLET", 35.5, "credit", 0, "Daily task reward");
        store().addTxn(me, "WALLET", 20, "debit", 0, "Recharge");
        store().addTxn(me, "C91Wallet", 7, "credit", 0, "Game coins");

        Activity wallet = openWallet(screen);
        assertEquals("EarningActivity", wallet.getClass().getSimpleName());
        // The summary page lists the wallets with the balances the server added up.
        String shown = texts(wallet);
        assertTrue(shown, shown.contains("₹ 135.50"));
        // Each wallet's page shows its balance and its history, newest first.
        WalletsFragment tabs = ((EarningActivity) wallet).earningsFragment;
        tabs.tabLayout.getTabAt(1).select();
        app.settle();
        shown = texts(wallet);
        assertTrue(shown, shown.contains("135.50 | Spend"));
        int recharge = shown.indexOf("Recharge");
        int task = shown.indexOf("Daily task reward");
        int bonus = shown.indexOf("Referral bonus");
        assertTrue(shown, recharge > 0 && recharge < task && task < bonus);
        assertTrue(shown, shown.contains("7 | Spend") && shown.contains("Game coins"));
    }

    /** A wallet's Spend opens the dashboard on its home, which shows the home cards. */
    @Test
    public void walletSpendOpensHomeWithItsCardsTest() throws Exception {
        Activity screen = signIn("9100000010");
        store().addTxn(user("9100000010"), "C91Wallet", 7, "credit", 0, "Game coins");
        Activity wallet = openWallet(screen);
        WalletsFragment tabs = ((EarningActivity) wallet).earningsFragment;
        android.view.View spend = null;
        for (int i = 0; i < tabs.pagerAdapter.getCount() && spend == null; i++) {
            tabs.tabLayout.getTabAt(i).select();
            app.settle();
            Fragment page = tabs.pagerAdapter.getItem(i);
            if (page instanceof org.jalnefen.inputmethod.payboard.ui.earnings.DefaultWalletFragment) {
                android.view.View layout = ((org.jalnefen.inputmethod.payboard.ui.earnings.DefaultWalletFragment) page).getSpendLayout();
                spend = layout != null && layout.isShown() && layout.hasOnClickListeners() ? layout : null;
            }
        }
        org.junit.Assert.assertNotNull(spend);
        spend.performClick();
        Activity dashboard = app.settle();
        assertEquals("DashBoardActivity", dashboard.getClass().getSimpleName());
        Fragment home = ((org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity) dashboard).navFragmentHost
                .getChildFragmentManager().findFragmentById(R.id.child_container);
        assertTrue(((org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment) home).currentFragment
                instanceof org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment);
        assertTrue(texts(dashboard), texts(dashboard).contains(WALLET_CARD));
    }

    /** Opens the wallets and taps the cash wallet's withdraw on the summary; KYC is checked on the way. */
    private Activity tapWithdraw(Activity screen) throws Exception {
        Activity wallet = openWallet(screen);
        WalletsFragment tabs = ((EarningActivity) wallet).earningsFragment;
        WalletSummaryFragment summary = (WalletSummaryFragment) tabs.pagerAdapter.getItem(0);
        androidx.recyclerview.widget.RecyclerView list = summary.getView().findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvWithdraw).performClick();
        return app.settle();
    }

    private static Fragment shownIn(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Types the MPIN on the password screen, accepts the terms and submits. */
    private Activity enterMpin(Activity activity, String mpin) throws Exception {
        SetMPinFragment pin = (SetMPinFragment) shownIn(activity);
        pin.passwordInput.setText(mpin);
        pin.termsCheckBox.setChecked(true);
        pin.submitButton.performClick();
        return app.settle();
    }

    /** Sets a new MPIN with the code the server sent for it; the options screen comes back. */
    private Activity setMpin(Activity activity, Store.User me, String mpin) throws Exception {
        enterMpin(activity, mpin);
        SetMPinFragment pin = (SetMPinFragment) shownIn(activity);
        pin.otpInput.setText(store().earner(me).mpinOtp);
        return app.settle();
    }

    /** Types the amount, a UPI id on the UPI option and taps its withdraw button. */
    private Activity withdrawToUpi(Activity activity, String amount, String upi) throws Exception {
        WithdrawFragment2 options = (WithdrawFragment2) shownIn(activity);
        options.etAmount.setText(amount);
        app.settle();
        WithdrawalViewHolder upiRow = (WithdrawalViewHolder) options.mrecyclerView.findViewHolderForAdapterPosition(0);
        upiRow.upiIdInput.setText(upi);
        upiRow.upiWithdrawButton.performClick();
        return app.settle();
    }

    @Test
    public void withdrawalIsStoredLowersBalanceAndShowsItsStatusTest() throws Exception {
        Activity screen = signIn("9100000002");
        Store.User me = user("9100000002");
        store().addTxn(me, "WALLET", 200, "credit", 0, "Referral bonus");
        // The operator verified the user's documents.
        store().earner(me).panStatus = "VERIFIED";
        store().earner(me).idProofStatus = "VERIFIED";

        Activity withdraw = tapWithdraw(screen);
        assertEquals("WithdrawActivity", withdraw.getClass().getSimpleName());
        // No MPIN yet: the password screen comes first, and the MPIN is set with the sent code.
        assertTrue(shownIn(withdraw) instanceof SetMPinFragment);
        setMpin(withdraw, me, "482913");
        assertEquals("482913", store().mpinByUser.get(me.id));
        assertTrue(shownIn(withdraw) instanceof WithdrawFragment2);

        withdrawToUpi(withdraw, "50", "me@upi");
        assertEquals("me@upi", store().earner(me).upiAddress);
        enterMpin(withdraw, "482913");

        assertEquals(1, store().withdrawals.size() - withdrawalsBefore(me));
        assertEquals(150.0, store().balance(me, "WALLET"), 0.001);
        Fragment status = ((FragmentActivity) withdraw).getSupportFragmentManager().findFragmentByTag("withdraw_status");
        String statusText = String.join(" | ", textsOf(status.getView()));
        assertTrue(statusText, statusText.contains("PENDING"));
    }

    private static int withdrawalsBefore(Store.User me) throws Exception {
        int n = 0;
        for (Store.Withdrawal w : store().withdrawals) {
            if (w.userId != me.id) {
                n++;
            }
        }
        return n;
    }

    private static java.util.List<String> textsOf(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0
                && view.isShown()) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(textsOf(g.getChildAt(i)));
            }
        }
        return out;
    }

    /** Another user signs up and verifies on the server, with an optional referral code and name. */
    private static Store.User otherUser(String phone, String name, String referralCode) throws Exception {
        JsonObject signup = new JsonObject();
        signup.addProperty("phone", phone);
        signup.addProperty("countryCode", "+91");
        post("PayBoard/rest/authenticate/signup", signup, null);
        Store.User u = user(phone);
        JsonObject verify = new JsonObject();
        verify.addProperty("otp", u.otp);
        if (referralCode != null) {
            verify.addProperty("referralCode", referralCode);
        }
        post("PayBoard/rest/user/verifyOTP", verify, u.token);
        u.profile.addProperty("firstName", name);
        return u;
    }

    private static void post(String path, JsonObject body, String token) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + AppDriver.server().port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("X-AUTH-TOKEN", token);
        }
        c.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        c.getResponseCode();
        c.disconnect();
    }

    @Test
    public void withdrawalOverBalanceIsRefusedTest() throws Exception {
        Activity screen = signIn("9100000003");
        Store.User me = user("9100000003");
        store().addTxn(me, "WALLET", 80, "credit", 0, "Referral bonus");
        store().earner(me).panStatus = "VERIFIED";
        store().earner(me).idProofStatus = "VERIFIED";
        store().mpinByUser.put(me.id, "482913");

        Activity withdraw = tapWithdraw(screen);
        assertTrue(shownIn(withdraw) instanceof WithdrawFragment2);
        withdrawToUpi(withdraw, "500", "me@upi");
        // The code refuses more than the withdrawable balance before anything is sent.
        assertEquals(ResourceUtils.getString(R.string.pls_ent_valid_amt, withdraw).toString(), ShadowToast.getTextOfLatestToast());
        assertTrue(shownIn(withdraw) instanceof WithdrawFragment2);
        assertEquals(null, store().earner(me).upiAddress);
        assertEquals(80.0, store().balance(me, "WALLET"), 0.001);
    }

    @Test
    public void withdrawalUnderMinimumIsRefusedTest() throws Exception {
        Activity screen = signIn("9100000004");
        Store.User me = user("9100000004");
        store().addTxn(me, "WALLET", 80, "credit", 0, "Referral bonus");
        store().earner(me).panStatus = "VERIFIED";
        store().earner(me).idProofStatus = "VERIFIED";
        store().mpinByUser.put(me.id, "482913");
        int before = store().withdrawals.size();

        Activity withdraw = tapWithdraw(screen);
        withdrawToUpi(withdraw, "5", "me@upi");
        enterMpin(withdraw, "482913");
        // The server refuses an amount under its minimum, and the message reaches the user.
        assertEquals(before, store().withdrawals.size());
        assertEquals(80.0, store().balance(me, "WALLET"), 0.001);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                String.valueOf(ShadowToast.getTextOfLatestToast()).contains("minimum"));
    }

    @Test
    public void kycStatusShowsDocumentStateFromServerTest() throws Exception {
        Activity screen = signIn("9100000005");
        Store.User me = user("9100000005");
        store().addTxn(me, "WALLET", 40, "credit", 0, "Referral bonus");
        store().earner(me).panStatus = "PENDING";
        store().earner(me).idProofStatus = "VERIFIED";

        Activity kyc = tapWithdraw(screen);
        // Not verified yet: the KYC screen shows the documents' states instead of the withdrawal.
        assertEquals("KYCActivity", kyc.getClass().getSimpleName());
        assertTrue(shownIn(kyc).getClass().getSimpleName(), shownIn(kyc).getClass().getSimpleName().equals("KycStatusFragment"));
        String shown = texts(kyc);
        assertTrue(shown, shown.contains(ResourceUtils.getString(R.string.documents_being_verified, kyc).toString()));
    }

    /**
     * Withdraws with no PAN card sent (the ID proof in the given state): the KYC screen's "with KYC" entry,
     * its instructions with the terms accepted, then the PAN card screen.
     */
    private UploadPanCardFragment openPanUpload(String phone, String idProofStatus) throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                android.Manifest.permission.CAMERA);
        app.stopAt("com.soundcloud.android.crop.CropImageActivity");
        Activity screen = signIn(phone);
        Store.User me = user(phone);
        store().addTxn(me, "WALLET", 40, "credit", 0, "Referral bonus");
        store().earner(me).idProofStatus = idProofStatus;

        Activity kyc = tapWithdraw(screen);
        shownIn(kyc).getView().findViewById(R.id.rl_with_kyc).performClick();
        app.settle();
        Fragment steps = shownIn(kyc);
        assertTrue(steps instanceof KycInstructionsFragment);
        ((android.widget.CheckBox) steps.getView().findViewById(R.id.cb_agree)).setChecked(true);
        steps.getView().findViewById(R.id.btn_complete_kyc).performClick();
        app.settle();
        return (UploadPanCardFragment) shownIn(kyc);
    }

    /** The latest screen asked for with a result (the started screens' list holds the plain starts too). */
    private static ShadowActivity.IntentForResult askedForResult(Activity activity) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        while (asked != null && asked.requestCode < 0) {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        }
        return asked;
    }

    /** Taps the view that takes a photo: the camera takes it, the crop screen writes it where it is asked to. */
    private void takePhoto(Activity activity, android.view.View photoButton) throws Exception {
        photoButton.performClick();
        app.settle();
        ShadowActivity.IntentForResult camera = askedForResult(activity);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        app.settle();
        ShadowActivity.IntentForResult crop = askedForResult(activity);
        android.net.Uri cropped = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 25, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped.getPath())) {
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cropped));
        app.settle();
    }

    @Test
    public void kycDocumentsArePhotographedUploadedAndSentForVerificationTest() throws Exception {
        UploadPanCardFragment pan = openPanUpload("9100000013", null);
        Activity kyc = pan.requireActivity();
        Store.User me = user("9100000013");

        // The PAN card: its photo goes up as soon as it is cropped, then its number.
        takePhoto(kyc, pan.getView().findViewById(R.id.empty_border));
        assertTrue(String.valueOf(pan.fileUrl), store().uploads.contains(pan.fileUrl));
        ((android.widget.EditText) pan.getView().findViewById(R.id.et_pan_number)).setText("ABCDE1234F");
        pan.getView().findViewById(R.id.tv_next).performClick();
        app.settle();

        // The ID proof: the operator's documents to choose from; an Aadhaar card needs both sides.
        org.jalnefen.inputmethod.payboard.ui.earnings.EarningsFragment id =
                (org.jalnefen.inputmethod.payboard.ui.earnings.EarningsFragment) shownIn(kyc);
        android.widget.Spinner documents = id.getView().findViewById(R.id.supported_docs_spinner);
        assertEquals("Aadhaar card", documents.getAdapter().getItem(0));
        documents.setSelection(0);
        id.getView().measure(0, 0);
        id.getView().layout(0, 0, 1000, 3000);
        app.settle();
        takePhoto(kyc, id.getView().findViewById(R.id.empty_border));
        takePhoto(kyc, id.getView().findViewById(R.id.empty_border2));
        ((android.widget.EditText) id.getView().findViewById(R.id.et_document_number)).setText("1234 5678 9012");
        id.getView().findViewById(R.id.rl_next).performClick();
        app.settle();

        // Both go for verification together and wait as PENDING.
        assertTrue(shownIn(kyc) instanceof KycSubmittedFragment);
        List<Store.KycDocument> sent = store().earner(me).kycDocuments;
        assertEquals(2, sent.size());
        assertEquals("PAN_CARD", sent.get(0).type);
        assertEquals("ABCDE1234F", sent.get(0).number);
        assertEquals(pan.fileUrl, sent.get(0).frontImage);
        assertEquals("AADHAAR_CARD", sent.get(1).type);
        assertEquals("1234 5678 9012", sent.get(1).number);
        assertEquals(id.urlFront, sent.get(1).frontImage);
        assertEquals(id.urlBack, sent.get(1).backImage);
        assertTrue(store().uploads.contains(id.urlBack));
        assertEquals("PENDING", store().earner(me).panStatus);
        assertEquals("PENDING", store().earner(me).idProofStatus);
        assertEquals(android.view.View.VISIBLE,
                ((KycSubmittedFragment) shownIn(kyc)).getBinding().animationView.getVisibility());
    }

    @Test
    public void twoSidedIdProofWithoutItsBackIsRefusedTest() throws Exception {
        UploadPanCardFragment pan = openPanUpload("9100000017", "REJECTED");
        Activity kyc = pan.requireActivity();
        takePhoto(kyc, pan.getView().findViewById(R.id.empty_border));
        ((android.widget.EditText) pan.getView().findViewById(R.id.et_pan_number)).setText("ABCDE1234F");
        pan.getView().findViewById(R.id.tv_next).performClick();
        app.settle();

        // The rejected ID proof is asked again; an Aadhaar card with only its front is refused.
        org.jalnefen.inputmethod.payboard.ui.earnings.EarningsFragment id =
                (org.jalnefen.inputmethod.payboard.ui.earnings.EarningsFragment) shownIn(kyc);
        ((android.widget.Spinner) id.getView().findViewById(R.id.supported_docs_spinner)).setSelection(0);
        id.getView().measure(0, 0);
        id.getView().layout(0, 0, 1000, 3000);
        app.settle();
        takePhoto(kyc, id.getView().findViewById(R.id.empty_border));
        ((android.widget.EditText) id.getView().findViewById(R.id.et_document_number)).setText("1234 5678 9012");
        id.getView().findViewById(R.id.rl_next).performClick();
        app.settle();
        assertEquals(ResourceUtils.getString(R.string.please_upload_document_back_photo, kyc).toString(),
                ShadowToast.getTextOfLatestToast());
        assertTrue(shownIn(kyc) == id);
        assertTrue(store().earner(user("9100000017")).kycDocuments.isEmpty());
    }

    @Test
    public void panNumberOfWrongFormIsRefusedTest() throws Exception {
        UploadPanCardFragment pan = openPanUpload("9100000014", null);
        ((android.widget.EditText) pan.getView().findViewById(R.id.et_pan_number)).setText("ABCD12345F");
        pan.getView().findViewById(R.id.tv_next).performClick();
        app.settle();
        // Five letters, four digits and a letter are required: the code stops at the number.
        assertEquals(ResourceUtils.getString(R.string.please_enter_valid_pan_number, pan.requireActivity()).toString(),
                ShadowToast.getTextOfLatestToast());
        assertTrue(shownIn(pan.requireActivity()) instanceof UploadPanCardFragment);
        assertTrue(store().earner(user("9100000014")).kycDocuments.isEmpty());
    }

    /** The next screen of another app the app asks for (AppDriver.settle opens only the app's own). */
    private static Intent nextOutsideStart() throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Signs in with a phone book of Bina (on the app) and Dev (not), opens the contacts to invite
     * from the chat tab's invite button and taps Dev.
     */
    private Activity openDevToInvite(String phone) throws Exception {
        ChatTest.signUpElsewhere("9000000102");
        org.robolectric.Robolectric.setupContentProvider(ChatTest.PhoneBook.class, android.provider.ContactsContract.AUTHORITY);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Activity screen = signIn(phone);

        ChatTest.openChatTab(app, screen).findViewById(R.id.fabInviteButton).performClick();
        Activity invite = app.settle();
        org.jalnefen.inputmethod.payboard.chat.ui.fragments.InviteContactsFragment list =
                (org.jalnefen.inputmethod.payboard.chat.ui.fragments.InviteContactsFragment) ((FragmentActivity) invite)
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof org.jalnefen.inputmethod.payboard.chat.ui.fragments.InviteContactsFragment).findFirst().get();
        // Nothing read yet: the empty list's button reads the phone book and asks the server who uses the app.
        if (list.contacts.isEmpty()) {
            list.getView().findViewById(R.id.btn_retry).performClick();
        }
        for (int i = 0; i < 50 && list.contacts.isEmpty(); i++) {
            Thread.sleep(100);
            app.settle();
        }
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object c : list.contacts) {
            names.add(((com.elrevik.common.models.PhoneContact) c).getName());
        }
        assertTrue(names.toString(), names.contains("Dev Mehta") && !names.contains("Bina Rao"));

        androidx.recyclerview.widget.RecyclerView rows = invite.findViewById(R.id.connection_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        rows.findViewHolderForAdapterPosition(names.indexOf("Dev Mehta")).itemView.findViewById(R.id.content).performClick();
        return app.settle();
    }

    @Test
    public void friendFromThePhoneBookIsInvitedTest() throws Exception {
        store().invitations.removeIf(i -> i.phone.equals("9000000104"));
        openDevToInvite("9100000015");
        Store.User me = user("9100000015");
        // Dev is not invited yet: the app offers to send a gift; sent by SMS with the server's message.
        android.app.Dialog gift = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String offer = String.join(" | ", AppDriver.visibleTexts(gift.getWindow().getDecorView()));
        assertTrue(offer, offer.contains("Dev Mehta"));
        gift.findViewById(R.id.tvGiftClick).performClick();
        app.settle();
        android.app.Dialog unlocked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        String gifts = String.join(" | ", AppDriver.visibleTexts(unlocked.getWindow().getDecorView()));
        assertTrue(gifts, gifts.contains("gift of 10 for Dev Mehta and a cashback of 5"));
        unlocked.findViewById(R.id.txtSendSMS).performClick();
        Intent sms = nextOutsideStart();

        Store.Invitation sent = store().sentInvitation("9000000104");
        assertEquals(me.id, sent.userId);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9000000104", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains(me.referralCode));
    }

    @Test
    public void friendInvitedBySomeoneElseGetsNoSecondGiftTest() throws Exception {
        store().invitations.removeIf(i -> i.phone.equals("9000000104"));
        Store.Invitation earlier = new Store.Invitation();
        earlier.trackingId = 990016;
        earlier.userId = otherUser("9100000116", "Asha", null).id;
        earlier.phone = "9000000104";
        earlier.sent = true;
        store().invitations.add(earlier);

        Activity contact = openDevToInvite("9100000016");
        // The server says Dev was invited already: the screen says so and no gift is offered.
        String shown = texts(contact);
        assertTrue(shown, shown.contains("This contact has been invited by someone else already."));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.tvGiftClick) == null);
        assertEquals(1, store().invitations.stream().filter(i -> i.phone.equals("9000000104")).count());
    }

    @Test
    public void leaderboardListsRanksComputedByServerTest() throws Exception {
        addDrawerRow("Leaderboard", GenericActivityForFragment.class.getName(), "FRAGMENT_TO_OPEN", "LeaderBoardForPay91");
        Activity screen = signIn("9100000006");
        Store.User me = user("9100000006");
        me.profile.addProperty("firstName", "Meera");
        long yesterday = System.currentTimeMillis() - 24L * 3600 * 1000;
        store().addTxn(me, "WALLET", 60, "credit", 0, "Task").date = yesterday;
        store().addTxn(otherUser("9100000106", "Asha", null), "WALLET", 300, "credit", 0, "Task").date = yesterday;
        Store.User bala = otherUser("9100000206", "Bala", null);
        store().addTxn(bala, "WALLET", 90, "credit", 0, "Task").date = yesterday;
        store().addTxn(bala, "WALLET", 50, "credit", 0, "Task").date = yesterday;
        // The board's days count from the server's time, which DashBoardCallback keeps; no built
        // code fetches it (getServerTime has no caller), so it is stored here as that reply would.
        screen.getSharedPreferences("pay_board_user_data", 0).edit()
                .putLong("CURRENT_TIME_SYNCED_FROM_SERVER", System.currentTimeMillis()).apply();

        Activity board = app.tapDrawerRow(screen, "Leaderboard");
        assertEquals("LeaderBoardForPay91", board.getIntent().getStringExtra("FRAGMENT_TO_OPEN"));
        String shown = texts(board);
        // Yesterday's podium, second | first | third: Bala (140), Asha (300), Meera (60).
        assertTrue(shown, shown.contains("B | Bala | A | Asha | M | Meera"));
    }

    @Test
    public void referralNetworkShowsLevelsOfReferredUsersTest() throws Exception {
        Activity network = openNetworkOfThree("9100000007");
        assertEquals("ReferEarnFragment", network.getIntent().getStringExtra("FRAGMENT_TO_OPEN"));
        // Level 1: the two who used my code; level 2: the one who used Asha's.
        androidx.recyclerview.widget.RecyclerView levels = network.findViewById(R.id.levelRecyclerView);
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = levels.getAdapter();
        assertTrue(adapter.getItemCount() >= 2);
        assertEquals("2", boundLevel(levels, adapter, 0).activeCountText.getText().toString());
        assertEquals("1", boundLevel(levels, adapter, 1).activeCountText.getText().toString());
    }

    /** A row view reused for another level keeps no tap action of the level it showed before. */
    @Test
    public void reusedLevelRowTakesOnlyItsOwnTapActionTest() throws Exception {
        store().maxClickableLevel = 1;
        try {
            Activity network = tapHomeCard(signIn("9100000019"), NETWORK_CARD);
            androidx.recyclerview.widget.RecyclerView levels = network.findViewById(R.id.levelRecyclerView);
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = levels.getAdapter();
            // Level 1 is open to the user, level 2 is locked.
            app.network.LevelViewHolder row = boundLevel(levels, adapter, 0);
            adapter.bindViewHolder(row, 1);
            assertTrue(!row.activeCountText.hasOnClickListeners());
            adapter.bindViewHolder(row, 0);
            assertTrue(!row.parentLayout.hasOnClickListeners());
        } finally {
            store().maxClickableLevel = 0;
        }
    }

    /** A level tapped on the network screen opens with its members; back shows the earning tab again. */
    @Test
    public void tappedLevelListsItsReferredUsersTest() throws Exception {
        store().maxClickableLevel = 1;
        try {
            Activity network = openNetworkOfThree("9100000020");
            androidx.recyclerview.widget.RecyclerView levels = network.findViewById(R.id.levelRecyclerView);
            // Level 1 is tapped: the two who used my code are listed, not Asha's referral.
            boundLevel(levels, levels.getAdapter(), 0).activeCountText.performClick();
            app.settle();
            String shown = texts(network);
            assertTrue(shown, shown.contains("Asha") && shown.contains("Bala") && !shown.contains("Chitra"));
            network.onBackPressed();
            app.settle();
            shown = texts(network);
            assertTrue(shown, shown.contains("Network earning") && !shown.contains("Asha") && levels.isShown());
        } finally {
            store().maxClickableLevel = 0;
        }
    }

    /** A level with more members than one page of 40 lists the others once its list is scrolled to the end. */
    @Test
    public void levelListScrolledToItsEndShowsTheNextPageTest() throws Exception {
        store().maxClickableLevel = 1;
        try {
            Activity screen = signIn("9100000021");
            for (int i = 0; i < 41; i++) {
                otherUser(String.format("92000%03d21", i), "Member " + i, user("9100000021").referralCode);
            }
            Activity network = tapHomeCard(screen, NETWORK_CARD);
            androidx.recyclerview.widget.RecyclerView levels = network.findViewById(R.id.levelRecyclerView);
            boundLevel(levels, levels.getAdapter(), 0).activeCountText.performClick();
            app.settle();
            androidx.recyclerview.widget.RecyclerView users = network.findViewById(R.id.users_list);
            assertEquals(40, users.getAdapter().getItemCount());
            users.scrollBy(0, 100000);
            app.settle();
            assertEquals(41, users.getAdapter().getItemCount());
        } finally {
            store().maxClickableLevel = 0;
        }
    }

    /**
     * Signs in with the phone (ending in two digits nn), with Asha (91000001nn) and Bala
     * (91000002nn) referred by the user and Chitra (91000003nn) by Asha, and opens the network card.
     */
    private Activity openNetworkOfThree(String phone) throws Exception {
        Activity screen = signIn(phone);
        Store.User me = user(phone);
        String nn = phone.substring(8);
        Store.User a = otherUser("91000001" + nn, "Asha", me.referralCode);
        otherUser("91000002" + nn, "Bala", me.referralCode);
        otherUser("91000003" + nn, "Chitra", a.referralCode);
        return tapHomeCard(screen, NETWORK_CARD);
    }

    @SuppressWarnings("unchecked")
    private static app.network.LevelViewHolder boundLevel(androidx.recyclerview.widget.RecyclerView list,
            androidx.recyclerview.widget.RecyclerView.Adapter adapter, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return (app.network.LevelViewHolder) holder;
    }

    @Test
    public void scratchedCardCreditsItsRewardTest() throws Exception {
        Activity screen = signIn("9100000008");
        Store.User me = user("9100000008");
        Store.ScratchCard card = new Store.ScratchCard();
        card.id = 777008;
        card.userId = me.id;
        card.reward = 25;
        card.date = new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).parse("05 Dec 2026").getTime();
        store().scratchCards.add(card);

        // The Apps tab opens with the lucky-draw row of the user's cards; the card is tapped.
        com.google.gson.JsonArray tabs = store().homeTabs;
        int apps = 0;
        while (!"MINI_APP".equals(tabs.get(apps).getAsJsonObject().get("tabType").getAsString())) {
            apps++;
        }
        android.view.ViewGroup bar = ((org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity) screen)
                .navFragmentHost.getView().findViewById(R.id.ll_bottom);
        bar.getChildAt(apps).findViewById(R.id.ll_tab_item).performClick();
        app.settle();
        android.view.View date = AppDriver.withText(screen.getWindow().getDecorView(), "05 Dec");
        assertTrue("no lucky-draw card", date != null);
        ((android.view.View) date.getParent()).findViewById(R.id.rlSuperParent).performClick();
        Activity scratch = app.settle();
        assertEquals("ScratchTransparentActivity", scratch.getClass().getSimpleName());
        ((ScratchTransparentActivity) scratch).scratchCardLayout.revealScratch();
        app.settle();

        assertTrue(card.scratched);
        assertEquals(25.0, store().balance(me, "WALLET"), 0.001);
    }

    @Test
    public void wheelSpinsToPrizeTheServerRecordsTest() throws Exception {
        addDrawerRow("Spin the wheel", WheelActivity.class.getName(), null, null);
        Activity screen = signIn("9100000009");
        Store.User me = user("9100000009");

        Activity wheel = app.tapDrawerRow(screen, "Spin the wheel");
        assertEquals("WheelActivity", wheel.getClass().getSimpleName());
        ((WheelActivity) wheel).spinButton.performClick();
        app.settle();

        List<Integer> spins = store().wheelSpins.get(me.id);
        assertEquals(1, spins.size());
        double prize = store().wheelPrizes[spins.get(0)];
        assertEquals(prize, store().balance(me, "WALLET"), 0.001);
        String message = ((WheelActivity) wheel).messageText.getText().toString();
        assertTrue(message, prize > 0 ? message.contains(prize == Math.rint(prize) ? String.valueOf((long) prize) : String.valueOf(prize)) : message.length() > 0);
    }

    @Test
    public void addMoneyPaymentStaysUnpaidWithoutGatewayTest() throws Exception {
        Activity screen = signIn("9100000011");
        Store.User me = user("9100000011");
        String server = "http://127.0.0.1:" + AppDriver.server().port() + "/";

        Intent intent = new Intent(screen, LoadWalletGenericWebViewActivity.class);
        intent.putExtra("URL_TO_OPEN", server + "pay/add-money?amount=100");
        intent.putExtra("BUY_BCOINS_BASE_URL", server);
        intent.putExtra("WALLET_TYPE", 1);
        Activity pay = open(screen, intent);
        android.webkit.WebView web = pay.findViewById(R.id.webview);
        // The web view opens the add-money page for this user: the page opens an order.
        String page = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("encodedId=" + me.xmppUserId));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(page).openConnection();
        String orderId = com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("orderId").getAsString();
        // The page returns to the app claiming success; the app asks the server, which has no
        // gateway's confirmation: the order failed and nothing is credited.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageStarted(web,
                server + "pay/return?status=success&orderId=" + orderId, null);
        app.settle();
        assertTrue(AppDriver.server().log.contains("GET /api/v1/orderService/get-order-by-order-id/" + orderId));
        assertEquals("PAYMENT_FAILURE", store().orders.get(orderId).state);
        assertEquals(0.0, store().balance(me, "WALLET"), 0.001);
    }

    /** The wallet key shown behind the device lock is copied to the clipboard marked sensitive. */
    @Test
    public void walletKeyIsCopiedMarkedSensitiveTest() throws Exception {
        Activity screen = signIn("9100000012");
        Activity wallet = openWallet(screen);
        com.elrevik.common.appdb.entities.KeyValueLocalStorage key = new com.elrevik.common.appdb.entities.KeyValueLocalStorage();
        key.keyName = "WALLET_PRIVATE_KEY";
        key.stringValue = "wallet-key-0042";
        com.elrevik.common.appdb.database.AppDB.getInstance(wallet.getApplicationContext()).keyValueLocalStorageDao().putValue(key);
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) wallet.getSystemService(android.content.Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        WalletsFragment tabs = ((EarningActivity) wallet).earningsFragment;
        tabs.tabLayout.getTabAt(1).select();
        app.settle();
        ((org.jalnefen.inputmethod.payboard.ui.earnings.DefaultWalletFragment) tabs.pagerAdapter.getItem(1)).requestDeviceCredential(200);
        Intent confirm = shadowOf(wallet).getNextStartedActivityForResult().intent;
        shadowOf(wallet).receiveResult(confirm, Activity.RESULT_OK, null);
        app.settle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ivCopy).performClick();
        android.content.ClipData clip = ((android.content.ClipboardManager) wallet.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("wallet-key-0042", clip.getItemAt(0).getText().toString());
        assertTrue(clip.getDescription().getExtras().getBoolean(android.content.ClipDescription.EXTRA_IS_SENSITIVE));
    }
}
