/*
 * Turns device orientation angles into player orientation calls, and only while the system
 * auto-rotate setting reads 1. Each angle is sorted into a 0, 90, 180 or 270 bucket, and angles
 * between buckets are dropped. The bucket is then compared with state.c: a repeat sends -1 to the
 * player view, and a new bucket is stored and sent as 0 or 1.
 */
package app.orientation;

import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.fasterxml.jackson.databind.util.b_2;

import player.PlayerController;
import player.PlayerView;

public final class RotationListener extends OrientationEventListener {
   public final b_2 state;
   public final PlayerController controller;

   @Override
   public final void onOrientationChanged(int angle) {
      PlayerController controller = this.controller;
      if (controller != null) {
         b_2 state = this.state;
         int autoRotate;
         try {
            // The setting is read again on every event, and its Context comes from state.d. A
            // missing setting counts as 0, so nothing happens.
            autoRotate = Settings.System.getInt(((Context) state.d).getContentResolver(), "accelerometer_rotation");
         } catch (Settings.SettingNotFoundException e) {
            e.getMessage();
            autoRotate = 0;
         }

         // Only react while the system auto-rotate setting is on
         if (1 == autoRotate) {
            PlayerView view = controller.playerView;
            // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, and it is passed on without
            // touching state.c.
            if (angle == -1) {
               view.applyOrientation(-1);
            } else {
               int rotation;
               // For example, 355 gives 0 and 95 gives 90, while 10 or 130 match no bucket and
               // return without any call.
               if (angle <= 350 && angle >= 10) {
                  if (angle > 80 && angle < 100) {
                     rotation = 90;
                  } else if (angle > 170 && angle < 190) {
                     rotation = 180;
                  } else {
                     if (angle <= 260 || angle >= 280) {
                        return;
                     }

                     rotation = 270;
                  }
               } else {
                  rotation = 0;
               }

               // Angles 95 and then 92 both give 90: the first stores it and sends 1, and the
               // second sends -1.
               if (state.c == rotation) {
                  view.applyOrientation(-1);
               } else {
                  state.c = rotation;
                  if (rotation == 0 || rotation == 180) {
                     view.applyOrientation(0);
                  } else {
                     view.applyOrientation(1);
                  }
               }
            }
         }
      }
   }

   public RotationListener(b_2 state, Context context, PlayerController controller) {
      super(context);
      this.state = state;
      this.controller = controller;
   }
}
