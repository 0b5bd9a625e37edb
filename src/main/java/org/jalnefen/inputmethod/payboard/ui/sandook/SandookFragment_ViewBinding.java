/*
 * Finds the view_pager and tab_layout views by id inside source and assigns them to the fragment's
 * fields. findRequiredView throws if an id is absent, and castView throws if the view has the
 * wrong type. unbind does nothing, so the fields keep their views after it is called.
 */
package org.jalnefen.inputmethod.payboard.ui.sandook;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.money91.R;

import butterknife.internal.Utils;
public class SandookFragment_ViewBinding implements Unbinder {
  @UiThread
  public SandookFragment_ViewBinding(SandookFragment target, View source) {
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
