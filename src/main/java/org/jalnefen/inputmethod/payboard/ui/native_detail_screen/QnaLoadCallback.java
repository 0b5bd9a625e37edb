/*
 * Pages through supporter tips for a QnADetailFragmentNew, using the fragment's currentTab as the
 * page number. Each page arrives in onTipsLoaded. When the adapter binds its last item,
 * onLastItemBound requests the next page with a new instance of this class in mode 2. An empty or
 * null page sets currentTab to -1, which stops further paging.
 */
package org.jalnefen.inputmethod.payboard.ui.native_detail_screen;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

public final class QnaLoadCallback implements TipListListener, LastItemListener {

    public final ProgressBar progressBar;
    public final QnADetailFragmentNew fragment;
    public final int mode;

    public QnaLoadCallback(QnADetailFragmentNew fragment, ProgressBar progressBar, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @Override
    public void onTipsLoaded(List tipList) {
        // Both branches hide the progress bar and append non-empty pages; mode 1 only hides the
        // bar before it handles the list.
        switch (mode) {
            case 1:
                progressBar.setVisibility(View.GONE);
                if (tipList != null && tipList.size() > 0) {
                    fragment.supporterAdapter.addSupporters(tipList);
                } else {
                    fragment.currentTab = -1;
                }
                break;
            default:
                if (tipList != null) {
                    if (tipList.size() > 0) {
                        fragment.supporterAdapter.addSupporters(tipList);
                    } else {
                        fragment.currentTab = -1;
                    }
                } else {
                    fragment.currentTab = -1;
                }
                progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLastItemBound() {
        // Example: after page 0, currentTab becomes 1 before the fetch starts; once it is -1,
        // nothing more is requested.
        if (fragment.currentTab >= 0) {
            fragment.currentTab++;
            progressBar.setVisibility(View.VISIBLE);
            GiftUtils.fetchGiftInfo(fragment.getActivity(), fragment.currentTab,
                    new QnaLoadCallback(fragment, progressBar, 2), fragment.postWrapper.getPostdata().getVideoDetail().getPostDetail().
                            getId(), new QnADetailCallback(fragment, 0));
        }
    }
}
