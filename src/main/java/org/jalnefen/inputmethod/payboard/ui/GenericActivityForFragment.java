/*
 * Hosts a single fragment picked from a string key in the launching intent, inside a screen with a
 * toolbar, a title, a share button and a contact-sync button. onCreate first requires a stored
 * auth token, then binds the views, maps the key to a fragment and title, passes the intent extras
 * to the fragment as its arguments and puts it in the container; if no fragment was chosen it
 * backs out at once. The chosen fragment is kept in currentFragment, which later drives result and
 * permission forwarding, the back behaviour and the session type. Lifecycle and touch callbacks
 * time the user's session, and a broadcast receiver stays registered from onStart to onStop.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.money91.R;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.custom_views.AutoclickerDetector;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.utils.RequestCodes;
import com.elrevik.common.utils.UserPrefs;

import app.checks.AesDecryptor;
import app.freshchat.FreshChatFragment;
import app.network.MyNetworkFragment;
import app.network.NetworkLevelUsersFragment;

import resources.ResourceUtils;

import java.util.Objects;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.adda91.AddaBiddingDetailFragment;
import org.jalnefen.inputmethod.payboard.adda91.AddaBiddingUserFragment;
import org.jalnefen.inputmethod.payboard.adda91.AddaBusinessDetailFragment;
import org.jalnefen.inputmethod.payboard.adda91.AddaNewBusinessFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.activities.FeedsInFriendsFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.dialogs.SelectContactGroupDialog;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatConnectionListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.DiscountLMallTabFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.DiscountTabFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatNotificationFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatPhoneNumberFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatSettingsFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.InviteContactsFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PaySearchFragment;
import org.jalnefen.inputmethod.payboard.chat.ui.fragments.PhoneContactFragment;
import org.jalnefen.inputmethod.payboard.ui.cryptowallet.CreateCryptoWalletFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.CommunitiesFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.CommunityCategoriesFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.CommunityTabFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.CreateCommunityFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedsByTagFragmentOld;
import org.jalnefen.inputmethod.payboard.ui.dashboard.HomeFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DaldeNixFragmentNew;
import org.jalnefen.inputmethod.payboard.ui.dashboard.miniapp.MiniAppFeedFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.BurnM91RewardFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.DefaultWalletFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.EstimateCalculatorFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.PreSaleFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.RoviTokenFragment;
import org.jalnefen.inputmethod.payboard.ui.earnings.StakeRoviFragment;
import org.jalnefen.inputmethod.payboard.ui.leaderboard.LeaderBoardMainFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.ImageZoomViewFragment;
import org.jalnefen.inputmethod.payboard.ui.notification.NotificationListFragment;
import org.jalnefen.inputmethod.payboard.ui.one_app.ShootBroadCastVideoFragment;
import org.jalnefen.inputmethod.payboard.ui.referearn.ReferTreeFragment;
import org.jalnefen.inputmethod.payboard.ui.registration.EnterCityFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.DialogHelper;
import org.jalnefen.inputmethod.payboard.utils.MediaUtils;
import org.jalnefen.inputmethod.payboard.utils.SignOutAction;

/**
 * Also serves as the CommunitiesFragment.CommunityHandler, so a communities list shown here sends
 * its create action back to this activity.
 */
public class GenericActivityForFragment extends BaseActivity implements CommunitiesFragment.CommunityHandler {
    public static final int NO_FLAGS = 0;
    /**
     * Epoch milliseconds of the last user interaction, -1 until onResume sets it.
     * onUserInteraction measures idle gaps from it, and it is passed with lastPausedTime to
     * recordSession.
     */
    public Long lastInteractionTime = -1l;
    /**
     * Epoch milliseconds where the current session span starts. It is reset in onResume, after the
     * session is recorded in onPause, and when onUserInteraction records an idle gap.
     */
    public Long lastPausedTime = -1l;
    /**
     * The fragment chosen in onCreate. It is null when the key matched no case or a case's
     * required extra was missing. Results, permission replies, back presses and getSessionType all
     * read it.
     */
    public Fragment currentFragment;

    /**
     * ButterKnife.bind in onCreate injects the views below, so they are null before that call;
     * init and every visibility change depend on binding having run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivShare)
    ImageView ivShare;

    @BindView(R.id.ivSync)
    ImageView ivSync;

    @BindView(R.id.syncProgressbar)
    ProgressBar syncProgressbar;

    /**
     * Registered in onStart for the contact sync action and unregistered in onStop. The two calls
     * must stay paired, because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public final ActivityActionReceiver contactSyncReceiver = new ActivityActionReceiver(this, 0);

    /**
     * Reads the intent in a fixed order: auth check, view binding and toolbar setup, hiding the
     * optional controls, choosing the fragment, applying a title override, then wiring the sync
     * button. Later steps override earlier ones, so FRAGMENT_TITLE_TEXT wins over any title a case
     * set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in this
        // content view.
        setContentView(R.layout.activity_generic);

        String authToken = UserPrefs.getInstance().getAuthToken(PayBoardIndicApplication.getInstance());
        // With no auth token, the user goes through logout and restart and this activity finishes
        // before any view is bound. The return stops the rest of onCreate from touching unbound
        // views.
        if (authToken == null) {
            AppUtils.logoutAndRestart(this);
            finish();
            return;
        }

        AutoclickerDetector.autoClickDetectBroadcast(this);

        // Binding has to come before init, which hands the bound toolbar to the action bar.
        ButterKnife.bind(this);
        init();

        // The share button, sync button and progress bar start hidden. The inviteFriends case
        // shows the sync button again, and setupShareButton can show the share button later.
        ivShare.setVisibility(View.GONE);
        ivSync.setVisibility(View.GONE);
        syncProgressbar.setVisibility(View.GONE);

        // Without FRAGMENT_TO_OPEN no fragment is added and the container stays empty, but the
        // title override and the sync wiring below still run.
        if (getIntent().hasExtra("FRAGMENT_TO_OPEN")) {
            if (getIntent().getBooleanExtra("is_notif", false)){
                // Launches flagged is_notif are logged as an event before the fragment is chosen.
                // The same flag later changes what the back button does.
                PayBoardIndicApplication.logEvent("generic_activity_from_notif");
            }

            String fragmentToOpen;
            // A MINI_APP_MODEL extra takes precedence: its application URL becomes the key instead
            // of FRAGMENT_TO_OPEN, so a mini app model can name any of the cases below.
            if (getIntent().getSerializableExtra("MINI_APP_MODEL") != null) {
                fragmentToOpen = ((MiniAppModel) getIntent().getSerializableExtra("MINI_APP_MODEL")).getApplicationURL();
            } else {
                fragmentToOpen = getIntent().getStringExtra("FRAGMENT_TO_OPEN");
            }

            // The key must not be null, because a switch on a null String throws
            // NullPointerException. An unknown key falls to default and leaves currentFragment
            // null, which sends the activity back below.
            switch (fragmentToOpen) {
                // The three chat cases pick a fragment only when their identifying extra is
                // present; otherwise currentFragment stays null and the activity backs out. The
                // chatType put into the intent reaches the fragment because the extras are read as
                // arguments after the switch.
                case "contactChat":
                    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("chatPairData")) {
                        getIntent().putExtra("chatType", ChatFragment.ChatType.CONTACT_CHAT);
                        currentFragment = new ChatFragment();
                        toolbar.setVisibility(View.GONE);
                    }
                    break;
                case "phoneContact":
                    if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("phoneContact")) {
                        getIntent().putExtra("chatType", PhoneContactFragment.ChatType.PHONE_CONTACT);
                        currentFragment = new PhoneContactFragment();
                        toolbar.setVisibility(View.GONE);
                    }
                    break;
                case "privateGroupChat":
                    // A private group chat opens with either a groupId or a joinCoinGroupRequest
                    // extra; one of them is enough.
                    if (getIntent() != null && getIntent().getExtras() != null && (getIntent().getExtras().containsKey("groupId") || getIntent().getExtras().containsKey("joinCoinGroupRequest"))) {
                        getIntent().putExtra("chatType", ChatFragment.ChatType.PRIVATE_GROUP_CHAT);
                        currentFragment = new ChatFragment();
                        toolbar.setVisibility(View.GONE);
                    }
                    break;

                case "ChatListFragment":
                    currentFragment = new ChatListFragment();
                    break;

                case "ReferEarnFragment":
                    currentFragment = new MyNetworkFragment();
                    if (getIntent().hasExtra("openShare")) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("openShare", getIntent().getBooleanExtra("openShare", false));
                        bundle.putBoolean("for_pay", false);
                        currentFragment.setArguments(bundle);
                    }
                    tvTitle.setText(ResourceUtils.getString(R.string.referrals, this));
                    break;
                case "MyNetworkForPay91":
                    currentFragment = new MyNetworkFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.pay91_network, this));
                    toolbar.setVisibility(View.GONE);
                    break;
                case "LeaderBoardForPay91":
                    // Uses the same fragment as the LeaderBoardMainFragment case below. It differs
                    // only in the fromPay91 extra added to the intent, which the fragment receives
                    // with the other extras.
                    currentFragment = LeaderBoardMainFragment.newInstance("");
                    getIntent().putExtra("fromPay91", true);
                    tvTitle.setText(ResourceUtils.getString(R.string.leaderboard, this));
                    toolbar.setVisibility(View.GONE);
                    break;

                case "EditProfileFragment":
                    currentFragment = new EditProfileFragment();
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        currentFragment.setArguments(getIntent().getExtras());
                    }
                    tvTitle.setText(ResourceUtils.getString(R.string.edit_profile, this));
                    break;

                case "EstimateCalculation":
                    currentFragment = new EstimateCalculatorFragment();
                    // Many cases below follow this pattern: a title extra, when present, is shown
                    // in place of the case's string resource.
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.estimate_calculator, this));
                    }
                    break;

                case "BuyRoviTokenFragment":
                    currentFragment = new RoviTokenFragment();
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.buy_rovi, this));
                    }
                    break;
                case "StakeRovi":
                    currentFragment = new StakeRoviFragment();
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.stake_rovi, this));
                    }
                    break;
                case "BurnM91RewardFragment":
                    currentFragment = new BurnM91RewardFragment();
                    toolbar.setVisibility(View.GONE);

                    break;
                case "PreSellFragment":
                    currentFragment = new PreSaleFragment();
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.pre_sell, this));
                    }
                    break;
                case "CreateRoviWalletFragment":
                    currentFragment = new CreateCryptoWalletFragment();
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.create_rovi_wallet, this));
                    }
                    break;

                // This case and the three after it all open CreateCryptoWalletFragment. They
                // differ only in the boolean extra they add to the intent (changePassword,
                // openRoviTransferFromBurn, openRoviTransfer or openRoviFromOtherminiApp) and in
                // the fallback title.
                case "ChangeRoviCryptoWalletPasswordFragment":
                    currentFragment = new CreateCryptoWalletFragment();
                    getIntent().putExtra("changePassword", true);
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.change_password, this));
                    }
                    break;

                case "CreateRoviCryptoWalletPasswordFragmentFromBurn":
                    currentFragment = new CreateCryptoWalletFragment();
                    getIntent().putExtra("openRoviTransferFromBurn", true);
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.create_rovi_wallet, this));
                    }
                    break;

                case "CreateRoviCryptoWalletPasswordFragmentFromForceDialog":
                    currentFragment = new CreateCryptoWalletFragment();
                    getIntent().putExtra("openRoviTransfer", true);
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.create_rovi_wallet, this));
                    }
                    break;

                case "CreateRoviCryptoWalletPasswordFragmentFromOtherMiniapp":
                    currentFragment = new CreateCryptoWalletFragment();
                    getIntent().putExtra("openRoviFromOtherminiApp", true);
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText(getIntent().getStringExtra("title"));
                    } else {
                        tvTitle.setText(ResourceUtils.getString(R.string.create_rovi_wallet, this));
                    }
                    break;
                case "NotificationListFragment":
                    currentFragment = new NotificationListFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.notification, this));
                    break;
                case "MyNetworkLevelInactiveFragment":
                    currentFragment = new NetworkLevelUsersFragment();
                    currentFragment.setArguments(getIntent().getExtras());
                    tvTitle.setText(ResourceUtils.getString(R.string.inactive_member, this));
                    break;
                case "MoreApps":
                    currentFragment = new HomeFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.home_tab_earnm91, this));
                    break;
                case "appInvitation":
                    currentFragment = new InviteContactsFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.invite_friends, this));
                    break;
                case "ImageZoomViewFragment":
                    currentFragment = new ImageZoomViewFragment();
                    toolbar.setVisibility(View.GONE);
                    break;
                case "NotificationSettings":
                    currentFragment = new ChatNotificationFragment();
                    toolbar.setVisibility(View.GONE);
                    break;

                case "chatSetting":
                    currentFragment = new ChatSettingsFragment();
                    toolbar.setVisibility(View.GONE);
                    break;

                case "inviteFriends":
                    currentFragment = new ChatConnectionListFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.new_chat, this));
                    // This is the only case that shows the sync button, whose click handler is set
                    // at the end of onCreate.
                    ivSync.setVisibility(View.VISIBLE);
                    break;
                case "PayPhoneNumberFragment":
                    currentFragment = new ChatPhoneNumberFragment();
                    toolbar.setVisibility(View.GONE);
                    break;

                case "CreateChatGroup":
                    // SelectContactGroupDialog is hosted here as an ordinary fragment in the
                    // container. The isFragment extra added to the intent reaches it with the
                    // other extras.
                    currentFragment = new SelectContactGroupDialog();
                    getIntent().putExtra("isFragment", true);
                    toolbar.setVisibility(View.GONE);
                    break;
                case "ShootBroadCastVideoFragment":
                    currentFragment = new ShootBroadCastVideoFragment();
                    if (getIntent().hasExtra("FRAGMENT_IS_QNA")) {
                        Bundle fragmentArgs = new Bundle();
                        int isQuestion = getIntent().getIntExtra("FRAGMENT_IS_QNA", 0);
                        fragmentArgs.putInt("FRAGMENT_IS_QNA", isQuestion);
                        fragmentArgs.putLong("subContentTagID", getIntent().getLongExtra("subContentTagID", 0));
                        currentFragment.setArguments(fragmentArgs);
                    } else if (getIntent().hasExtra("FRAGMENT_IS_VIDEO_NEWS")) {
                        Bundle fragmentArgs = new Bundle();
                        int isFragmentVideoNews = getIntent().getIntExtra("FRAGMENT_IS_VIDEO_NEWS", 0);
                        fragmentArgs.putInt("FRAGMENT_IS_VIDEO_NEWS", isFragmentVideoNews);
                        currentFragment.setArguments(fragmentArgs);
                    } else if (getIntent().hasExtra("cmGroupId")) {
                        Bundle fragmentArgs = new Bundle();
                        long cmGroupId = getIntent().getLongExtra("cmGroupId", 0);
                        fragmentArgs.putLong("cmGroupId", cmGroupId);
                        currentFragment.setArguments(fragmentArgs);
                    }
                    toolbar.setVisibility(View.GONE);
                    break;

                case "PaySearchFragment":
                    currentFragment = new PaySearchFragment();
                    toolbar.setVisibility(View.GONE);
                    break;

                case "LeaderBoardMainFragment":
                    currentFragment = LeaderBoardMainFragment.newInstance("");
                    tvTitle.setText(ResourceUtils.getString(R.string.leaderboard, this));
                    toolbar.setVisibility(View.GONE);
                    break;

                case "DaldeNixFragmentNew":
                    currentFragment = new DaldeNixFragmentNew();
                    tvTitle.setText(ResourceUtils.getString(R.string.mini_apps, this));
                    break;

                case "FeedsByTagFragment":
                    currentFragment = new FeedsByTagFragmentOld();
                    // The tag to list comes as the FEED_LITE_MODEL extra, read from the arguments.
                    currentFragment.setArguments(getIntent().getExtras());
                    // The fromLockScreen bundle is built from all the intent extras plus the flag,
                    // so the fragment sees every extra, fromLockScreen included.
                    if (getIntent().hasExtra("fromLockScreen")) {
                        Bundle fragmentArgs = new Bundle(getIntent().getExtras());
                        fragmentArgs.putBoolean("fromLockScreen", getIntent().getBooleanExtra("fromLockScreen", false));
                        currentFragment.setArguments(fragmentArgs);
                    }
                    toolbar.setVisibility(View.GONE);
                    break;

                case "Video91":
                    currentFragment = new FeedsInFriendsFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.video91, this));
                    break;

                case "M91Community":
                    currentFragment = new FeedsInFriendsFragment();
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText((getIntent().getStringExtra("title")));
                    } else
                        tvTitle.setText(ResourceUtils.getString(R.string.M91Community, this));
                    break;
                case "M91CommunityList":
                    currentFragment = new CommunitiesFragment();
                    if (getIntent().hasExtra("title")) {
                        tvTitle.setText((getIntent().getStringExtra("title")));
                    } else
                        tvTitle.setText(ResourceUtils.getString(R.string.communities, this));
                    break;

                case "activity":
                    currentFragment = new MiniAppFeedFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("cashBackFeed", false);
                    currentFragment.setArguments(args);

                    tvTitle.setText(ResourceUtils.getString(R.string.home_tab_activity, this));
                    break;

                case "CommunityCategoryFragment":
                    currentFragment = new CommunityCategoriesFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.communities_categories, this));
                    break;
                case "CommunityTabFragment":
                    currentFragment = new CommunityTabFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.communities, this));
                    break;
                case "createCommunity":
                    currentFragment = new CreateCommunityFragment();
                    tvTitle.setText(ResourceUtils.getString(R.string.create_community, this));
                    break;

                case "AddaCreateNewBusiness":
                    currentFragment = new AddaNewBusinessFragment();
                    toolbar.setVisibility(View.GONE);
                    break;

                case "AddaBusinessDetailFragment":
                    currentFragment = new AddaBusinessDetailFragment();
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        currentFragment.setArguments(getIntent().getExtras());
                    }
                    toolbar.setVisibility(View.GONE);
                    break;

                case "AddaBiddingDetailFragment":
                    currentFragment = new AddaBiddingDetailFragment();
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        currentFragment.setArguments(getIntent().getExtras());
                    }
                    toolbar.setVisibility(View.GONE);
                    break;

                case "AddaBiddingUserFragment":
                    currentFragment = new AddaBiddingUserFragment();
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        currentFragment.setArguments(getIntent().getExtras());
                    }
                    toolbar.setVisibility(View.GONE);
                    break;

                case "EnterCityFragment":
                    currentFragment = new EnterCityFragment();
                    toolbar.setVisibility(View.GONE);
                    break;

                case "FreshChatFragment":
                    currentFragment = new FreshChatFragment();
                    toolbar.setVisibility(View.GONE);
                    break;

                // The pincode group's tabs (the mini app's openPincodeGroupTab / WBasket) and the
                // area's tabs (openPincodeGlobalChannel); their arguments are the intent's extras.
                case "DiscountTabFragment":
                    currentFragment = new DiscountTabFragment();
                    break;

                case "DiscountLMallTabFragment":
                    currentFragment = new DiscountLMallTabFragment();
                    break;

                case "ReferTreeFragment":
                    currentFragment = new ReferTreeFragment();
                    currentFragment.setArguments(getIntent().getExtras());
                    tvTitle.setText(ResourceUtils.getString(R.string.referrals, this));
                    break;

                default:
                    break;
            }

            // Runs after the switch, so every extra, including those the cases above put into the
            // intent, reaches the fragment as its arguments. replace puts the fragment in
            // R.id.container and removes any fragment already there.
            if (currentFragment != null) {
                currentFragment.setArguments(getIntent().getExtras());

                FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.container, currentFragment);
                fragmentManager.commit();
            } else {
                // With no fragment chosen, the activity leaves through onBackPressed. For
                // notification, deep link or is_refresh launches, that opens the dashboard instead
                // of only finishing.
                onBackPressed();
            }
        }

        // Applied after the switch, so this title replaces whatever title a case set.
        if (getIntent().hasExtra("FRAGMENT_TITLE_TEXT")) {
            String titleText = getIntent().getStringExtra("FRAGMENT_TITLE_TEXT");
            tvTitle.setText(titleText);
        }

        // A tap starts a sync only when the network check passes; with no connection the tap does
        // nothing and the controls stay as they were.
        ivSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MediaUtils.isInternetAvailable(GenericActivityForFragment.this)) {
                    // The progress bar shows and the sync button stays unclickable until the sync
                    // ends or the contacts permission is denied.
                    syncProgressbar.setVisibility(View.VISIBLE);
                    ivSync.setClickable(false);

                    // Runtime permissions exist from API 23 (M). Below that, READ_CONTACTS is
                    // granted at install, so contacts are fetched directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(GenericActivityForFragment.this, Manifest.permission.READ_CONTACTS)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Request code 113 is matched in onRequestPermissionsResult, which
                            // resumes the sync when the user grants access.
                            ActivityCompat.requestPermissions(GenericActivityForFragment.this,
                                    new String[]{Manifest.permission.READ_CONTACTS},
                                    113);
                        } else {
                            AppUtils.fetchContactsAsync(GenericActivityForFragment.this, false);
                        }
                    } else {
                        AppUtils.fetchContactsAsync(GenericActivityForFragment.this, false);
                    }
                }
            }
        });
    }

    /**
     * Static helper called through setupShareButton. It plays the Tada animation on the given
     * activity's share icon, 800 ms per run, with repeat(20) and an accelerate-decelerate curve.
     */
    public static void playShareAnimation(GenericActivityForFragment activity) {
        YoYo.with(Techniques.Tada)
            .duration(800)
            .repeat(20)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .interpolate(new AccelerateDecelerateInterpolator())
            .playOn(activity.ivShare);
    }

    /**
     * setSupportActionBar must run before getSupportActionBar, which returns null until an action
     * bar is set. The back arrow then acts as the home item handled in onOptionsItemSelected.
     */
    public void init() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back_arrow_white));
    }

    /**
     * The home (back arrow) item runs onBackPressed, so it gets the same deep link and chat
     * handling as the system back button. The superclass is still called and its result returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only RESULT_OK results are handled. Codes 6709 and 200 go to currentFragment and stop there;
     * if no fragment is set, they fall through to the check below, which does not match them. Code
     * 1010 carries a Google sign-in result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 6709) {
                if (currentFragment != null){
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                    return;
                }
            }
            if (requestCode == 200) {
                if(currentFragment != null) {
                    currentFragment.onActivityResult(requestCode, resultCode, data);
                    return;
                }
            }
            if (requestCode == 1010) {
                AppUtils3.sharedHelper.signInWithGoogle(this, false);

                // getResult throws ApiException when sign-in failed, and the catch returns without
                // storing anything. A null account also returns early.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (account == null) {
                        return;
                    }

                    // Without an ID token this throws NullPointerException before the Google id or
                    // token is stored, because only ApiException is caught here.
                    Objects.requireNonNull(account.getIdToken());
                    UserPrefs.getInstance().setGoogleId(this, account.getId());
                    UserPrefs.getInstance().setGoogleAuth(this, account.getIdToken());
                    // Mode 0 is Context.MODE_PRIVATE. The save time is stored in epoch
                    // milliseconds, and apply writes it asynchronously.
                    SharedPreferences.Editor editor = getSharedPreferences("pay_board_user_data", 0).edit();
                    editor.putLong("LAST_TIME_GOOGLE_AUTH_SAVED", System.currentTimeMillis());
                    editor.apply();
                } catch (ApiException e) {
                    return;
                }

                // Wallet checks run in order and stop at the first missing piece. With no wallet
                // data, a toast and the sign-out dialog appear. With no password, no key or no
                // public key, the user prefs are cleared and the recover-wallet sheet is shown. A
                // public key without a V2 key refreshes the wallet mini app. When everything is
                // present nothing happens, and the final catch swallows any exception from these
                // checks.
                try {
                    PayBoardIndicApplication app = PayBoardIndicApplication.getInstance();
                    if (TextUtils.isEmpty(AesDecryptor.getWalletData(app))) {
                        Toast.makeText(this, "Please use same google account used for creating Crypto Wallet", Toast.LENGTH_LONG).show();
                        DialogHelper.showDialog(this, new SignOutAction(this, 1));
                    }else{
                        app = PayBoardIndicApplication.getInstance();
                        if (TextUtils.isEmpty(AesDecryptor.getWalletPassword(app))) {
                            Toast.makeText(this, "Enter Password Recover your Wallet", Toast.LENGTH_LONG).show();
                            AppUtils2.clearUserPrefs(this);
                            AppUtils2.showRecoverWalletSheet(this);
                        }else{
                            app = PayBoardIndicApplication.getInstance();
                            if (TextUtils.isEmpty(AesDecryptor.getWalletKey(app))) {
                                AppUtils2.clearUserPrefs(this);
                                AppUtils2.showRecoverWalletSheet(this);
                            } else {
                                String publicKey = UserPrefs.getInstance().getPublicKey(PayBoardIndicApplication.getInstance());
                                String publicKeyV2 = UserPrefs.getInstance().getPublicKeyV2(PayBoardIndicApplication.getInstance());
                                if (TextUtils.isEmpty(publicKey)) {
                                    AppUtils2.clearUserPrefs(this);
                                    AppUtils2.showRecoverWalletSheet(this);
                                } else if (TextUtils.isEmpty(publicKeyV2)) {
                                    AppUtils3.sharedHelper.refreshWalletMiniApp(RequestCodes.requestCodeThird.longValue(), this, null);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) { }
            }
        }
    }

    @Override
    public void onStop() {
        // Pairs with registerReceiver in onStart.
        super.onStop();
        unregisterReceiver(contactSyncReceiver);
    }

    /**
     * Closes the current session span through recordSession with the chat threshold, then restarts
     * both timestamps so the next span begins at the pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        // getSessionType is read at this moment, so the recorded type follows whatever
        // currentFragment is now.
        AppUtils3.sharedHelper.recordSession(lastInteractionTime, lastPausedTime, getSessionType(),
                UserPrefs.getInstance().getIdleScreenTimeThreshold(this).getTimeSpentInChatThresHold());
        lastPausedTime = System.currentTimeMillis();
        lastInteractionTime = System.currentTimeMillis();
    }

    /**
     * Both timestamps restart on resume, so time spent away from the screen is not counted and the
     * first touch after resuming is not seen as idle.
     */
    @Override
    public void onResume() {
        super.onResume();
        lastPausedTime = System.currentTimeMillis();
        lastInteractionTime = System.currentTimeMillis();
    }

    /**
     * Registered on every start and removed on every stop, so the receiver gets
     * com.chat.action_contact_sync broadcasts only while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter("com.chat.action_contact_sync");
        registerReceiver(contactSyncReceiver, filter);
    }

    /**
     * For launches with DEEP_LINK_MODEL, is_notif true or is_refresh, back starts
     * DashBoardActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this activity. A ChatFragment is
     * asked first: if hideMenuIfVisible returns true, the press is consumed. Otherwise a
     * notification-style launch sets the count to 0 and finishes without opening the dashboard,
     * and a normal launch uses default back handling.
     */
    @Override
    public void onBackPressed() {
        if (getIntent() != null && (getIntent().hasExtra("DEEP_LINK_MODEL") || getIntent().getBooleanExtra("is_notif", false) || getIntent().hasExtra("is_refresh"))) {
            if (currentFragment != null && currentFragment instanceof ChatFragment) {
                if (!((ChatFragment) currentFragment).hideMenuIfVisible()) {
                    AppUtils3.updateCount(0, PayBoardIndicApplication.getInstance());
                    finish();
                }
            } else {
                Intent dashboardIntent = new Intent(this, DashBoardActivity.class);
                dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashboardIntent);
                finish();
            }
        } else {
            if (currentFragment != null && currentFragment instanceof ChatFragment) {
                if (!((ChatFragment) currentFragment).hideMenuIfVisible()) {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The reply goes to currentFragment first so it can handle its own request codes. The activity
     * itself handles only code 113, the contact permission asked for by the sync button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (currentFragment != null)
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Runs the contact fetch when this code comes back granted; otherwise the sync controls
        // are restored.
        if (requestCode == 113) {
            // An empty result array means the request was interrupted, and it is treated like a
            // denial: the spinner hides and the sync button becomes clickable again.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                syncProgressbar.setVisibility(View.GONE);
                ivSync.setClickable(true);
            } else if (MediaUtils.isInternetAvailable(this)) {
                // Sets the syncing state again before fetching, to match what the click handler
                // set before the permission dialog appeared.
                syncProgressbar.setVisibility(View.VISIBLE);
                ivSync.setClickable(false);

                AppUtils.fetchContactsAsync(this, false);
            }
        }
    }

    /**
     * Maps currentFragment to the session type that onPause and onUserInteraction record.
     * ChatFragment, InviteContactsFragment and PhoneContactFragment count as CHAT, and the two
     * Adda bidding fragments as MINI_APP. Every other fragment, including the wallet fragments,
     * gives DEFAULT, and so does null, since instanceof is false for null.
     */
    public SessionType getSessionType() {
        SessionType sessionType = SessionType.DEFAULT;
        if (currentFragment instanceof ChatFragment) {
            sessionType = SessionType.CHAT;
        } else if (currentFragment instanceof InviteContactsFragment) {
            sessionType = SessionType.CHAT;
        }else if (currentFragment instanceof RoviTokenFragment ||
            currentFragment instanceof StakeRoviFragment ||
            currentFragment instanceof DefaultWalletFragment) {
            sessionType = SessionType.DEFAULT;
        } else if (currentFragment instanceof PhoneContactFragment) {
            sessionType = SessionType.CHAT;
        } else if (currentFragment instanceof AddaBiddingDetailFragment) {
            sessionType = SessionType.MINI_APP;
        } else if (currentFragment instanceof AddaBiddingUserFragment) {
            sessionType = SessionType.MINI_APP;
        }

        return sessionType;
    }

    /** The create button of a communities list opens the screen that creates a community. */
    @Override
    public void onClickCreateGroup() {
        // The event is logged, then a new instance of this activity starts and runs the
        // createCommunity case in onCreate.
        PayBoardIndicApplication.logFirebaseEvent("CREATE_COMMUNITY_CLICKED");
        startActivity(new Intent(this, GenericActivityForFragment.class).putExtra("FRAGMENT_TO_OPEN", "createCommunity"));
    }

    /**
     * Shows the share button only when showShareButton is true and textToShare is non-null;
     * otherwise the button is hidden. If ivShare is still null because the views are not bound
     * yet, the call does nothing.
     */
    public void setupShareButton(final String textToShare, boolean showShareButton) {
        if (ivShare != null) {
            if (showShareButton) {
                ivShare.setVisibility(View.VISIBLE);

                if (textToShare != null) {
                    // The animation starts 200 ms later on the current thread's looper. The click
                    // listener shares the given text through AppUtils.shareContent.
                    new Handler().postDelayed(() -> playShareAnimation(this), 200);

                    ivShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.shareContent(GenericActivityForFragment.this, textToShare, false);
                        }
                    });
                } else {
                    ivShare.setVisibility(View.GONE);
                }
            } else {
                ivShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs for each touch, key or trackball event before it is dispatched. Example: last
     * interaction at 100000 ms and now 135000 ms gives a 35000 ms gap, which exceeds 30000, so
     * recordSession runs with the home threshold and lastPausedTime becomes 135000.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Records the elapsed session once the user has been idle for more than 30 seconds.
        if (Long.valueOf(System.currentTimeMillis() - lastInteractionTime) > 30000l) {
            AppUtils3.sharedHelper.recordSession(lastInteractionTime, lastPausedTime, getSessionType(),
                    UserPrefs.getInstance().getIdleScreenTimeThreshold(this).getTimeSpentInHomeThresHold());
            lastPausedTime = System.currentTimeMillis();
        }
        // Updated on every interaction, idle or not, so each gap is measured from the previous
        // event.
        lastInteractionTime = System.currentTimeMillis();
    }

    /**
     * Sets the title from a string resource resolved against the given activity. tvTitle must
     * already be bound, so this works only after onCreate has bound the views.
     */
    public void setTitleFromResource(int stringId, FragmentActivity dueToActivity) {
        tvTitle.setText(ResourceUtils.getText(stringId, dueToActivity));
    }
}
