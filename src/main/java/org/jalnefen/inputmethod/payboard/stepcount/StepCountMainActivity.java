/*
 * Hosts three tabs in a ViewPager under a toolbar with an up arrow: step count, community and
 * leaderboard. onCreate creates the fragments and registers them with the adapter in a fixed
 * order, links the tabs to the pager, and then replaces each tab's view with one built by
 * createTabView. The positions 0 to 2 used in createTabView must match the order in which the
 * fragments were added, or labels end up on the wrong pages.
 */
package org.jalnefen.inputmethod.payboard.stepcount;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;

import app.network.TabPagerAdapter;
import resources.ResourceUtils;

import app.background.StringResolver;

import org.jalnefen.inputmethod.payboard.stepcount.stepCountBaseCode.StepCommunityFragment;
import org.jalnefen.inputmethod.payboard.ui.BaseActivity;
import org.jalnefen.inputmethod.payboard.ui.leaderboard.LeaderBoardMainFragment;

import stepcount.StepCountFragment;

import fonts.FontManager;

public class StepCountMainActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Keeps the page fragments and their titles; page positions follow the order of addFragment
     * calls.
     */
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    public TextView titleView;
    public LeaderBoardMainFragment leaderBoardFragment;
    public StepCountFragment fit91Fragment;
    public StepCommunityFragment communityFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_count_main_activity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.tv_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow_white);
        titleView.setText(StringResolver.getString(R.string.fit91, this));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        fit91Fragment = new StepCountFragment();
        // The leaderboard fragment comes from its factory with the "FIT91" argument, not from its
        // constructor.
        leaderBoardFragment = LeaderBoardMainFragment.newInstance("FIT91");
        communityFragment = new StepCommunityFragment();
        // The order here sets page positions: 0 is the step count page, 1 is the community page
        // (titled with the yoga91 string), and 2 is the leaderboard.
        pagerAdapter.addFragment(fit91Fragment, StringResolver.getString(R.string.fit91_fragment, this));
        pagerAdapter.addFragment(communityFragment, StringResolver.getString(R.string.yoga91_fragment, this));
        pagerAdapter.addFragment(leaderBoardFragment, StringResolver.getString(R.string.leaderboard, this));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so custom tab views
        // have to be set after this call, as they are below.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(0);

        // getTabAt returns null for a missing position, so these three calls depend on the adapter
        // holding at least three pages.
        tabLayout.getTabAt(0).setCustomView(createTabView(0, this));
        tabLayout.getTabAt(1).setCustomView(createTabView(1, this));
        tabLayout.getTabAt(2).setCustomView(createTabView(2, this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow (android.R.id.home) acts like the back key; the result is still
        // taken from the superclass.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Inflates the custom tab layout without a parent. The position selects the label, and a
     * position outside 0 to 2 keeps the layout's default text.
     */
    public View createTabView(int position, Context context) {
        View tabView;
        tabView = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab_fit91, null);
        TextView tabTextView = (TextView) tabView.findViewById(R.id.tv_tab_name);
        switch (position) {
            case 0:
                tabTextView.setText(ResourceUtils.getString(R.string.fit91_fragment, this));
                break;
            case 1:
                tabTextView.setText(ResourceUtils.getString(R.string.yoga91_fragment, this));
                break;
            case 2:
                tabTextView.setText(ResourceUtils.getString(R.string.leaderboard, this));
                break;
        }
        FontManager.getInstance();
        // The font is loaded from assets on each call, which means once per tab.
        tabTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/space_grotesk_medium.ttf"));
        return tabView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
