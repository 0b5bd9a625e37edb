/*
 * One View.OnTouchListener class serves four screens, chosen by the kind passed with the target at
 * construction. Kind 0 treats target as a ZoomImageDialogFragment, fades two views of its binding
 * out or in on each finger lift, and then lets the view handle the event. Kinds 1 and 2 pause and
 * restart the auto-scroll pager of a MiniAppViewHolder2 or MiniAppViewHolder during a drag. Any
 * other kind drives a StatusStoriesActivity, pausing playback while the screen is held and
 * resuming it on release. Each kind must be paired with its matching target type, because target
 * is cast without a check.
 */
package org.jalnefen.inputmethod.payboard.firebasechat;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.AddaBidBinding;

import com.elrevik.common.custom_views.AutoScrollViewPager;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppViewHolder;
import org.jalnefen.inputmethod.payboard.ui.dashboard.MiniAppViewHolder2;
import org.jalnefen.inputmethod.payboard.ui.status.StatusStoriesActivity;
import org.jalnefen.inputmethod.payboard.ui.status.StoryStatusView;

public final class ViewTouchHandler implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * type must match the class of t as listed in onTouch; a mismatch throws ClassCastException on
     * the first touch.
     */
    public ViewTouchHandler(Object t, int type) {
        kind = type;
        target = t;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // kind selects which target type this listener serves
        switch (kind) {
            case 0:
                ZoomImageDialogFragment zoomImageDialogFragment = (ZoomImageDialogFragment) target;
                Intrinsics.checkNotNullParameter(zoomImageDialogFragment, "this$0");
                // Each finger lift toggles the overlay between hidden and shown.
                if ((event != null && event.getAction() == MotionEvent.ACTION_UP ? 1 : 0) != 0) {
                    AddaBidBinding addaBidBinding = zoomImageDialogFragment.binding;
                    if (addaBidBinding == null) {
                        // Touching before the fragment's binding is set throws
                        // UninitializedPropertyAccessException here.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (((LinearLayout) addaBidBinding.rlRetry).getAlpha() == 1.0f) {
                        AddaBidBinding addaBidBinding2 = zoomImageDialogFragment.binding;
                        if (addaBidBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) addaBidBinding2.rlRetry).animate().alpha(0.0f).scaleX(1.0f).setDuration(500);
                        AddaBidBinding addaBidBinding3 = zoomImageDialogFragment.binding;
                        if (addaBidBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) addaBidBinding3.rlProgressBar).animate().alpha(0.0f).scaleX(1.0f).setDuration(500);
                    } else {
                        AddaBidBinding addaBidBinding4 = zoomImageDialogFragment.binding;
                        if (addaBidBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) addaBidBinding4.rlRetry).animate().alpha(1.0f).setDuration(500);
                        AddaBidBinding addaBidBinding5 = zoomImageDialogFragment.binding;
                        if (addaBidBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) addaBidBinding5.rlProgressBar).animate().alpha(1.0f).setDuration(500);
                    }
                }
                // The event still reaches the view's own onTouchEvent, so its normal handling
                // runs; with no view the touch counts as consumed.
                return view != null ? view.onTouchEvent(event) : true;

            case 1:
                MiniAppViewHolder2 holder2 = ((MiniAppViewHolder2) target);
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                Intrinsics.checkNotNullParameter(event, "event");
                // Auto-scroll pauses while dragging and resumes on ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    AutoScrollViewPager autoScrollViewPager = holder2.autoScrollPager;
                    // Throws if the holder has no pager at the moment of the touch.
                    Intrinsics.checkNotNull(autoScrollViewPager);
                    autoScrollViewPager.stopAutoScroll();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    AutoScrollViewPager autoScrollViewPager2 = holder2.autoScrollPager;
                    Intrinsics.checkNotNull(autoScrollViewPager2);
                    autoScrollViewPager2.startAutoScroll();
                }
                // Returning false leaves the event unconsumed, so the pager still receives it and
                // scrolls.
                return false;

            case 2:
                MiniAppViewHolder holder3 = ((MiniAppViewHolder) target);
                Intrinsics.checkNotNullParameter(holder3, "$holder");
                Intrinsics.checkNotNullParameter(event, "event");
                // Action 2 is ACTION_MOVE and 1 is ACTION_UP, the same test as kind 1 for the
                // other holder type.
                if (event.getAction() == 2) {
                    AutoScrollViewPager autoScrollViewPager3 = holder3.autoScrollPager;
                    Intrinsics.checkNotNull(autoScrollViewPager3);
                    autoScrollViewPager3.stopAutoScroll();
                } else if (event.getAction() == 1) {
                    AutoScrollViewPager autoScrollViewPager4 = holder3.autoScrollPager;
                    Intrinsics.checkNotNull(autoScrollViewPager4);
                    autoScrollViewPager4.startAutoScroll();
                }
                return false;

            default:
                StatusStoriesActivity activity = ((StatusStoriesActivity) target);
                StoryStatusView storyStatusView = StatusStoriesActivity.storiesView;
                activity.getClass();
                try {
                    // Masked action 0 is ACTION_DOWN: holding the screen logs status_hold, pauses
                    // the story and hides the overlay views.
                    if (event.getActionMasked() == 0) {
                        PayBoardIndicApplication.logFirebaseEvent("status_hold");
                        activity.pausePlayback();
                        activity.hideViews();
                    } else if (event.getActionMasked() == 1) {
                        if (!activity.imageProgress.isShown()) {
                            activity.resumePlayback();
                        }
                        activity.showViews();
                        activity.collapseSheet();
                    }
                    // These two steps run for every action, moves included.
                    activity.reactionFrame.removeView(activity.reactionView);
                    activity.likeIcon.startAnimation(activity.rotateAnimation);
                } catch (Exception ignored) {
                }
                return true;
        }
    }
}
