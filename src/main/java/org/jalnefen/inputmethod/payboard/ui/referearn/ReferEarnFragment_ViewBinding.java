/*
 * Connects ReferEarnFragment to its inflated layout. The constructor looks up each required view
 * by id in the source view, casts it to the field's type and stores it in the fragment's
 * package-private field. The four clickable views also get a ReferEarnClickListener built with the
 * fragment and an index, and they are kept in final fields so unbind() can detach those listeners.
 * unbind() undoes this once: it nulls every field it set and removes the four listeners.
 */
package org.jalnefen.inputmethod.payboard.ui.referearn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.money91.R;

import app.network.ReferEarnClickListener;

import butterknife.internal.Utils;
public class ReferEarnFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null value marks the bindings as already released.
     */
    private ReferEarnFragment target;

    /**
     * Kept only so unbind() can remove the click listener after the fragment's own field has been
     * nulled.
     */
    public final View uniqueCodeView;

    public final View tapToCopyView;

    public final View shareView;

    public final View retryView;

    /**
     * Butterknife's findRequiredView throws IllegalStateException naming the field when an id is
     * missing from source, and castView throws when the view has another type. A layout that lacks
     * any of these ids therefore fails here rather than at first use. The fragment's onViewCreated
     * dereferences these fields, so binding must have completed before it runs.
     */
    @UiThread
    public ReferEarnFragment_ViewBinding(final ReferEarnFragment target, View source) {
        this.target = target;
        View view;
        target.tvActive = Utils.castView(Utils.findRequiredView(source, R.id.tv_active, "field 'tvActive'"), R.id.tv_active, "field 'tvActive'", TextView.class);
        target.tvTotal = Utils.castView(Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvReferralCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_referral_code, "field 'tvReferralCode'"), R.id.tv_referral_code, "field 'tvReferralCode'", TextView.class);
        // The description names both the field and the click method, so an error for a missing
        // view mentions both. The one view object is stored in the field, kept for unbind and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.rl_unique_code, "field 'rlUniqueCode' and method 'onViewClicked'");
        target.rlUniqueCode = Utils.castView(view, R.id.rl_unique_code, "field 'rlUniqueCode'", RelativeLayout.class);
        uniqueCodeView = view;
        // Indexes follow binding order: 0 for the code container, 1 for tap-to-copy, 2 for share
        // and 3 for retry.
        view.setOnClickListener(new ReferEarnClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.ll_tap_to_copy, "field 'llTapToCopy' and method 'onViewClicked'");
        target.llTapToCopy = Utils.castView(view, R.id.ll_tap_to_copy, "field 'llTapToCopy'", LinearLayout.class);
        tapToCopyView = view;
        view.setOnClickListener(new ReferEarnClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new ReferEarnClickListener(target, 2));
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_progress_bar, "field 'rlProgressBar'"), R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
        target.rlRetry = Utils.castView(Utils.findRequiredView(source, R.id.rl_retry, "field 'rlRetry'"), R.id.rl_retry, "field 'rlRetry'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryView = view;
        view.setOnClickListener(new ReferEarnClickListener(target, 3));
        target.tvErrorMessageRetryLayout = Utils.castView(Utils.findRequiredView(source, R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'"), R.id.tv_error_message_retry_layout, "field 'tvErrorMessageRetryLayout'", TextView.class);
        target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvBcoins = Utils.castView(Utils.findRequiredView(source, R.id.tv_bcoins, "field 'tvBcoins'"), R.id.tv_bcoins, "field 'tvBcoins'", TextView.class);
        target.graphView = Utils.castView(Utils.findRequiredView(source, R.id.graphView, "field 'graphView'"), R.id.graphView, "field 'graphView'", RecyclerView.class);
    }

    /**
     * A second call throws, because the first call cleared target. Views are nulled on the
     * fragment before listeners are removed, which works because removal uses the separately kept
     * view references.
     */
    @Override
    public void unbind() {
        ReferEarnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvActive = null;
        target.tvTotal = null;
        target.tvReferralCode = null;
        target.rlUniqueCode = null;
        target.llTapToCopy = null;
        target.ivShare = null;
        target.recyclerView = null;
        target.rlProgressBar = null;
        target.rlRetry = null;
        target.btnRetry = null;
        target.tvErrorMessageRetryLayout = null;
        target.tvAmount = null;
        target.tvBcoins = null;
        target.graphView = null;
        uniqueCodeView.setOnClickListener(null);
        tapToCopyView.setOnClickListener(null);
        shareView.setOnClickListener(null);
        retryView.setOnClickListener(null);
    }
}
