/*
 * Handles taps on the home dashboard list by switching on an action id fixed when the listener is
 * built, so one listener type serves many clickable elements. Each branch reads what it needs from
 * the shared HomeFragmentAdapter at click time: its context for starting activities and dialogs,
 * its fragment for reaching the parent HomeParentFragment's tabs, its viewHolderCallback for the
 * hosting HomeFragment, and its invitedContact. Several branches start GenericActivityForFragment
 * with a FRAGMENT_TO_OPEN name or EarningActivity with a wallet history type, and many log an
 * event through PayBoardIndicApplication.logEvent. Activities started for a result report back to
 * the fragment or activity that started them, keyed by request code.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bridge.ResolutionResultListener;

import com.money91.R;
import com.elrevik.common.models.PhoneContact;
import com.elrevik.common.models.app_home.HomeTabEnum;
import com.elrevik.common.models.wallet.WalletHistoryType;
import com.elrevik.common.utils.AppConstants;
import com.elrevik.common.utils.UserPrefs;
import com.elrevik.common.utils.WalletTypes;

import resources.ResourceUtils;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.GenericActivityForFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.EarningActivity;
import org.jalnefen.inputmethod.payboard.ui.miniapp_help.MiniAppHelpActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.Task;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 through 25 each have their own case, and any other
     * value, negatives included, falls to the default branch that removes the permission card.
     */
    public final int actionId;
    /**
     * Supplies the context, fragment, callback and contact that each branch uses; they are read
     * when the click happens, so a branch sees the adapter's current values, not those at
     * construction.
     */
    public final HomeFragmentAdapter adapter;

    @Override
    public final void onClick(View view) {
        final int actionId = this.actionId;
        final HomeFragmentAdapter adapter = this.adapter;
        // Each action id stands for one clickable element of the home list.
        switch(actionId) {
            case 0:
                throw null;
            case 1:
                // The event is logged before the intent is built, so it is recorded even if
                // starting the activity fails.
                PayBoardIndicApplication.logEvent("network_card_open_referearn");
                final Context context = adapter.context;
                final Intent intent = new Intent(context, (Class)GenericActivityForFragment.class);
                intent.putExtra("FRAGMENT_TO_OPEN", "ReferEarnFragment");
                // FLAG_ACTIVITY_NEW_TASK is needed because adapter.context may not be an Activity,
                // and starting an activity from a non-Activity context without it throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // An existing GenericActivityForFragment above which this one sits is reused and
                // the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            case 2:
                // Nothing happens unless a context exists and a fiat wallet URL is stored; the URL
                // is only null-checked here and not otherwise used.
                if (adapter.context != null) {
                    UserPrefs.getInstance().getClass();
                    final String addToFiatWalletUrl = UserPrefs.getAddToFiatWalletUrl(adapter.context);
                    if (addToFiatWalletUrl != null) {
                        final Fragment fragment = adapter.fragment;
                        if (fragment != null) {
                            final KeyguardManager keyguardManager = (KeyguardManager)fragment.getActivity().getSystemService("keyguard");
                            // With a secure lock screen, the user is asked to confirm the device
                            // credential, and the outcome reaches the fragment's onActivityResult
                            // under request code 203; if isDeviceSecure is false, nothing is
                            // started. Without a secure lock screen, a dialog asks the user to set
                            // one, and ActionListener2(fragment, 1) handles its action.
                            if (keyguardManager.isKeyguardSecure()) {
                                if (keyguardManager.isDeviceSecure()) {
                                    fragment.startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("", (CharSequence)null), 203);
                                }
                            }
                            else {
                                DialogUtils.showSecurityShieldDialog(fragment.getActivity(), ResourceUtils.getString(R.string.enable_security, fragment.getActivity()), ResourceUtils.getString(R.string.security_title, fragment.getActivity()), ResourceUtils.getString(R.string.set_device_lock, fragment.getActivity()), AppConstants.ResultType.SECURITY, new ActionListener2(fragment, 1));
                            }
                        }
                    }
                }
                return;
            case 3:
                final DashBoardDataCallback viewHolderCallback = adapter.viewHolderCallback;
                if (viewHolderCallback != null) {
                    // viewHolderCallback.activity is cast to HomeFragment, and the update check
                    // runs, and is logged, only once that fragment's ApiClient has been set.
                    final HomeFragment homeFragment = (HomeFragment)viewHolderCallback.activity;
                    if (homeFragment.ApiClient != null) {
                        PayBoardIndicApplication.logEvent("app_update_click");
                        // The result is routed to homeFragment with
                        // code 122.
                        final Task<AppUpdateInfo> updateTask = homeFragment.ApiClient.getAppUpdateInfo();
                        final ResolutionResultListener appsUpdateResultListener = new ResolutionResultListener(homeFragment, 1, 122);
                        // Only a success listener is attached, so a failed fetch of the update
                        // info produces no response in this branch.
                        updateTask.addOnSuccessListener(appsUpdateResultListener);
                    }
                }
                return;
            case 4:
                // The instanceof test alone already rejects a null parent; when the parent is
                // anything other than HomeParentFragment, the tap is ignored, otherwise the redeem
                // tab opens at index 0.
                if (adapter.fragment != null && adapter.fragment.getParentFragment() != null && adapter.fragment.getParentFragment() instanceof HomeParentFragment) {
                    ((HomeParentFragment)adapter.fragment.getParentFragment()).openRedeemTab(0);
                }
                return;
            case 5:
                if (adapter.context != null) {
                    final PayBoardIndicApplication instance4 = PayBoardIndicApplication.getInstance();
                    // The intent is built from the application instance but started from
                    // adapter.context. CLEAR_TOP brings an existing EarningActivity forward and
                    // closes those above it, and the extra requests the ROVI_TOKEN history by its
                    // enum name.
                    final Intent intent2 = new Intent((Context)instance4, (Class)EarningActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("WALLET_HISTORY_TYPE", WalletHistoryType.ROVI_TOKEN.name());
                    adapter.context.startActivity(intent2);
                    PayBoardIndicApplication.logEvent("wallet_from_home");
                }
                return;
            case 6:
                // If the fixed package is installed, it is launched; otherwise an ACTION_VIEW
                // intent opens its Google Play store page. The event is logged in both branches.
                if (AppUtils.isPackageInstalled(adapter.context, "com.kb91")) {
                    AppUtils.launchPackage(adapter.context, "com.kb91");
                }
                else {
                    final Intent intent3 = new Intent("android.intent.action.VIEW");
                    intent3.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.kb91"));
                    adapter.context.startActivity(intent3);
                }
                PayBoardIndicApplication.logEvent("OPEN_KB_FROM_HOME_MESSAGING");
                return;
            case 7:
                // No launch flags are added here, unlike case 1, so a new screen instance is
                // pushed on top of the current one.
                final Intent intent4 = new Intent(adapter.context, (Class)GenericActivityForFragment.class);
                intent4.putExtra("FRAGMENT_TO_OPEN", "CommunityCategoryFragment");
                adapter.context.startActivity(intent4);
                return;
            case 8:
                // Uses the same parent check as the redeem branch and opens the TRADE tab with 0
                // and no URL; case 9 does the same with the INVEST tab value.
                if (adapter.fragment != null && adapter.fragment.getParentFragment() != null && adapter.fragment.getParentFragment() instanceof HomeParentFragment) {
                    ((HomeParentFragment)adapter.fragment.getParentFragment()).openTab(HomeTabEnum.TRADE.getValue(), 0, null);
                }
                return;
            case 9:
                if (adapter.fragment != null && adapter.fragment.getParentFragment() != null && adapter.fragment.getParentFragment() instanceof HomeParentFragment) {
                    ((HomeParentFragment)adapter.fragment.getParentFragment()).openTab(HomeTabEnum.INVEST.getValue(), 0, null);
                }
                return;
            case 10:
                // Builds the four explanation lines, in display order, from string resources and
                // shows them under the minting-power title; case 11 uses the same dialog method
                // with the time-spent strings and title.
                final java.util.ArrayList<String> mintingLines = new java.util.ArrayList<String>();
                mintingLines.add(ResourceUtils.getString(R.string.minting_1, adapter.context));
                mintingLines.add(ResourceUtils.getString(R.string.minting_2, adapter.context));
                mintingLines.add(ResourceUtils.getString(R.string.minting_3, adapter.context));
                mintingLines.add(ResourceUtils.getString(R.string.minting_4, adapter.context));
                DialogUtils.showMintingPowerDialog(adapter.context, (java.util.ArrayList)mintingLines, ResourceUtils.getString(R.string.what_is_minting_power, adapter.context));
                return;
            case 11:
                final java.util.ArrayList<String> timeSpentLines = new java.util.ArrayList<String>();
                timeSpentLines.add(ResourceUtils.getString(R.string.time_spent_1, adapter.context));
                timeSpentLines.add(ResourceUtils.getString(R.string.time_spent_2, adapter.context));
                timeSpentLines.add(ResourceUtils.getString(R.string.time_spent_3, adapter.context));
                timeSpentLines.add(ResourceUtils.getString(R.string.time_spent_4, adapter.context));
                DialogUtils.showMintingPowerDialog(adapter.context, (java.util.ArrayList)timeSpentLines, ResourceUtils.getString(R.string.what_is_time_spent, adapter.context));
                return;
            case 12:
                final PhoneContact invitedContact = adapter.invitedContact;
                // Both the contact and its number must be non-null; the whole PhoneContact object,
                // not just the number, is passed as the "phoneContact" extra to the opened
                // fragment.
                if (invitedContact != null && invitedContact.getContactNo() != null) {
                    PayBoardIndicApplication.logEvent("EARN_ROVI_CONTACT_HOME_CLICK");
                    final Intent intent5 = new Intent(adapter.context, (Class)GenericActivityForFragment.class);
                    intent5.putExtra("FRAGMENT_TO_OPEN", "phoneContact");
                    intent5.putExtra("phoneContact", adapter.invitedContact);
                    intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    adapter.context.startActivity(intent5);
                }
                return;
            case 13:
                // Same destination, extra and flag as case 5, but the intent is built directly on
                // adapter.context and a different event is logged.
                final Intent intent6 = new Intent(adapter.context, (Class)EarningActivity.class);
                intent6.putExtra("WALLET_HISTORY_TYPE", WalletHistoryType.ROVI_TOKEN.name());
                intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                adapter.context.startActivity(intent6);
                PayBoardIndicApplication.logEvent("top_r_wallet_clecked");
                return;
            case 14:
                final Intent intent7 = new Intent(adapter.context, (Class)GenericActivityForFragment.class);
                intent7.putExtra("FRAGMENT_TO_OPEN", "BurnM91RewardFragment");
                adapter.context.startActivity(intent7);
                return;
            case 15:
                final Intent intent8 = new Intent(adapter.context, (Class)EarningActivity.class);
                // Here the history type is the literal "C91_WALLET" rather than a
                // WalletHistoryType enum name.
                intent8.putExtra("WALLET_HISTORY_TYPE", "C91_WALLET");
                intent8.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                adapter.context.startActivity(intent8);
                PayBoardIndicApplication.logEvent("top_m_wallet_clecked");
                return;
            case 16:
                PayBoardIndicApplication.logEvent("open_r_current");
                // This chain requires the context to be a DashBoardActivity whose navFragmentHost
                // exists; any missing link skips straight to the message below.
                if (adapter.context != null && adapter.context instanceof DashBoardActivity) {
                    final DashBoardActivity dashBoardActivity = (DashBoardActivity)adapter.context;
                    final DashboardFragment navFragmentHost = dashBoardActivity.navFragmentHost;
                    if (navFragmentHost != null) {
                        final Fragment currentFragment = navFragmentHost.currentFragment;
                        // The trade tab only opens when the dashboard's current fragment is the
                        // HomeParentFragment. In every other case the code falls through to
                        // AppUtils3.showMessage(2, ...).
                        if (currentFragment instanceof HomeParentFragment) {
                            UserPrefs.getInstance().getClass();
                            String s;
                            // The stored URL is read twice, once for the emptiness test and once
                            // for use. getString returns the default only when the key is absent,
                            // so the else branch serves a stored empty value: a stored "" makes
                            // TextUtils.isEmpty true, and s becomes the default URL.
                            if (!TextUtils.isEmpty(adapter.context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("CURRENT_MARKET_ROVI_TRADE_TAB_URL", "https://crypto.app-host.example/#/crypto-details/ROVI"))) {
                                UserPrefs.getInstance().getClass();
                                s = adapter.context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("CURRENT_MARKET_ROVI_TRADE_TAB_URL", "https://crypto.app-host.example/#/crypto-details/ROVI");
                            }
                            else {
                                s = "https://crypto.app-host.example/#/crypto-details/ROVI";
                            }
                            ((HomeParentFragment)dashBoardActivity.navFragmentHost.currentFragment).openTab(HomeTabEnum.TRADE.getValue(), 0, s);
                            return;
                        }
                    }
                }
                if (adapter.context != null) {
                    AppUtils3.showMessage(2, adapter.context);
                }
                return;
            case 17:
                // Logs, then shows group chat 233; cases 19 and 23 show the same chat without
                // logging, and case 24 uses 132.
                PayBoardIndicApplication.logEvent("open_m_current");
                AppUtils3.showGroupChat(233L, adapter.context);
                return;
            case 18:
                final DashBoardDataCallback viewHolderCallback2 = adapter.viewHolderCallback;
                if (viewHolderCallback2 != null) {
                    final HomeFragment homeFragment2 = (HomeFragment)viewHolderCallback2.activity;
                    // Runs only while the home fragment is attached to an activity, and the
                    // edit-profile screen is started through that fragment.
                    if (homeFragment2.getActivity() != null) {
                        PayBoardIndicApplication.logEvent("complete_profile_click");
                        final int initialState = HomeFragment.INITIAL_STATE;
                        final FragmentActivity activity = homeFragment2.getActivity();
                        final Intent intent9 = new Intent((Context)activity, (Class)GenericActivityForFragment.class);
                        intent9.putExtra("FRAGMENT_TO_OPEN", "EditProfileFragment");
                        homeFragment2.startActivity(intent9);
                    }
                }
                return;
            case 19:
                AppUtils3.showGroupChat(233L, adapter.context);
                return;
            case 20:
                final Intent intent10 = new Intent(adapter.context, (Class)GenericActivityForFragment.class);
                intent10.putExtra("FRAGMENT_TO_OPEN", "BurnM91RewardFragment");
                adapter.context.startActivity(intent10);
                return;
            case 21:
                adapter.context.startActivity(new Intent(adapter.context, (Class)MiniAppHelpActivity.class));
                PayBoardIndicApplication.logEvent("mini_app_help");
                return;
            case 22:
                // walletType is set to FROM_HOME before the device-credential request with code
                // 202 is made, so the value is in place before any result of that request can
                // arrive.
                if (adapter.context instanceof DashBoardActivity) {
                    ((DashBoardActivity)adapter.context).walletType = WalletTypes.FROM_HOME;
                }
                final Activity activity = (Activity)adapter.context;
                AppUtils3.sharedHelper.requestDeviceCredential(activity, 202);
                return;
            case 23:
                AppUtils3.showGroupChat(233L, adapter.context);
                return;
            case 24:
                AppUtils3.showGroupChat(132L, adapter.context);
                return;
            case 25:
                // Clears appsFlyerDeeplink, toggles the parent's progress bar when a parent is
                // attached, then calls loadHomeData; an exception from any of these steps is
                // caught, and only its message is read.
                if (adapter.fragment != null) {
                    try {
                        adapter.fragment.appsFlyerDeeplink = null;
                        final HomeParentFragment homeParentFragment = (HomeParentFragment)adapter.fragment.getParentFragment();
                        if (homeParentFragment != null) {
                            homeParentFragment.toggleProgressBar();
                        }
                        adapter.fragment.loadHomeData();
                    }
                    catch (final Exception ex) {
                        ex.getMessage();
                    }
                }
                return;
            default:
                // Reached for any actionId not matched above: if the fragment exists, the cancel
                // event is logged and the permission card is removed.
                if (adapter.fragment != null) {
                    PayBoardIndicApplication.logEvent("home_permission_card_cancel_click");
                    adapter.fragment.removePermissionCard();
                }
        }
    }

    /**
     * Binds one action id to one adapter; both fields are final, so this pairing holds for the
     * listener's lifetime.
     */
    public HomeClickListener(HomeFragmentAdapter homeFragmentAdapter, int i3) {
        this.actionId = i3;
        this.adapter = homeFragmentAdapter;
    }
}
