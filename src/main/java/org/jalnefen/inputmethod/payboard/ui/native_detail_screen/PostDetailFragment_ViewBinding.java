/*
 * Binds the views of a post-detail screen into fields of PostDetailFragment and later releases
 * them. The constructor finds each view by id under the given root and casts it to its field's
 * type, so the layout holding all these ids must already be inflated. A missing id or a wrong view
 * type fails at once instead of leaving a null field behind. The retry button also gets a click
 * listener, and its view is kept in btnRetryView so that unbind can remove that listener after
 * clearing all fifteen fields the constructor set.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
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

import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class PostDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; once it is null, unbind knows the
     * bindings were already cleared.
     */
    private PostDetailFragment target;

    
    /**
     * Kept apart from target.btnRetry because unbind nulls that field before it removes the click
     * listener, and it still needs the view at that point.
     */
    public final View btnRetryView;

    /**
     * Runs on the UI thread; findRequiredView throws IllegalStateException naming the field when
     * the id is absent under source.
     */
    @UiThread
    public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
        this.target = target;
        // Each assignment finds the view by id and casts it; castView throws if the view is not of
        // the field's type, such as a TextView at rl_progress_bar.
        target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        target.toolbarLay = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_lay, "field 'toolbarLay'"), R.id.toolbar_lay, "field 'toolbarLay'", RelativeLayout.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgBack = Utils.castView(Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
        // The retry button is looked up once, and that same view becomes the field, the kept
        // reference and the click source.
        View localView1 = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        target.btnRetry = Utils.castView(localView1, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = localView1;
        // Clicks go to a ScreenClickListener built with this binding, the fragment and the integer
        // 14. Later fields are still unset here, but on the UI thread no click can arrive before
        // the constructor returns.
        localView1.setOnClickListener(new ScreenClickListener(this, target, 14));
        target.ivSend = Utils.castView(Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend'"), R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.etComment = Utils.castView(Utils.findRequiredView(source, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'", EditText.class);
        target.llBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llRepostCount = Utils.castView(Utils.findRequiredView(source, R.id.ll_repost_count, "field 'llRepostCount'"), R.id.ll_repost_count, "field 'llRepostCount'", LinearLayout.class);
        target.ivRepost = Utils.castView(Utils.findRequiredView(source, R.id.iv_repost, "field 'ivRepost'"), R.id.iv_repost, "field 'ivRepost'", ImageView.class);
        target.tvRepostCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_repost_count, "field 'tvRepostCount'"), R.id.tv_repost_count, "field 'tvRepostCount'", TextView.class);
        target.suggestion_list = Utils.castView(Utils.findRequiredView(source, R.id.suggestion_list, "field 'suggestion_list'"), R.id.suggestion_list, "field 'suggestion_list'", RecyclerView.class);
        target.iv_mic = Utils.castView(Utils.findRequiredView(source, R.id.iv_mic, "field 'iv_mic'"), R.id.iv_mic, "field 'iv_mic'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared first while the fragment's fields stay
        // reachable.
        PostDetailFragment target = this.target;
        // A second call finds null and throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlProgressBar = null;
        target.tvErrorMessageRetryLayout = null;
        target.rlRetry = null;
        target.toolbarLay = null;
        target.tvTitle = null;
        target.imgBack = null;
        target.btnRetry = null;
        target.ivSend = null;
        target.etComment = null;
        target.llBottom = null;
        target.llRepostCount = null;
        target.ivRepost = null;
        target.tvRepostCount = null;
        target.suggestion_list = null;
        target.iv_mic = null;
        // Removing the listener drops the button's references to this binding and the fragment,
        // which would otherwise live as long as the view does.
        btnRetryView.setOnClickListener(null);
    }
}
