package org.jalnefen.inputmethod.payboard.utils.merged;

import android.view.View;
import android.widget.ProgressBar;

import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.FragmentResponseHandler;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.GiftUtils;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.LastItemListener;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.PostDetailFragment;
import org.jalnefen.inputmethod.payboard.ui.native_detail_screen.SupportGiftCallback;

/**
 * The supporters list of a post's gift sheet (app code that the release build's optimizer placed
 * in a kotlin-reflect package, where Robolectric's sandbox can't load app code): when its last row is shown, the next page of
 * supporters is fetched, with {@code a} the sheet's progress bar and {@code b} the post screen.
 * The post screen's adapterPosition is the page, -1 once no more pages came.
 */
public final class a_2 implements LastItemListener {
    public final ProgressBar a;
    public final PostDetailFragment b;

    public a_2(PostDetailFragment fragment, ProgressBar progressBar) {
        this.b = fragment;
        this.a = progressBar;
    }

    @Override
    public void onLastItemBound() {
        PostDetailFragment fragment = b;
        if (fragment.adapterPosition >= 0) {
            fragment.adapterPosition++;
            a.setVisibility(View.VISIBLE);
            GiftUtils.fetchGiftInfo(fragment.getActivity(), fragment.adapterPosition, new FragmentResponseHandler(this, 1),
                    fragment.postDetailWrapper.getPostdata().getVideoDetail().getPostDetail().getId(),
                    new SupportGiftCallback(fragment, 0));
        }
    }
}
