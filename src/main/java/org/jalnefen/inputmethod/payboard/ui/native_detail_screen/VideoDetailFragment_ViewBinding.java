/*
 * Binds the views of the video detail screen into fields of VideoDetailFragment and releases them
 * on unbind. Besides the progress, retry, comment and repost views, it binds a video area (layout,
 * ExoVideoView, gradient, divider), an auto-scrolling slideshow with its circle indicator, and
 * product-ad views: footer, skip and buy labels, product name, selling price, MRP and bookmark
 * icon. Each view is found by id under the root and, for typed fields, cast to the field's class.
 * A missing id or a wrong class throws at construction instead of leaving a null. The retry button
 * alone gets a click listener, and its view is kept so unbind can remove it after nulling all
 * twenty-six fields.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.money91.R;
import com.elrevik.common.custom_views.AutoScrollViewPager;

import me.relex.circleindicator.CircleIndicator;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class VideoDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null state is what makes a repeated unbind
     * throw.
     */
    private VideoDetailFragment target;

    
    /**
     * Kept because unbind nulls target.btnRetry before detaching the listener and still needs a
     * handle on the button.
     */
    public final View btnRetryView;

    /**
     * Must run on the UI thread on an inflated layout; findRequiredView throws
     * IllegalStateException quoting the field when an id is not found under source.
     */
    @UiThread
    public VideoDetailFragment_ViewBinding(final VideoDetailFragment target, View source) {
        this.target = target;
        // castView checks the view's class, so a layout that puts another view type under
        // rl_progress_bar fails here.
        target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        target.ivSend = Utils.castView(Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend'"), R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.etComment = Utils.castView(Utils.findRequiredView(source, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'", EditText.class);
        target.llBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // One lookup gives the typed field, the kept reference and the click source, so they are
        // the same view.
        View localView1 = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(localView1, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = localView1;
        // The listener is built with this binding, the fragment and the integer 16; fields bound
        // below are already set when any click arrives on the UI thread.
        localView1.setOnClickListener(new ScreenClickListener(this, target, 16));
        // gradient, divider, mVideoLayout and footerVideoAd are stored as plain View with no cast,
        // so any view type at those ids is accepted.
        target.gradient = Utils.findRequiredView(source, R.id.gradient, "field 'gradient'");
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
        // Typed as ExoVideoView, so another view class at videoView fails the cast.
        target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", ExoVideoView.class);
        // The slideshow and its indicator both have to exist, even when the screen shows no
        // images.
        target.autoScrollSlideshow = Utils.castView(Utils.findRequiredView(source, R.id.auto_scroll_slideshow, "field 'autoScrollSlideshow'"), R.id.auto_scroll_slideshow, "field 'autoScrollSlideshow'", AutoScrollViewPager.class);
        target.circleIndicator = Utils.castView(Utils.findRequiredView(source, R.id.circle_indicator, "field 'circleIndicator'"), R.id.circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
        // The footer field is bound from R.id.footer, not from an id named after the field.
        target.footerVideoAd = Utils.findRequiredView(source, R.id.footer, "field 'footerVideoAd'");
        target.tvSkipAd = Utils.castView(Utils.findRequiredView(source, R.id.tv_skip_ad, "field 'tvSkipAd'"), R.id.tv_skip_ad, "field 'tvSkipAd'", TextView.class);
        target.tvBuyNow = Utils.castView(Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow'"), R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        // Cast only to ViewGroup, so any layout type at cl_product_ad passes.
        target.clProductAd = Utils.castView(Utils.findRequiredView(source, R.id.cl_product_ad, "field 'clProductAd'"), R.id.cl_product_ad, "field 'clProductAd'", ViewGroup.class);
        target.ivBookmarkProduct = Utils.castView(Utils.findRequiredView(source, R.id.iv_bookmark_product, "field 'ivBookmarkProduct'"), R.id.iv_bookmark_product, "field 'ivBookmarkProduct'", ImageView.class);
        target.tvProductName = Utils.castView(Utils.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'"), R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvSellingPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_selling_price, "field 'tvSellingPrice'"), R.id.tv_selling_price, "field 'tvSellingPrice'", TextView.class);
        target.tvMRP = Utils.castView(Utils.findRequiredView(source, R.id.tv_mrp, "field 'tvMRP'"), R.id.tv_mrp, "field 'tvMRP'", TextView.class);
        target.llRepostCount = Utils.castView(Utils.findRequiredView(source, R.id.ll_repost_count, "field 'llRepostCount'"), R.id.ll_repost_count, "field 'llRepostCount'", LinearLayout.class);
        target.ivRepost = Utils.castView(Utils.findRequiredView(source, R.id.iv_repost, "field 'ivRepost'"), R.id.iv_repost, "field 'ivRepost'", ImageView.class);
        target.tvRepostCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_repost_count, "field 'tvRepostCount'"), R.id.tv_repost_count, "field 'tvRepostCount'", TextView.class);
        target.iv_mic = Utils.castView(Utils.findRequiredView(source, R.id.iv_mic, "field 'iv_mic'"), R.id.iv_mic, "field 'iv_mic'", ImageView.class);
        target.suggestion_list = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_list, "field 'suggestion_list'"), R.id.suggestion_list, "field 'suggestion_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable while this.target is cleared before its
        // fields.
        VideoDetailFragment target = this.target;
        // The first unbind leaves target null, so any later call throws instead of clearing a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field lets the views be collected once the fragment drops its view, even if
        // the fragment lives on.
        target.rlProgressBar = null;
        target.tvErrorMessageRetryLayout = null;
        target.rlRetry = null;
        target.ivSend = null;
        target.etComment = null;
        target.llBottom = null;
        target.btnRetry = null;
        target.gradient = null;
        target.divider = null;
        target.mVideoLayout = null;
        target.mVideoView = null;
        target.autoScrollSlideshow = null;
        target.circleIndicator = null;
        target.footerVideoAd = null;
        target.tvSkipAd = null;
        target.tvBuyNow = null;
        target.clProductAd = null;
        target.ivBookmarkProduct = null;
        target.tvProductName = null;
        target.tvSellingPrice = null;
        target.tvMRP = null;
        target.llRepostCount = null;
        target.ivRepost = null;
        target.tvRepostCount = null;
        target.iv_mic = null;
        target.suggestion_list = null;
        // Runs last and removes the button's references to this binding and the fragment.
        btnRetryView.setOnClickListener(null);
    }
}
