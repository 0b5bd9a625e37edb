/*
 * Keeps two progress bars in GIFSendActivity's binding in step with a Glide GIF load. footerView
 * is the image progress bar and actionView the main one, as the null-check messages name them.
 * Failure hides the image bar and shows the main bar; success shows the main bar when present and
 * hides the image bar, so both outcomes end with the main bar visible.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.activities;

import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

public final class GifLoadListener implements RequestListener {
    /**
     * The binding is read through this activity on every callback, so it must be set before Glide
     * reports a result.
     */
    public final GIFSendActivity activity;

    public GifLoadListener(GIFSendActivity gIFSendActivity) {
        this.activity = gIFSendActivity;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        GIFSendActivity gIFSendActivity = this.activity;
        MultiLayoutBinding multiLayoutBinding = gIFSendActivity.binding;
        // A null binding throws UninitializedPropertyAccessException instead of returning; the
        // binding is read and checked again for the second bar.
        if (multiLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) multiLayoutBinding.footerView;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBarImg");
        ViewUtils.hideView(progressBar);
        MultiLayoutBinding multiLayoutBinding2 = gIFSendActivity.binding;
        if (multiLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.ProgressBar mainProgressBar = (android.widget.ProgressBar) multiLayoutBinding2.actionView;
        Intrinsics.checkNotNullExpressionValue(mainProgressBar, "binding.progressBar");
        ViewUtils.showView(mainProgressBar);
        // Returning false leaves handling to Glide, which then applies any error drawable to the
        // target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        android.graphics.drawable.Drawable drawable = (android.graphics.drawable.Drawable) obj;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        GIFSendActivity gIFSendActivity = this.activity;
        MultiLayoutBinding multiLayoutBinding = gIFSendActivity.binding;
        if (multiLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.ProgressBar progressBar = (android.widget.ProgressBar) multiLayoutBinding.actionView;
        // Unlike the failure path, this path null-checks the main bar and skips it when it is
        // absent.
        if (progressBar != null) {
            ViewUtils.showView(progressBar);
        }
        MultiLayoutBinding multiLayoutBinding2 = gIFSendActivity.binding;
        if (multiLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        android.widget.ProgressBar imageProgressBar = (android.widget.ProgressBar) multiLayoutBinding2.footerView;
        Intrinsics.checkNotNullExpressionValue(imageProgressBar, "binding.progressBarImg");
        ViewUtils.hideView(imageProgressBar);
        // Returning false lets Glide set the drawable on the target itself.
        return false;
    }
}
