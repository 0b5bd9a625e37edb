/*
 * Stores a loading layout's root RelativeLayout, a nested header binding and a load-more
 * ProgressBar; getRoot returns that root to generic ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.elrevik.common.custom_views.TextViewLocalized;

public final class LoadingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * Itself a binding, so the header row's views are reached through its own fields, not through
     * this class.
     */
    public final FeedItemBinding header;
    public final ProgressBar loadMore;
    public LoadingBinding(RelativeLayout rootView, FeedItemBinding header,
            ProgressBar loadMore, ImageView imgAvatar,
            RelativeLayout mainLay, RelativeLayout mainLay2,
            TextViewLocalized message, TextViewLocalized messageTime,
            TextViewLocalized subtitle, TextViewLocalized title,
            TextViewLocalized txtTime) {
        this.rootView = rootView;
        this.header = header;
        this.loadMore = loadMore;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
