/*
 * Fills and clears the six view fields of NewsActivity. The constructor looks up each required
 * view by id in the source view and casts it to the field's type. unbind sets the same fields back
 * to null.
 */
package org.jalnefen.inputmethod.payboard.ui.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;
    // A missing id or a view of another type makes these lookups throw, so the layout must keep
    // every id here with a matching type.
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'frameLayout'"), R.id.container, "field 'frameLayout'", FrameLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'"), R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvCreateNews = Utils.castView(Utils.findRequiredView(source, R.id.tvCreateNews, "field 'tvCreateNews'"), R.id.tvCreateNews, "field 'tvCreateNews'", TextView.class);
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A null target means unbind already ran; target is cleared first so that a second call throws
    // rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.frameLayout = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.tvLocation = null;
    target.tvCreateNews = null;
    target.ivBack = null;
  }
}
