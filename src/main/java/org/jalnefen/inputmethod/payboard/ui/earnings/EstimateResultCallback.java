/*
 * Handles a string result for one of two slots of an EarningsFragment; isFirstSlot, set at
 * construction, chooses the slot. In either slot it hides that slot's progress bar. A non-empty
 * result then shows two views and is stored, with double quotes removed, in the fragment's
 * urlFront or urlBack. An empty or null result shows a third view instead. Every binding read is
 * null-checked, so a fragment whose binding is gone only misses the view updates.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import kotlin.text.StringsKt;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import chat.ChatFragmentActions;
import app.ui.binding.FormLayoutBinding;

public final class EstimateResultCallback implements ChatFragmentActions {
    public final EarningsFragment fragment;
    /**
     * true selects the first slot's views and urlFront. false selects the second slot's views and
     * urlBack.
     */
    public final boolean isFirstSlot;

    public EstimateResultCallback(EarningsFragment uploadIdProofFragment, boolean isFirstSlot) {
        this.fragment = uploadIdProofFragment;
        this.isFirstSlot = isFirstSlot;
    }

    /**
     * Does nothing when the fragment has no activity, so a result that arrives after the fragment
     * is detached changes no views or fields.
     */
    @Override
    public final void onResult(String str) {
        EarningsFragment uploadIdProofFragment = this.fragment;
        if (uploadIdProofFragment.getActivity() == null) {
            return;
        }
        if (this.isFirstSlot) {
            FormLayoutBinding formLayoutBinding = uploadIdProofFragment.binding;
            View view = null;
            // The progress bar is hidden before the result is checked, so loading ends whether the
            // result is empty or not.
            ProgressBar progressBar = formLayoutBinding != null ? (ProgressBar) formLayoutBinding.tvNoteText : null;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty is true for both null and "". Either one leads to the else branch,
            // and urlFront is then left unchanged.
            if (!TextUtils.isEmpty(str)) {
                FormLayoutBinding formLayoutBinding2 = uploadIdProofFragment.binding;
                ImageView imageView = formLayoutBinding2 != null ? formLayoutBinding2.ivSystolicReading : null;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                FormLayoutBinding formLayoutBinding3 = uploadIdProofFragment.binding;
                View captionView = formLayoutBinding3 != null ? formLayoutBinding3.tvBloodPressureValue2 : null;
                if (captionView != null) {
                    captionView.setVisibility(View.VISIBLE);
                }
                // strip quotes from the received value
                uploadIdProofFragment.urlFront = str != null ? StringsKt.replace(str, "\"", "", false) : null;
            } else {
                // An empty result shows tvHeightValue2, cast to ImageView, and leaves the two
                // views of the success branch as they were.
                FormLayoutBinding formLayoutBinding4 = uploadIdProofFragment.binding;
                if (formLayoutBinding4 != null) {
                    view = (ImageView) formLayoutBinding4.tvHeightValue2;
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Second slot: the same steps run on tvWeightKg, ivWeightImage, tvHeightValue and
            // tvInstruction, and the result goes to urlBack.
            FormLayoutBinding formLayoutBinding5 = uploadIdProofFragment.binding;
            View view = null;
            ProgressBar progressBar = formLayoutBinding5 != null ? (ProgressBar) formLayoutBinding5.tvWeightKg : null;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(str)) {
                FormLayoutBinding formLayoutBinding6 = uploadIdProofFragment.binding;
                ImageView imageView = formLayoutBinding6 != null ? formLayoutBinding6.ivWeightImage : null;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                FormLayoutBinding formLayoutBinding7 = uploadIdProofFragment.binding;
                View hintView = formLayoutBinding7 != null ? formLayoutBinding7.tvHeightValue : null;
                if (hintView != null) {
                    hintView.setVisibility(View.VISIBLE);
                }
                // The quotes are removed as for urlFront. For example, a result of "\"abc\""
                // stores abc.
                uploadIdProofFragment.urlBack = str != null ? StringsKt.replace(str, "\"", "", false) : null;
            } else {
                FormLayoutBinding formLayoutBinding8 = uploadIdProofFragment.binding;
                if (formLayoutBinding8 != null) {
                    view = (ImageView) formLayoutBinding8.tvInstruction;
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
