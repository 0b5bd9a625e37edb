/*
 * Serves every click target of a NetworkEarningFragment through one listener class, choosing the
 * action from the tag given at construction. Tags 1 and 3 log different events and then reload
 * with true. Tag 2 reloads with false and logs nothing. Tags 4 and 5 both copy the user's referral
 * code, tag 0 closes the host activity, and any other tag shares the app.
 */
package app.network;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

public final class NetworkClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; any value outside 0 to 5 falls to the share action.
     */
    public final int $tag;
    public final NetworkEarningFragment fragment;

    public NetworkClickListener(NetworkEarningFragment fragment, int tag) {
        this.$tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.$tag;
        NetworkEarningFragment networkEarningFragment = this.fragment;
        switch (tag) {
            case 0:
                // Throws NullPointerException if the listener was built without a fragment; every
                // branch repeats this check before using it.
                Intrinsics.checkNotNullParameter(networkEarningFragment, "this$0");
                Activity activity = networkEarningFragment.getActivity();
                // A detached fragment has no activity, so the click does nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(networkEarningFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("refresh_in_pay91_network");
                networkEarningFragment.loadData(true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(networkEarningFragment, "this$0");
                networkEarningFragment.loadData(false);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(networkEarningFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("refresh_in_my_network");
                networkEarningFragment.loadData(true);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(networkEarningFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("mynetwork_screen_copy_referral_code");
                // The referral code is read from UserPrefs with the fragment's context at click
                // time, not when the listener was created.
                AppUtils.copyToClipboard(networkEarningFragment.getContext(), UserPrefs.getInstance().getReferralCode(networkEarningFragment.getContext()));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(networkEarningFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("mynetwork_screen_copy_referral_code");
                AppUtils.copyToClipboard(networkEarningFragment.getContext(), UserPrefs.getInstance().getReferralCode(networkEarningFragment.getContext()));
                return;
            default:
                Intrinsics.checkNotNullParameter(networkEarningFragment, "this$0");
                PayBoardIndicApplication.logFirebaseEvent("mynetwork_screen_share_referral_code");
                // The share branch logs its own event and passes getActivity(), which is null for
                // a detached fragment, straight to AppUtils.shareApp.
                AppUtils.shareApp(networkEarningFragment.getActivity());
                return;
        }
    }
}
