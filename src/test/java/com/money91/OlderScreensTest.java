package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import org.jalnefen.inputmethod.payboard.ui.earnings.WithdrawFragment;
import org.jalnefen.inputmethod.payboard.ui.invite_friends.InviteFriendsActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.CommentListFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.UserListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Older screens that no screen of the app opens: each is shown over the dashboard the user reaches
 * from the launcher, as its host would show it.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    private final AppDriver app = new AppDriver();

    @Test
    public void withdrawFormChecksTheNumberAndShowsTheNetAmountTest() throws Exception {
        Store store = AppDriver.server().store();
        double percent = store.withdrawalPercent;
        store.withdrawalPercent = 30;
        store.withdrawalKindsOn.add(2);
        try {
            FragmentActivity dashboard = (FragmentActivity) app.signIn("9811500061");
            WithdrawFragment form = openWithdrawForm(dashboard);
            // The settings turn the second kind on; the terms cap the amount at 30% of 250.
            assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/withdrawal/terms-conditions"));
            View view = form.requireView();
            assertEquals(View.VISIBLE, view.findViewById(R.id.rb_bank).getVisibility());
            assertTrue(((TextView) view.findViewById(R.id.tv_max_withdraw_amount)).getText().toString().contains("75.0"));
            assertEquals("9811500061", ((EditText) view.findViewById(R.id.et_paytm_number)).getText().toString().replace("+91", ""));

            ((EditText) view.findViewById(R.id.et_paytm_number)).setText("5811500061");
            ((EditText) view.findViewById(R.id.et_amount)).setText("500");
            view.findViewById(R.id.btn_withdraw).performClick();
            assertEquals(dashboard.getString(R.string.invalid_phone_number), ShadowToast.getTextOfLatestToast());

            ((EditText) view.findViewById(R.id.et_paytm_number)).setText("9811500061");
            app.settle();
            view.findViewById(R.id.btn_withdraw).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            assertTrue(((TextView) confirm.findViewById(R.id.txtReceivePayTMAmount)).getText().toString().endsWith("490.00"));
        } finally {
            store.withdrawalPercent = percent;
            store.withdrawalKindsOn.remove(2);
        }
    }

    @Test
    public void withdrawFormRefusesAnAmountThatIsNotANumberTest() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9811500064");
        View view = openWithdrawForm(dashboard).requireView();

        // A lone decimal point is refused like an empty amount, and no confirmation opens.
        ((EditText) view.findViewById(R.id.et_paytm_number)).setText("9811500064");
        ((EditText) view.findViewById(R.id.et_amount)).setText(".");
        view.findViewById(R.id.btn_withdraw).performClick();
        assertEquals(dashboard.getString(R.string.please_enter_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inviteScreenListsThePhoneBookAndSendsTheTickedContactTest() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(ChatTest.PhoneBook.class, android.provider.ContactsContract.AUTHORITY);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_CONTACTS);
        android.app.Activity dashboard = app.signIn("9811500062");
        dashboard.startActivity(new Intent(dashboard, InviteFriendsActivity.class));
        InviteFriendsActivity invite = (InviteFriendsActivity) app.settle();
        RecyclerView list = invite.findViewById(R.id.recycler_view);
        for (int i = 0; i < 50 && list.getAdapter() == null; i++) {
            Thread.sleep(100);
            app.settle();
        }
        assertEquals(ChatTest.PHONE_BOOK.length, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Nothing ticked: the invite is refused.
        invite.findViewById(R.id.tv_invite).performClick();
        assertEquals(invite.getString(R.string.no_contact_selected), ShadowToast.getTextOfLatestToast());
        app.settle();

        View row = list.getChildAt(2);
        row.findViewById(R.id.parent_layout).performClick();
        assertEquals(1, invite.selectedCount);
        invite.findViewById(R.id.tv_invite).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.settle();
        Store store = AppDriver.server().store();
        long user = store.usersByPhone.get("+919811500062").id;
        assertEquals(java.util.List.of(ChatTest.PHONE_BOOK[2][1]), store.invitedNumbers.get(user));
    }

    @Test
    public void postCommentsAndLikersPagesListWhatTheServerHoldsTest() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9811500063");
        Store store = AppDriver.server().store();
        Store.User me = store.usersByPhone.get("+919811500063");
        Store.Post post = store.addPost(me, "Sunrise at the lake", "IMAGE", "http://127.0.0.1/none.jpg", "SHARE_BOARD_IMAGE", 0);
        Store.Comment comment = new Store.Comment();
        comment.id = 77;
        comment.author = me;
        comment.text = "Lovely colours";
        post.comments.add(comment);
        post.likedBy.add(me.id);

        CommentListFragment comments = new CommentListFragment();
        Bundle args = new Bundle();
        args.putSerializable("DETAIL_OBJECT", new com.google.gson.Gson().fromJson(
                "{\"commentdata\":[],\"postdata\":{\"videoDetail\":{\"data\":{\"id\":" + post.id + "}}}}",
                com.elrevik.common.models.WrapperPostDetail.class));
        comments.setArguments(args);
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, comments).commitNow();
        app.settle();
        RecyclerView list = comments.requireView().findViewById(R.id.rv_recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(AppDriver.visibleTexts(list).toString(), AppDriver.visibleTexts(list).contains("Lovely colours"));

        UserListFragment likers = openLikers(dashboard, post);
        assertTrue(AppDriver.server().log.contains("GET /PayBoard/rest/content/getUserWhoLikedContent/" + post.id + "/0"));
        RecyclerView users = likers.requireView().findViewById(R.id.recycler_view);
        assertEquals(1, users.getAdapter().getItemCount());
    }

    /** A likers page whose next page fails offline offers retry; back online, retry lists each liker once. */
    @Test
    public void likersPageRetryListsEachLikerOnceTest() throws Exception {
        FragmentActivity dashboard = (FragmentActivity) app.signIn("9811500069");
        Store store = AppDriver.server().store();
        Store.User me = store.usersByPhone.get("+919811500069");
        Store.Post post = store.addPost(me, "Evening tea", "IMAGE", "http://127.0.0.1/none.jpg", "SHARE_BOARD_IMAGE", 0);
        post.likedBy.add(me.id);

        UserListFragment likers = openLikers(dashboard, post);
        RecyclerView users = likers.requireView().findViewById(R.id.recycler_view);
        assertEquals(1, users.getAdapter().getItemCount());

        try {
            // The next page, as scrolling down asks for it.
            AppDriver.setOnline(false);
            likers.loadUsers(post.id);
            assertEquals(View.VISIBLE, likers.requireView().findViewById(R.id.rl_retry).getVisibility());
        } finally {
            AppDriver.setOnline(true);
        }
        likers.requireView().findViewById(R.id.btn_retry).performClick();
        app.settle();
        assertEquals(1, users.getAdapter().getItemCount());
    }

    /** The withdraw form over the dashboard, for earnings of 250 and a Paytm charge of 2%. */
    private WithdrawFragment openWithdrawForm(FragmentActivity dashboard) throws Exception {
        WithdrawFragment form = new WithdrawFragment();
        Bundle args = new Bundle();
        args.putDouble("TOTAL_EARNINGS", 250);
        args.putDouble("PAYTM_CHARGE_PERCENTAGE", 2);
        form.setArguments(args);
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
        app.settle();
        return form;
    }

    /** The likers page of the post, in place of what the dashboard shows. */
    private UserListFragment openLikers(FragmentActivity dashboard, Store.Post post) throws Exception {
        UserListFragment likers = new UserListFragment();
        Bundle likeArgs = new Bundle();
        likeArgs.putLong("postId", post.id);
        likeArgs.putStringArrayList("userLikeList", new java.util.ArrayList<>());
        likers.setArguments(likeArgs);
        dashboard.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, likers).commitNow();
        app.settle();
        return likers;
    }
}
