/*
 * An animator listener that keeps an integer type code from construction; for every code,
 * including 0, onAnimationEnd only calls the AnimatorListenerAdapter default, which does nothing.
 */
package org.jalnefen.inputmethod.payboard.ui.earnings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
   /**
    * Fixed at construction and read only by the switch in onAnimationEnd.
    */
   public final int animationType;

   public AnimationEndListener(int animationType) {
      super();
      this.animationType = animationType;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      switch (animationType) {
         case 0:
            super.onAnimationEnd(animation);
            break;
         default:
            super.onAnimationEnd(animation);
            break;
      }
   }
}
