/*
 * Shows one network level as two tabs, active users first and then inactive users. Each tab is a
 * NetworkLevelUsersFragment built with the same level and order flag. onCreateView inflates the
 * layout and keeps the pager and the tab layout in a ProgressBarBinding. onViewCreated then reads
 * the level and flag from the arguments, fills a LevelPagerAdapter with both fragments and their
 * localized titles, sets it on the pager and links the tabs to it. onViewCreated depends on the
 * binding that onCreateView sets.
 */
package app.network;

import kotlin.text.StringsKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.ProgressBarBinding;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;
import com.elrevik.common.utils.ScrollStateAware;

import resources.ResourceLookup;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.ScreenTrackingFragment;

import app.background.StringResolver;

@StabilityInferred(parameters = 0)
public final class MyNetworkLevelFragment extends ScreenTrackingFragment {
    /**
     * Its progressBar field holds the ViewPager and its container field holds the TabLayout;
     * onViewCreated reads both back through casts.
     */
    public ProgressBarBinding binding;
    /**
     * Defaults to false and is passed unchanged to both tab fragments.
     */
    public boolean forOrder;
    /**
     * Stays 1 when there are no arguments or no USER_LEVEL key.
     */
    public long userLevel = 1L;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_mynetwork_level, viewGroup, false);
        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.pager);
        if (pager != null) {
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tablayout);
            if (tabLayout != null) {
                this.binding = new ProgressBarBinding((LinearLayout) inflate, pager, tabLayout, 2);
                return inflate;
            }
            String resourceName = inflate.getResources().getResourceName(R.id.tablayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName2 = inflate.getResources().getResourceName(R.id.pager);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // FOR_ORDER is read only when USER_LEVEL is present, so arguments that hold only
        // FOR_ORDER=true leave forOrder false.
        if (this.getArguments() != null) {
            if (requireArguments().containsKey("USER_LEVEL")) {
                this.userLevel = requireArguments().getLong("USER_LEVEL", 1L);
                this.forOrder = requireArguments().getBoolean("FOR_ORDER", false);
            }
        }
        // Logs an analytics event for this screen on every view creation.
        PayBoardIndicApplication.logFirebaseEvent("mynetwork_levelone_screen");
        // Without a fragment manager or an activity, the pager gets no adapter and no tabs.
        if (this.getFragmentManager() != null) {
            if (this.getActivity() != null) {
                // The child fragment manager owns the tab fragments, so they are nested in this
                // fragment rather than added to the activity.
                FragmentManager fragmentManager = this.getChildFragmentManager();
                LevelPagerAdapter levelPagerAdapter = null;
                if (fragmentManager != null) {
                    levelPagerAdapter = new LevelPagerAdapter(fragmentManager);
                }
                FragmentActivity fragmentActivity = this.getActivity();
                if (fragmentActivity != null) {
                    String string = "";
                    if (levelPagerAdapter != null) {
                        String string2 = "";
                        new NetworkLevelUsersFragment();

                        // Tab 0 lists active users for the same level and order flag.
                        NetworkLevelUsersFragment params = NetworkLevelUsersFragment.newInstance("activeUser", this.userLevel, this.forOrder);

                        Context applicationContext = fragmentActivity.getApplicationContext();
                        // The title comes from the app's language strings when the application
                        // context is ScrollStateAware, falling back to resources when that lookup
                        // returns null; any other context leaves the title empty.
                        if (applicationContext != null && applicationContext instanceof ScrollStateAware) {
                            String string3 = StringResolver.resolve(applicationContext, R.string.active,
                                    ((PayBoardIndicApplication) applicationContext).languageStrings);
                            if (string3 == null) {
                                string3 = ResourceLookup.getString(fragmentActivity, R.string.active, "context.resources.getString(resName)");
                            }
                            string2 = string3;
                        }
                        // Turns literal backslash-n pairs into real line breaks so a title can
                        // span two lines.
                        String activeTitle = StringsKt.replace(string2, "\\n", "\n", false);
                        // The fragment and its title are added together to keep both lists
                        // index-aligned.
                        levelPagerAdapter.fragments.add(params);
                        levelPagerAdapter.titles.add(activeTitle);
                    }
                    if (levelPagerAdapter != null) {
                        new NetworkLevelUsersFragment();

                        // Tab 1 lists inactive users, built the same way as tab 0 but with its own
                        // title string.
                        NetworkLevelUsersFragment params2 = NetworkLevelUsersFragment.newInstance("inActiveUser", this.userLevel, this.forOrder);

                        Context applicationContext2 = fragmentActivity.getApplicationContext();
                        if (applicationContext2 != null && applicationContext2 instanceof ScrollStateAware) {
                            String string3 = StringResolver.resolve(applicationContext2, R.string.inactive,
                                    ((PayBoardIndicApplication) applicationContext2).languageStrings);
                            if (string3 == null) {
                                string3 = ResourceLookup.getString(fragmentActivity, R.string.inactive, "context.resources.getString(resName)");
                            }
                            string = string3;
                        }
                        String inactiveTitle = StringsKt.replace(string, "\\n", "\n", false);
                        levelPagerAdapter.fragments.add(params2);
                        levelPagerAdapter.titles.add(inactiveTitle);
                    }
                }
                // The binding is always set by onCreateView; the exception covers use before that
                // call.
                ProgressBarBinding progressBarBinding = this.binding;
                if (progressBarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager) progressBarBinding.progressBar).setAdapter(levelPagerAdapter);
                ProgressBarBinding progressBarBinding2 = this.binding;
                // setupWithViewPager builds one tab per page from getPageTitle, so the tabs follow
                // the order in which pages were added.
                if (progressBarBinding2 != null) {
                    ((TabLayout) progressBarBinding2.container).setupWithViewPager((ViewPager) progressBarBinding2.progressBar);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
