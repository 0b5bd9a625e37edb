/*
 * Opens a full-screen image view from a chat thumbnail click, sending the image URL and display
 * name of a contact or group in the intent. When the binding's leadingImage exists, the launch
 * uses a shared-element transition from it. Whether or not an activity starts, a
 * ThumbnailZoomRunnable is posted 500 ms later with the saved start bounds, start scale and
 * thumbnail view. The Handler is created on the click's thread, the main thread, so the runnable
 * runs there too.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import app.ui.binding.FormVariantBinding;
import kotlin.jvm.internal.Intrinsics;

import com.elrevik.common.models.chat.model.ConnectionData;
import com.elrevik.common.models.chat.model.UserGroupData;

import org.jalnefen.inputmethod.payboard.chat.ui.activities.ImageZoomViewActivity;

public final class ImageZoomClickListener implements View.OnClickListener {
   public final View thumbView;
   /**
    * The scale the zoom started from, handed with startBounds to the runnable posted after launch.
    */
   public final float startScale;
   public final UserGroupData group;
   public final ConnectionData connection;
   public final RectF startBounds;
   public final ChatListFragment fragment;

   @Override
   public final void onClick(View view) {
      int value = ChatListFragment.INITIAL_STATE;
      ChatListFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      RectF startBounds = this.startBounds;
      // A null startBounds or thumbView throws here, before any activity starts.
      Intrinsics.checkNotNullParameter(startBounds, "$startBounds");
      View thumbView = this.thumbView;
      Intrinsics.checkNotNullParameter(thumbView, "$thumbView");
      FormVariantBinding binding = fragment.binding;
      ActivityOptionsCompat compat = null;
      Bundle bundle = null;
      ImageView image;
      if (binding != null) {
         image = binding.leadingImage;
      } else {
         image = null;
      }

      if (image != null) {
         // Shared-element transitions pair views by this name; without leadingImage the options
         // stay null and the activity opens with its default animation.
         compat = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), image, "imageZoom");
      }

      Intent intent = new Intent(fragment.getActivity(), ImageZoomViewActivity.class);
      ConnectionData connection = this.connection;
      // Connection data takes precedence, and group data is used only when connection is null;
      // with both null the intent carries no extras.
      if (connection != null) {
         intent.putExtra("IMAGE_URL", connection.getImage());
         intent.putExtra("NAME", connection.getName());
      } else {
         UserGroupData group = this.group;
         if (group != null) {
            intent.putExtra("IMAGE_URL", group.getImageUrl());
            intent.putExtra("NAME", group.getSubject());
         }
      }

      Context activity = fragment.getActivity();
      if (activity != null) {
         if (compat != null) {
            bundle = compat.toBundle();
         }

         // Skipped when the fragment has no activity, yet the delayed runnable below is still
         // posted.
         activity.startActivity(intent, bundle);
      }

      (new Handler()).postDelayed(new ThumbnailZoomRunnable(fragment, startBounds, startScale, thumbView), 500L);
   }

   public ImageZoomClickListener(ChatListFragment fragment, ConnectionData connection, UserGroupData group, RectF start, float startScale, ImageView thumbView) {
      this.fragment = fragment;
      this.connection = connection;
      this.group = group;
      this.startBounds = start;
      this.startScale = startScale;
      this.thumbView = thumbView;
   }
}
