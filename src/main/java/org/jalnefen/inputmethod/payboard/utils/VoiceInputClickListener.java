/*
 * Handles the buttons of a SpeechTextDialog according to type. Type 0 stops recognition and closes
 * the dialog, and type 1 starts listening or requests microphone permission. Any other type passes
 * the shown text to the dialog's CommentInputListener, logs an event and closes the dialog.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrevik.common.custom_views.TextViewLocalized;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

import app.ui.binding.AddaBidBinding;
import listeners.CommentInputListener;

public final class VoiceInputClickListener implements View.OnClickListener {
    public final int type;
    public final SpeechTextDialog dialog;

    public VoiceInputClickListener(SpeechTextDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SpeechTextDialog dialog = this.dialog;
        switch (type) {
            case 0: {
                SpeechRecognizer speechRecognizer = dialog.speechRecognizer;
                // The recognizer may not exist yet; it is stopped only when present, but the
                // dialog is dismissed either way.
                if (speechRecognizer != null) {
                    speechRecognizer.stopListening();
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                // With the permission already granted, listening starts at once; otherwise this
                // click only requests the permission and does not start listening.
                if (AppUtils.hasRecordAudioPermission(dialog.getActivity())) {
                    dialog.startListening();
                } else {
                    // 124 is the request code for the audio permission
                    dialog.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 124);
                }
                return;
            }
            default: {
                CommentInputListener resultListener = dialog.getHelper();
                // Without a listener the click does nothing, and the dialog stays open.
                if (resultListener != null) {
                    AddaBidBinding binding = dialog.binding;
                    AppCompatTextView resultView;
                    CharSequence text;
                    // If the binding or its text view is null, text stays null, and String.valueOf
                    // then passes the four-character string "null" to the listener.
                    if (binding != null && (resultView = (TextViewLocalized) binding.tvErrorMessageRetryLayout) != null) {
                        text = resultView.getText();
                    } else {
                        text = null;
                    }
                    resultListener.onCommentInput(String.valueOf(text));
                    PayBoardIndicApplication.logEvent("comment_using_voice");
                    // dismissAllowingStateLoss still closes the dialog after its state has been
                    // saved, where dismiss() would throw.
                    dialog.dismissAllowingStateLoss();
                }
                return;
            }
        }
    }
}
