package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.callbacks2.TaskDispatcher;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.money91.R;
import com.elrevik.common.models.wallet.WalletHeaderModel;
import com.elrevik.common.models.wallet.WalletHistoryType;
import com.elrevik.common.models.wallet.WalletMediaType;
import com.elrevik.common.rest.PayBoardApi;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;
import network.RetrofitProvider;
import okhttp3.ResponseBody;
import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewFragment;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;
import fonts.FontManager;
import resources.ResourceLookup;
import retrofit2.Response;
import app.background.StringResolver;

@StabilityInferred(parameters = 0)
/**
 * A class responsible for managing the display and interaction of wallet-related fragments in the application.
 * This fragment is responsible for displaying different types of wallet information such as all wallets, individual wallet details, and mini-app wallets.
 */
public final class WalletsFragment extends BaseLayoutFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    /** A default wallet fragment for handling common wallet-related functionality. */
    public DefaultWalletFragment walletFragment;

    /** The type of history to be displayed in the wallet. */
    public String historyType;

    /** List of wallet headers which provides metadata about available wallets. */
    public ArrayList walletHeaders;

    /** Button to retry loading failed wallet data. */
    public Button retryButton;

    /** Adapter for managing the display of different wallet fragments in the view pager. */
    public EarningsPagerAdapter pagerAdapter;

    /** ViewPager for switching between different wallet fragments. */
    public ViewPager viewPager;

    /** Layout displaying the progress bar while loading wallet data. */
    public RelativeLayout progressBarLayout;

    /** Layout displaying retry option when there is an error in loading data. */
    public RelativeLayout retryLayout;

    /** TextView displaying an error message related to the failed wallet data loading. */
    public TextView errorMessage;

    /** TabLayout to manage and switch between different wallet fragments. */
    public TabLayout tabLayout;

    /**
     * Returns the layout ID for the fragment. This is used to inflate the corresponding layout
     * for the fragment when it's created.
     *
     * @return The layout resource ID.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_wallets;
    }

    /**
     * Called after the view has been created. This is where we initialize UI components
     * and set up the view for the fragment. It checks for any arguments passed to the fragment,
     * initializes the UI elements and starts loading the wallets.
     *
     * @param view The created view.
     * @param savedInstanceState The previously saved state, or null if no previous state.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("WALLET_HISTORY_TYPE")) {
            // The requested history type is kept so that the matching tab can be selected once the
            // headers arrive.
            this.historyType = bundle.getString("WALLET_HISTORY_TYPE", null);
        }
        this.retryButton = view.findViewById(R.id.btn_retry);
        Button button = this.retryButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        this.progressBarLayout = view.findViewById(R.id.rl_progress_bar);
        this.retryLayout = view.findViewById(R.id.rl_retry);
        this.errorMessage = view.findViewById(R.id.tv_error_message_retry_layout);
        this.viewPager = view.findViewById(R.id.view_pager);
        this.tabLayout = view.findViewById(R.id.tab_layout);
        this.loadWallets();
    }

    /**
     * Fetches the wallet data from the API and sets up the view for displaying it.
     * It first checks if the network is available and then makes a request to fetch wallet information.
     */
    public final void loadWallets() {
        // Each load attempt shows the spinner and hides the retry panel first, so pressing retry
        // resets the screen before the new request starts.
        RelativeLayout progressLayout = this.progressBarLayout;
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        RelativeLayout retryLayoutView = this.retryLayout;
        if (retryLayoutView != null) {
            retryLayoutView.setVisibility(View.GONE);
        }
        // Without an attached activity nothing is requested and the spinner stays visible.
        if (getActivity() != null) {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                // The request runs asynchronously. Its result is handled by the dispatcher created
                // with this fragment, not here.
                RetrofitProvider.getInstance(getActivity()).create(PayBoardApi.class).getWalletSocialTabsHeader().enqueue(new TaskDispatcher(this, 6));
            } else {
                RelativeLayout hiddenProgressLayout = this.progressBarLayout;
                if (hiddenProgressLayout != null) {
                    hiddenProgressLayout.setVisibility(View.GONE);
                }
                FragmentActivity activity = requireActivity();
                String errorMsg = "";
                if (activity != null) {
                    Context applicationContext = activity.getApplicationContext();
                    // The localized lookup runs only when the application context is
                    // ScrollStateAware, and it is then cast to PayBoardIndicApplication. Otherwise
                    // the message stays the empty string.
                    if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                        errorMsg = StringResolver.getLocalizedString(applicationContext, R.string.oops_no_internet,
                                ((PayBoardIndicApplication) applicationContext).languageStrings);
                        // Fall back to the bundled resource when no localized text is available
                        if (errorMsg == null) {
                            errorMsg = ResourceLookup.getString(activity, R.string.oops_no_internet, "context.resources.getString(resName)");
                        }
                    }
                    // Turns literal backslash-n sequences in the resource text into real line
                    // breaks.
                    errorMsg = StringsKt.replace(errorMsg, "\\n", "\n", false);
                }
                // The spinner was hidden above, because showError only reveals the retry panel and
                // never touches the progress layout.
                showError(this, errorMsg);
            }
        }
    }

    /**
     * Called when the result from an activity is received. It handles the case where the user
     * successfully finishes an activity and forwards the result to the wallet fragment.
     *
     * @param requestCode The request code to identify which activity returned the result.
     * @param resultCode The result code indicating the result of the operation.
     * @param intent The intent containing the result data.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is forwarded only for request code 200, and only
        // once a default wallet page exists.
        if (resultCode == Activity.RESULT_OK && requestCode == 200 && this.walletFragment != null) {
            DefaultWalletFragment defaultWalletFragment = this.walletFragment;
            Intrinsics.checkNotNull(defaultWalletFragment);
            defaultWalletFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Called when a view is clicked. This method handles the click event for the retry button.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // A null view is ignored. Only the retry button triggers a reload.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.btn_retry) {
            this.loadWallets();
        }
    }

    /**
     * Sets up tabs for different wallet types in the ViewPager.
     * This method processes the wallet data received from the API and initializes the different wallet tabs.
     *
     * @param fragment The current fragment.
     * @param response The response containing wallet data from the API.
     */
    public static final void setUpTabs(WalletsFragment fragment, Response response) {
        LayoutInflater layoutInflater = null;
        if (fragment.getActivity() != null) {
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // Any parse or view failure below is printed and swallowed, which can leave the tabs
            // partly built. The tab preselection after the catch still runs.
            try {
                Type type = new TypeToken<ArrayList<WalletHeaderModel>>() {}.getType();
                Gson gson = new Gson();
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                // The response body is read as a string once. It is consumed by this call and
                // cannot be read again.
                Object widgetObj = gson.fromJson(((ResponseBody) body).string(), type);
                fragment.walletHeaders = (ArrayList) widgetObj;
                if (fragment.walletHeaders != null) {
                    ArrayList headers = fragment.walletHeaders;
                    Intrinsics.checkNotNull(headers);
                    // headerSize starts at the last index. An empty list gives -1 and skips the
                    // filter loop.
                    int headerSize = headers.size() - 1;
                    // Drop headers without a media type, walking backwards so removal keeps indices valid
                    if (headerSize >= 0) {
                        while (true) {
                            ArrayList currentHeaders = fragment.walletHeaders;
                            Intrinsics.checkNotNull(currentHeaders);
                            // Headers with a null media type are removed here, before any pages
                            // are built, so they get neither a page nor a tab.
                            if (((WalletHeaderModel) currentHeaders.get(headerSize)).getMediaType() == null) {
                                ArrayList filteredHeaders = fragment.walletHeaders;
                                Intrinsics.checkNotNull(filteredHeaders);
                                filteredHeaders.remove(headerSize);
                            }
                            if (headerSize == 0) {
                                break;
                            }
                            headerSize--;
                        }
                    }
                }

                //Adding UI in pager
                ArrayList pages = new ArrayList<>();
                ArrayList headerList = fragment.walletHeaders;
                if (headerList == null) {
                    // A body that parses to null builds no pages and leaves the pager without an
                    // adapter.
                    return;
                }
                Iterator it = headerList.iterator();
                while (it.hasNext()) {
                    WalletHeaderModel walletHeaderModel = (WalletHeaderModel) it.next();
                    // The ALL header always becomes the summary page, and its click URL is passed
                    // to that page as API_URL.
                    if (walletHeaderModel.getWalletType() == WalletHistoryType.ALL) {
                        Fragment summaryFragment = new WalletSummaryFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("API_URL", walletHeaderModel.getClickUrl());
                        summaryFragment.setArguments(bundle);
                        pages.add(summaryFragment);
                    } else if (walletHeaderModel.getMediaType() != WalletMediaType.WALLET || walletHeaderModel.getApplication() != null) {
                        if (walletHeaderModel.getApplication() != null) {
                            Fragment miniAppFragment = new OneAppWebViewFragment();
                            Bundle args = new Bundle();
                            args.putSerializable("MINI_APP_MODEL", walletHeaderModel.getApplication());
                            miniAppFragment.setArguments(args);
                            pages.add(miniAppFragment);
                        } else {
                            // A header that gets no page is dropped so tabs and headers stay paired.
                            it.remove();
                        }
                    } else {
                        // Each WALLET header replaces walletFragment, so only the last such page
                        // receives forwarded activity results.
                        fragment.walletFragment = new DefaultWalletFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("WALLET_HEADER_DATA", walletHeaderModel);
                        DefaultWalletFragment defaultFragment = fragment.walletFragment;
                        Intrinsics.checkNotNull(defaultFragment);
                        defaultFragment.setArguments(args);
                        DefaultWalletFragment addedDefaultFragment = fragment.walletFragment;
                        Intrinsics.checkNotNull(addedDefaultFragment);
                        pages.add(addedDefaultFragment);
                    }
                }
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                fragment.pagerAdapter = new EarningsPagerAdapter(requireActivity, childFragmentManager, pages);
                ViewPager viewPager = fragment.viewPager;
                Intrinsics.checkNotNull(viewPager);
                viewPager.setAdapter(fragment.pagerAdapter);
                TabLayout tabLayout = fragment.tabLayout;
                Intrinsics.checkNotNull(tabLayout);
                // With autoRefresh false, the tabs are not rebuilt when the adapter changes. The
                // custom tab views set below would be lost by such a rebuild.
                tabLayout.setupWithViewPager(fragment.viewPager, false);
                TabLayout listenedTabLayout = fragment.tabLayout;
                if (listenedTabLayout != null) {
                    // The fragment listens for selection changes so that it can swap the tab fonts
                    // between medium and bold.
                    listenedTabLayout.addOnTabSelectedListener(fragment);
                }
                ArrayList countedHeaders = fragment.walletHeaders;
                Intrinsics.checkNotNull(countedHeaders);
                // Many tabs switch the layout to scrollable mode
                if (countedHeaders.size() > 3) {
                    TabLayout scrollableTabLayout = fragment.tabLayout;
                    if (scrollableTabLayout != null) {
                        scrollableTabLayout.setTabMode(0);
                    }
                }
                ArrayList tabHeaders = fragment.walletHeaders;
                Intrinsics.checkNotNull(tabHeaders);
                // The loop pairs tab i with header i. This assumes every remaining header produced
                // exactly one page, in the same order.
                int walletHeaderCnt = tabHeaders.size() - 1;
                if (walletHeaderCnt < 0) {
                    return;
                }
                int tabIndx = 0;
                while (true) {
                    UserPrefs userPrefs = UserPrefs.getInstance();
                    userPrefs.getClass();
                    // A language code of "hi", in any letter case, selects the Hindi name. Every
                    // other language uses the default name.
                    if (StringsKt.equals(UserPrefs.getLanguage(requireActivity).getLanguage_code(), "hi", true)) {
                        TabLayout currentTabLayout = fragment.tabLayout;
                        Intrinsics.checkNotNull(currentTabLayout);
                        TabLayout.Tab tabIndex = currentTabLayout.getTabAt(tabIndx);
                        Intrinsics.checkNotNull(tabIndex);
                        ArrayList namedHeaders = fragment.walletHeaders;
                        Intrinsics.checkNotNull(namedHeaders);
                        String nameHi = ((WalletHeaderModel) namedHeaders.get(tabIndx)).getNameHi();
                        // The inflater is created lazily on the first tab and reused for the rest.
                        if (layoutInflater == null) {
                            layoutInflater = LayoutInflater.from(requireActivity);
                        }
                        // The tab view is inflated without a parent because TabLayout attaches it
                        // when it is set as the custom view.
                        View inflate = layoutInflater.inflate(R.layout.layout_custom_tab, null);
                        TextView textView = inflate.findViewById(R.id.tv_wallet_name);
                        textView.setText(nameHi);
                        tabIndex.setCustomView(inflate);
                    } else {
                        TabLayout currentTabLayout = fragment.tabLayout;
                        Intrinsics.checkNotNull(currentTabLayout);
                        TabLayout.Tab tabIndex = currentTabLayout.getTabAt(tabIndx);
                        Intrinsics.checkNotNull(tabIndex);
                        ArrayList namedHeaders = fragment.walletHeaders;
                        Intrinsics.checkNotNull(namedHeaders);
                        String nameEn = ((WalletHeaderModel) namedHeaders.get(tabIndx)).getName();
                        if (layoutInflater == null) {
                            layoutInflater = LayoutInflater.from(requireActivity);
                        }
                        View tabView = layoutInflater.inflate(R.layout.layout_custom_tab, null);
                        TextView textView = tabView.findViewById(R.id.tv_wallet_name);
                        textView.setText(nameEn);
                        tabIndex.setCustomView(tabView);
                    }
                    if (tabIndx == walletHeaderCnt) {
                        break;
                    }
                    tabIndx++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even after a caught exception. findTabIndex falls back to 0, so the first
            // tab is selected when there is no match.
            if (fragment.historyType != null) {
                int tabIndex = fragment.findTabIndex(fragment.historyType);
                TabLayout selectedTabLayout = fragment.tabLayout;
                if (selectedTabLayout != null) {
                    TabLayout.Tab tabIndex2 = selectedTabLayout.getTabAt(tabIndex);
                    if (tabIndex2 != null) {
                        tabIndex2.select();
                    }
                }
            }
        }
    }

    /**
     * Finds the index of the tab corresponding to the given wallet history type.
     *
     * @param historyType The type of wallet history to find.
     * @return The index of the tab corresponding to the provided history type.
     */
    public final int findTabIndex(final String historyType) {
        if (historyType != null && this.walletHeaders != null) {
            Intrinsics.checkNotNull(this.walletHeaders);
            int headerSize = this.walletHeaders.size();
            for (int i = 0; i < headerSize; i++) {
                ArrayList headers = this.walletHeaders;
                Intrinsics.checkNotNull(headers);
                // Matches the string form of the wallet type exactly, with case counting. The
                // first matching header wins.
                if (Intrinsics.areEqual(String.valueOf(((WalletHeaderModel) headers.get(i)).getWalletType()), historyType)) {
                    return i;
                }
            }
        }
        // Returns 0 when the type is null, when the headers are not loaded yet, or when no header
        // matches.
        return 0;
    }

    /**
     * Displays an error message on the fragment's UI.
     *
     * @param errorMessage The error message to be displayed.
     */
    public static void showError(WalletsFragment fragment, String errorMessage) {
        RelativeLayout retryLayoutView = fragment.retryLayout;
        if (retryLayoutView != null) {
            retryLayoutView.setVisibility(View.VISIBLE);
        }
        TextView textView = fragment.errorMessage;
        if (textView != null) {
            textView.setText(errorMessage);
        }
        Button button = fragment.retryButton;
        if (button != null) {
            button.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when a tab is selected. This method changes the font style of the selected tab.
     *
     * @param tab The selected tab.
     */
    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            TextView view = null;
            if (customView != null) {
                view = customView.findViewById(R.id.tv_wallet_name);
            }
            if (view != null) {
                FontManager fontManager = FontManager.getInstance();
                Context context = this.getContext();
                fontManager.getClass();
                // A selected tab's label uses the medium typeface.
                view.setTypeface(FontManager.getMediumTypeface(context));
            }
        }
    }

    /**
     * Called when a tab is unselected. This method changes the font style of the unselected tab.
     *
     * @param tab The unselected tab.
     */
    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            TextView view = null;
            if (customView != null) {
                view = customView.findViewById(R.id.tv_wallet_name);
            }
            if (view != null) {
                FontManager fontManager = FontManager.getInstance();
                Context ctx = getContext();
                fontManager.getClass();
                // An unselected tab's label returns to the bold typeface. Tabs that have no custom
                // view are left unchanged.
                view.setTypeface(FontManager.getBoldTypeface(ctx));
            }
        }
    }

    /**
     * Called when a tab is reselected. This method does nothing.
     *
     * @param tab The reselected tab.
     */
    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {
    }

}
