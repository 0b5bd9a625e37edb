package org.jalnefen.inputmethod.payboard.listeners;

import android.view.View;

/**
 * Receives the text that SpeechToTextDialogFragment recognised. The dialog hands it over with
 * setResultOfRecording; the chat screens take it in done and the comment sheet in onSpeechResult.
 */
public interface RecordingListner {

    default void setResultOfRecording(String result, View view) {
        done(result);
    }

    default void done(String result) {
        onSpeechResult(result);
    }

    default void onSpeechResult(String result) {
    }
}
