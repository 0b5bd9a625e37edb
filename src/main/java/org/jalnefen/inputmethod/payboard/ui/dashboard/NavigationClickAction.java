/*
 * Performs a navigation action when a carousel card or a profile entry is activated; kind, fixed
 * at construction, selects the case and target is cast to the matching screen. Kind 0 logs the
 * card's event and either opens its click URL in an app chooser or wraps the card data in a
 * MiniAppModel and opens it as a mini app. The other kinds log a profile event and show the user
 * profile dialog only when the screen's flag is clear, then set that flag. Either way they post a
 * task two seconds later on a new Handler.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.money91.R;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.utils.UserPrefs;

import chat.ui.adapters.DispatchRunnable;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.lock_ads_board.LockScreenActivity;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import app.profile.UserProfileDialogFragment;
import resources.ResourceUtils;
import app.media.DelayedTask;

public final class NavigationClickAction implements ActionListener {
    // Selects which screen's click handling runs.
    public final int kind;
    /**
     * A CarouselItemFragment for kind 0, a DashBoardActivity for kind 1 and an
     * OneAppWebViewActivity otherwise; a mismatch fails the cast.
     */
    public final Object target;

    public NavigationClickAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // ActionListener
    public final void perform() {
        switch (this.kind) {
            case 0:
                if (((CarouselItemFragment) this.target).getActivity() != null) {
                    CarouselItemFragment carouselItemFragment = (CarouselItemFragment) this.target;
                    if (!TextUtils.isEmpty(carouselItemFragment.carouselDto.getEventName())) {
                        PayBoardIndicApplication.logFirebaseEvent(((CarouselItemFragment) this.target).carouselDto.getEventName());
                    }
                    // getAppId is unboxed here, so a null app id throws NullPointerException.
                    // Cards with app id 148 take the external-link path instead of the mini-app
                    // path.
                    if (((CarouselItemFragment) this.target).carouselDto.getAppId().longValue() == 148) {
                        Context requireActivity = ((CarouselItemFragment) this.target).getActivity();
                        String clickUrl = ((CarouselItemFragment) this.target).carouselDto.getClickUrl();
                        if (!TextUtils.isEmpty(clickUrl)) {
                            // The chooser lets the user pick which app handles the URL; an empty
                            // URL starts nothing but still reaches the lock-screen check.
                            Intent createChooser = Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(clickUrl)), ResourceUtils.getString(R.string.select_app_, requireActivity));
                            createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            requireActivity.startActivity(createChooser);
                        }
                        // Over the lock screen, the hosting LockScreenActivity is closed after the
                        // link is launched.
                        if (((CarouselItemFragment) this.target).getActivity() instanceof LockScreenActivity) {
                            ((CarouselItemFragment) this.target).getActivity().finish();
                            return;
                        }
                        return;
                    }
                    // Every other card is copied field by field into a MiniAppModel. The
                    // application name fills both name and display name, and the click URL becomes
                    // the application URL.
                    MiniAppModel miniAppModel = new MiniAppModel();
                    miniAppModel.setIconImageURL(((CarouselItemFragment) this.target).carouselDto.getAppIconUrl());
                    miniAppModel.setName(((CarouselItemFragment) this.target).carouselDto.getApplicationName());
                    miniAppModel.setApplicationURL(((CarouselItemFragment) this.target).carouselDto.getClickUrl());
                    miniAppModel.setDescription(((CarouselItemFragment) this.target).carouselDto.getDescription());
                    miniAppModel.setDisplayName(((CarouselItemFragment) this.target).carouselDto.getApplicationName());
                    miniAppModel.setId(((CarouselItemFragment) this.target).carouselDto.getAppId());
                    miniAppModel.setClassName(((CarouselItemFragment) this.target).carouselDto.getClassName());
                    miniAppModel.setPackageName(((CarouselItemFragment) this.target).carouselDto.getPackageName());
                    miniAppModel.setDataMap(((CarouselItemFragment) this.target).carouselDto.getDataMap());
                    AppUtils.openMiniApp(((CarouselItemFragment) this.target).getActivity(), miniAppModel, false, true);
                    return;
                }
                return;
            case 1:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) this.target;
                boolean autoOpen = DashBoardActivity.autoOpenEnabled;
                PayBoardIndicApplication.logFirebaseEvent("my_profile_from_navigation");
                // flagPending is set right after show. While it stays true, repeated taps skip the
                // dialog but still post another delayed task.
                if (!dashBoardActivity.flagPending) {
                    UserProfileDialogFragment userProfileDialogFragment = new UserProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    UserPrefs.getInstance();
                    // The dialog receives the XMPP id stored in the user preferences, under the
                    // argument key XMPP_ID.
                    bundle.putString("XMPP_ID", UserPrefs.getXmppId(PayBoardIndicApplication.getInstance()));
                    userProfileDialogFragment.setArguments(bundle);
                    userProfileDialogFragment.show(dashBoardActivity.getSupportFragmentManager(), "openProfileDialog");
                    dashBoardActivity.flagPending = true;
                }
                // The delayed task is posted on every tap, whether or not the dialog was shown; a
                // Handler built without a looper argument uses the calling thread's looper.
                new Handler().postDelayed(new DispatchRunnable(dashBoardActivity, 11), 2000);
                return;
            // Same flow as kind 1 for the web-view activity, with its isRetrying flag as the guard
            // and DelayedTask in place of DispatchRunnable.
            default:
                OneAppWebViewActivity oneAppWebViewActivity = (OneAppWebViewActivity) this.target;
                PayBoardIndicApplication.logFirebaseEvent("my_profile_from_navigation");
                if (!oneAppWebViewActivity.isRetrying) {
                    UserProfileDialogFragment userProfileDialogFragment = new UserProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    UserPrefs.getInstance();
                    bundle.putString("XMPP_ID", UserPrefs.getXmppId(PayBoardIndicApplication.getInstance()));
                    userProfileDialogFragment.setArguments(bundle);
                    userProfileDialogFragment.show(oneAppWebViewActivity.getSupportFragmentManager(), "openProfileDialog");
                    oneAppWebViewActivity.isRetrying = true;
                }
                new Handler().postDelayed(new DelayedTask(oneAppWebViewActivity, 2), 2000);
                return;
        }
    }
}
