/*
 * A Runnable that animates the ChatListFragment's contentPanel to the left/top of `startBounds`,
 * applying `scale` on both axes. It cancels whatever animation the fragment has in
 * `currentAnimator`, then starts one AnimatorSet of four property animators that share the
 * fragment's duration and a decelerate curve. It attaches a RevealAnimatorListener holding the
 * thumbnail view and the fragment. The new set is stored back in `currentAnimator` so the next
 * zoom can cancel it.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.ui.touch.RevealAnimatorListener;
import app.ui.binding.FormVariantBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailZoomRunnable implements Runnable {
    public final ChatListFragment fragment;
    /**
     * Only `left` and `top` are used, as the target X and Y of the panel.
     */
    public final RectF startBounds;
    /**
     * Target scale for both axes, so the panel keeps its aspect ratio.
     */
    public final float scale;
    public final View thumbView;

    public ThumbnailZoomRunnable(ChatListFragment chatListFragment, RectF rectF, float f, View view) {
        this.fragment = chatListFragment;
        this.startBounds = rectF;
        this.scale = f;
        this.thumbView = view;
    }

    @Override
    public final void run() {
        int i = ChatListFragment.INITIAL_STATE;
        ChatListFragment chatListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatListFragment, "this$0");
        RectF rectF = this.startBounds;
        Intrinsics.checkNotNullParameter(rectF, "$startBounds");
        View view = this.thumbView;
        Intrinsics.checkNotNullParameter(view, "$thumbView");
        // Cancelling first stops an older zoom from animating the same X, Y and scale properties
        // at the same time as this one.
        Animator animator = chatListFragment.currentAnimator;
        if (animator != null) {
            animator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        FormVariantBinding profileViews0 = chatListFragment.binding;
        // `play(...).with(...)` makes all four animators start together instead of one after
        // another.
        AnimatorSet.Builder play = animatorSet.play(ObjectAnimator.ofFloat(profileViews0 != null ? profileViews0.contentPanel : null, View.X, new float[]{rectF.left}));
        FormVariantBinding profileViews = chatListFragment.binding;
        play = play.with(ObjectAnimator.ofFloat(profileViews != null ? profileViews.contentPanel : null, View.Y, new float[]{rectF.top}));
        FormVariantBinding profileViews2 = chatListFragment.binding;
        play = play.with(ObjectAnimator.ofFloat(profileViews2 != null ? profileViews2.contentPanel : null, View.SCALE_X, new float[]{this.scale}));
        FormVariantBinding profileViews3 = chatListFragment.binding;
        float f = this.scale;
        play.with(ObjectAnimator.ofFloat(profileViews3 != null ? profileViews3.contentPanel : null, View.SCALE_Y, new float[]{f}));
        // The duration is read when the runnable runs, so it follows the fragment's current
        // `animationDuration` value.
        animatorSet.setDuration(chatListFragment.animationDuration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new RevealAnimatorListener(this.thumbView, chatListFragment));
        animatorSet.start();
        // Stored after start so that a later zoom, or other fragment code, can cancel this set.
        chatListFragment.currentAnimator = animatorSet;
    }
}
