/*
 * Reveals the parts of the reward dialog one after another by chaining property animations. When
 * an animation ends, its listener starts the next view's animation and, except at the last step,
 * attaches a new listener of the next kind. The chain starts on the claim-success path, which
 * fades in txtReceived with a kind 2 listener: kind 2 slides in the gems row, kind 1 slides in the
 * title and completion text, and kind 0 scales in the completed badge. Each step reads the claim
 * activity's binding again, so a null binding or view ends the chain at that step.
 */
package org.jalnefen.inputmethod.payboard.mvvm.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.ui.binding.RewardDialogBinding;

import kotlin.jvm.internal.Intrinsics;
/**
 * Extends AnimatorListenerAdapter so only the end callback needs an override; one class serves
 * every step, and kind chooses what happens.
 */
public final class ClaimAnimationListener extends AnimatorListenerAdapter {
    // Steps run 2 (gems row), then 1 (title and completion text), then 0 (completed badge)
    public final int kind;
    /**
     * Supplies the binding whose views are animated; it is passed on unchanged to every listener
     * created further down the chain.
     */
    public final DailyTaskClaimTransparent transparent;

    public ClaimAnimationListener(DailyTaskClaimTransparent dailyTaskClaimTransparent, int kind) {
        this.kind = kind;
        this.transparent = dailyTaskClaimTransparent;
    }

    /**
     * Each step animates views toward their resting state (translationY 0, alpha 1, scale 1), so
     * motion shows only if the views start away from those values. Worked timing from the moment
     * txtReceived becomes opaque: gems row 500 ms delay plus 500 ms, then title 500 plus 500, then
     * badge 200 plus 500, so the badge settles about 2700 ms later.
     */
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        DailyTaskClaimTransparent dailyTaskClaimTransparent = this.transparent;
        switch (kind) {
            // Last step: no listener is attached here, so the chain ends with the badge.
            case 0:
                // checkNotNullParameter throws a NullPointerException for a null animator before
                // any view is touched; every branch opens with the same check.
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                RewardDialogBinding completedBinding = dailyTaskClaimTransparent.binding;
                if (completedBinding != null) {
                    View completedView = completedBinding.rlCompleted;
                    if (completedView != null) {
                        // ViewPropertyAnimator setters return the animator itself, so the nested
                        // null checks only stop the setup early and never change what is
                        // configured.
                        ViewPropertyAnimator animate = completedView.animate();
                        if (animate != null) {
                            ViewPropertyAnimator interpolator = animate.setInterpolator(new AccelerateInterpolator());
                            if (interpolator != null) {
                                ViewPropertyAnimator scaleX = interpolator.scaleX(1.0f);
                                if (scaleX != null) {
                                    ViewPropertyAnimator scaleY = scaleX.scaleY(1.0f);
                                    if (scaleY != null) {
                                        ViewPropertyAnimator alpha = scaleY.alpha(1.0f);
                                        if (alpha != null) {
                                            // The badge waits 200 ms after the title finishes and
                                            // then takes 500 ms, with an accelerating curve unlike
                                            // the decelerating ones before it.
                                            ViewPropertyAnimator startDelay = alpha.setStartDelay(200);
                                            if (startDelay != null) {
                                                startDelay.setDuration(500);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            // Title and completion text start together, with the same 500 ms delay and 500 ms
            // duration.
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                RewardDialogBinding titleBinding = dailyTaskClaimTransparent.binding;
                if (titleBinding != null) {
                    View titleView = titleBinding.txtTitle;
                    if (titleView != null) {
                        ViewPropertyAnimator animate = titleView.animate();
                        if (animate != null) {
                            ViewPropertyAnimator interpolator = animate.setInterpolator(new DecelerateInterpolator());
                            if (interpolator != null) {
                                ViewPropertyAnimator translationY = interpolator.translationY(0.0f);
                                if (translationY != null) {
                                    ViewPropertyAnimator alpha = translationY.alpha(1.0f);
                                    if (alpha != null) {
                                        ViewPropertyAnimator startDelay = alpha.setStartDelay(500);
                                        if (startDelay != null) {
                                            ViewPropertyAnimator duration = startDelay.setDuration(500);
                                            if (duration != null) {
                                                // Only the title carries the next listener, so the
                                                // badge step is timed off the title's end, not off
                                                // tvComplete's. ViewPropertyAnimator starts on the
                                                // next frame, so setting the listener last still
                                                // catches this run's end.
                                                duration.setListener(new ClaimAnimationListener(dailyTaskClaimTransparent, 0));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // tvComplete gets no listener, so its end triggers nothing further.
                RewardDialogBinding completeBinding = dailyTaskClaimTransparent.binding;
                if (completeBinding != null) {
                    View completeView = completeBinding.tvComplete;
                    if (completeView != null) {
                        ViewPropertyAnimator animate = completeView.animate();
                        if (animate != null) {
                            ViewPropertyAnimator interpolator = animate.setInterpolator(new DecelerateInterpolator());
                            if (interpolator != null) {
                                ViewPropertyAnimator translationY = interpolator.translationY(0.0f);
                                if (translationY != null) {
                                    ViewPropertyAnimator alpha = translationY.alpha(1.0f);
                                    if (alpha != null) {
                                        ViewPropertyAnimator startDelay = alpha.setStartDelay(500);
                                        if (startDelay != null) {
                                            startDelay.setDuration(500);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            // default handles kind 2 and also any value other than 0 and 1, so an unknown kind
            // behaves like the gems step.
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                super.onAnimationEnd(animator);
                RewardDialogBinding gemsBinding = dailyTaskClaimTransparent.binding;
                if (gemsBinding != null) {
                    View gemsView = gemsBinding.rlGems;
                    if (gemsView != null) {
                        ViewPropertyAnimator animate = gemsView.animate();
                        if (animate != null) {
                            ViewPropertyAnimator interpolator = animate.setInterpolator(new DecelerateInterpolator());
                            if (interpolator != null) {
                                ViewPropertyAnimator translationY = interpolator.translationY(0.0f);
                                if (translationY != null) {
                                    ViewPropertyAnimator alpha = translationY.alpha(1.0f);
                                    if (alpha != null) {
                                        ViewPropertyAnimator startDelay = alpha.setStartDelay(500);
                                        if (startDelay != null) {
                                            ViewPropertyAnimator duration = startDelay.setDuration(500);
                                            if (duration != null) {
                                                // Hands off to kind 1 once the gems row finishes.
                                                duration.setListener(new ClaimAnimationListener(dailyTaskClaimTransparent, 1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
