/*
 * Connects the fragment's annotated fields to views inside a given root view, and later clears
 * them. The constructor looks up the four ids and assigns the fields. unbind nulls those fields
 * and drops its reference to the fragment, so each binding object can be unbound only once.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class PendingConnectionListFragment_ViewBinding implements Unbinder {
  private PendingConnectionListFragment target;

  @UiThread
  public PendingConnectionListFragment_ViewBinding(PendingConnectionListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the requested class.
    target.mConnectionList = Utils.findRequiredViewAsType(source, R.id.connection_list, "field 'mConnectionList'", RecyclerView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'errorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingConnectionListFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectionList = null;
    target.rlProgressBar = null;
    target.rlError = null;
    target.errorTextView = null;
  }
}
