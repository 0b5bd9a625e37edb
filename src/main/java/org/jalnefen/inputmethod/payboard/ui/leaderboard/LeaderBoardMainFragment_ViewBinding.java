/*
 * Binds LeaderBoardMainFragment's view fields to views in the given root with ButterKnife's Utils
 * helpers and releases them in unbind. The two label views and the back arrow each get a
 * LeaderBoardClickListener built from the fragment and the index 0, 1 or 2. Those views are kept
 * in final fields so unbind can remove the listeners after nulling the fragment's fields. Every id
 * must be present with a compatible widget class, or the constructor throws.
 */
package org.jalnefen.inputmethod.payboard.ui.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;

import app.leaderboard.LeaderBoardClickListener;

public class LeaderBoardMainFragment_ViewBinding implements Unbinder {
  private LeaderBoardMainFragment target;


  public final View tvWeeklyView;

  public final View tvAlltimeView;

  public final View ivBackView;

  @UiThread
  public LeaderBoardMainFragment_ViewBinding(final LeaderBoardMainFragment target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.tv_weekly, "field 'tvWeekly' and method 'onClick'");
    target.tvWeekly = Utils.castView(view, R.id.tv_weekly, "field 'tvWeekly'", TextView.class);
    tvWeeklyView = view;
    view.setOnClickListener(new LeaderBoardClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.tv_alltime, "field 'tvAlltime' and method 'onClick'");
    target.tvAlltime = Utils.castView(view, R.id.tv_alltime, "field 'tvAlltime'", TextView.class);
    tvAlltimeView = view;
    view.setOnClickListener(new LeaderBoardClickListener(target, 1));
    target.llTabs = Utils.castView(Utils.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'"), R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new LeaderBoardClickListener(target, 2));
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rlLayout = Utils.castView(Utils.findRequiredView(source, R.id.rlLayout, "field 'rlLayout'"), R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    // view_1 is taken as a plain View without a cast, so any widget type satisfies this lookup.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
  }

  /**
   * Throws IllegalStateException on a second call, since target is nulled the first time.
   * Listeners are removed through the saved views because the fragment fields are already null by
   * then.
   */
  @Override
  public void unbind() {
    LeaderBoardMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvWeekly = null;
    target.tvAlltime = null;
    target.llTabs = null;
    target.viewPager = null;
    target.ivBack = null;
    target.tabLayout = null;
    target.rlLayout = null;
    target.view_1 = null;
    tvWeeklyView.setOnClickListener(null);
    tvAlltimeView.setOnClickListener(null);
    ivBackView.setOnClickListener(null);
  }
}
