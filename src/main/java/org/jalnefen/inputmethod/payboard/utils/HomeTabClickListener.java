/*
 * Handles taps on home-screen actions, with the int action fixed at construction choosing what
 * onClick does. Most branches log a Firebase event, then start GenericActivityForFragment with a
 * "FRAGMENT_TO_OPEN" extra, open an omni card through AppUtils3, or ask the dashboard's current
 * HomeParentFragment to openTab. The tab branches switch tabs only when the context is a
 * DashBoardActivity whose navFragmentHost currently holds a HomeParentFragment. Otherwise they
 * fall back to AppUtils3.showMessage with a branch-specific first argument.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elrevik.common.models.app_home.HomeTabEnum;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.adda91.Adda91Activity;
import org.jalnefen.inputmethod.payboard.customwidgets.ElasticAction;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashboardFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;

public final class HomeTabClickListener implements View.OnClickListener {

    /**
     * Several branches do nothing unless this is an Activity, so a listener built with an
     * application context makes those taps silent.
     */
    public final Context context;

    /**
     * Values 0 to 18 have their own branch; any other value, negatives included, runs the default
     * invitation screen.
     */
    public final int action;

    public HomeTabClickListener(Context context, int action){
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                // No instanceof or null check here, so the context is passed to shareApp as given.
                PayBoardIndicApplication.logFirebaseEvent("active_inactive_share_referral_code");
                AppUtils.shareApp(context);
            }
            case 1 -> {
                // Copies the wallet private key to the clipboard, marked sensitive so the system
                // and keyboards neither show nor suggest it.
                AppUtils3.Companion.copyToClipboard(context, app.checks.AesDecryptor.getWalletKey(context), true);
            }
            case 2 -> {
                if (context instanceof Activity) {
                    // Does nothing for a non-Activity context; request code 202 differs from the
                    // 203 that action 11 passes.
                    AppUtils3.Companion.requestDeviceCredential((Activity) context, 202);
                }
            }
            case 3 -> {
                // This event is logged before the Activity check, and an Activity context then
                // also logs SPEND_TAB_HOME_ACTION, so one tap records two events.
                PayBoardIndicApplication.logFirebaseEvent("GAME_TAB_HOME_ACTION");
                if (context != null && context instanceof Activity) {
                    PayBoardIndicApplication.logFirebaseEvent("SPEND_TAB_HOME_ACTION");
                    if (context instanceof DashBoardActivity) {
                        DashboardFragment dashboardFragment = ((DashBoardActivity) context).navFragmentHost;
                        if (dashboardFragment != null) {
                            Fragment fragment = dashboardFragment.currentFragment;
                            if (fragment instanceof HomeParentFragment) {
                                ((HomeParentFragment) fragment).openTab(HomeTabEnum.REDEEM.getValue(), 2, null);
                                return;
                            }
                        }
                    }
                    // Reached when the context is an Activity but not showing the dashboard's home
                    // fragment; the message is shown with the application instance, not the
                    // context.
                    AppUtils3.showMessage(HomeTabEnum.REDEEM.getValue(), PayBoardIndicApplication.getInstance());
                }
            }

            case 4 -> {
                if (context instanceof Activity) {
                    // The event name says earn, but the tab opened below is PAY.
                    PayBoardIndicApplication.logFirebaseEvent("EARN_TAB_HOME_ACTION");
                    if (context != null && context instanceof DashBoardActivity) {
                        DashboardFragment dashboardFragment = ((DashBoardActivity) context).navFragmentHost;
                        if (dashboardFragment != null) {
                            Fragment fragment = dashboardFragment.currentFragment;
                            if (fragment instanceof HomeParentFragment) {
                                ((HomeParentFragment) fragment).openTab(HomeTabEnum.PAY.getValue(), 0, null);
                                return;
                            }
                        }
                    }
                    // Same fallback code 0 as action 5, shown through the application instance.
                    AppUtils3.showMessage(0, PayBoardIndicApplication.getInstance());
                }
            }
            case 5 -> {
                if (context instanceof Activity) {
                    // Same lookup as action 4, but it opens the PLAY tab.
                    PayBoardIndicApplication.logFirebaseEvent("PLAY_TAB_HOME_ACTION");
                    if (context != null && context instanceof DashBoardActivity) {
                        DashboardFragment dashboardFragment = ((DashBoardActivity) context).navFragmentHost;
                        if (dashboardFragment != null) {
                            Fragment fragment = dashboardFragment.currentFragment;
                            if (fragment instanceof HomeParentFragment) {
                                ((HomeParentFragment) fragment).openTab(HomeTabEnum.PLAY.getValue(), 0, null);
                                return;
                            }
                        }
                    }
                    AppUtils3.showMessage(0, PayBoardIndicApplication.getInstance());
                }
            }

            case 6 -> {
                if (context instanceof Activity) {
                    PayBoardIndicApplication.logFirebaseEvent("MY_NETWORK_TAB_HOME_ACTION");
                    // Opens the refer screen directly with openShare set; unlike the tab actions,
                    // it neither looks at the dashboard nor shows a fallback message.
                    Intent intent = new Intent(context, GenericActivityForFragment.class);
                    intent.putExtra("FRAGMENT_TO_OPEN", "ReferEarnFragment");
                    intent.putExtra("openShare", true);
                    context.startActivity(intent);

                }
            }

            case 7 -> {
                if (context instanceof Activity) {
                    // Opens TRADE with fallback code 2; action 18 does the same but needs no
                    // Activity and shows the fallback through the context.
                    PayBoardIndicApplication.logFirebaseEvent("TRADE_TAB_HOME_ACTION");
                    if (context != null && context instanceof DashBoardActivity) {
                        DashboardFragment dashboardFragment = ((DashBoardActivity) context).navFragmentHost;
                        if (dashboardFragment != null) {
                            Fragment fragment = dashboardFragment.currentFragment;
                            if (fragment instanceof HomeParentFragment) {
                                ((HomeParentFragment) fragment).openTab(HomeTabEnum.TRADE.getValue(), 0, null);
                                return;
                            }
                        }
                    }
                    AppUtils3.showMessage(2, PayBoardIndicApplication.getInstance());
                }
            }

            case 8 -> {
                if (context != null && context instanceof Activity) {
                    // REDEEM again, but with 0 as the second argument to openTab and fallback code
                    // 1, unlike action 3.
                    PayBoardIndicApplication.logFirebaseEvent("SPEND_TAB_HOME_ACTION");
                    if (context instanceof DashBoardActivity) {
                        DashboardFragment dashboardFragment = ((DashBoardActivity) context).navFragmentHost;
                        if (dashboardFragment != null) {
                            Fragment fragment = dashboardFragment.currentFragment;
                            if (fragment instanceof HomeParentFragment) {
                                ((HomeParentFragment) fragment).openTab(HomeTabEnum.REDEEM.getValue(), 0, null);
                                return;
                            }
                        }
                    }
                    AppUtils3.showMessage(1, PayBoardIndicApplication.getInstance());
                }
            }

            case 9 -> {
                // Plays the press animation on the tapped view before logging and opening the
                // phone-number payment screen.
                ElasticAction.showElasticAction(v);
                PayBoardIndicApplication.logFirebaseEvent("clicked_pay_phone_number");
                Intent intent = new Intent(context, GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "PayPhoneNumberFragment");
                context.startActivity(intent);
            }
            case 10 -> {
                ElasticAction.showElasticAction(v);
                PayBoardIndicApplication.logFirebaseEvent("clicked_on_pay_upi");
                // The third argument to openOmniCard is null here and for action 13.
                AppUtils3.Companion.openOmniCard(context, "UPI_PAY", null);
            }
            case 11 -> {
                if (context != null && context instanceof Activity) {
                    // The credential prompt, with code 203, is requested only when a fiat-wallet
                    // URL is already stored in UserPrefs; otherwise the tap does nothing.
                    if (UserPrefs.getInstance().getAddToFiatWalletUrl(context) != null) {
                        AppUtils3.Companion.requestDeviceCredential((Activity) context, 203);
                    }
                }
            }
            case 12 -> {
                if (context != null) {
                    Intent intent = new Intent(context, GenericActivityForFragment.class);
                    intent.putExtra("FRAGMENT_TO_OPEN", "LeaderBoardForPay91");
                    context.startActivity(intent);
                    // Actions 12 and 14 log after startActivity, while the other branches log
                    // first.
                    PayBoardIndicApplication.logFirebaseEvent("clicked_on_pay_leaderboard");
                }

            }
            case 13 -> {
                if (context != null) {
                    PayBoardIndicApplication.logFirebaseEvent("clicked_on_pay_transaction");
                    AppUtils3.Companion.openOmniCard(context, "HISTORY", null);
                }
            }
            case 14 -> {
                if (context != null) {
                    Intent intent = new Intent(context, GenericActivityForFragment.class);
                    intent.putExtra("FRAGMENT_TO_OPEN", "MyNetworkForPay91");
                    // The for_pay flag goes with the network screen so it is opened in its pay
                    // variant.
                    intent.putExtra("for_pay", true);
                    context.startActivity(intent);
                    PayBoardIndicApplication.logFirebaseEvent("clicked_on_pay_mynetwork");
                }
            }

            case 15 -> {
                if (context != null) {
                    Intent myIntent = new Intent(context, Adda91Activity.class);
                    // CLEAR_TOP brings an existing Adda91Activity in the task to the front by
                    // finishing the activities above it, and NEW_TASK allows the start from a
                    // non-Activity context.
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myIntent);
                    PayBoardIndicApplication.logFirebaseEvent("clicked_on_earn_from_shop");
                }
            }
            case 16 -> {
                // Starts the group-creation screen with no null or Activity check on the context.
                PayBoardIndicApplication.logFirebaseEvent("CREATE_CHAT_GRP_HOME_ACTION");
                Intent intent = new Intent(context, GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "CreateChatGroup");
                context.startActivity(intent);
            }
            case 17 -> {
                // Logs before any check, and unlike actions 3 to 8 it needs only a
                // DashBoardActivity, not an Activity guard, to try the tab.
                PayBoardIndicApplication.logFirebaseEvent("INVEST_TAB_HOME_ACTION");
                if (context != null && context instanceof DashBoardActivity) {
                    DashboardFragment dashboardFragment = ((DashBoardActivity) context).navFragmentHost;
                    if (dashboardFragment != null) {
                        Fragment fragment = dashboardFragment.currentFragment;
                        if (fragment instanceof HomeParentFragment) {
                            ((HomeParentFragment) fragment).openTab(HomeTabEnum.INVEST.getValue(), 0, null);
                            return;
                        }
                    }
                }
                if (context != null) {
                    // Fallback code 3 is shown with the context itself rather than the application
                    // instance.
                    AppUtils3.showMessage(3, context);
                }
            }
            case 18 -> {
                // Logs the same TRADE_TAB_HOME_ACTION event as action 7, so the two taps cannot be
                // told apart in analytics.
                PayBoardIndicApplication.logFirebaseEvent("TRADE_TAB_HOME_ACTION");
                if (context != null && context instanceof DashBoardActivity) {
                    DashboardFragment dashboardFragment = ((DashBoardActivity) context).navFragmentHost;
                    if (dashboardFragment != null) {
                        Fragment fragment = dashboardFragment.currentFragment;
                        if (fragment instanceof HomeParentFragment) {
                            ((HomeParentFragment) fragment).openTab(HomeTabEnum.TRADE.getValue(), 0, null);
                            return;
                        }
                    }
                }
                if (context != null) {
                    AppUtils3.showMessage(2, context);
                }
            }
            default -> {
                // Any unmatched action lands here, e.g. 19 or -1, and opens the appInvitation
                // screen.
                PayBoardIndicApplication.logFirebaseEvent("GIFT_ROVI_HOME_ACTION");
                Intent intent = new Intent(context, GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "appInvitation");
                context.startActivity(intent);
            }
        }
    }
}
