/*
 * Once the fragment's TextToSpeech engine finishes starting, sets its language to English for
 * India unless the status is -1 (TextToSpeech.ERROR). On error the engine is left untouched.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final OneAppWebViewFragment
        fragment;

    public TtsInitListener(OneAppWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInit(int status) {
        if (status != -1) {
            this.fragment.
                textToSpeech.setLanguage(new Locale("en", "IN"));
        }
    }
}
