package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.RetrofitProvider;
import services.ServiceFactory;
import app.callbacks.CallbackDispatcher;
import app.checks.AesDecryptor;
import decorations.HomeItemDecoration;
import fonts.FontManager;

import listeners.ChatSelectionListener;
import resources.ResourceUtils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.money91.R;
import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.session.SessionType;
import com.elrevik.common.custom_views.TextViewLocalized;
import com.elrevik.common.models.AesKeysModel;
import com.elrevik.common.models.EncModel;
import com.elrevik.common.models.Filter;
import com.elrevik.common.models.FilterFieldValue;
import com.elrevik.common.models.Language;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.PermissionType;
import com.elrevik.common.models.ProductListRequest;
import com.elrevik.common.models.app_home.AppHomeDTO;
import com.elrevik.common.models.app_home.AppHomeDataViewType;
import com.elrevik.common.models.app_home.HomerUpperStripsData;
import com.elrevik.common.models.localmall.ProductListingDTOs;
import com.elrevik.common.models.wheel_model.LotteryOptionDTO;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.UserPrefs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ads.MyAdViewContainer;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewActivity;
import org.jalnefen.inputmethod.payboard.utils.ApiCallbackRouter;
import org.jalnefen.inputmethod.payboard.utils.AppUtils3;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import org.jalnefen.inputmethod.payboard.utils.WrapContentLinearLayoutManager;

import app.background.StringResolver;

/**
 * Home feed screen of the dashboard.
 * <p>
 * Shows {@link AppHomeDTO} cards through {@link HomeFragmentAdapter}, with pull-to-refresh,
 * pages of local-shop products, a permission card, the reward tabs and the wheel popup.
 *
 * @see HomeFragmentAdapter
 * @see DashboardFragment
 */
public class HomeFragment extends BaseLayoutFragment implements ChatSelectionListener {

    /**
     * Initial value of the state constant; it is not read in this class.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * Backing list shared with the adapter. Every mutation must be followed by a matching notify
     * call on the adapter, or the RecyclerView goes out of sync.
     */
    public final ArrayList<AppHomeDTO> homeItems = new ArrayList<>();

    /**
     * Non-null only after a list has been cached. A null value makes onViewCreated reload the feed
     * instead of reusing homeItems.
     */
    public List cachedList = null;

    /**
     * Passed unchanged to the adapter constructor in setupRecyclerView.
     */
    public String placement = null;

    @BindView(R.id.rlvoiceAI)
    CardView rlvoiceAI;

    @BindView(R.id.ivCloseAI)
    ImageView ivCloseAI;

    @BindView(R.id.fabButtonSlotMachine)
    CardView fabButtonSlotMachine;

    @BindView(R.id.btn_retry)
    Button btnRetry;

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_error_message_retry_layout)
    TextView tvErrorMessageRetryLayout;

    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;

    @BindView(R.id.rl_retry)
    RelativeLayout rlRetry;

    @BindView(R.id.rlFollowChannels)
    RelativeLayout rlFollowChannels;

    @BindView(R.id.ivChannels)
    ImageView ivChannels;

    @BindView(R.id.llChannelsForOthers)
    LinearLayout llChannelsForOthers;

    @BindView(R.id.llChannelsForTwitter)
    LinearLayout llChannelsForTwitter;

    @BindView(R.id.txtChannelTitle)
    TextView txtChannelTitle;

    @BindView(R.id.txtChannelDescription)
    TextView txtChannelDescription;

    @BindView(R.id.txtTwitterTitle)
    TextView txtTwitterTitle;

    @BindView(R.id.txtTwitterDesc)
    TextView txtTwitterDesc;

    @BindView(R.id.txtTwitterClickNow)
    TextView txtTwitterClickNow;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.flParent)
    FrameLayout flParent;

    /**
     * Replaced on each setupRecyclerView call. onViewCreated installs a separate manager before
     * data arrives.
     */
    public WrapContentLinearLayoutManager layoutManager;
    /**
     * Null until setupRecyclerView runs, so callers here check it before notifying.
     */
    public HomeFragmentAdapter adapter;

    /** Current page number for home/feed pagination. */
    public int pageIndex = 0;

    /**
     * Reset to false by loadHomeData. The scroll listener and callbacks may also read and change
     * it.
     */
    public boolean isLoading;
    /**
     * Set before a feed or product request so a second home request is not sent while one is in
     * flight.
     */
    public boolean isRequestPending;

    /**
     * Cleared when a load starts and set again when the load fails for lack of network.
     */
    public boolean isInitialLoad = true;

    /**
     * Scroll position bookkeeping; it is not changed in this class.
     */
    public int scrollOffset = 0;
    /** Position of the home row whose payout collection is running; -1 when none is. */
    public int feedModelFilter = -1;

    /** Current page number for the local-mall product feed. */
    public int productPage = 0;

    /**
     * One-shot flag: onViewCreated clears homeItems at most once while it stays true.
     */
    public boolean shouldClearOnStart = true;

    /** Sent with the home feed request; read from the "isMoreEarning" argument. */
    public boolean isMoreEarning = true;
    /**
     * When non-null it replaces the stored "old_new_home_manage" value as the third argument of
     * the home request.
     */
    public String appsFlyerDeeplink = null;
    /**
     * Null when creation in onCreate failed; onResume then returns before any list refresh.
     */
    public AppUpdateManager ApiClient;

    /** Timestamp tracking for activity-based session recording (30-second idle threshold). */
    public Long sessionStartTime;
    /**
     * Both start at -1 until onResume sets real timestamps, so a session recorded before that
     * carries -1 values.
     */
    public Long lastActivityTime = sessionStartTime = -1L;

    /**
     * Only one container is kept. setAdContainer and onStop destroy its ads.
     */
    public MyAdViewContainer adContainer = null;
    /**
     * Cancelled and nulled in onStop and before each restart, so at most one timer runs.
     */
    public HomeCountDownTimer walletUpdateTimer;

    /**
     * Found in onViewCreated; null before that, which setPopupVisibility tolerates.
     */
    public RelativeLayout popupLayout;
    public ImageView wheelImage;
    public MiniAppModel miniAppModel;
    /**
     * Moves the popup to 77% of the screen width; see onViewCreated.
     */
    public ObjectAnimator slideInAnimator;
    /**
     * Fixed target of 1200 px, independent of the screen width.
     */
    public ObjectAnimator slideOutAnimator;

    @BindView(R.id.llTabParent)
    LinearLayout llTabParent;

    @BindView(R.id.txtPopularOnRovi)
    TextViewLocalized txtPopularOnRovi;

    @BindView(R.id.txtEarnRewards)
    TextViewLocalized txtEarnRewards;

    @BindView(R.id.txtUseRewards)
    TextViewLocalized txtUseRewards;

    /** Registered in onCreate for guest users. */
    public final DashboardReceiver rewardBroadcastReceiver = new DashboardReceiver(this, 3);

    /** Receives the local broadcast that opens the scratch-card tab. */
    public final ScreenUpdateReceiver scratchCardTabReceiver = new ScreenUpdateReceiver(this, 17);

    /** Adapter callback bridging click/load events from the RecyclerView back to this fragment. */
    public final DashBoardDataCallback adapterListener = new DashBoardDataCallback(this);

    /**
     * Inflated by the base class's onCreateView.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Deliberately saves nothing, so no state survives recreation through the bundle; homeItems is
     * rebuilt or reused from the instance instead.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // -------------------------------------------------------------------------
    // Data loading
    // -------------------------------------------------------------------------

    /**
     * Fetches the dashboard config (daily task). Called from {@link #onCreate}.
     */
    public final void fetchHomeConfig() {
        // The Retrofit client needs an activity context; when detached, the config is simply not
        // fetched.
        if (getActivity() == null) {
            return;
        }

        // No retry or error UI here when offline; the daily task config is just skipped.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            PayBoardApi api = RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
            api.findDailyTaskForUsers().enqueue(new HomeFragmentCallback(this, 0));
        }
    }

    /**
     * OK on the "mini app disabled" notice (a home row pointed at a mini app that is no longer
     * available): the home list is loaded again so the row reflects the server's current data.
     */
    public final void onDialogConfirmed() {
        if (getActivity() == null) {
            return;
        }
        homeItems.clear();
        loadHomeData();
    }

    /**
     * Resets the feed and requests the first home page together with the offer popup,
     * or shows the retry layout when there is no network.
     */
    /** Loads the home list again, in the home list type just stored (HomeItemClickListener2). */
    public void refreshList() {
        loadHomeData();
    }

    public final void loadHomeData() {
        // Cleared so a stale scratch card from the previous feed is not shown after the reload.
        AppUtils3.scratchCard = null;

        // Reset state
        homeItems.clear();
        // Marked false before the request; the offline branch sets it back to true.
        isInitialLoad = false;
        pageIndex = 0;
        productPage = 0;

        // Refresh the adapter if one exists
        if (adapter != null) {
            // Must follow clear(), otherwise the adapter holds positions that no longer exist.
            adapter.notifyDataSetChanged();
        }

        // Show progress bar, hide pull-to-refresh spinner
        swipeRefreshLayout.setRefreshing(false);
        // The full-screen progress bar replaces the pull-to-refresh spinner during this load.
        rlProgressBar.setVisibility(View.VISIBLE);
        isLoading = false;

        // Proceed with the startup logic if network is available
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // Guards the activity-dependent calls below, since the network check itself took
            // getActivity().
            if (getActivity() == null) return;
            // Snapshot of the page index, which is always 0 here because it was just reset.
            int pageIndex = this.pageIndex;

            if (getActivity() != null) {
                if (this.pageIndex > 0) {
                    // Posted to the RecyclerView so it runs after the current layout pass.
                    recyclerView.post(new HomeFragmentRunnable(this, 0));
                }

                // Prevents a duplicate first-page request while one is still pending; the callback
                // is expected to clear the flag.
                if (!isRequestPending) {
                    isRequestPending = true;

                    PayBoardApi api = RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
                    Call<ResponseBody> call;

                    // Attach Appsflyer deeplink if this is from a deep link
                    if (appsFlyerDeeplink != null) {
                        // Deeplink launches send the deeplink value in the slot otherwise used for
                        // the stored home-management value.
                        call = api.fetchHomeData(pageIndex, isMoreEarning, appsFlyerDeeplink);
                    } else {
                        boolean isMoreEarning = this.isMoreEarning;
                        // The third argument may be null when the preference was never written.
                        call = api.fetchHomeData(pageIndex, isMoreEarning,
                                getActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                                        .getString("old_new_home_manage", null));
                    }

                    // Callback mode 1 handles the home feed response.
                    call.enqueue(new HomeFragmentCallback(this, 1));
                }
            }

            // Fetch the offer popup as well
            fetchOffers(new HomeFragmentCallback(this, 1));
        } else {
            // No network: show retry UI
            rlProgressBar.setVisibility(View.GONE);
            // The message is localized through ResourceUtils rather than plain getString.
            String message = ResourceUtils.getString(R.string.oops_no_internet, getActivity());
            // Always passes true; the flag does not change what showRetryError shows.
            showRetryError(message, true);
            // Lets a later retry treat the next load as the first one.
            isInitialLoad = true;
        }
    }

    // -------------------------------------------------------------------------
    // UI helpers
    // -------------------------------------------------------------------------

    /**
     * Stores the ad container reference, destroying the previous one if it exists.
     */
    public final void setAdContainer(MyAdViewContainer adContainer1) {
        // Ads of the old container are destroyed before the reference is replaced, so they are not
        // left running.
        if (adContainer != null) {
            adContainer.destroyAds();
        }
        adContainer = adContainer1;
    }

    /**
     * Applies the user's language to the resources and wires up the RecyclerView
     * with its layout manager, adapter, lifecycle observer and item decoration.
     */
    public final void setupRecyclerView() {
        // The app-level language preference overrides the system locale for this fragment's
        // resources.
        Language language = UserPrefs.getInstance().getLanguage(PayBoardIndicApplication.getInstance());
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Lower-cased code, for example "HI" becomes locale "hi". Throws if the stored language
        // has no code.
        conf.locale = new Locale(language.getLanguage_code().toLowerCase());
        // Must run before the adapter is created so its views inflate with the chosen locale.
        res.updateConfiguration(conf, dm);

        layoutManager = new WrapContentLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HomeFragmentAdapter(getActivity(), homeItems, this, adapterListener, placement);
        // The adapter observes the fragment lifecycle. Each call adds a new adapter as another
        // observer.
        getLifecycle().addObserver(adapter);
        recyclerView.setAdapter(adapter);

        try {
            // Keeps at most one decoration. Without this, repeated setup calls would stack
            // spacing.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Added after the removal above, so index 0 is always this fragment's decoration.
        recyclerView.addItemDecoration(new HomeItemDecoration(this));
    }

    /**
     * Shows or hides the wheel popup, if it has been created.
     */
    public final void setPopupVisibility(boolean show) {
        View popup = popupLayout;
        if (popup == null) {
            return;
        }
        // Uses GONE rather than INVISIBLE, so the hidden popup takes no layout space.
        if (show) {
            popup.setVisibility(View.VISIBLE);
        } else {
            popup.setVisibility(View.GONE);
        }
    }

    // -------------------------------------------------------------------------
    // Reward tabs
    // -------------------------------------------------------------------------

    /**
     * Sets the fonts, titles and click listeners of the three reward tabs from the
     * DTO's tab cards. Hides the tab bar when there are no tab cards.
     */
    public final void bindRewardTabs(AppHomeDTO dto) {
        try {
            if (getActivity() != null) {
                // The same FontManager typeface is applied to all three tabs.
                Typeface medTypeface = FontManager.getInstance().getTypeface(getActivity());
                txtPopularOnRovi.setTypeface(medTypeface);
                Typeface fontFamily = FontManager.getInstance().getTypeface(getActivity());
                txtEarnRewards.setTypeface(fontFamily);
                Typeface semiMedTypef = FontManager.getInstance().getTypeface(getActivity());
                txtUseRewards.setTypeface(semiMedTypef);
            }

            // Null and empty tab lists both hide the whole tab bar.
            if (dto.getTabRewardsCardAsync() != null && dto.getTabRewardsCardAsync().size() > 0) {

                // All tabs are hidden first, so only tabs with a matching card become visible. For
                // example, 2 cards show the first two tabs only.
                txtPopularOnRovi.setVisibility(View.GONE);
                txtEarnRewards.setVisibility(View.GONE);
                txtUseRewards.setVisibility(View.GONE);

                // Cards beyond index 2 are ignored because there are only three tab views.
                for (int i = 0; i < dto.getTabRewardsCardAsync().size(); i++) {
                    if (i == 0) {
                        txtPopularOnRovi.setVisibility(View.VISIBLE);
                        txtPopularOnRovi.setText(dto.getTabRewardsCardAsync().get(i).getName());
                    } else if (i == 1) {
                        txtEarnRewards.setVisibility(View.VISIBLE);
                        txtEarnRewards.setText(dto.getTabRewardsCardAsync().get(i).getName());
                    } else if (i == 2) {
                        txtUseRewards.setVisibility(View.VISIBLE);
                        txtUseRewards.setText(dto.getTabRewardsCardAsync().get(i).getName());
                    }
                }
            } else {
                llTabParent.setVisibility(View.GONE);
            }

            // Listeners are attached even when the tab bar is hidden; the tab index is 0, 1 or 2.
            txtPopularOnRovi.setOnClickListener(
                    new TabClickListener(this, dto, 0));

            txtEarnRewards.setOnClickListener(
                    new TabClickListener(this, dto, 1));

            txtUseRewards.setOnClickListener(
                    new TabClickListener(this, dto, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches the item list from the end for the item with the same API URL and view type
     * as {@code dto} and returns its index, or -1 if not found.
     *
     * @param findExactModelOnly if true, also posts the removal of the found item
     */
    public final int indexOfItem(AppHomeDTO dto, boolean findExactModelOnly) {
        // Searches backwards, so among duplicates the last matching card wins.
        ArrayList<AppHomeDTO> items = homeItems;
        int test = -1;
        for (int i = items.size() - 1; i >= 0; i--) {
            AppHomeDTO item = items.get(i);
            // URL match is case-insensitive. Items with a null URL never match. A null view type
            // on an item would throw.
            if (item.getApiUrl() != null && item.getApiUrl().equalsIgnoreCase(dto.getApiUrl())
                    && item.getViewtype().equals(dto.getViewtype())) {
                test = i;
                if (findExactModelOnly) {
                    // The removal is posted so it runs after pending layout.
                    recyclerView.post(new RemoveItemRunnable(this, test, 0));
                }
                break;
            }
        }
        return test;
    }

    /**
     * Shows or hides the reward tab bar.
     */
    public final void setTabParentVisibility(boolean show) {
        // Uses GONE rather than INVISIBLE, so the hidden tab bar frees its space for the list.
        if (show) {
            llTabParent.setVisibility(View.VISIBLE);
        } else {
            llTabParent.setVisibility(View.GONE);
        }
    }

    // -------------------------------------------------------------------------
    // Retry UI
    // -------------------------------------------------------------------------

    /**
     * Shows the retry layout and button with the given message.
     *
     * @param isEnableRetryUI not used
     */
    public final void showRetryError(String errorMessage, boolean isEnableRetryUI) {
        // Only shows the views; hiding them again is done by the retry click handler.
        btnRetry.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.VISIBLE);
        tvErrorMessageRetryLayout.setText(errorMessage);
    }

    // -------------------------------------------------------------------------
    // Product feed
    // -------------------------------------------------------------------------

    /**
     * Loads the current product page if the local-mall mini-app is cached;
     * otherwise fetches the featured app first.
     */
    public static void loadProductsIfReady(HomeFragment fragment) {
        // Looks up the cached local-mall mini-app by the fixed id 137. getMiniAppForUrl relies on
        // the same id.
        MiniAppModel cachedMiniApp = AppDB.getInstance(fragment.getActivity())
                .miniAppModelDao().fetMiniAppData(137L);
        if (cachedMiniApp != null) {
            // Products are fetched only once the mini-app exists, since each product row needs a
            // copy of it.
            fragment.loadProductList(fragment.productPage);
        } else {
            // Dispatcher mode 1 is the path taken once the featured app has been fetched.
            AppUtils.fetchFeaturedApp(fragment.getActivity(), new CallbackDispatcher(fragment, 1));
        }
    }

    /**
     * Requests a page of in-stock retail-shop products, newest first.
     *
     * @param pageIndex the page number to fetch
     */
    public final void loadProductList(int pageIndex) {
        // Returns before the pending flag is set, so a detached fragment leaves it unchanged.
        if (getActivity() == null) return;

        // Set even when offline; in that case nothing in this method clears it again.
        isRequestPending = true;
        if (AppUtils.isNetworkAvailable(getActivity())) {

            if (pageIndex > 0) {
                // Runs for pages after the first and is posted so it runs after layout.
                recyclerView.post(new HomeFragmentRunnable(this, 1));
            }

            ArrayList<Filter> filters = new ArrayList<>();
            // Both filters are always sent: retail-shop products that are in stock.
            filters.add(new Filter("IS_RETAILSHOP_PRODUCTS", new FilterFieldValue(true)));
            filters.add(new Filter("INSTOCK", new FilterFieldValue(true)));

            // Sorted by ITEM_DATE in descending order, so the newest products come first.
            ProductListRequest productListRequest = new ProductListRequest(filters, pageIndex,
                    "DESC", "ITEM_DATE");

            PayBoardApi api = RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
            Call<ResponseBody> call = api.getLocalShopProducts(productListRequest);
            // Callback mode 3 handles product pages.
            call.enqueue(new HomeFragmentCallback(this, 3));
        } else {
            // Remove the loading card if present before showing the error toast
            if (homeItems.size() > 0 && ((AppHomeDTO) com.fasterxml.jackson.databind.node.b_2.g(homeItems, 1))
                    .getViewtype() == AppHomeDataViewType.LOADING) {
                // The trailing LOADING card is removed so the list does not keep spinning after
                // the offline failure.
                removeLoadingItem();
            }

            Toast.makeText(getActivity(), ResourceUtils.getString(R.string.something_went_wrong, getActivity()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the loading item from the end of the list.
     */
    public final void removeLoadingItem() {
        ArrayList<AppHomeDTO> items = homeItems;
        // Only a LOADING card at the very end is removed. An empty list is not checked here.
        if (((AppHomeDTO) androidx.compose.foundation.b_2.m(items, -1)).getViewtype() == AppHomeDataViewType.LOADING) {
            items.remove(items.size() - 1);
            // Notified at the old last position, which after the removal equals the new size.
            adapter.notifyItemRemoved(items.size());
        }
    }

    /**
     * Appends products to the feed in pairs of {@link AppHomeDataViewType#PERSONALIZED_PRODUCT}
     * rows. When the existing personalized product row still has no second product, the
     * first new product is handed to a task posted with a one-second delay.
     *
     * @param newItems the list of products to append
     */
    public static void addProductItems(HomeFragment fragment, ArrayList<ProductListingDTOs> newItems) {
        // The list must be non-empty, because its last item is read without a check.
        ArrayList<AppHomeDTO> items = fragment.homeItems;
        // An unfilled last row means the previous page ended on an odd product.
        if (((AppHomeDTO) com.fasterxml.jackson.databind.node.b_2.g(items, 1))
                .getViewtype() == AppHomeDataViewType.PERSONALIZED_PRODUCT
                && ((AppHomeDTO) com.fasterxml.jackson.databind.node.b_2.g(items, 1))
                .getPersonalizedUserFeedDTOsPro2() == null) {

            ProductListingDTOs firstProduct = newItems.get(0);
            // After a one-second delay, the first product fills the empty second slot of the
            // existing row.
            new Handler().postDelayed(new ProductFeedUpdater(fragment, firstProduct), 1000);

            // The consumed product is removed so it is not also placed in a new row. An input of
            // one product ends here.
            newItems.remove(0);
            if (newItems.size() == 0) {
                return;
            }
        }

        // A single product makes a row with only its first slot filled, which the next page can
        // complete.
        if (newItems.size() == 1) {
            AppHomeDTO appHomeDTO = new AppHomeDTO();
            appHomeDTO.setViewtype(AppHomeDataViewType.PERSONALIZED_PRODUCT);
            appHomeDTO.setPersonalizedUserFeedDTOsPro1(newItems.get(0));
            appHomeDTO.getPersonalizedUserFeedDTOsPro1().setMiniAppModel(
                    getMiniAppForUrl(newItems.get(0).getClickUrl()));
            items.add(appHomeDTO);
        } else {
            // Steps by 2; each row holds products i and i+1. For example, 5 products make 3 rows.
            for (int i = 0; i < newItems.size(); i += 2) {
                AppHomeDTO appHomeDTO = new AppHomeDTO();
                appHomeDTO.setViewtype(AppHomeDataViewType.PERSONALIZED_PRODUCT);
                appHomeDTO.setPersonalizedUserFeedDTOsPro1(newItems.get(i));
                appHomeDTO.getPersonalizedUserFeedDTOsPro1().setMiniAppModel(
                        getMiniAppForUrl(newItems.get(i).getClickUrl()));
                if (i + 1 < newItems.size()) {
                    appHomeDTO.setPersonalizedUserFeedDTOsPro2(newItems.get(i + 1));
                    appHomeDTO.getPersonalizedUserFeedDTOsPro2().setMiniAppModel(
                            getMiniAppForUrl(newItems.get(i + 1).getClickUrl()));
                } else {
                    // Odd count — repeat the first item for pairing
                    appHomeDTO.setPersonalizedUserFeedDTOsPro2(newItems.get(0));
                    appHomeDTO.getPersonalizedUserFeedDTOsPro2().setMiniAppModel(
                            getMiniAppForUrl(newItems.get(0).getClickUrl()));
                }
                items.add(appHomeDTO);
            }
        }

        // A full reset is used because rows may be both changed and appended.
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Returns the cached local-mall mini-app model with its application URL set
     * to the given product click URL.
     */
    public static MiniAppModel getMiniAppForUrl(String url) {
        // Each call reads the cached mini-app for id 137 again and sets its URL. A missing cache
        // entry throws here.
        MiniAppModel miniApp = AppDB.getInstance(PayBoardIndicApplication.getInstance())
                .miniAppModelDao().fetMiniAppData(137L);
        miniApp.setApplicationURL(url);
        return miniApp;
    }

    /**
     * Returns true for a trending-video card whose videos have not been loaded.
     */
    public static boolean isEmptyTrendingVideo(HomeFragment fragment, AppHomeDTO dto) {
        // Only TRENDING_VIDEO cards with a null video list count; an empty list is not null.
        return dto.getViewtype() == AppHomeDataViewType.TRENDING_VIDEO && dto.getTrendingVideos() == null;
    }

    // -------------------------------------------------------------------------
    // Wallet update timer
    // -------------------------------------------------------------------------

    /**
     * Restarts the {@link HomeCountDownTimer} for the given wallet card, using the
     * "wallet_update_time" preference in seconds. A value of zero or less leaves it stopped.
     */
    public static void startWalletUpdateTimer(HomeFragment fragment, AppHomeDTO appHomeDTO) {
        if (fragment.walletUpdateTimer != null) {
            // Stops the old timer first so two timers never tick for the same fragment.
            fragment.walletUpdateTimer.cancel();
            fragment.walletUpdateTimer = null;
        }

        Context context = PayBoardIndicApplication.getInstance();
        // The stored value is treated as seconds: 30 gives a 30000 ms interval. Zero, the default,
        // disables the timer.
        int mins = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getInt("wallet_update_time", 0);
        if (mins > 0) {
            long frequencyMili = mins * 1000;
            // Interval and total duration are equal, so each timer gives exactly one tick and then
            // finishes.
            fragment.walletUpdateTimer = new HomeCountDownTimer(fragment, frequencyMili, frequencyMili, appHomeDTO);
            fragment.walletUpdateTimer.start();
        }
    }

    // -------------------------------------------------------------------------
    // Wheel popup and tasks
    // -------------------------------------------------------------------------

    /**
     * Shows the popup icon of the lottery option in the wheel image, from the cached
     * GIF file when it exists.
     */
    public static void loadWheelIcon(HomeFragment fragment, LotteryOptionDTO dto) {
        if (dto != null) {
            // A cached GIF is preferred over loading the icon by URL.
            File file = AppUtils.getCachedFile(fragment.getActivity(), dto.getPopupIcon());
            if (file.exists()) {
                // The rounded placeholder shows until the GIF has decoded.
                StringResolver.applyPlaceholder(R.drawable.placeholder_img_rounded_corner,
                        Glide.with(fragment.getActivity()).asGif().load(file.getAbsolutePath()))
                        .into(fragment.wheelImage);
            } else {
                FragmentActivity activity = fragment.getActivity();
                String popupIcon = dto.getPopupIcon();
                AppUtils.loadImage(activity, fragment.wheelImage, popupIcon);
            }
        }
    }

    /**
     * Sends the encrypted task id and optional metadata to the server.
     */
    public static void completeTask(HomeFragment fragment, int taskId, String metaData) {
        PayBoardApi api = RetrofitProvider.getClient(fragment.getActivity()).create(PayBoardApi.class);
        // The stored AES key, IV and cipher name are all used to encrypt the task body.
        AesKeysModel keys = UserPrefs.getInstance().getAesKeysModel(PayBoardIndicApplication.getInstance());
        JSONObject body = new JSONObject();
        try {
            // "metaData" is left out entirely when it is null, rather than sent as a JSON null.
            body.put("taskId", taskId);
            if (metaData != null) {
                body.put("metaData", metaData);
            }
        } catch (JSONException e) {
            // put only fails on non-finite numbers, and neither value here can be one.
            throw new RuntimeException(e);
        }
        String encrypted = AesDecryptor.encrypt(keys.getAES_KEY(), keys.getINIT_VECTOR(), keys.getCIPHER(),
                body.toString());
        // Callback mode 2 handles the task completion response.
        api.updateTaskForUser(new EncModel(encrypted)).enqueue(new HomeFragmentCallback(fragment, 2));
    }

    // -------------------------------------------------------------------------
    // Permission card handling
    // -------------------------------------------------------------------------

    /**
     * Removes the permission-request card from the dashboard and drops the first
     * queued permission type from storage. Called from
     * {@link #onRequestPermissionsResult}.
     */
    public final void removePermissionCard() {
        ArrayList<AppHomeDTO> items = homeItems;
        // Only the last permission card is removed, because the loop breaks after the first match
        // from the end.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getViewtype() == AppHomeDataViewType.PERMISSION) {
                items.remove(i);
                adapter.notifyItemRemoved(i);
                ArrayList<PermissionType> tempArrList = null;
                Context context = PayBoardIndicApplication.getInstance();
                SharedPreferences sharedPrefs = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
                try {
                    // When nothing is stored, the queue defaults to a single LOCATION entry.
                    String arrayListString = sharedPrefs.getString("permission_list", "[LOCATION]");
                    // Parses the stored JSON array into PermissionType values. A parse error
                    // leaves the list null.
                    PermissionType[] permissions = new com.google.gson.GsonBuilder().create()
                            .fromJson(arrayListString, PermissionType[].class);
                    if (permissions != null) {
                        tempArrList = new ArrayList<>(Arrays.asList(permissions));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An unreadable value is treated like the default single LOCATION entry.
                if (tempArrList == null) {
                    tempArrList = new ArrayList<>();
                    tempArrList.add(PermissionType.LOCATION);
                }

                if (tempArrList.size() > 0) {
                    // Drops the head of the queue: the permission whose card was just handled.
                    PermissionType removedValue = tempArrList.get(0);
                    tempArrList.remove(0);
                } else {
                    tempArrList = new ArrayList<>();
                }

                ArrayList<String> list = new ArrayList<>();
                // Enum names are stored so the Gson parse above reads them back.
                for (int i_1 = 0; i_1 < tempArrList.size(); i_1++) {
                    list.add(tempArrList.get(i_1).toString());
                }

                SharedPreferences.Editor editor = context.getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).edit();
                editor.putString("permission_list", new JSONArray(list).toString());
                // apply() writes asynchronously and does not block the UI thread.
                editor.apply();
                break;
            }
        }
    }

    /**
     * Posts a scroll to the last {@link AppHomeDataViewType#EARN_ROVI_FROM_CONTACTS} item, if any.
     */
    public final void scrollToContactsCard() {
        ArrayList<AppHomeDTO> items = homeItems;
        // Searches from the end and skips items with a null view type.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getViewtype() != null &&
                    items.get(i).getViewtype().equals(AppHomeDataViewType.EARN_ROVI_FROM_CONTACTS)) {
                // Only the last matching card is removed.
                recyclerView.post(new RemoveItemRunnable(this, i, 1));
                return;
            }
        }
    }

    /**
     * Inspects whether the most recent item in the list is the permission card.
     * Currently a no-op.
     */
    public final void checkPermissionItem() {
        ArrayList<AppHomeDTO> items = homeItems;
        if (items.size() > 0) {
            if (((AppHomeDTO) androidx.compose.foundation.b_2.m(items, -1))
                    .getViewtype() == AppHomeDataViewType.PERMISSION) {
            }
        }
    }

    // -------------------------------------------------------------------------
    // DTO data loading
    // -------------------------------------------------------------------------

    /**
     * Loads the content of a card from its API URL. When the fragment is detached the
     * card is only marked as not loading.
     */
    public final void loadDtoData(AppHomeDTO dto) {
        // Marks the card as not loading so it does not spin forever while the fragment is
        // detached.
        if (getActivity() == null) {
            dto.setLoading(false);
            return;
        }

        // Cards without a URL have nothing to fetch and keep their current loading flag.
        if (TextUtils.isEmpty(dto.getApiUrl())) {
            return;
        }

        // Uses ServiceFactory instead of RetrofitProvider because the request goes to the card's
        // own URL.
        PayBoardApi api = ServiceFactory.create(PayBoardApi.class);
        Call<ResponseBody> call = api.fetchUrl(dto.getApiUrl());
        HomeDataResponseCallback callback = new HomeDataResponseCallback(this, dto);
        call.enqueue(callback);
    }

    // -------------------------------------------------------------------------
    // Session time
    // -------------------------------------------------------------------------

    /**
     * Records the home session once more than 30 seconds have passed since the last
     * activity, then updates the activity timestamp.
     */
    @Override
    public final void recordTimeSpent() {
        // More than 30 s since the last activity closes the idle gap as a recorded session. For
        // example, a 45 s gap is recorded, a 20 s gap is not.
        if ((System.currentTimeMillis() - lastActivityTime) > 30 * 1000) {
            AppUtils3.recordSession(lastActivityTime,
                    sessionStartTime,
                    SessionType.HOME,
                    UserPrefs.getInstance().getIdleScreenTimeThreshold(getActivity()).getTimeSpentInHomeThresHold());
            // A new session starts after the recorded one.
            sessionStartTime = System.currentTimeMillis();
        }
        // Updated on every call, so only gaps between calls count as idle.
        lastActivityTime = System.currentTimeMillis();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getActivity() == null) {
            return;
        }
        // Request code 203 with RESULT_OK opens the add-to-wallet mini-app web view.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            PayBoardIndicApplication.logEvent("ADD_TO_WALLET");
            String url = UserPrefs.getInstance().getAddToFiatWalletUrl(getActivity());
            MiniAppModel miniAppModel = new MiniAppModel();
            miniAppModel.setIconImageURL("https://cdn.shophub.example/adeb3918-d492-43ed-86a6-ae4140ce05ec_original.jpg");
            miniAppModel.setName("ShopHub");
            miniAppModel.setApplicationURL(url);
            // Fixed mini-app id 148 for the wallet page.
            miniAppModel.setId(148L);
            Intent i = new Intent(getActivity(), OneAppWebViewActivity.class);
            i.putExtra("MINI_APP_MODEL", miniAppModel);
            i.putExtra("ENABLE_NATIVE_BACK", true);
            i.putExtra("HIDE_THREE_DOTS_ON_NATIVE_BACK", true);
            // NEW_TASK plus SINGLE_TOP avoids stacking duplicate web views when this runs again.
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            getActivity().startActivity(i);
        }
    }

    // OnClicks
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Hiding the retry layout before loadHomeData lets the progress bar show through.
                rlRetry.setVisibility(View.GONE);
                loadHomeData();
                break;
        }
    }

    // -------------------------------------------------------------------------
    // Fragment lifecycle
    // -------------------------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment adds items to the options menu.
        setHasOptionsMenu(true);
        // May return null. onResume depends on this value being set.
        ApiClient = AppUpdateManagerFactory.create(getActivity());

        try {
            // The reward receiver is registered only for guests; onDestroy unregisters it
            // unconditionally.
            if (UserPrefs.getInstance().isGuestLogin(PayBoardIndicApplication.getInstance())) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(rewardBroadcastReceiver,
                        new IntentFilter("ON_LOGIN_SUCCESS"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lets the activity's nav host know the home screen exists.
        if (getActivity() instanceof DashBoardActivity &&
                ((DashBoardActivity) getActivity()).navFragmentHost != null) {
            ((DashBoardActivity) getActivity()).navFragmentHost.onHomeCreated();
        }
        try {
            // Any exception here is ignored so creation still completes.
            fetchHomeConfig();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // Registered in onResume and unregistered in onPause; unregistering it again here is
            // harmless.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(scratchCardTabReceiver);
            // Clears the shared scratch card together with its receiver.
            AppUtils3.scratchCard = null;

            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rewardBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(scratchCardTabReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
        // Record the time spent on the home screen
        // Records the open session on every pause, without the 30 s idle rule.
        AppUtils3.recordSession(lastActivityTime,
                sessionStartTime,
                SessionType.HOME,
                UserPrefs.getInstance().getIdleScreenTimeThreshold(getActivity()).getTimeSpentInHomeThresHold());
        // Both timestamps reset so time spent while paused is not counted.
        sessionStartTime = System.currentTimeMillis();
        lastActivityTime = System.currentTimeMillis();
        // The activity stops forwarding interaction ticks to this fragment until onResume sets it
        // again.
        if (getActivity() instanceof DashBoardActivity) {
            ((DashBoardActivity) getActivity()).interactionTimer = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (getActivity() == null) {
            return;
        }
        // Request code 138 is the permission request behind the permission card. The card is
        // removed whatever the grant result.
        if (requestCode == 138) {
            removePermissionCard();

            if (getActivity() instanceof DashBoardActivity) {
                ((DashBoardActivity) getActivity()).startLocationUpdates(true);
            }
        }
    }

    @Override
    public final void onResume() {
        try {
            // Registered on every resume; onPause holds the matching unregister.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(scratchCardTabReceiver, new IntentFilter("LOCAL_BROADCAST_SCRATCH_CARD_TAB_OPEN"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils3.syncTimeSpent(getContext(), false, null);
        // Ensure the parent's bottom container is visible
        if (getParentFragment() != null && getParentFragment() instanceof DashboardFragment) {
            // The home tab needs the parent's bottom container visible; other screens may have
            // hidden it.
            View bottomNav = ((DashboardFragment) getParentFragment()).bottomContainer;
            if (bottomNav != null && bottomNav.getVisibility() != View.VISIBLE) {
                bottomNav.setVisibility(View.VISIBLE);
            }
        }
        // Called after the receiver and nav changes, and before any list updates.
        super.onResume();
        // Without an update manager nothing below runs, including the session timestamps.
        if (ApiClient == null)
            return;

        ArrayList<AppHomeDTO> items = homeItems;

        // Refresh the top strip data (profile/pincode banners)
        if (items.size() > 0) {
            // Item 0 is assumed to carry the top strip, rebuilt from preferences on each resume.
            items.get(0).setHomerUpperStripsData(buildUpperStrips());
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
        }

        // When the update strip is enabled, request the update info
        if (PayBoardIndicApplication.getInstance().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .getBoolean("SHOW_UPDATE_STRIP", false)) {

            // Update info is requested only while "SHOW_UPDATE_STRIP" is true.
            Task<AppUpdateInfo> updateTask = ApiClient.getAppUpdateInfo();
            HomeFragmentListener callback = new HomeFragmentListener(this);
            updateTask.addOnSuccessListener(callback);
        }

        try {
            // pendingTag names the API URL of a future-reward card to reset once the app returns
            // here.
            if (getActivity() instanceof DashBoardActivity &&
                    !TextUtils.isEmpty(((DashBoardActivity) getActivity()).pendingTag) &&
                    adapter != null) {
                if (items != null && items.size() > 0) {
                    for (int i_1 = 0; i_1 < items.size(); i_1++) {
                        if (items.get(i_1).getApiUrl() != null && items.get(i_1).getApiUrl().
                                equalsIgnoreCase(((DashBoardActivity) getActivity()).pendingTag)) {
                            // Clearing the wrapper and the tag together makes the refresh happen
                            // once.
                            items.get(i_1).setFutureRewardWrapperDTO(null);
                            ((DashBoardActivity) getActivity()).pendingTag = null;
                            adapter.notifyItemChanged(i_1);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            PayBoardIndicApplication.logEvent("FUTURE_CARD_REFRESH_EXCEPTION");
        }
        // awaitingResult is consumed here; only the first card with action cards is cleared.
        if (getActivity() instanceof DashBoardActivity
                && getActivity() instanceof DashBoardActivity &&
                ((DashBoardActivity) getActivity()).awaitingResult &&
                items != null && adapter != null) {
            ((DashBoardActivity) getActivity()).awaitingResult = false;
            for (int i_2 = 0; i_2 < items.size(); i_2++) {
                if (items.get(i_2).getMiniAppActionCards() != null) {
                    items.get(i_2).setMiniAppActionCards(null);
                    adapter.notifyItemChanged(i_2);
                    break;
                }
            }
        }

        // Fetch the reward list once a day when the dashboard flag is set
        FragmentActivity context = getActivity();
        // Read here but not used further in this method.
        ArrayList list = AppUtils.contactList;
        if (DashBoardActivity.autoOpenEnabled) {
            SharedPreferences prefs = PayBoardIndicApplication.getInstance()
                    .getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE);
            // An empty default makes the first check of the day always differ from today.
            String date = prefs.getString("scratch_card_date", "");
            // Dates compare as "dd-MM-yyyy" strings, so the request goes out at most once per
            // calendar day, in the default time zone.
            SimpleDateFormat sdf_1 = new SimpleDateFormat("dd-MM-yyyy");
            Date nowDate = new Date(System.currentTimeMillis());
            String modifiedDate = sdf_1.format(nowDate);
            // The new date is passed to the callback, which is expected to store it.
            if (!date.equalsIgnoreCase(modifiedDate)) {
                ServiceFactory.create(PayBoardApi.class).
                        fetchUrl("https://203.0.113.10:1355/rewardService/home/get-reward-list/148").
                        enqueue(new ApiCallbackRouter(3, context, modifiedDate));
            }
        }
        // A new session starts at every resume.
        sessionStartTime = System.currentTimeMillis();
        if (getActivity() instanceof DashBoardActivity) {
            ((DashBoardActivity) getActivity()).interactionTimer = this;
        }
        lastActivityTime = System.currentTimeMillis();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The timer is cancelled so it does not tick while the fragment is stopped; onStop cannot
        // rely on onDestroy running.
        if (walletUpdateTimer != null) {
            walletUpdateTimer.cancel();
            walletUpdateTimer = null;
        }
        if (adContainer != null) {
            // Ads are destroyed on stop but the reference is kept; setAdContainer later destroys
            // them again.
            adContainer.destroyAds();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Missing arguments keep the defaults: more-earning true, no deeplink.
            isMoreEarning = getArguments().getBoolean("isMoreEarning", true);
            appsFlyerDeeplink = getArguments().getString("APPS_FLYER_DEEPLINK", null);
        }

        // A temporary manager until setupRecyclerView installs the real one.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new HomeScrollListener(this));

        // When the check on UserPrefs is false, a stale list is dropped once on the first view
        // creation.
        if (!com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance()) && shouldClearOnStart) {
            homeItems.clear();
            shouldClearOnStart = false;
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.yellow_DAA71D);
        // A reused list skips the network and only rewires the adapter.
        if (cachedList == null || homeItems.size() == 0) {
            loadHomeData();
        } else {
            setupRecyclerView();
        }

        // Wire up pull-to-refresh
        swipeRefreshLayout.setOnRefreshListener(new HomeFragmentListener(this));

        // Re-fetch the offer popup if the list already has content
        if (homeItems.size() > 0) {
            // The offer popup is fetched only when content is reused, since loadHomeData already
            // fetches it.
            fetchOffers(new HomeFragmentCallback(this, 0));
        }

        // Create the wheel-of-fortune popup overlay
        popupLayout = (RelativeLayout) view.findViewById(R.id.w_lay_pop);
        wheelImage = (ImageView) view.findViewById(R.id.img_wheel);
        // ClickHandler mode 4 handles taps on the popup.
        popupLayout.setOnClickListener(new ClickHandler(this, 4));

        // Configure slide-in/slide-out animations based on screen width
        double xPosValue = 0.77;
        Activity actv = getActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        actv.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float width = metrics.widthPixels;
        // For example, a 1080 px wide screen gives 831.6 px.
        double xPos = xPosValue * width;

        // The value goes through a String to become a Float; x is in pixels.
        slideInAnimator = ObjectAnimator.ofFloat(popupLayout, "x", Float.valueOf(String.valueOf(xPos)));
        slideOutAnimator = ObjectAnimator.ofFloat(popupLayout, "x", 1200f);
    }

    // -------------------------------------------------------------------------
    // Offer popup
    // -------------------------------------------------------------------------

    /**
     * Requests the lottery popup once the stored next-offer time has passed. Reports a
     * failure to the callback when the fragment is detached or there is no network.
     */
    public final void fetchOffers(HomeFragmentCallback callback) {
        if (getActivity() == null) {
            // The caller is told about the failure even though no request was made.
            callback.onFailure();
            return;
        }
        // When the check on UserPrefs is true, it returns without calling the callback.
        if (com.fasterxml.jackson.databind.node.b_2.z(UserPrefs.getInstance()))
            return;
        long currentTime = System.currentTimeMillis();
        Long milis = Long.valueOf(getActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .getLong("NEXT_OFFER_TIME_MILLIS", System.currentTimeMillis()));
        // Returns silently before the stored time; the callback gets no failure in this case.
        if (currentTime < milis) {
            return;
        }
        if (AppUtils.isNetworkAvailable(getActivity())) {
            PayBoardApi api = RetrofitProvider.getClient(getActivity()).create(PayBoardApi.class);
            Call<ResponseBody> call = api.getLotteryPopup();
            // ResponseCallback mode 2 handles the lottery popup and forwards to the given
            // callback.
            ResponseCallback responseCallback = new ResponseCallback(this, callback, 2);
            call.enqueue(responseCallback);
        } else {
            callback.onFailure();
        }
    }

    /**
     * Builds the {@link HomerUpperStripsData} for the top strip: profile incomplete while the
     * nick name is random, and empty pin code. Guests get an empty model.
     */
    public final HomerUpperStripsData buildUpperStrips() {
        HomerUpperStripsData homerUpperStripsData = new HomerUpperStripsData();
        // Guests see no strips: the returned model has no flags set.
        if (UserPrefs.getInstance().isGuestLogin(getActivity())) {
            return homerUpperStripsData;
        }

        if (PayBoardIndicApplication.getInstance().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE)
                .getBoolean("IS_RANDOM_NICK_NAME", true)) {
            homerUpperStripsData.setProfileIncomplete(true);
        }
        if (TextUtils.isEmpty(UserPrefs.getInstance().getPincode(PayBoardIndicApplication.getInstance()))) {
            homerUpperStripsData.setPinCodeEmpty(true);
        }

        return homerUpperStripsData;
    }

    /**
     * Static accessor for the adapter, which may still be null.
     */
    public static HomeFragmentAdapter getAdapter(HomeFragment fragment) {
        return fragment.adapter;
    }
}
