/*
 * Resets the chat screen's audio controls when a voice message finishes playing. It first swaps
 * the side-menu play icon back to the play drawable. It then uses the adapter's
 * currentAudioPosition to find the list row that was playing and resets that row's play icons.
 * Before touching the row, it removes every pending callback from the fragment's handler and sets
 * the handler to null, so nothing posted to it runs afterwards.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.AudioRecordingBinding;
import app.ui.binding.AdLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

import com.money91.R;

import org.jalnefen.inputmethod.payboard.firebasechat.ChatMessageAdapter;

public final class ChatMediaCompletionListener implements MediaPlayer.OnCompletionListener {
   public final ChatFragment fragment;

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      int value = ChatFragment.INITIAL_STATE;
      ChatFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      AdLayoutBinding views = fragment.binding;
      if (views != null) {
         // sideMenu is cast to AudioRecordingBinding and its seekBar field to ImageView; either
         // cast throws if the bound object is of another type.
         AudioRecordingBinding audioBinding = (AudioRecordingBinding)views.sideMenu;
         if (audioBinding != null) {
            ImageView playIcon = (ImageView)audioBinding.seekBar;
            if (playIcon != null) {
               playIcon.setImageResource(R.drawable.ic_play_circle);
            }
         }
      }

      LinearLayoutManager layoutManager = fragment.layoutManager;
      ImageView otherIcon = null;
      // An unset layoutManager throws UninitializedPropertyAccessException, so completion must
      // only fire after the chat list's layout manager has been assigned.
      if (layoutManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManageForChat");
         throw null;
      }

      ChatMessageAdapter messageAdapter = fragment.messageAdapter;
      Integer position;
      if (messageAdapter != null) {
         position = messageAdapter.currentAudioPosition;
      } else {
         position = null;
      }

      // A null adapter or a null currentAudioPosition throws here, after the side-menu icon has
      // already been reset.
      Intrinsics.checkNotNull(position);
      // findViewByPosition returns null for a row that is not laid out, for example one scrolled
      // off screen; then only the side-menu icon changes and the handler is left in place.
      View itemView = layoutManager.findViewByPosition(position);
      if (itemView != null) {
         try {
            Handler handler = fragment.handler;
            if (handler != null) {
               // Removes stopRecordingTask by name, then drops every remaining callback and
               // message through the null token.
               handler.removeCallbacks(fragment.stopRecordingTask);
            }

            Handler handler2 = fragment.handler;
            if (handler2 != null) {
               handler2.removeCallbacksAndMessages(null);
            }

            fragment.handler = null;
         } catch (Exception exception) {
            exception.getMessage();
         }

         // Both audioPlayMe and audioPlayOther are reset; a row lacking either id, or holding a
         // non-ImageView under it, skips that icon.
         View meView = itemView.findViewById(R.id.audioPlayMe);
         ImageView meIcon;
         if (meView instanceof ImageView) {
            meIcon = (ImageView)meView;
         } else {
            meIcon = null;
         }

         if (meIcon != null) {
            meIcon.setImageResource(R.drawable.ic_play_circle);
         }

         View otherView = itemView.findViewById(R.id.audioPlayOther);
         if (otherView instanceof ImageView) {
            otherIcon = (ImageView)otherView;
         }

         if (otherIcon != null) {
            otherIcon.setImageResource(R.drawable.ic_play_circle);
         }
      }
   }

   public ChatMediaCompletionListener(ChatFragment fragment) {
      this.fragment = fragment;
   }
}
