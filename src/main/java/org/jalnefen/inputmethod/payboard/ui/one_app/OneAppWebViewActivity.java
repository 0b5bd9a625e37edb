/*
 * Hosts one web-view fragment in a screen with a left navigation drawer, and first requires a
 * stored login token. onCreate reads launch flags from the intent. For support-call launches it
 * also wakes the device and shows over the lock screen. It then installs the fragment with the
 * intent's extras as arguments and fills the drawer, starting from a single loader row. Drawer
 * callbacks close the drawer and open other screens. Back presses, activity results and permission
 * results are passed on to the fragment, and onDestroy releases the wake lock taken for support
 * calls.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.navigation.NavigationView;
import com.money91.R;
import com.elrevik.common.models.HomeDrawerViewType;
import com.elrevik.common.models.app_home.DrawerModel;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.utils.UserPrefs;
import com.razorpay.Razorpay;

import listeners.HomeActionListener;
import resources.ResourceUtils;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.receivers.Mall91CallActionReceiver;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity2;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ClickHandler;
import org.jalnefen.inputmethod.payboard.ui.dashboard.DashBoardActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.NavDrawerToggle;
import org.jalnefen.inputmethod.payboard.ui.dashboard.NavigationClickAction;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerAdapter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DrawerDataLoader;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity;

public class OneAppWebViewActivity extends BaseActivity2 implements HomeActionListener, org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerActionListener {

    /**
     * Used as the size floor in removeDrawerLoader and as position and index 0 in onResume and for
     * the navigation header.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate; back presses, activity results and permission results for this screen
     * are handed to it.
     */
    public OneAppWebViewFragment webViewFragment;
    public NavigationView navigationView;
    /**
     * Not assigned in this class; onActivityResult forwards request-code-99 results to it only
     * while it is non-null.
     */
    public Razorpay razorpay;

    public DrawerLayout drawerLayout;
    public RelativeLayout retryLayout;
    public NavDrawerToggle drawerToggle;
    public RecyclerView recyclerView;
    public DrawerAdapter drawerAdapter;
    public boolean isFromVoiceAI = false;

    public LinearLayout closeLayout;
    public ImageView closeButton;
    /**
     * Backing list shared with drawerAdapter, so every change to it must be followed by the
     * matching notify call; onCreate seeds it with one DRAWER_LOADER row.
     */
    public final ArrayList<DrawerModel> drawerItems = new ArrayList<>();
    public View headerView;

    public boolean isRetrying = false;

    /**
     * Boxed, and set only when onCreate creates the fragment, from the fromLockScreen extra (false
     * when absent); onBackPressed unboxes it.
     */
    public Boolean isFromLockScreen;
    /**
     * onCreate sets at most one of these two: when both extras are true the else-if keeps only the
     * mini-app-try flag.
     */
    public boolean isOpenedForMiniAppTry = false;
    public boolean isOpenedForProductSharing = false;
    public boolean isSplashShown = false;
    /**
     * Set when request code 134 returns RESULT_OK; nothing in this class clears it again.
     */
    public boolean isPaymentReturned = false;
    /**
     * Whether leaving through the page (WebViewFragmentTask kind 0) hands RESULT_OK back to the
     * screen that opened this one, and whether the page's work succeeded; the alternative pair is
     * checked second.
     */
    public boolean shouldReturnResult;
    public boolean isResultOk;
    public boolean shouldReturnAltResult;
    public boolean isAltResultOk;
    /**
     * Taken only on the support-call launch path and released in onDestroy; it stays null
     * otherwise.
     */
    public PowerManager.WakeLock wakeLock = null;

    @Override
    public final void onAction(final HomeDataActionType actionType) {
        switch (actionType) {
            case NAVIGATION_HEADER: {
                drawerLayout.closeDrawer(Gravity.LEFT);
                ViewUtils.performNavigationAction(this, new NavigationClickAction(this, 2));
                break;
            }
            default:
        }
    }

    @Override
    public void onActionScanQrCode(int position) {
        drawerLayout.closeDrawer(Gravity.LEFT);
        PayBoardIndicApplication.logFirebaseEvent("scan_any_qr_code");
        AppUtils2.openOmniCard(this, "SCAN_QR", null);
    }

    @Override
    public void onActionEditProfile(int position) {
        // The header avatar opens the same profile as the header itself.
        onAction(HomeDataActionType.NAVIGATION_HEADER);
    }

    @Override
    public void onActionTerms(int position) {
        drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(this, TermsConditionsWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onActionPrivacyPolicy(int position) {
        drawerLayout.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(this, TermsConditionsWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("privacy_policy", true);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an auth token the user is logged out and this screen finishes before any layout,
        // fragment or drawer is set up.
        if (null == UserPrefs.getInstance().getAuthToken(PayBoardIndicApplication.getInstance())) {
            AppUtils.logoutAndRestart(this);
            finish();
            return;
        }
        // With no intent, a toast is shown and onCreate returns with no layout or drawer, leaving
        // drawerAdapter null, which onResume checks.
        if (null == getIntent()) {
            Toast.makeText(this, ResourceUtils.getString(R.string.something_went_wrong, this), Toast.LENGTH_SHORT).show();
            return;
        }
        // hasExtra together with a false default means an absent extra leaves the flag false.
        if (getIntent().hasExtra("IS_OPENED_FOR_MINI_APP_TRY") && getIntent().getBooleanExtra("IS_OPENED_FOR_MINI_APP_TRY", false)) {
            isOpenedForMiniAppTry = true;
        } else if (getIntent().hasExtra("IS_OPENED_FOR_PRODUCT_SHARING") && getIntent().getBooleanExtra("IS_OPENED_FOR_PRODUCT_SHARING", false)) {
            isOpenedForProductSharing = true;
        }

        // Support-call launches first send the reject action to Mall91CallActionReceiver, then
        // stop its static ringtone.
        if (getIntent().hasExtra("IS_SUPPORT_CALL") && getIntent().getBooleanExtra("IS_SUPPORT_CALL", false)) {
            Intent broadCastIntent = new Intent(this, Mall91CallActionReceiver.class);
            broadCastIntent.setAction("mall91_reject_call");
            sendBroadcast(broadCastIntent);
            // Stop the incoming call ringtone.
            if (null != Mall91CallActionReceiver.ringtone) {
                Mall91CallActionReceiver.ringtone.stop();
                // Nulled after stopping, so the null check skips it on a later launch.
                Mall91CallActionReceiver.ringtone = null;
            }

            try {
                // wake up the phone
                PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
                // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; acquire()
                // is given no timeout, so the lock is held until onDestroy releases it.
                this.wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "App:wakeLock");
                this.wakeLock.acquire();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // turn on the screen and show over the lock screen
                Window window = getWindow();
                // Keep-screen-on, turn-screen-on and show-when-locked are merged into one mask and
                // applied with a single addFlags call.
                int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
                flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
                window.addFlags(flags);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setContentView(R.layout.activity_one_app_webview);
        if (getIntent() != null && getIntent().getBooleanExtra("fromVoiceAI", false)) {
            isFromVoiceAI = true;
        }

        closeLayout = findViewById(R.id.lnrClose);
        closeButton = findViewById(R.id.ivClose);
        // Only voice-AI launches make the close bar visible; otherwise lnrClose keeps whatever
        // visibility the layout gives it.
        if (isFromVoiceAI) {
            closeLayout.setVisibility(View.VISIBLE);
        }

        closeButton.setOnClickListener(new ClickHandler(OneAppWebViewActivity.this, 24));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The field is null on every fresh instance, so each onCreate builds a new fragment that
        // gets the whole intent extras bundle as arguments. replace() then swaps out any fragment
        // already in the container under the same tag.
        if (null == webViewFragment) {
            webViewFragment = new OneAppWebViewFragment();
            isFromLockScreen = getIntent().getBooleanExtra("fromLockScreen", false);
            webViewFragment.setArguments(getIntent().getExtras());
        }
        fragmentTransaction.replace(R.id.container, webViewFragment, OneAppWebViewFragment.class.getSimpleName());
        fragmentTransaction.commit();

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        retryLayout = findViewById(R.id.rl_retry);
        ((Button) findViewById(R.id.btn_retry)).setOnClickListener(new ActivityClickListener(this, 5));
        drawerToggle = new NavDrawerToggle(this, this, drawerLayout, 1);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toggle's indicator with whether the drawer is open right now.
        drawerToggle.syncState();

        // A single loader row fills the drawer until data arrives; it is the last item, which is
        // the only position removeDrawerLoader checks.
        DrawerModel drawerModel = new DrawerModel();
        drawerModel.setViewType(HomeDrawerViewType.DRAWER_LOADER);
        drawerItems.add(drawerModel);

        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        drawerAdapter = new DrawerAdapter(this, drawerItems, this, drawerLayout);
        recyclerView.setAdapter(drawerAdapter);
        // Change animations are turned off so that notifyItemChanged, as used in onResume, rebinds
        // a row in place without a cross-fade; the cast expects the default animator, a
        // SimpleItemAnimator.
        if (null != recyclerView.getItemAnimator()) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        drawerAdapter.notifyDataSetChanged();
        headerView = navigationView.getHeaderView(DEFAULT_VALUE);
        // The drawer content is requested only after the adapter and header view exist, with
        // callbacks bound to this activity.
        DrawerDataLoader.fetchDrawerData(this, new OneAppCallbacks(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds the row at position 0 whenever the screen resumes; the null check covers an
        // onCreate that returned before the adapter was made.
        if (null != drawerAdapter) {
            drawerAdapter.notifyItemChanged(DEFAULT_VALUE);
        }
    }

    /**
     * Drops the trailing loader row if there is one. Example: with [loader] the size is 1, so
     * index 0 is removed and notified; with [header, item] the last row is not a loader and
     * nothing changes; an empty list fails the size check.
     */
    public static void removeDrawerLoader(final OneAppWebViewActivity homeActivity) {
        if (homeActivity.drawerItems.size() > DEFAULT_VALUE && homeActivity.drawerItems.get(homeActivity.drawerItems.size() - 1).getViewType().equals(HomeDrawerViewType.DRAWER_LOADER)) {
            int loaderIndex = homeActivity.drawerItems.size() - 1;
            homeActivity.drawerItems.remove(loaderIndex);
            // This notifies the removal at the index the loader row occupied.
            homeActivity.drawerAdapter.notifyItemRemoved(loaderIndex);
        }
    }

    @Override
    public final void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (null != webViewFragment && !webViewFragment.handleBackPressed()) {
            webViewFragment.finishWebView(false);
            if (isFromLockScreen) {
                Intent intent = new Intent(this, DashBoardActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1990) {
            webViewFragment.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 9919) {
            webViewFragment.handleResultIntent(data);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 134) {
            isPaymentReturned = true;
        } else if (requestCode == 99 && null != razorpay) {
            razorpay.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != webViewFragment) {
            webViewFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public final void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.wakeLock != null) {
            try {
                this.wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
