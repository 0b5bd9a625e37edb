/*
 * Gates click actions on a gesture check. onClickGuarded runs the action only when the
 * AutoclickerDetector singleton does not report both an enabled accessibility service and repeated
 * similar gestures; otherwise it shows a long toast instead. handleClick is the public entry to
 * that check, and detectOnClick sets a click listener on the view that is built from the context
 * and the action.
 */
package com.elrevik.common.custom_views;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

public final class AutoclickerDetectorKt {
   public static final void detectOnClick(View view, Context context, Function0 function) {
      view.setOnClickListener(new com.google.android.material.snackbar.a_2(5, context, function));
   }

   // Shows a warning instead of running the action while an auto clicker is detected
   private static final void onClickGuarded(Context context, Function0 function, View view) {
      AutoclickerDetector detector = AutoclickerDetector.INSTANCE;
      if (detector.isAccessibilityServiceEnabled(context) && detector.isDetectingSimilarGestures()) {
         String message = "Auto clicker Detector";
         Toast.makeText(context, message, Toast.LENGTH_LONG).show();
      } else {
         function.invoke();
      }
   }

   public static void handleClick(Context context, Function0 function, View view) {
      onClickGuarded(context, function, view);
   }
}
