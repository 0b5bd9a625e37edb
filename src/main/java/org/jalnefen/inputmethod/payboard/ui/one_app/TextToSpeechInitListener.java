/*
 * Speaks one text once the fragment's TextToSpeech engine reports that it is ready. It returns
 * early if the fragment is detached or its engine is gone. Otherwise it registers a
 * SpeechCompletedListener, sets the voice language from the user's saved language, and speaks the
 * text.
 */
package org.jalnefen.inputmethod.payboard.ui.one_app;

import android.speech.tts.TextToSpeech;

import com.elrevik.common.utils.UserPrefs;

import java.util.HashMap;
import java.util.Locale;

public final class TextToSpeechInitListener implements TextToSpeech.OnInitListener
{
    public final OneAppWebViewFragment fragment;
    public final String text;

    public TextToSpeechInitListener(OneAppWebViewFragment fragment, String text)
    {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onInit(int i)
    {
        if (fragment.getActivity() == null)
        {
            return;
        }
        if (fragment.textToSpeech == null)
        {
            return;
        }
        fragment.textToSpeech.setOnUtteranceCompletedListener(new SpeechCompletedListener(this));

        // Only the saved code en, in any case, selects US English; every other saved language uses
        // the tag hin.
        if (UserPrefs.getInstance().getLanguage(fragment.getActivity()).getLanguage_code().equalsIgnoreCase("en"))
        {
            fragment.textToSpeech.setLanguage(Locale.US);
        }
        else
        {
            fragment.textToSpeech.setLanguage(Locale.forLanguageTag("hin"));
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // A millisecond timestamp becomes the utterance id, so each call gets its own id.
        hashMap.put("utteranceId", String.valueOf(System.currentTimeMillis()));
        if (fragment.textToSpeech != null)
        {
            // QUEUE_FLUSH drops anything still queued or speaking, so only this text plays.
            fragment.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, hashMap);
        }
    }
}
