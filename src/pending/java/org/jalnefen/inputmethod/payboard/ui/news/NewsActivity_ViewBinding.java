package org.jalnefen.inputmethod.payboard.ui.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.money91.R;

import bindings.ViewBinder;

/**
 * Binds each annotated view from the given root; every view is required, so a missing ID fails
 * here instead of later as a null field.
 */
public class NewsActivity_ViewBinding implements Unbinder {
  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    // The string names the field so a lookup or cast failure points to which binding broke.
    target.frameLayout = ViewBinder.castView(ViewBinder.findRequiredView(source, R.ViewIds.container, "field 'frameLayout'"), R.ViewIds.container, "field 'frameLayout'", FrameLayout.class);
    target.tvTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.ViewIds.tv_title, "field 'tvTitle'"), R.ViewIds.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = ViewBinder.castView(ViewBinder.findRequiredView(source, R.ViewIds.toolbar, "field 'toolbar'"), R.ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvLocation = ViewBinder.castView(ViewBinder.findRequiredView(source, R.ViewIds.tvLocation, "field 'tvLocation'"), R.ViewIds.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvCreateNews = ViewBinder.castView(ViewBinder.findRequiredView(source, R.ViewIds.tvCreateNews, "field 'tvCreateNews'"), R.ViewIds.tvCreateNews, "field 'tvCreateNews'", TextView.class);
    target.ivBack = ViewBinder.castView(ViewBinder.findRequiredView(source, R.ViewIds.ivBack, "field 'ivBack'"), R.ViewIds.ivBack, "field 'ivBack'", ImageView.class);
  }
}
