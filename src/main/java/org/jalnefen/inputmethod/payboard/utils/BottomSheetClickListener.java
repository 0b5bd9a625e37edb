/*
 * Handles taps on a bottom sheet's options. Action 0 posts an ImagePickRunnable with 0 to the main
 * thread, any other action posts one with 1, and the dialog is dismissed in both cases.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.jalnefen.inputmethod.payboard.ui.one_app.ImagePickRunnable;
import org.jalnefen.inputmethod.payboard.ui.one_app.OneAppWebViewCallback;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;
    public final OneAppWebViewCallback callback;

    public BottomSheetClickListener(OneAppWebViewCallback callback,BottomSheetDialog dialog,int action){
        this.action=action;
        this.callback=callback;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                if(callback !=null){
                    // The runnable is queued, so it runs after this click handler returns and
                    // after the dismiss below.
                    new Handler(Looper.getMainLooper()).post(new ImagePickRunnable(callback,0));
                }
                // The dialog is dismissed even when there is no callback.
                dialog.dismiss();
                break;
            default:
                if(callback !=null){
                    new Handler(Looper.getMainLooper()).post(new ImagePickRunnable(callback,1));
                }
                dialog.dismiss();
                break;
        }
    }
}
