package org.jalnefen.inputmethod.payboard.ui.dashboard;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.TermsConditionsWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.AppUtils2;
import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.models.app_home.HomeDataActionType;
import com.elrevik.common.models.app_home.DrawerModel;
import com.elrevik.common.rest.PayBoardApi;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.elrevik.common.utils.UserPrefs;
import com.money91.R;
import com.razorpay.Razorpay;

import chat.ui.adapters.ChatListAdapter;
import listeners.ChatSelectionListener;
import network.RetrofitProvider;

import java.util.ArrayList;

import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerActionListener;
import org.jalnefen.inputmethod.payboard.ui.dashboard.drawer.DrawerAdapter;
import org.jalnefen.inputmethod.payboard.ui.dashboard.home.HomeParentFragment;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.ApiResponseCallback;
import org.jalnefen.inputmethod.payboard.utils.ApiResponseHandler;
import org.jalnefen.inputmethod.payboard.utils.AppInfoResponseCallback;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.DialogUtils;
import org.jalnefen.inputmethod.payboard.utils.StatusListener;

import callbacks.ResultCallback3;
import resources.ResourceUtils;
import org.jalnefen.inputmethod.payboard.utils.DrawerDataLoader;

/**
 * The signed-in home: a drawer with the server's menu and the tabbed {@link DashboardFragment},
 * which gets this activity's intent extras (TAB_TO_OPEN, SUB_TAB_POSITION, HOME_TAB_TO_OPEN,
 * MINI_APP_MODEL, MINI_APP_URL ...) as its arguments.
 */
public class DashBoardActivity extends BaseActivity implements DrawerActionListener, com.garrolix.base.listeners.FabButtonListners {

    /** Home cards may open their target on their own while this is set. */
    public static boolean autoOpenEnabled = true;
    /** Set once the first dashboard has been created in this process. */
    public static boolean initMarker;

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public Toolbar searchToolbar;
    public View errorView;
    /** The toolbar's profile picture: opens the drawer. */
    public View profileLayout;
    /** The chat search under the search toolbar: its query, suggestion list and list adapter. */
    public TextView searchEditText;
    public RecyclerView recyclerSuggestion;
    public ChatListAdapter chatListAdapter;
    public final ArrayList<DrawerModel> drawerList = new ArrayList<>();
    public DrawerAdapter drawerAdapter;
    public RecyclerView.Adapter suggestionAdapter;

    /** The screen that records its own time spent; told of every user interaction. */
    public ChatSelectionListener interactionTimer;
    /** The tab host shown in R.id.container. */
    public DashboardFragment navFragmentHost;
    /** The same tab host as the mini-app bridge names it (WebViewFragmentTask: back to the home tab). */
    public DashboardFragment homeFragment;
    /** A screen this dashboard pushed on its back stack; the bridge pops it to go home. */
    public Fragment currentFragment;
    /** Waits for the device-credential result (code 202); the bridge clears it to take the key itself. */
    public ActionListener privateKeyListener;

    /** Api url of the daily-luck card to open once the home list has loaded. */
    public String pendingTag;
    /** A started screen is expected to return a result to the home screen. */
    public boolean awaitingResult;
    /** A profile dialog is pending; a second tap is ignored until it is cleared. */
    public boolean flagPending;
    /** Cleared by ResetFlagRunnable. */
    public boolean backPressedOnce;
    /** A mini app was opened from the chat screens. */
    public boolean miniAppLaunched;
    /** The lock-screen mini apps have been loaded into this dashboard. */
    public boolean loadingFlag;
    /** Which wallet the device-credential request (code 202) was started for (RequestCodes, WalletTypes). */
    public Long walletType;
    /** The wallet conversion was offered: a wallet created now is created from that dialog. */
    public boolean updateChecked;
    /** A welcome or intro video dialog opened on this dashboard. */
    public boolean adsVisible;
    /** The home header strips the user-specific details sent. */
    public final ArrayList<Object> itemList = new ArrayList<>();
    /** The Google account client of the wallet backup; made on the first sign-out. */
    public GoogleSignInClient googleSignInClient;
    /** Razorpay's checkout of the mini apps shown here; made on their first payment. */
    public Razorpay razorpay;
    /** Gets the replies of the wallet status check. */
    public final DashBoardCallback responseListener = new DashBoardCallback(this, 0);

    private final DashboardReceiver loginReceiver = new DashboardReceiver(this, 1);
    private LocationListener locationListener;
    private NavDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        initMarker = true;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        searchToolbar = findViewById(R.id.search_toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        errorView = findViewById(R.id.drawer_error_view);
        errorView.setOnClickListener(new DashBoardClickListener(this, 1));
        profileLayout = findViewById(R.id.profile_layout);
        profileLayout.setOnClickListener(new DashBoardClickListener(this, 0));
        searchEditText = findViewById(R.id.search_edit_text);
        recyclerSuggestion = findViewById(R.id.recycler_suggestion);

        drawerToggle = new NavDrawerToggle(this, this, drawerLayout, 0);
        drawerLayout.addDrawerListener(drawerToggle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        drawerToggle.syncState();

        RecyclerView drawerRecycler = findViewById(R.id.drawer_recycler_view);
        drawerRecycler.setLayoutManager(new LinearLayoutManager(this));
        drawerAdapter = new DrawerAdapter(this, drawerList, this, drawerLayout);
        drawerRecycler.setAdapter(drawerAdapter);
        DrawerDataLoader.fetchDrawerData(this, new DashBoardDataCallback(this));

        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("ON_LOGIN_SUCCESS"));

        if (savedInstanceState == null) {
            // The user's own details (profile, welcome video, gift, header strips) and this app's
            // settings come with every new dashboard.
            PayBoardApi detailsApi = RetrofitProvider.getClient(this).create(PayBoardApi.class);
            detailsApi.getUserSpecificDetail().enqueue(new DashBoardCallback(this, 0));
            detailsApi.getAppSpecificInformation().enqueue(new AppInfoResponseCallback(new DashBoardDataCallback(this)));
            if (AppUtils.getHomeTabDataList().isEmpty()) {
                fetchHomeTabs();
            } else {
                showDashboard(getIntent());
            }
        } else {
            navFragmentHost = (DashboardFragment) getSupportFragmentManager()
                    .findFragmentByTag(DashboardFragment.class.getSimpleName());
            homeFragment = navFragmentHost;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (AppUtils.getHomeTabDataList().isEmpty()) {
            // The tabs are still loading; they open with this intent once they have come.
            return;
        }
        showDashboard(intent);
    }

    /**
     * Loads the tab order (kept by {@link ApiResponseCallback} kind 0), as the language step does,
     * for a user who came here without it; then shows the tabs, or offers to retry.
     */
    public void fetchHomeTabs() {
        PayBoardApi api = RetrofitProvider.getRetrofit(this).create(PayBoardApi.class);
        api.getHomeTabs().enqueue(new ApiResponseCallback(this, new ResultCallback3() {
            @Override
            public void onSuccess(Object result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (AppUtils.getHomeTabDataList().isEmpty()) {
                    onFailure();
                } else {
                    showDashboard(getIntent());
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                DialogUtils.showErrorDialog(DashBoardActivity.this,
                        ResourceUtils.getString(AppUtils.isNetworkAvailable(DashBoardActivity.this) ? R.string.something_went_wrong : R.string.oops_no_internet, DashBoardActivity.this),
                        new StatusListener() {
                            @Override
                            public void onActive() {
                                fetchHomeTabs();
                            }

                            @Override
                            public void onInactive() {
                                finish();
                            }
                        });
            }
        }, 0));
    }

    private void showDashboard(Intent intent) {
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle());
        navFragmentHost = fragment;
        homeFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, DashboardFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onAction(HomeDataActionType actionType) {
        // Only the navigation header is handled here; the drawer rows run their own actions.
        if (actionType == HomeDataActionType.NAVIGATION_HEADER) {
            drawerLayout.closeDrawer(Gravity.LEFT);
            ViewUtils.performNavigationAction(this, new NavigationClickAction(this, 1));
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

    /** Fetches the app config again and caches its values (see {@link ApiResponseHandler}). */
    public void fetchRemoteConfig() {
        PayBoardApi restService = RetrofitProvider.getClient(this).create(PayBoardApi.class);
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // ApiResponseHandler kind 0 reads the body as the ForceUpdateResponse this call returns.
            restService.getAppVersionUpdate(versionCode).enqueue((retrofit2.Callback) new ApiResponseHandler(null, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs out of the Google account of the wallet backup; with signInAgain the account chooser
     * opens (result code 1010).
     */
    public void googleSignOut(boolean signInAgain) {
        if (googleSignInClient == null) {
            googleSignInClient = GoogleSignIn.getClient(this,
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        }
        googleSignInClient.signOut();
        if (signInAgain) {
            startActivityForResult(googleSignInClient.getSignInIntent(), 1010);
        }
    }

    /** The Google sign-in of the wallet backup, when there is a connection. */
    public void checkConnectionAndSync() {
        if (AppUtils.isNetworkAvailable(this)) {
            new DashBoardCallback(this, 0).onGoogleSignIn();
        } else {
            DialogUtils.showErrorDialog(this, ResourceUtils.getString(R.string.oops_no_internet, this), null);
        }
    }

    public void showRecoverWalletSheet() {
        AppUtils2.showRecoverWalletSheet(this);
    }

    /** The toolbar's navigation button opens and closes the drawer. */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens the navigation drawer (the profile avatar of the pay cards). */
    public void openDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    public void hideAppBar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Takes one location fix and keeps it as the latest location; with force unset, a location
     * already kept is enough.
     */
    public void startLocationUpdates(boolean force) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        UserPrefs.getInstance();
        if (!force && UserPrefs.getLatestLatitude(this) != null) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        locationListener = this::saveLocation;
        locationManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
    }

    private void saveLocation(Location location) {
        saveValue("LATEST_LOCATION_LATITUDE", String.valueOf(location.getLatitude()));
        saveValue("LATEST_LOCATION_LONGITUDE", String.valueOf(location.getLongitude()));
    }

    private void saveValue(String key, String value) {
        KeyValueLocalStorage storage = new KeyValueLocalStorage();
        storage.setKeyName(key);
        storage.setStringValue(value);
        storage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(getApplicationContext()).keyValueLocalStorageDao().putValue(storage);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (interactionTimer != null) {
            interactionTimer.recordTimeSpent();
        }
    }

    /** The mini app the home tab shows: the tab's own mini-app page, or a web section of the home tab. */
    public OneAppWebViewFragment hostedMiniApp() {
        Fragment tab = navFragmentHost != null ? navFragmentHost.currentFragment : null;
        if (tab instanceof HomeParentFragment) {
            tab = ((HomeParentFragment) tab).currentFragment;
        }
        return tab instanceof OneAppWebViewFragment ? (OneAppWebViewFragment) tab : null;
    }

    /** The screens the hosted mini app started through this activity answer it, as in OneAppWebViewActivity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OneAppWebViewFragment miniApp = hostedMiniApp();
        if (miniApp == null) {
            return;
        }
        if (requestCode == OneAppWebViewFragment.requestCode) {
            miniApp.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 9919) {
            miniApp.handleResultIntent(data);
        } else if (requestCode == 99 && miniApp.razorpay != null) {
            miniApp.razorpay.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        if (locationListener != null) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
            }
        }
        super.onDestroy();
    }

    // The dashboard's layout holds no floating action button: the feed adapters' calls show or hide nothing.
    @Override
    public void showFabButton() {
    }

    @Override
    public void hideFabButton() {
    }

    /** The keyboard set-up wizard's next page (its "skip"), on the wizard this screen shows, if any. */
    public void scrollToNext() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof org.jalnefen.inputmethod.payboard.ui.setup.SetUpKeyboardWizardFragment) {
                ((org.jalnefen.inputmethod.payboard.ui.setup.SetUpKeyboardWizardFragment) fragment).scrollToNext();
            }
        }
    }

    /** The keyboard is set up: the set-up wizard this screen shows, if any, gives way to the dashboard. */
    public void changeFirstTabFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof org.jalnefen.inputmethod.payboard.ui.setup.SetUpKeyboardWizardFragment) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }
}
