/*
 * Runs one of several deferred UI updates on the chat screen, chosen by an action code given at
 * construction, so one Runnable type can be posted for different jobs. Codes 0 to 5 adjust views
 * in the fragment's binding: resetting an icon, hiding the header, restoring the mic and side
 * buttons, scrolling the message list to its end, toggling the menu card and showing the frame
 * holder. Code 6 turns the visualizer off. Any other code is a playback tick: it reads the media
 * player's position into the fragment's currentPosition and updates the timer text and seek bar.
 * When the player is gone, the tick instead cancels the fragment's timer.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AudioRecordingBinding;
import app.ui.binding.AdLayoutBinding;
import app.ui.binding.ChatScreenBinding;
import kotlin.jvm.internal.Intrinsics;

import m1.ProgressTask;

import java.util.Timer;

import retrofit2.b_2;

public final class ChatUiTask implements Runnable {
   /**
    * Values 0 to 6 pick a fixed job; any other value runs the playback tick in the default branch.
    */
   public final int action;
   public final ChatFragment fragment;

   @Override
   public final void run() {
      int action = this.action;
      boolean flag = true;
      // count, button and bar start as null, so a missing binding or view leaves them null and the
      // later null checks skip that update.
      Integer count = null;
      ImageButton button = null;
      SeekBar bar = null;
      ChatFragment fragment = this.fragment;
      switch (action) {
         case 0:
         {
            int value = ChatFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AdLayoutBinding views = fragment.binding;
            if (views != null) {
               ImageView icon = (ImageView)views.iconView;
               if (icon != null) {
                  // Clears the image, then applies a zero-duration animation that puts the view
                  // straight back to full opacity with no vertical offset.
                  icon.setImageDrawable(null);
               }
            }

            AdLayoutBinding views2 = fragment.binding;
            if (views2 != null) {
               View icon = (ImageView)views2.iconView;
               if (icon != null) {
                  ViewPropertyAnimator animatio = icon.animate();
                  if (animatio != null) {
                     animatio.setDuration(0L);
                     animatio.alpha(1.0F);
                     animatio.translationY(0.0F);
                  }
               }
            }

            return;
         }
         case 1:
         {
            int value = ChatFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AdLayoutBinding views = fragment.binding;
            if (views != null) {
               View relativeHeader = views.relativeHeader;
               if (relativeHeader != null) {
                  relativeHeader.setVisibility(View.GONE);
               }
            }

            return;
         }
         case 2:
         {
            int value = ChatFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Clears hasCanceledRecording, then enables the mic button and shows the smile and
            // menu buttons; each view is skipped on its own if the binding or nativeAd is null.
            fragment.hasCanceledRecording = false;
            AdLayoutBinding views = fragment.binding;
            if (views != null) {
               ChatScreenBinding chatScreen = (ChatScreenBinding)views.nativeAd;
               if (chatScreen != null) {
                  button = chatScreen.btnChatMic;
               }
            }

            if (button != null) {
               button.setEnabled(true);
            }

            AdLayoutBinding views2 = fragment.binding;
            if (views2 != null) {
               ChatScreenBinding chatScreen = (ChatScreenBinding)views2.nativeAd;
               if (chatScreen != null) {
                  View smileView = chatScreen.smileButton;
                  if (smileView != null) {
                     smileView.setVisibility(View.VISIBLE);
                  }
               }
            }

            AdLayoutBinding views3 = fragment.binding;
            if (views3 != null) {
               ChatScreenBinding chatScreen = (ChatScreenBinding)views3.nativeAd;
               if (chatScreen != null) {
                  View menuView = chatScreen.menuTool;
                  if (menuView != null) {
                     menuView.setVisibility(View.VISIBLE);
                  }
               }
            }

            return;
         }
         case 3:
         {
            int value = ChatFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AdLayoutBinding views = fragment.binding;
            if (views != null) {
               RecyclerView inputField2 = (RecyclerView)views.inputField2;
               if (inputField2 != null) {
                  RecyclerView.Adapter adapter = inputField2.getAdapter();
                  if (adapter != null) {
                     count = adapter.getItemCount();
                  }

                  // A list without an adapter throws here; with n items the list scrolls to index
                  // n - 1, so 12 items scroll to position 11.
                  Intrinsics.checkNotNull(count);
                  inputField2.scrollToPosition(count - 1);
               }
            }

            return;
         }
         case 4:
         {
            int value = ChatFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AdLayoutBinding views = fragment.binding;
            if (views != null) {
               CardView cardView = (CardView)views.cardView;
               if (cardView != null) {
                  // The menu toggles from its current state: flag stays true only while the card
                  // is visible.
                  if (cardView.getVisibility() != View.VISIBLE) {
                     flag = false;
                  }

                  fragment.revealMenu(cardView, flag);
               }
            }

            return;
         }
         case 5:
         {
            int value = ChatFragment.INITIAL_STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AdLayoutBinding views = fragment.binding;
            if (views != null) {
               View frameHolder = (FrameLayout)views.frameHolder;
               if (frameHolder != null) {
                  frameHolder.setVisibility(View.VISIBLE);
               }
            }

            return;
         }
         case 6:
         {
            int initialValue = RecordingCountdownTimer.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            int value = ChatFragment.INITIAL_STATE;
            // Only switches the visualizer off; the default branch turns it back on on each tick
            // while the player is playing.
            fragment.updateVisualizer(false);
            return;
         }
         default:
         {
            int value = ProgressTask.STATE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            long pos;
            TextView timeView;
            try {
               MediaPlayer player = fragment.mediaPlayer;
               // A null player ends the tick: the fragment's timer is cancelled and purged, and no
               // text or progress is updated.
               if (player == null) {
                  Timer timer = fragment.timer;
                  if (timer != null) {
                     timer.cancel();
                  }

                  Timer timer2 = fragment.timer;
                  if (timer2 != null) {
                     timer2.purge();
                  }

                  return;
               }

               if (player.isPlaying()) {
                  fragment.updateVisualizer(true);
               }

               MediaPlayer player2 = fragment.mediaPlayer;
               Long current;
               if (player2 != null) {
                  current = (long)player2.getCurrentPosition();
               } else {
                  current = null;
               }

               Intrinsics.checkNotNull(current);
               // getCurrentPosition reports milliseconds; the value is stored on the fragment and
               // kept in pos for the timer text below.
               pos = fragment.currentPosition = current;
               AdLayoutBinding views = fragment.binding;
               if (views != null) {
                  AudioRecordingBinding audioBinding = (AudioRecordingBinding)views.sideMenu;
                  if (audioBinding != null) {
                     timeView = audioBinding.timerText;
                  } else {
                     timeView = null;
                  }
               } else {
                  timeView = null;
               }
            } catch (Exception exception) {
               // Any failure while reading the player, such as a call in an illegal playback
               // state, ends the tick before any view is touched.
               return;
            }

            try {
               if (timeView != null) {
                  timeView.setText(b_2.N(pos));
               }

               // Progress is computed from the currentPosition just stored together with
               // audioDuration, so the seek bar matches the timer text.
               long position = fragment.currentPosition;
               long duration = fragment.audioDuration;
               int progress = b_2.J(position, duration);
               AdLayoutBinding views = fragment.binding;
               if (views != null) {
                  AudioRecordingBinding audioBinding = (AudioRecordingBinding)views.sideMenu;
                  if (audioBinding != null) {
                     bar = audioBinding.progressSeekBar;
                  }
               }

               if (bar != null) {
                  bar.setProgress(progress);
               }
            } catch (Exception exception) {
               // Playback state may change while the progress is being updated.
            }

            return;
         }
      }
   }

   public ChatUiTask(ChatFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }
}
