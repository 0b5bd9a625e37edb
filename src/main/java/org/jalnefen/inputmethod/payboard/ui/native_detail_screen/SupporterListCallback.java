package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.ProgressBar;

/**
 * The supporters list of a video's "supported by" sheet: when its last row is shown the next page
 * of supporters is fetched. {@link #progressBar} is the sheet's spinner and {@link #fragment} the
 * video screen, whose adapterPosition is the page (-1 once a page came back empty). Also the
 * holder FragmentResponseHandler reads when a page arrives.
 */
public final class SupporterListCallback implements LastItemListener {
    public final VideoDetailFragment fragment;
    public final ProgressBar progressBar;

    public SupporterListCallback(VideoDetailFragment fragment, ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public void onLastItemBound() {
        if (fragment.adapterPosition >= 0 && fragment.getActivity() != null) {
            fragment.adapterPosition++;
            progressBar.setVisibility(View.VISIBLE);
            GiftUtils.fetchGiftInfo(fragment.getActivity(), fragment.adapterPosition, new FragmentResponseHandler(this, 2),
                    fragment.wrapperPostDetail.getPostdata().getVideoDetail().getPostDetail().getId(),
                    new VideoDetailCallback(fragment, 0));
        }
    }
}
