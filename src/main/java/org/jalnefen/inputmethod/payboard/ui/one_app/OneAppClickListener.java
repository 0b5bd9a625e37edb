/*
 * Routes clicks on the web view screen's voice and shortcut controls to its fragment, with kind
 * picking the action. Kind 0 stops speech recognition and hides its UI, kind 1 opens the
 * add-to-shortcut popup, and any other kind starts listening.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import com.money91.R;

import resources.ResourceUtils;
import v1.VibrationEffectFactory;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class OneAppClickListener implements View.OnClickListener {
    public final int kind;
    public final OneAppWebViewFragment fragment;

    public OneAppClickListener(OneAppWebViewFragment oneAppWebViewFragment, int i) {
        this.kind = i;
        this.fragment = oneAppWebViewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.stopSpeechToText();
                this.fragment.setVoiceUiVisible(false);
                return;
            case 1:
                ImageView ivOpenToolTip = this.fragment.ivOpenToolTip;
                if (this.fragment.getActivity() != null) {
                    // The popup is anchored on the tooltip icon and is only built while the
                    // fragment has an activity. Its item title is read through ResourceUtils, and
                    // item clicks go to WebViewCallbacks kind 2, which creates the home shortcut.
                    PopupMenu popupMenu = new PopupMenu(this.fragment.getActivity(), ivOpenToolTip);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_shortcut, popupMenu.getMenu());
                    popupMenu.getMenu().findItem(R.id.addToShortCut).setTitle(ResourceUtils.getString(R.string.add_to_shortcut, this.fragment.getActivity()));
                    popupMenu.setOnMenuItemClickListener(new WebViewCallbacks(this.fragment, 2));
                    popupMenu.show();
                    return;
                }
                return;
            default:
                // A click while already listening does nothing, so repeated taps do not restart
                // recognition.
                if (!this.fragment.isListening) {
                    this.fragment.listeningView.setVisibility(View.VISIBLE);
                    PayBoardIndicApplication.logEvent("mic_triggered_by_user");
                    TextToSpeech textToSpeech = this.fragment.textToSpeech;
                    // Any speech output in progress is stopped before the microphone opens.
                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                        this.fragment.textToSpeech.stop();
                    }
                    Context activity = this.fragment.getActivity();
                    // API 26 and later take a VibrationEffect from the factory; older versions use
                    // the plain 60 ms vibrate call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ((Vibrator) activity.getSystemService("vibrator")).vibrate(VibrationEffectFactory.createEffect());
                    } else {
                        ((Vibrator) activity.getSystemService("vibrator")).vibrate(60L);
                    }
                    this.fragment.onGetSpeechToText(false);
                }
                return;
        }
    }
}
