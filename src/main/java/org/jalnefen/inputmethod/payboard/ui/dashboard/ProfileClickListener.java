/*
 * One click listener serves three adapters, chosen by kind. The adapter and the row's data arrive
 * as general types and are cast inside each branch. Kind 0 opens the help video of a home item.
 * The other kinds build a UserProfileDialogFragment carrying the user's XMPP id and show it in
 * whichever listed activity hosts the adapter, then set the adapter's flag true and post a
 * DispatchRunnable to run two seconds later. The caller must pair each kind with the matching
 * adapter and data types, or the casts throw ClassCastException.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.UserProfileDialogFragment;
import chat.ui.adapters.DispatchRunnable;

import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.app_home.AppHomeDTO;

import java.io.Serializable;

import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.DetailFragmentActivity;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.MediaGroupListActivity;
import org.jalnefen.inputmethod.payboard.ui.news.NewsActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class ProfileClickListener implements View.OnClickListener {
    // 0 plays the help video, 1 and any other value open the user's profile
    public final int kind;

    /**
     * Holds the row's item: an AppHomeDTO for kind 0 and a UserLiteModel for every other kind.
     */
    public final Serializable data;
    public final RecyclerView.Adapter adapter;

    public ProfileClickListener(RecyclerView.Adapter adapter, Serializable serializable, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.data = serializable;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Serializable serializable = this.data;
        RecyclerView.Adapter adapter = this.adapter;
        switch (i) {
            case 0:
                // Kind 0 needs a HomeFragmentAdapter and an AppHomeDTO; the video opens with the
                // adapter's context.
                HomeFragmentAdapter homeFragmentAdapter = (HomeFragmentAdapter) adapter;
                AppHomeDTO appHomeDTO = (AppHomeDTO) serializable;
                AppUtils.openHelpVideo(homeFragmentAdapter.context, appHomeDTO.getHelpVideoId());
                return;
            case 1:
                LikeListAdapter likeListAdapter = (LikeListAdapter) adapter;
                UserLiteModel userLiteModel = (UserLiteModel) serializable;
                // The dialog opens only while selectable is false, and it is set true right after.
                // Quick repeated taps therefore open a single dialog.
                if (!likeListAdapter.selectable) {
                    UserProfileDialogFragment userProfileDialogFragment = new UserProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("XMPP_ID", userLiteModel.getXmppUserId());
                    userProfileDialogFragment.setArguments(bundle);
                    Context context = likeListAdapter.context;
                    // The host checks are separate ifs, not else-if, so the context is tested
                    // against each type. A context matching none leaves the dialog unshown, yet
                    // the flag is still set.
                    if (context instanceof DetailFragmentActivity) {
                        userProfileDialogFragment.show(((DetailFragmentActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    if (context instanceof LockScreenActivity) {
                        userProfileDialogFragment.show(((LockScreenActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    if (context instanceof NewsActivity) {
                        userProfileDialogFragment.show(((NewsActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    likeListAdapter.selectable = true;
                    // Handler() with no looper binds to the calling thread's looper. It runs a
                    // DispatchRunnable, given this listener and 15, after 2000 ms.
                    new Handler().postDelayed(new DispatchRunnable(this, 15), 2000L);
                }
                return;
            default:
                UserListAdapter userListAdapter = (UserListAdapter) adapter;
                UserLiteModel userLiteModel2 = (UserLiteModel) serializable;
                // Same guard, using the enabled flag. The host list here also covers
                // DashBoardActivity and MediaGroupListActivity, and leaves out NewsActivity.
                if (!userListAdapter.enabled) {
                    UserProfileDialogFragment userProfileDialogFragment = new UserProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("XMPP_ID", userLiteModel2.getXmppUserId());
                    userProfileDialogFragment.setArguments(bundle);
                    Context context = userListAdapter.context;
                    if (context instanceof DashBoardActivity) {
                        userProfileDialogFragment.show(((DashBoardActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    if (context instanceof MediaGroupListActivity) {
                        userProfileDialogFragment.show(((MediaGroupListActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    if (context instanceof DetailFragmentActivity) {
                        userProfileDialogFragment.show(((DetailFragmentActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    if (context instanceof LockScreenActivity) {
                        userProfileDialogFragment.show(((LockScreenActivity) context).getSupportFragmentManager(), "openProfileDialog");
                    }
                    userListAdapter.enabled = true;
                }
                // Unlike kind 1, this branch posts the delayed runnable (given 17) on every click,
                // including clicks the guard ignored.
                new Handler().postDelayed(new DispatchRunnable(this, 17), 2000L);
                return;
        }
    }
}
