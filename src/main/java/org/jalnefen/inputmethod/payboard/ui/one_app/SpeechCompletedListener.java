/*
 * Reacts to the end of a text-to-speech utterance: when the fragment is speaking and not
 * listening, it turns listening off with setListeningState(false) and clears isSpeaking.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

public final class SpeechCompletedListener implements android.speech.tts.TextToSpeech.OnUtteranceCompletedListener {
    public final TextToSpeechInitListener owner;

    public SpeechCompletedListener(TextToSpeechInitListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onUtteranceCompleted(String utteranceId) {
        TextToSpeechInitListener owner = this.owner;
        // While listening is active, or when nothing was being spoken, the state is left
        // untouched.
        if (owner.fragment.isListening || !owner.fragment.isSpeaking) {
            return;
        }

        owner.fragment.setListeningState(false);
        owner.fragment.isSpeaking = false;
    }
}
