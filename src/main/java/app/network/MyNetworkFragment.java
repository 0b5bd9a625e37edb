/*
 * Builds a screen with a tab strip over a ViewPager whose pages are NetworkEarningFragment
 * instances for network earnings, trade earnings or both. onCreateView inflates the layout and
 * wraps its two required child views in binding. onViewCreated must run afterwards, because it
 * reads that binding to attach a TabPagerAdapter. The fragment arguments decide pay mode and an
 * optional share action, and outside pay mode the stored showNetworkTab preference picks which
 * pages appear. Each tab title is looked up through the application's language strings with a
 * resource fallback, then has literal backslash-n sequences turned into line breaks.
 */
package app.network;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.background.StringResolver;
import app.ui.binding.ProgressBarBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;
import com.elrevik.common.utils.ScrollStateAware;
import com.elrevik.common.utils.UserPrefs;

import resources.ResourceLookup;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

@StabilityInferred(parameters = 0)
public final class MyNetworkFragment extends ScreenTrackingFragment {
    public static final int $stable = 0;
    /**
     * Set from the for_pay argument in onViewCreated; true gives a single network-earning page and
     * hides the tab strip.
     */
    public boolean forPay;
    /**
     * Filled in onCreateView; the code treats its container as the ViewPager and its progressBar
     * as the TabLayout.
     */
    public ProgressBarBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_mynetwork, viewGroup, false);
        // Holds the ID of the lookup currently being tried, so the exception below names the view
        // that was absent; for example, if tabs is found but viewPager is not, the message carries
        // the viewPager resource name.
        int missingId = R.id.tabs;
        TabLayout tabLayout = ViewBindings.findChildViewById(inflate, R.id.tabs);
        if (tabLayout != null) {
            missingId = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(inflate, R.id.viewPager);
            if (viewPager != null) {
                // The root is cast to ConstraintLayout, so the layout's top-level view has to be
                // one.
                this.binding = new ProgressBarBinding((ConstraintLayout) inflate, tabLayout, viewPager, 1);
                ConstraintLayout root = binding.asConstraintLayout();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // Reached when either lookup returned null; the screen cannot be built without both the
        // tab strip and the pager.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        TabPagerAdapter tabPagerAdapter;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The screen event is logged each time the view is created, including after returning from
        // the back stack.
        PayBoardIndicApplication.logFirebaseEvent("mynetwork_screen");
        Bundle arguments = getArguments();
        boolean payMode = false;
        String title = "";
        // With no arguments, forPay keeps its current value (false for a new instance) and no
        // share is triggered.
        if (arguments != null) {
            // openShare starts the share flow at once, before any tabs are built.
            if (arguments.containsKey("openShare") && arguments.getBoolean("openShare", false)) {
                AppUtils.shareApp(getActivity());
            }
            if (arguments.containsKey("for_pay") && arguments.getBoolean("for_pay")) {
                payMode = true;
            }
            // When arguments exist, a missing or false for_pay resets forPay to false.
            forPay = payMode;
        }
        // Tabs are set up only while the fragment has a fragment manager; otherwise the pager gets
        // no adapter.
        if (getFragmentManager() != null) {
            // The child fragment manager owns the pages, so they live inside this fragment rather
            // than directly in the activity.
            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager != null) {
                tabPagerAdapter = new TabPagerAdapter(fragmentManager);
            } else {
                tabPagerAdapter = null;
            }
            // Pay mode always gets exactly one network-earning page, whatever the stored
            // preference says.
            if (forPay) {
                if (tabPagerAdapter != null) {
                    NetworkEarningFragment earningFragment = new NetworkEarningFragment().newInstance("network_earning", forPay);
                    FragmentActivity activity = requireActivity();
                    if (activity != null) {
                        String networkTitle;
                        Context applicationContext = activity.getApplicationContext();
                        // If the application context does not implement ScrollStateAware, the
                        // title stays empty; otherwise the application's languageStrings are tried
                        // first.
                        if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                            networkTitle = "";
                        } else {
                            networkTitle = StringResolver.resolve(applicationContext, R.string.network_earning, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                            if (networkTitle == null) {
                                // A null from the language lookup falls back to the plain resource
                                // string for network_earning.
                                networkTitle = ResourceLookup.getString(activity, R.string.network_earning, "context.resources.getString(resName)");
                            }
                        }
                        // A stored text holding a backslash followed by n, placed between two
                        // words, becomes a real line break, so the tab label shows on two lines.
                        title = StringsKt.replace(networkTitle, "\\n", "\n", false);
                    }
                    tabPagerAdapter.addFragment(earningFragment, title);
                }
            } else {
                UserPrefs.getInstance();
                // BOTH adds the network page first and the trade page second, so the tab order is
                // network, then trade. Any value other than BOTH, NETWORK or TRADE, including the
                // empty default, leaves the adapter with no pages.
                if (getActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("showNetworkTab", "").equals("BOTH")) {
                    if (tabPagerAdapter != null) {
                        NetworkEarningFragment earningFragment = new NetworkEarningFragment().newInstance("network_earning", forPay);
                        FragmentActivity activity = requireActivity();
                        if (activity != null) {
                            String networkTitle;
                            Context applicationContext = activity.getApplicationContext();
                            if (applicationContext == null || !(applicationContext instanceof ScrollStateAware)) {
                                networkTitle = "";
                            } else {
                                networkTitle = StringResolver.resolve(applicationContext, R.string.network_earning, ((PayBoardIndicApplication) ((ScrollStateAware) applicationContext)).languageStrings);
                                if (networkTitle == null) {
                                    networkTitle = ResourceLookup.getString(activity, R.string.network_earning, "context.resources.getString(resName)");
                                }
                            }
                            title = StringsKt.replace(networkTitle, "\\n", "\n", false);
                        }
                        tabPagerAdapter.addFragment(earningFragment, title);
                    }
                    if (tabPagerAdapter != null) {
                        NetworkEarningFragment tradeEarningFragment = new NetworkEarningFragment().newInstance("trade_earning", forPay);
                        FragmentActivity tradeActivity = getActivity();
                        Intrinsics.checkNotNull(tradeActivity);
                        String tradeTitle = "";
                        Context tradeContext = tradeActivity.getApplicationContext();
                        // The trade title follows the same order: language strings, then the
                        // trade_earning resource, else an empty string.
                        if (tradeContext != null && (tradeContext instanceof ScrollStateAware)) {
                            String resolvedTitle = StringResolver.resolve(tradeContext, R.string.trade_earning, ((PayBoardIndicApplication) ((ScrollStateAware) tradeContext)).languageStrings);
                            if (resolvedTitle == null) {
                                tradeTitle = ResourceLookup.getString(tradeActivity, R.string.trade_earning, "context.resources.getString(resName)");
                            } else {
                                tradeTitle = resolvedTitle;
                            }
                        }
                        tabPagerAdapter.addFragment(tradeEarningFragment, StringsKt.replace(tradeTitle, "\\n", "\n", false));
                    }
                } else {
                    UserPrefs.getInstance();
                    // NETWORK shows only the network-earning page.
                    if (getActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("showNetworkTab", "").equals("NETWORK")) {
                        if (tabPagerAdapter != null) {
                            String networkTitle;
                            NetworkEarningFragment networkEarningFragment = new NetworkEarningFragment().newInstance("network_earning", forPay);
                            FragmentActivity networkActivity = requireActivity();
                            if (networkActivity != null) {
                                Context networkContext = networkActivity.getApplicationContext();
                                if (networkContext != null && (networkContext instanceof ScrollStateAware)) {
                                    String resolvedTitle = StringResolver.resolve(networkContext, R.string.network_earning, ((PayBoardIndicApplication) ((ScrollStateAware) networkContext)).languageStrings);
                                    if (resolvedTitle == null) {
                                        title = ResourceLookup.getString(networkActivity, R.string.network_earning, "context.resources.getString(resName)");
                                    } else {
                                        title = resolvedTitle;
                                    }
                                }
                                // title starts as an empty string, so an application context that
                                // is not ScrollStateAware yields an empty tab label here.
                                networkTitle = StringsKt.replace(title, "\\n", "\n", false);
                            } else {
                                networkTitle = "";
                            }
                            tabPagerAdapter.addFragment(networkEarningFragment, networkTitle);
                        }
                    } else {
                        UserPrefs.getInstance();
                        // TRADE shows only the trade-earning page; the adapter null check is
                        // folded into the same condition.
                        if (getActivity().getSharedPreferences("pay_board_user_data", Context.MODE_PRIVATE).getString("showNetworkTab", "").equals("TRADE") && tabPagerAdapter != null) {
                            NetworkEarningFragment tradeEarningFragment = new NetworkEarningFragment().newInstance("trade_earning", forPay);
                            FragmentActivity tradeActivity = getActivity();
                            Intrinsics.checkNotNull(tradeActivity);
                            Context tradeContext = tradeActivity.getApplicationContext();
                            if (tradeContext != null && (tradeContext instanceof ScrollStateAware)) {
                                String resolvedTitle = StringResolver.resolve(tradeContext, R.string.trade_earning, ((PayBoardIndicApplication) ((ScrollStateAware) tradeContext)).languageStrings);
                                if (resolvedTitle == null) {
                                    title = ResourceLookup.getString(tradeActivity, R.string.trade_earning, "context.resources.getString(resName)");
                                } else {
                                    title = resolvedTitle;
                                }
                            }
                            tabPagerAdapter.addFragment(tradeEarningFragment, StringsKt.replace(title, "\\n", "\n", false));
                        }
                    }
                }
            }
            ((ViewPager) binding.container).setAdapter(tabPagerAdapter);
            // In pay mode the single page needs no tab strip, so the strip is hidden and the
            // method returns before linking it to the pager.
            if (forPay) {
                TabLayout tabLayout = (TabLayout) binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabs");
                ViewUtils.hide(tabLayout);
                return;
            }
            // Outside pay mode the strip is shown and then linked to the pager, which makes it
            // take its labels from TabPagerAdapter.getPageTitle.
            TabLayout tabLayout2 = (TabLayout) binding.progressBar;
            Intrinsics.checkNotNullExpressionValue(tabLayout2, "binding.tabs");
            ViewUtils.show(tabLayout2);
            ((TabLayout) binding.progressBar).setupWithViewPager((ViewPager) binding.container);
        }
    }
}
