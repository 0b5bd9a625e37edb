/*
 * Drives a chain of view animations on the chat screen, choosing each step from the integer kind.
 * For kinds 0 to 3 the target is a ChatFragment, and for any other kind it is a plain View. A kind
 * 3 listener, when its animation starts, slides the dustbin and its cover in and rotates the cover
 * open, and the dustbin's slide carries a kind 2 listener that makes both views visible. When the
 * kind 3 animation ends, the mic returns to rest under a kind 1 listener, whose end closes the
 * cover and slides both views out under a kind 0 listener, whose end shows and focuses the message
 * input. Every step re-reads each view through the fragment's binding and skips that view when the
 * binding or the view is null.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.ui.binding.ChatScreenBinding;

/**
 * Animator listener that chains the mic and dustbin animations
 * on the chat screen.
 */
public final class ChatFragmentAnimatorListener implements Animator.AnimatorListener {
    /**
     * Selects the step: 0 to 3 belong to the chat chain, and any other value only hides the target
     * View when its animation ends.
     */
    public final int kind;
    /**
     * Holds a ChatFragment for kinds 0 to 3 and a View for any other kind; the casts in the
     * callbacks throw ClassCastException if the object does not match the kind.
     */
    public final Object target;

    public ChatFragmentAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Cancel and repeat need no handling, because the chain advances only from onAnimationEnd and
     * onAnimationStart.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    /**
     * Starts the next step once an animation finishes; kind 2 has nothing to do at its end.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            // Last step of the chain: the message input is made visible before requestFocus,
            // because a view that is not visible cannot take focus.
            case 0:
                ChatFragment chatFragment1 = (ChatFragment) target;
                ChatScreenBinding screen8 = 
                        chatFragment1.binding != null ? chatFragment1.binding.nativeAd : null;
                View messageInput2 = screen8 != null ? screen8.messageInput : null;
                if (messageInput2 != null) {
                    messageInput2.setVisibility(View.VISIBLE);
                }

                ChatScreenBinding screen7 = 
                        chatFragment1.binding != null ? chatFragment1.binding.nativeAd : null;
                View messageInput1 = screen7 != null ? screen7.messageInput : null;
                if (messageInput1 != null) {
                    messageInput1.requestFocus();
                }
                return;

            // Runs after the mic has returned to rest: it hides the mic, clears its rotation, then
            // closes the cover and slides the dustbin and cover away.
            case 1:

                ChatFragment chatFragment = (ChatFragment) target;

                ChatScreenBinding screen1 =

                        chatFragment.binding != null ? chatFragment.binding.nativeAd : null;

                View micImageView1 = screen1 != null ? screen1.micImage : null;

                if (micImageView1 != null) {
                    micImageView1.setVisibility(View.INVISIBLE);
                }

                ChatScreenBinding screen2 =

                        chatFragment.binding != null ? chatFragment.binding.nativeAd : null;

                View micImageView2 = screen2 != null ? screen2.micImage : null;

                if (micImageView2 != null) {
                    micImageView2.setRotation(0.0f);
                }

                // The slide distance is 40 density units, to the left in left-to-right layouts and
                // to the right in RTL. With density 2.0, targetX is -80 px in LTR and +80 px in
                // RTL, the same offset that kind 3 starts the views from.
                float offset = -chatFragment.density;
                if (chatFragment.isRtlLayout) offset = chatFragment.density;
                float targetX = offset * 40;

                ChatScreenBinding screen3 =
                        chatFragment.binding != null ? chatFragment.binding.nativeAd : null;

                // The cover rotates back to 0 over 150 ms after a 50 ms delay, so it is closed at
                // 200 ms, before the slides below begin at 250 ms.
                View rotatedView1 = screen3 != null ? screen3.dustinCoverImage : null;

                if (rotatedView1 != null) {
                    ViewPropertyAnimator animator1 = rotatedView1.animate();
                    if (animator1 != null) {
                        ViewPropertyAnimator rotation1 = animator1.rotation(0.0f);
                        if (rotation1 != null) {
                            ViewPropertyAnimator duration1 = rotation1.setDuration(150);
                            if (duration1 != null) {
                                ViewPropertyAnimator startDelay1 = duration1.setStartDelay(50);
                                if (startDelay1 != null) {
                                    startDelay1.start();
                                }
                            }
                        }
                    }
                }

                ChatScreenBinding screen4 =

                        chatFragment.binding != null ? chatFragment.binding.nativeAd : null;

                // The dustbin uses the same 200 ms duration, 250 ms delay and decelerate curve as
                // the cover below, so the two move out together.
                View dustinView1 = screen4 != null ? screen4.dustinImage : null;

                if (dustinView1 != null) {
                    ViewPropertyAnimator animator2 = dustinView1.animate();
                    if (animator2 != null) {
                        ViewPropertyAnimator trX1 = animator2.translationX(targetX);
                        if (trX1 != null) {
                            ViewPropertyAnimator dur1 = trX1.setDuration(200);
                            if (dur1 != null) {
                                ViewPropertyAnimator sd1 = dur1.setStartDelay(250);
                                if (sd1 != null) {
                                    ViewPropertyAnimator interp1 = sd1.setInterpolator(new DecelerateInterpolator());
                                    if (interp1 != null) {
                                        interp1.start();
                                    }
                                }
                            }
                        }
                    }
                }

                ChatScreenBinding screen5 =
                        chatFragment.binding != null ? chatFragment.binding.nativeAd : null;
                View coverView1 = screen5 != null ? screen5.dustinCoverImage : null;
                if (coverView1 != null) {
                    ViewPropertyAnimator animator3 = coverView1.animate();
                    if (animator3 != null) {
                        ViewPropertyAnimator trX2 = animator3.translationX(targetX);
                        if (trX2 != null) {
                            ViewPropertyAnimator dur2 = trX2.setDuration(200);
                            if (dur2 != null) {
                                ViewPropertyAnimator sd2 = dur2.setStartDelay(250);
                                if (sd2 != null) {
                                    ViewPropertyAnimator interp2 = sd2.setInterpolator(new DecelerateInterpolator());
                                    if (interp2 != null) {
                                        // Only the cover's slide carries the kind 0 listener, so
                                        // the message input comes back once, when the cover
                                        // finishes at about 450 ms (a 250 ms delay plus 200 ms).
                                        ViewPropertyAnimator coverWithListener = interp2.setListener(new ChatFragmentAnimatorListener(chatFragment, 0));
                                        if (coverWithListener != null) {
                                            coverWithListener.start();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;

            case 2:
                return;

            // Restores the mic to translationY 0 and scale 1 over 350 ms at a constant rate; its
            // kind 1 listener continues the chain afterwards.
            case 3:
                ChatFragment cf = (ChatFragment) target;
                ChatScreenBinding screen = cf.binding != null ? cf.binding.nativeAd : null;
                View micView = screen != null ? screen.micImage : null;
                if (micView != null) {
                    ViewPropertyAnimator micAnimator = micView.animate();
                    if (micAnimator != null) {
                        ViewPropertyAnimator translatedY = micAnimator.translationY(0f);
                        if (translatedY != null) {
                            ViewPropertyAnimator sx = translatedY.scaleX(1f);
                            if (sx != null) {
                                ViewPropertyAnimator sy = sx.scaleY(1f);
                                if (sy != null) {
                                    ViewPropertyAnimator timed = sy.setDuration(350);
                                    if (timed != null) {
                                        ViewPropertyAnimator interpolated = timed.setInterpolator(new LinearInterpolator());
                                        if (interpolated != null) {
                                            ViewPropertyAnimator withListener = interpolated.setListener(new ChatFragmentAnimatorListener(cf, 1));
                                            if (withListener != null) {
                                                withListener.start();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            // Any kind outside 0 to 3 treats the target as a View and makes it INVISIBLE at the
            // end, so it keeps its space in the layout.
            default:
                View viewToBeAnimate;
                viewToBeAnimate = (View) target;
                viewToBeAnimate.setVisibility(View.INVISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    /**
     * Acts only for kinds 2 and 3; every other kind does nothing when its animation starts.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            // The dustbin and cover become visible only as the dustbin's slide-in begins, after
            // kind 3 has moved them to their starting offset.
            case 2:
                ChatFragment chatFragment4 = (ChatFragment) target;
                ChatScreenBinding screen11 = chatFragment4.binding != null ? chatFragment4.binding.nativeAd : null;
                View dustinView = screen11 != null ? screen11.dustinImage : null;
                if (dustinView != null) dustinView.setVisibility(View.VISIBLE);

                ChatScreenBinding screen12 = chatFragment4.binding != null ? chatFragment4.binding.nativeAd : null;
                View coverView = screen12 != null ? screen12.dustinCoverImage : null;
                if (coverView != null) coverView.setVisibility(View.VISIBLE);
                break;

            case 3:
                ChatFragment cf2 = (ChatFragment) target;
                // Both views first jump to the same 40-unit offset used in kind 1 (for example -80
                // px in LTR at density 2.0), then animate back to 0, so they slide in from that
                // side.
                float offset = -cf2.density;
                if (cf2.isRtlLayout) offset = cf2.density;
                float startX = offset * 40;

                ChatScreenBinding screen3 = cf2.binding != null ? cf2.binding.nativeAd : null;
                View dustin = screen3 != null ? screen3.dustinImage : null;
                if (dustin != null) dustin.setTranslationX(startX);
                ChatScreenBinding screen4 = cf2.binding != null ? cf2.binding.nativeAd : null;
                View cover = screen4 != null ? screen4.dustinCoverImage : null;
                if (cover != null) cover.setTranslationX(startX);
                ChatScreenBinding screen5 = cf2.binding != null ? cf2.binding.nativeAd : null;
                View cover2 = screen5 != null ? screen5.dustinCoverImage : null;
                if (cover2 != null) {
                    ViewPropertyAnimator coverAnimator = cover2.animate();
                    if (coverAnimator != null) {
                        ViewPropertyAnimator tx = coverAnimator.translationX(0f);
                        if (tx != null) {
                            ViewPropertyAnimator rot = tx.rotation(-120f);
                            if (rot != null) {
                                ViewPropertyAnimator coverTimed = rot.setDuration(350);
                                if (coverTimed != null) {
                                    ViewPropertyAnimator coverInterpolated = coverTimed.setInterpolator(new DecelerateInterpolator());
                                    // The listener is cleared because a ViewPropertyAnimator keeps
                                    // its listener for later animations of the same view. The
                                    // cover's animator may still hold the kind 0 listener from an
                                    // earlier chain, which would refocus the message input again
                                    // when this rotation ends.
                                    if (coverInterpolated != null) coverInterpolated.setListener(null).start();
                                }
                            }
                        }
                    }
                }
                ChatScreenBinding screen6 = cf2.binding != null ? cf2.binding.nativeAd : null;
                View dustin1 = screen6 != null ? screen6.dustinImage : null;
                if (dustin1 != null) {
                    ViewPropertyAnimator dustinAnimator = dustin1.animate();
                    if (dustinAnimator != null) {
                        ViewPropertyAnimator tx = dustinAnimator.translationX(0f);
                        if (tx != null) {
                            ViewPropertyAnimator dustinTimed = tx.setDuration(350);
                            if (dustinTimed != null) {
                                ViewPropertyAnimator dustinInterpolated = dustinTimed.setInterpolator(new DecelerateInterpolator());
                                if (dustinInterpolated != null) {
                                    // Only the dustbin's slide carries the kind 2 listener, so
                                    // both views are made visible once, as this 350 ms slide
                                    // starts.
                                    ViewPropertyAnimator dustinWithListener = dustinInterpolated.setListener(new ChatFragmentAnimatorListener(cf2, 2));
                                    if (dustinWithListener != null) dustinWithListener.start();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
