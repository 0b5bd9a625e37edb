/*
 * Connects BcoinsWalletFragment's view fields to views found by id under a root view, and sends
 * clicks on four views to the fragment's onClick. The constructor assigns each required view,
 * casting it to the field's type. It also keeps each clickable view in its own field so unbind can
 * detach those listeners later. unbind clears the fragment's view fields, then removes the
 * listeners. Only the first call to unbind is allowed.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.money91.R;

public class BcoinsWalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BcoinsWalletFragment target;

  /**
   * These four fields hold the clickable views so unbind can remove their listeners after the
   * fragment's references are gone.
   */
  private View viewBuyBcoins;

  private View viewHowToEarnBcoins;

  private View viewTermsConditions;

  private View viewRetry;

  @UiThread
  public BcoinsWalletFragment_ViewBinding(final BcoinsWalletFragment target, View source) {
    this.target = target;

    View view;
    target.tv_bcoins = Utils.findRequiredViewAsType(source, R.id.tv_bcoins, "field 'tv_bcoins'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_bcoins, "field 'tvBuyBcoins' and method 'onClick'");
    target.tvBuyBcoins = Utils.castView(view, R.id.tv_buy_bcoins, "field 'tvBuyBcoins'", TextView.class);
    viewBuyBcoins = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_how_to_earn_bcoins, "field 'tvHowToEarnBcoins' and method 'onClick'");
    target.tvHowToEarnBcoins = Utils.castView(view, R.id.tv_how_to_earn_bcoins, "field 'tvHowToEarnBcoins'", TextView.class);
    viewHowToEarnBcoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
    target.tvErrorMessageWalletHistory = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessageWalletHistory'", TextView.class);
    target.tvErrorMessageRetryLayout = Utils.findRequiredViewAsType(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_terms_conditions, "field 'tvTermsConditions' and method 'onClick'");
    target.tvTermsConditions = Utils.castView(view, R.id.tv_terms_conditions, "field 'tvTermsConditions'", TextView.class);
    viewTermsConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The retry button has no fragment field, so only its click handler is bound and it is kept in
    // viewRetry alone.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second call to unbind hits
    // the null check and throws.
    BcoinsWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bcoins = null;
    target.tvBuyBcoins = null;
    target.tvHowToEarnBcoins = null;
    target.recyclerView = null;
    target.rlError = null;
    target.rlProgressBar = null;
    target.rlRetry = null;
    target.tvErrorMessageWalletHistory = null;
    target.tvErrorMessageRetryLayout = null;
    target.tvTermsConditions = null;

    // Removing the listeners stops these views from keeping the fragment reachable through their
    // click callbacks.
    viewBuyBcoins.setOnClickListener(null);
    viewBuyBcoins = null;
    viewHowToEarnBcoins.setOnClickListener(null);
    viewHowToEarnBcoins = null;
    viewTermsConditions.setOnClickListener(null);
    viewTermsConditions = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
  }
}
