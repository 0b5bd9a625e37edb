/*
 * Hosts a two-page leaderboard in a ViewPager whose pages are LeaderBoardChildFragment instances
 * configured through argument bundles. Creation flags decide the wallet type, the page types, the
 * label texts and which views are hidden: fromFit comes from newInstance, and fromPay91 is read
 * from the arguments. Selecting a top tab clears the shared fragments list, refills it with two
 * freshly configured pages and notifies the pager adapter that was given that list. The two label
 * views act as a page switch: clicks set the pager item, and both clicks and page changes restyle
 * the labels through updateTabStyles.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;

import fonts.FontManager;

import app.leaderboard.LeaderBoardPagerAdapter;

import org.jalnefen.inputmethod.payboard.ui.BaseLayoutFragment;

import resources.ResourceUtils;

import java.util.ArrayList;

public class LeaderBoardMainFragment extends BaseLayoutFragment implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    /**
     * Passed to pagerAdapter when it is built; onTabSelected clears and refills it in place rather
     * than replacing it, then notifies the adapter.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_weekly)
    TextView tvWeekly;
    @BindView(R.id.tv_alltime)
    TextView tvAlltime;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    public LeaderBoardPagerAdapter pagerAdapter;
    @BindView(R.id.view_1)
    View view_1;
    /**
     * Index of the top tab last handled by onTabSelected. 0 means the M91, FIT91 or
     * PAY91_LEADERBOARD pages and 1 means the ROVI pages; onPageSelected and onClick read it to
     * pick a style.
     */
    public int tabPosition;
    /**
     * Set only from the fromPay91 argument in onViewCreated. newInstance never writes that key, so
     * this stays false unless a caller adds it to the arguments.
     */
    public boolean isPay91;

    public LeaderBoardMainFragment() {
        tabPosition = 0;
        fromFit = false;
        isPay91 = false;
    }

    /**
     * True when newInstance got a wallet type equal to FIT91 ignoring case. It takes precedence
     * over isPay91 when choosing the wallet type for tab 0.
     */
    public boolean fromFit;

    /**
     * walletType must be non-null, since equalsIgnoreCase is called on it. Matching ignores case,
     * so fit91 also sets the flag; any other value yields an empty bundle, which onViewCreated
     * reads as fromFit false.
     */
    public static LeaderBoardMainFragment newInstance(final String walletType) {

        Bundle args = new Bundle();

        if (walletType.equalsIgnoreCase("FIT91")) {
            args.putBoolean("fromFit", true);
        }
        LeaderBoardMainFragment fragment = new LeaderBoardMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leaderboard_new;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        final FragmentActivity activity = getActivity();

        // Bundle.getBoolean returns false for a missing key, so a fragment created without these
        // keys shows the M91 and ROVI tabs.
        if (getArguments() != null) {
            fromFit = getArguments().getBoolean("fromFit");
            try {
                isPay91 = getArguments().getBoolean("fromPay91");
            }catch (Exception e)
            {
                e.getMessage();
            }

        }
        // Pager setup needs an attached activity. Without one the adapter stays null and no pages
        // are built here, because onTabSelected also checks the activity.
        if (activity != null) {
            pagerAdapter = new LeaderBoardPagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(this);
            tvWeekly.setTypeface(FontManager.getInstance().getTypeface(activity));
            tvAlltime.setTypeface(FontManager.getInstance().getTypeface(activity));

            // Pay91 mode renames both labels and uses a single hidden tab, so only the tab-0 page
            // pair is ever built.
            if (isPay91) {
                tvWeekly.setText(ResourceUtils.getLocalizedString(R.string.yesterday_leader, getActivity()));
                tvAlltime.setText(ResourceUtils.getLocalizedString(R.string.live_leader, getActivity()));
                tabLayout.setVisibility(View.GONE);
                tabLayout.addTab(tabLayout.newTab());
            } else {
                tabLayout.addTab(tabLayout.newTab());
                tabLayout.addTab(tabLayout.newTab());
                // Tab order matches onTabSelected: index 0 builds the wallet pages and index 1 the
                // ROVI pages, so the labels are requested as 2 (earnings) and 1 (ROVI).
                tabLayout.getTabAt(0).setCustomView(createTabView(2, activity));
                tabLayout.getTabAt(1).setCustomView(createTabView(1, activity));

            }

            // TabLayout selects the first tab as it is added, before this listener is registered.
            // select() therefore only reaches the empty onTabReselected, and the direct
            // onTabSelected call is what fills the pager the first time.
            tabLayout.addOnTabSelectedListener(this);
            tabLayout.getTabAt(0).select();
            onTabSelected(tabLayout.getTabAt(0));

        }

        // FIT91 mode hides rlLayout and the tab strip, leaving the label pair and the pager
        // visible.
        if (fromFit) {
            rlLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
        // Starts the labels in the WEEKLY_EARNING style, matching page 0 of the pages just built.
        updateTabStyles(TYPE.WEEKLY_EARNING);

    }

    // 1 = rovi tab, 2 = earnings tab; any other position leaves the label unset
    public final View createTabView(final int position, final Context context) {
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab_leader, null);
        TextView tvTabName = customView.findViewById(R.id.tv_wallet_name);
        switch (position) {
            case 1:
                tvTabName.setText(ResourceUtils.getResourceString(R.string.rovi_leader, getActivity()));
                break;
            case 2:
                tvTabName.setText(ResourceUtils.getResourceString(R.string.earnings_leader, getActivity()));
                break;
        }
        return customView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (getActivity() != null) {
            Fragment firstPage;
            Fragment secondPage;

            Bundle firstArgs;
            Bundle secondArgs;
            // Cleared before new pages are added, so the list holds only the current tab's two
            // pages.
            fragments.clear();
            tabPosition = tab.getPosition();
            if (tab.getPosition() == 0) {
                firstPage = new LeaderBoardChildFragment();
                firstArgs = new Bundle();
                firstArgs.putBoolean("fromFit", fromFit);
                firstArgs.putBoolean("fromPay91", isPay91);
                // fromFit is checked first. If both flags were set, the pages would use FIT91
                // while still carrying fromPay91 true.
                if (fromFit) {
                    firstArgs.putString("wallet_type", "FIT91");
                }else if(isPay91) {
                    firstArgs.putString("wallet_type", "PAY91_LEADERBOARD");
                } else {
                    firstArgs.putString("wallet_type", "M91");
                }
                firstArgs.putSerializable("type", TYPE.WEEKLY_EARNING);
                firstPage.setArguments(firstArgs);

                secondPage = new LeaderBoardChildFragment();
                secondArgs = new Bundle();
                secondArgs.putBoolean("fromFit", fromFit);
                secondArgs.putBoolean("fromPay91", isPay91);
                if (fromFit) {
                    secondArgs.putString("wallet_type", "FIT91");
                    secondArgs.putSerializable("type", TYPE.TOTAL_EARNING);
                } else if (isPay91)
                {
                    secondArgs.putString("wallet_type", "PAY91_LEADERBOARD");
                    secondArgs.putSerializable("type", TYPE.LIVE_EARNING);
                }
                else {
                    secondArgs.putString("wallet_type", "M91");
                    secondArgs.putSerializable("type", TYPE.TOTAL_EARNING);
                }
                secondPage.setArguments(secondArgs);

                updateTabStyles(TYPE.WEEKLY_EARNING);
                fragments.add(firstPage);
                fragments.add(secondPage);
                if (viewPager != null) {
                    // The runnable gets the tab index and runs after a 100 ms delay. By then the
                    // list already holds the new pages and the adapter has been notified below.
                    viewPager.postDelayed(new ResetPagerRunnable(this, 0), 100);
                }

            } else if (tab.getPosition() == 1) {

                firstPage = new LeaderBoardChildFragment();
                firstArgs = new Bundle();
                // ROVI pages carry only wallet_type and type, without the fromFit and fromPay91
                // flags that the tab-0 pages get.
                firstArgs.putString("wallet_type", "ROVI");
                firstArgs.putSerializable("type", TYPE.WEEKLY_EARNING);
                firstPage.setArguments(firstArgs);

                secondPage = new LeaderBoardChildFragment();
                secondArgs = new Bundle();
                secondArgs.putString("wallet_type", "ROVI");
                secondArgs.putSerializable("type", TYPE.TOTAL_EARNING);
                secondPage.setArguments(secondArgs);

                updateTabStyles(TYPE.WEEKLY_EARNING);
                fragments.add(firstPage);
                fragments.add(secondPage);
                if (viewPager != null) {
                    viewPager.postDelayed(new ResetPagerRunnable(this, 1), 100);
                }
            }
            // The else branch only runs when onViewCreated skipped adapter creation; it builds the
            // adapter over the same list.
            if (pagerAdapter != null)
                pagerAdapter.notifyDataSetChanged();
            else{
                pagerAdapter = new LeaderBoardPagerAdapter(getChildFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
                viewPager.addOnPageChangeListener(this);
            }

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Styles the two labels as a two-way switch for the given page type. In FIT91 mode,
     * WEEKLY_EARNING gives tvWeekly the white unselected drawable with purple text and tvAlltime
     * the purple selected one, TOTAL_EARNING swaps them, and LIVE_EARNING changes nothing.
     * Otherwise, WEEKLY_EARNING highlights tvWeekly, while TOTAL_EARNING and LIVE_EARNING both
     * highlight tvAlltime. Needs an attached fragment because it reads getResources().
     */
    public final void updateTabStyles(TYPE type) {
        if (fromFit) {
            // The strip background is set only in FIT91 mode; other modes keep the background from
            // the layout.
            llTabs.setBackgroundColor(getResources().getColor(R.color.blue_color_7265E3));
            switch (type) {
                case WEEKLY_EARNING:
                    tvWeekly.setBackgroundResource(R.drawable.rounded_tab_unselected_without_stroke_white);
                    tvWeekly.setTextColor(getResources().getColor(R.color.blue_color_7265E3));
                    tvAlltime.setBackgroundResource(R.drawable.rounded_tab_selected_purple);
                    tvAlltime.setTextColor(getResources().getColor(R.color.color_white));
                    break;
                case TOTAL_EARNING:
                    tvWeekly.setBackgroundResource(R.drawable.rounded_tab_selected_purple);
                    tvWeekly.setTextColor(getResources().getColor(R.color.color_white));
                    tvAlltime.setBackgroundResource(R.drawable.rounded_tab_unselected_without_stroke_white);
                    tvAlltime.setTextColor(getResources().getColor(R.color.blue_color_7265E3));
                    break;
            }
        } else {
            switch (type) {
                case WEEKLY_EARNING:
                    tvWeekly.setBackgroundResource(R.drawable.left_rounded_tab_selected);
                    tvWeekly.setTextColor(getResources().getColor(R.color.color_white));
                    tvAlltime.setBackgroundResource(R.drawable.rounded_tab_unselected_right_without_stroke);
                    tvAlltime.setTextColor(getResources().getColor(R.color.yellow_DAA71D));
                    break;
                case TOTAL_EARNING:
                case LIVE_EARNING:
                    tvWeekly.setBackgroundResource(R.drawable.rounded_tab_unselected_left_without_stroke);
                    tvWeekly.setTextColor(getResources().getColor(R.color.yellow_DAA71D));
                    tvAlltime.setBackgroundResource(R.drawable.yellow_solid_ebbe44_bg);
                    tvAlltime.setTextColor(getResources().getColor(R.color.color_white));
                    break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the labels in step with swipes. Page 0 always gets the WEEKLY_EARNING style. Page 1
     * gets LIVE_EARNING in pay91 mode on tab 0 and TOTAL_EARNING otherwise. A tabPosition other
     * than 0 or 1 leaves the style as it is.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                if (tabPosition == 0) {
                    updateTabStyles(TYPE.WEEKLY_EARNING);
                } else if (tabPosition == 1) {
                    updateTabStyles(TYPE.WEEKLY_EARNING);
                }
                break;

            case 1:
                if (tabPosition == 0) {
                    if(isPay91){
                        updateTabStyles(TYPE.LIVE_EARNING);
                    }else {
                        updateTabStyles(TYPE.TOTAL_EARNING);
                    }
                } else if (tabPosition == 1) {
                    updateTabStyles(TYPE.TOTAL_EARNING);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Handles clicks on the two labels and the back arrow, matched by view id. When setCurrentItem
     * changes the page, ViewPager also calls onPageSelected, which applies a style again.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_weekly: {
                if (tabPosition == 0) {
                    updateTabStyles(TYPE.WEEKLY_EARNING);
                } else if (tabPosition == 1) {
                    updateTabStyles(TYPE.WEEKLY_EARNING);
                }
                viewPager.setCurrentItem(0);
            }
            break;

            case R.id.tv_alltime: {
                // Unlike onPageSelected, pay91 mode gets LIVE_EARNING here whatever the
                // tabPosition.
                if(isPay91)
                {
                    updateTabStyles(TYPE.LIVE_EARNING);
                }else {
                    if (tabPosition == 0) {
                        updateTabStyles(TYPE.TOTAL_EARNING);
                    } else if (tabPosition == 1) {
                        updateTabStyles(TYPE.TOTAL_EARNING);
                    }
                }
                viewPager.setCurrentItem(1);
            }
            break;
            case R.id.ivBack: {
                if(getActivity() != null) {
                    // Back finishes the whole host activity instead of popping this fragment.
                    getActivity().finish();
                }
            }
            break;


        }
    }

    /**
     * Page types are passed to child pages under the type key and also choose label styles; only
     * pay91 mode uses LIVE_EARNING.
     */
    public enum TYPE {
        WEEKLY_EARNING, TOTAL_EARNING,LIVE_EARNING
    }
}
