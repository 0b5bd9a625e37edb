/*
 * Binds the title, toolbar, share and sync icons and the sync progress bar of a
 * GenericActivityForFragment to the views with matching ids in the given root view.
 */
package org.jalnefen.inputmethod.payboard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.money91.R;

import butterknife.internal.Utils;
public class GenericActivityForFragment_ViewBinding implements Unbinder {
    @UiThread
    public GenericActivityForFragment_ViewBinding( GenericActivityForFragment genericActivityForFragment,  View view) {
        // Utils.findRequiredView fails with an exception naming the field when an id is absent,
        // and castView checks the view's type, so a layout change that drops or retypes one of
        // these views fails here at bind time.
        genericActivityForFragment.tvTitle =  Utils.castView( Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'",  TextView.class);
        genericActivityForFragment.toolbar =  Utils.castView( Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'",  Toolbar.class);
        genericActivityForFragment.ivShare =  Utils.castView( Utils.findRequiredView(view, R.id.ivShare, "field 'ivShare'"), R.id.ivShare, "field 'ivShare'",  ImageView.class);
        genericActivityForFragment.ivSync =  Utils.castView( Utils.findRequiredView(view, R.id.ivSync, "field 'ivSync'"), R.id.ivSync, "field 'ivSync'",  ImageView.class);
        genericActivityForFragment.syncProgressbar =  Utils.castView( Utils.findRequiredView(view, R.id.syncProgressbar, "field 'syncProgressbar'"), R.id.syncProgressbar, "field 'syncProgressbar'",  ProgressBar.class);
    }

    /**
     * Nothing is released, so the bound fields keep their views after unbind.
     */
    public void unbind() {
    }
}
