package app.ui.touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.FormVariantBinding;

import org.jalnefen.inputmethod.payboard.chat.ui.fragments.ChatListFragment;

/**
 * Ends the chat list's thumbnail zoom: whether the animation ends or is cancelled, the thumbnail
 * (extra) is shown again and the overlay of the fragment (target) is hidden.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final Object extra;

    /**
     * Chat overlay form: extra is the view whose alpha is restored, and target is the fragment.
     */
    public RevealAnimatorListener(View view, ChatListFragment chatListFragment) {
        super();
        this.extra = view;
        this.target = chatListFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        hideOverlay();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        hideOverlay();
    }

    private void hideOverlay() {
        ((View) extra).setAlpha(1.0f);
        ChatListFragment chatListFragment = (ChatListFragment) target;
        FormVariantBinding activityHomeBinding = chatListFragment.binding;
        // The binding may be null once the fragment's view is gone. Both overlay views are then
        // skipped.
        View view = activityHomeBinding != null ? activityHomeBinding.contentPanel : null;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout = activityHomeBinding != null ? (RelativeLayout) activityHomeBinding.helperView : null;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
        chatListFragment.currentAnimator = null;
    }
}
