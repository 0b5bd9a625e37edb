package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.money91.R;

import p.ViewBinder;

public class GenericActivityForFragment_ViewBinding implements Unbinder {
    @UiThread
    public GenericActivityForFragment_ViewBinding( GenericActivityForFragment genericActivityForFragment,  View view) {
        // Every view is required: binding fails if a layout lacks one of these ids or if its type
        // does not match.
        genericActivityForFragment.tvTitle =  ViewBinder.castView( ViewBinder.findRequiredView(view, R.ViewIds.tv_title, "field 'tvTitle'"), R.ViewIds.tv_title, "field 'tvTitle'",  TextView.class);
        genericActivityForFragment.toolbar =  ViewBinder.castView( ViewBinder.findRequiredView(view, R.ViewIds.toolbar, "field 'toolbar'"), R.ViewIds.toolbar, "field 'toolbar'",  Toolbar.class);
        genericActivityForFragment.ivShare =  ViewBinder.castView( ViewBinder.findRequiredView(view, R.ViewIds.ivShare, "field 'ivShare'"), R.ViewIds.ivShare, "field 'ivShare'",  ImageView.class);
        genericActivityForFragment.ivSync =  ViewBinder.castView( ViewBinder.findRequiredView(view, R.ViewIds.ivSync, "field 'ivSync'"), R.ViewIds.ivSync, "field 'ivSync'",  ImageView.class);
        genericActivityForFragment.syncProgressbar =  ViewBinder.castView( ViewBinder.findRequiredView(view, R.ViewIds.syncProgressbar, "field 'syncProgressbar'"), R.ViewIds.syncProgressbar, "field 'syncProgressbar'",  ProgressBar.class);
    }

    /**
     * Nothing to release, because the fields are not cleared on unbind.
     */
    public void unbind() {
    }
}
