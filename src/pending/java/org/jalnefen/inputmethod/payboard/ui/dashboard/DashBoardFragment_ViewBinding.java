/*
 * Butter Knife view binding for DashBoardFragment. The constructor looks up the view pager and the
 * icon, label and container views of five entries (home, keyboard, mall, mini apps, browser) in
 * the given root, and stores them in the fragment's fields. Each container gets its own debouncing
 * listener, $1 to $5, that forwards to the fragment's onClick. The containers are also kept here
 * so unbind can detach those listeners. unbind nulls every fragment field set here and clears the
 * listeners, releasing the fragment's references to the view tree.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolix.base.custom_view.DbViewPager;
import com.money91.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the four container fields below
   * serve the same purpose.
   */
  private View llHomeView;

  private View llKeyboardView;

  private View llMallView;

  private View llDaldeNixView;

  private View llBrowserView;

  @UiThread
  public DashBoardFragment_ViewBinding(final DashBoardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // lacking any of these views fails at bind time. The string names the field in that error.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", DbViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    // Fetched as a plain View first so one reference can be cast into the fragment field, stored
    // for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    llHomeView = view;
    view.setOnClickListener(new DashBoardFragment_ViewBinding$1(this, target));
    target.ivKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    target.tvKeyboard = Utils.findRequiredViewAsType(source, R.id.tv_keyboard, "field 'tvKeyboard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_keyboard, "field 'llKeyboard' and method 'onClick'");
    target.llKeyboard = Utils.castView(view, R.id.ll_keyboard, "field 'llKeyboard'", LinearLayout.class);
    llKeyboardView = view;
    view.setOnClickListener(new DashBoardFragment_ViewBinding$2(this, target));
    target.ivMall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'ivMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mall, "field 'llMall' and method 'onClick'");
    target.llMall = Utils.castView(view, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    llMallView = view;
    view.setOnClickListener(new DashBoardFragment_ViewBinding$3(this, target));
    // The mini-apps ids fill fields named DaldeNix; the ids, not the field names, decide which
    // views are bound.
    target.ivDaldeNix = Utils.findRequiredViewAsType(source, R.id.iv_mini_apps, "field 'ivDaldeNix'", ImageView.class);
    target.tvDaldeNix = Utils.findRequiredViewAsType(source, R.id.tv_mini_apps, "field 'tvDaldeNix'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mini_apps, "field 'llDaldeNix' and method 'onClick'");
    target.llDaldeNix = Utils.castView(view, R.id.ll_mini_apps, "field 'llDaldeNix'", LinearLayout.class);
    llDaldeNixView = view;
    view.setOnClickListener(new DashBoardFragment_ViewBinding$4(this, target));
    target.ivBrowser = Utils.findRequiredViewAsType(source, R.id.iv_browser, "field 'ivBrowser'", ImageView.class);
    target.tvBrowser = Utils.findRequiredViewAsType(source, R.id.tv_browser, "field 'tvBrowser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_browser, "field 'llBrowser' and method 'onClick'");
    target.llBrowser = Utils.castView(view, R.id.ll_browser, "field 'llBrowser'", LinearLayout.class);
    llBrowserView = view;
    view.setOnClickListener(new DashBoardFragment_ViewBinding$5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.ivKeyboard = null;
    target.tvKeyboard = null;
    target.llKeyboard = null;
    target.ivMall = null;
    target.tvMall = null;
    target.llMall = null;
    target.ivDaldeNix = null;
    target.tvDaldeNix = null;
    target.llDaldeNix = null;
    target.ivBrowser = null;
    target.tvBrowser = null;
    target.llBrowser = null;

    // Listeners are removed from the views themselves, since each listener holds the fragment and
    // would otherwise stay reachable through the views.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llKeyboardView.setOnClickListener(null);
    llKeyboardView = null;
    llMallView.setOnClickListener(null);
    llMallView = null;
    llDaldeNixView.setOnClickListener(null);
    llDaldeNixView = null;
    llBrowserView.setOnClickListener(null);
    llBrowserView = null;
  }
}
