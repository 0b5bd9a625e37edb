/*
 * Ends or cancels animations for two fragments, chosen by mode. Mode 0 reads a ChatFragment's
 * message input and may hide a label. Mode 1 resets a ChatListFragment's currentAnimator to null.
 * When an animation ends, any mode other than 0 is cast to ChatListFragment.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 selects the chat-fragment path; in onAnimationEnd every other value is treated as a
     * ChatListFragment.
     */
    public final int mode;
    public final Fragment fragment;

    public FragmentAnimatorListener(Fragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Mode 0 hides the chat label once the message input holds text; the other mode
     * clears the list fragment's current animator.
     *
     * @param animation animator lifecycle callback
     */
    @Override
    public void onAnimationEnd(Animator animation) {

        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ChatFragment chatFragment = (ChatFragment) this.fragment;
                ChatFragmentBinding data = chatFragment.binding;

                CharSequence text;

                // A missing binding, native-ad holder or message input leaves text null, and the
                // checkNotNull below then throws NullPointerException.
                if (data != null
                        && data.nativeAd != null
                        && data.nativeAd.messageInput != null) {
                    text = data.nativeAd.messageInput.getText();
                } else {
                    text = null;
                }
                Intrinsics.checkNotNull(text);

                int length = text.length();

                // The label is hidden only when the input holds at least one character; empty text
                // leaves its visibility unchanged.
                if (length > 0) {
                    ChatFragmentBinding data2 = chatFragment.binding;

                    if (data2 != null && data2.labelOne != null) {
                        data2.labelOne.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(animation, "animation");
                ((ChatListFragment) this.fragment).currentAnimator = null;
                break;
        }


    }

    /**
     * On cancel, only mode 1 clears currentAnimator; mode 0 and any other value fall back to the
     * adapter's empty default.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ChatListFragment listFragment = (ChatListFragment) this.fragment;
                listFragment.currentAnimator = null;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }

    }
}
