/*
 * Reacts when an animation ends or is cancelled, for one of three targets chosen by mode. Mode 0
 * resets or keeps a MaterialRippleLayout's ripple after it plays and may run a delayed click. Mode
 * 1 tears down the ChatListFragment overlay by restoring the animated view's alpha, hiding both
 * overlay views and clearing currentAnimator. Any other mode acts only on end, setting the Pix
 * camera-switch icon and starting a follow-up ObjectAnimator.
 */
package app.ui.touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.FormVariantBinding;
import app.dispatch.ViewClickListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.money91.R;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment;
import org.jalnefen.inputmethod.payboard.ui.status_camera.pix.Pix;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 is the ripple, 1 the chat list, anything else Pix; extra must hold a Runnable, View or
     * ObjectAnimator to match.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    /**
     * In the chat-list form, the animated view goes in extra so its alpha can be restored to 1.
     */
    public RevealAnimatorListener(View view, ChatListFragment chatListFragment) {
        super();
        this.mode = 1;
        this.extra = view;
        this.target = chatListFragment;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            // Cancel and end run the same teardown for mode 1, so the overlay is hidden however
            // the animation stops; other modes do nothing on cancel.
            case 1:
                ((View) extra).setAlpha(1.0f);
                ChatListFragment chatListFragment = (ChatListFragment) target;
                FormVariantBinding activityHomeBinding = chatListFragment.binding;
                // binding is read and null-checked separately for each of the two views.
                View view = activityHomeBinding != null ? activityHomeBinding.contentPanel : null;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                FormVariantBinding activityHomeBinding2 = chatListFragment.binding;
                RelativeLayout relativeLayout = activityHomeBinding2 != null ? (RelativeLayout) activityHomeBinding2.helperView : null;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
                // Drops the fragment's reference to this animation once it has stopped.
                chatListFragment.currentAnimator = null;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = mode;
        Object obj = extra;
        Object obj2 = target;
        switch (i) {
            case 0:
                MaterialRippleLayout materialRippleLayout = (MaterialRippleLayout) obj2;
                // A persistent ripple stays visible. Otherwise the radius and alpha reset for the
                // next touch.
                if (!RippleLayoutFields.persistent(materialRippleLayout)) {
                    materialRippleLayout.setRadius(0.0f);
                    materialRippleLayout.setRippleAlpha(RippleLayoutFields.rippleAlpha(materialRippleLayout));
                }
                Runnable runnable = (Runnable) obj;
                // The pending runnable (extra, may be null) runs only when the layout delays its click.
                if (runnable != null && RippleLayoutFields.delayClick(materialRippleLayout)) {
                    runnable.run();
                }
                // The child's pressed state is cleared in every case, whether or not the ripple is
                // persistent.
                RippleLayoutFields.childView(materialRippleLayout).setPressed(false);
                return;
            case 1:
                ((View) obj).setAlpha(1.0f);
                ChatListFragment chatListFragment = (ChatListFragment) obj2;
                FormVariantBinding activityHomeBinding = chatListFragment.binding;
                View view = activityHomeBinding != null ? activityHomeBinding.contentPanel : null;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                FormVariantBinding activityHomeBinding2 = chatListFragment.binding;
                RelativeLayout relativeLayout = activityHomeBinding2 != null ? (RelativeLayout) activityHomeBinding2.helperView : null;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
                chatListFragment.currentAnimator = null;
                return;
            default:
                super.onAnimationEnd(animator);
                ((Pix) ((ViewClickListener) obj2).target).cameraSwitchIcon.setImageResource(R.drawable.ic_photo_camera);
                ((ObjectAnimator) obj).start();
                return;
        }
    }

    /**
     * target and extra must match the casts made for the chosen mode.
     */
    public RevealAnimatorListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
    }
}
