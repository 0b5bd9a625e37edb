/*
 * Butterknife view binding for IntroScreenFragmentLanguage: the constructor fills its two TextView
 * fields from the source view, and unbind clears them again.
 */
package org.jalnefen.inputmethod.payboard.ui.introduction;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.money91.R;

public class IntroScreenFragmentLanguage_ViewBinding implements Unbinder {
  private IntroScreenFragmentLanguage target;

  @UiThread
  public IntroScreenFragmentLanguage_ViewBinding(IntroScreenFragmentLanguage target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, and puts the quoted field name
    // into that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllLangs = Utils.findRequiredViewAsType(source, R.id.text_all_langs, "field 'tvAllLangs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroScreenFragmentLanguage target = this.target;
    // A second unbind fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAllLangs = null;
  }
}
