/*
 * Drives the viewers bottom sheet on the stories screen. Sliding cross-fades the view count text
 * against the actions, dragging pauses the story and expanding loads viewers. Collapsing resets
 * the paging state so the next expansion starts from an empty list. It shares the loading,
 * sheetOpened and viewers fields with the scroll listener and the viewer-page callback.
 */
package app.status;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;

import app.background.StringResolver;

public final class StatusSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final StatusStoriesActivity activity;

    public StatusSheetCallback(StatusStoriesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        // E.g. slideOffset 0.25 gives the count text alpha 0.75 and the actions 0.25; at 0, fully
        // collapsed, playback resumes.
        float alpha = 1f - slideOffset;
        activity.viewCountText.setAlpha(alpha);
        activity.actionsLayout.setAlpha(slideOffset);
        if (slideOffset == 0) {
            activity.resumePlayback();
        }
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        switch (newState) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                activity.showViews();
                activity.recyclerView.setVisibility(View.GONE);
                activity.noViewText.setVisibility(View.GONE);
                // Paging state is cleared here so a later expansion fetches again from the first
                // page.
                activity.viewedCount = 0;
                activity.loading = false;
                activity.sheetOpened = false;
                activity.viewers.clear();
                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                activity.pausePlayback();
                StatusStoriesActivity.resizeList(activity, false);
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                PayBoardIndicApplication.logFirebaseEvent("status_viewersheet_expanded");
                // The heading fills the viewed_by format with the current story's view count; a
                // null count throws at toString.
                activity.viewHeadText.setText(String.format(StringResolver.getString(R.string.viewed_by, activity),
                        activity.statusDetail.getUserStatusMediaDTO().get(activity.storyIndex).getUserViewCount().toString()));
                // The same guard as the scroll listener: no fetch while one is pending or after an
                // empty page.
                if (!activity.loading && !activity.sheetOpened) {
                    StatusStoriesActivity.fetchViewers(activity);
                }
                StatusStoriesActivity.resizeList(activity, true);
                break;
            case BottomSheetBehavior.STATE_HALF_EXPANDED:
                break;
            default:
                break;
        }
    }
}
