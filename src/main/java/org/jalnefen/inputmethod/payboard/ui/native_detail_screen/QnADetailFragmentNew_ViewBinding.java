/*
 * Binds the views of the QnA detail screen into fields of QnADetailFragmentNew and releases them
 * again. Besides the progress, retry, toolbar and repost views, these include an audio row (record
 * button, seek bar, start and end time labels, play icon) and an ExoVideoView. The constructor
 * finds each id under the root view and casts it, so it fails at once when the layout lacks an id
 * or holds a different view type. Only the retry button gets a listener, and its view is kept so
 * unbind can detach it after nulling all sixteen fields the constructor set.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jarvanmo.exoplayerview.ui.ExoVideoView;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ScreenClickListener;

public class QnADetailFragmentNew_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings that were already cleared.
     */
    private QnADetailFragmentNew target;

    
    /**
     * Needed because unbind nulls qadfn.btnRetry before removing the listener, and it still has to
     * reach the view.
     */
    public final View btnRetryView;

    /**
     * Must run on the UI thread after inflation; findRequiredView throws IllegalStateException
     * with the quoted field name if an id is missing.
     */
    @UiThread
    public QnADetailFragmentNew_ViewBinding(final QnADetailFragmentNew qadfn, View source) {
        this.target = qadfn;
        // castView throws when the found view is not an instance of the requested class, for
        // example a plain View where a RelativeLayout is expected.
        qadfn.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        qadfn.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        qadfn.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        qadfn.toolbarLay = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_lay, "field 'toolbarLay'"), R.id.toolbar_lay, "field 'toolbarLay'", RelativeLayout.class);
        qadfn.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        qadfn.imgBack = Utils.castView(Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'", ImageView.class);
        // One lookup serves as the typed field, the kept view and the click source, so all three
        // are the same object.
        View localView1 = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onClick'");
        qadfn.btnRetry = Utils.castView(localView1, R.id.btn_retry, "field 'btnRetry'", Button.class);
        btnRetryView = localView1;
        // The listener gets this binding, the fragment and the integer 15; the fields bound after
        // this line are in place before any click can run on the UI thread.
        localView1.setOnClickListener(new ScreenClickListener(this, qadfn, 15));
        // The audio controls must exist in the layout too; a screen layout without fabRecord or
        // seekbarAudio makes this constructor throw.
        qadfn.fabRecord = Utils.castView(Utils.findRequiredView(source, R.id.fabRecord, "field 'fabRecord'"), R.id.fabRecord, "field 'fabRecord'", FloatingActionButton.class);
        qadfn.seekbarAudio = Utils.castView(Utils.findRequiredView(source, R.id.seekbarAudio, "field 'seekbarAudio'"), R.id.seekbarAudio, "field 'seekbarAudio'", SeekBar.class);
        qadfn.tvStartTime = Utils.castView(Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'"), R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        qadfn.tvEndTime = Utils.castView(Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'"), R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        qadfn.ivPlay = Utils.castView(Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'"), R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        // The player field is typed as ExoVideoView, so a different view class under videoView
        // fails the cast here.
        qadfn.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", ExoVideoView.class);
        qadfn.llRepostCount = Utils.castView(Utils.findRequiredView(source, R.id.ll_repost_count, "field 'llRepostCount'"), R.id.ll_repost_count, "field 'llRepostCount'", LinearLayout.class);
        qadfn.ivRepost = Utils.castView(Utils.findRequiredView(source, R.id.iv_repost, "field 'ivRepost'"), R.id.iv_repost, "field 'ivRepost'", ImageView.class);
        qadfn.tvRepostCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_repost_count, "field 'tvRepostCount'"), R.id.tv_repost_count, "field 'tvRepostCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable after this.target is cleared.
        QnADetailFragmentNew target = this.target;
        // Guards against a second unbind: the first call sets target to null, so the next one
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlProgressBar = null;
        target.tvErrorMessageRetryLayout = null;
        target.rlRetry = null;
        target.toolbarLay = null;
        target.tvTitle = null;
        target.imgBack = null;
        target.btnRetry = null;
        target.fabRecord = null;
        target.seekbarAudio = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.ivPlay = null;
        target.mVideoView = null;
        target.llRepostCount = null;
        target.ivRepost = null;
        target.tvRepostCount = null;
        // Detaching the listener ends the button's hold on this binding and the fragment.
        btnRetryView.setOnClickListener(null);
    }
}
