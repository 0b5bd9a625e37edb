package org.jalnefen.inputmethod.payboard.ui.news;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;

import bindings.ViewBinder;

/**
 * Both views are required; inflating a layout without either ID throws at bind time.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    target.viewPager = ViewBinder.castView(ViewBinder.findRequiredView(source, R.ViewIds.view_pager, "field 'viewPager'"), R.ViewIds.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = ViewBinder.castView(ViewBinder.findRequiredView(source, R.ViewIds.tab_layout, "field 'tabLayout'"), R.ViewIds.tab_layout, "field 'tabLayout'", TabLayout.class);
  }
}
