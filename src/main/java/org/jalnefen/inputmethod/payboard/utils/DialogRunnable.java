/*
 * Deferred task whose mode decides how args is cast and used: mode 0 closes a Dialog if it is
 * showing, mode 1 turns a Location into address text and stores it, and any other mode restarts
 * speech recognition on a SpeechTextDialog. Each mode does its work on whatever thread runs this
 * Runnable, including the geocoding and database write in mode 1.
 */
package org.jalnefen.inputmethod.payboard.utils;

import android.app.Dialog;
import android.location.Location;
import android.speech.SpeechRecognizer;

import app.ui.binding.AddaBidBinding;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;
import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

public final class DialogRunnable implements Runnable {

    public final Object args;
    public final int mode;
    public DialogRunnable(Object mArgs, int mode) {
        this.mode = mode;
        this.args = mArgs;
    }

    @Override
    public void run() {
        switch (mode) {
        case 0:
        {
            Dialog dialog = (Dialog)this.args;
            // A null dialog or one already hidden is left alone, so posting this more than once is
            // harmless.
            if (dialog != null) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            break;
        }
        case 1:
        {
            Location location = (Location)this.args;
            // reverseGeocode receives a null second argument; its returned text is stored
            // unchanged, null included.
            String text = AppUtils.reverseGeocode(location, null);
            UserPrefs instance = UserPrefs.getInstance();
            PayBoardIndicApplication application = PayBoardIndicApplication.getInstance();
            instance.getClass();
            KeyValueLocalStorage local = new KeyValueLocalStorage();
            // Each run writes under the same key LATEST_LOCATION, so only the most recent address
            // and its timestamp are kept.
            local.setKeyName("LATEST_LOCATION");
            local.setStringValue(text);
            local.setLastUpdatedMillis(System.currentTimeMillis());
            AppDB.getInstance(application.getApplicationContext()).keyValueLocalStorageDao().putValue(local);
            break;
        }
        default:
        {
            SpeechTextDialog obj = (SpeechTextDialog) this.args;
            SpeechRecognizer speechRecognizer = obj.speechRecognizer;
            // The old recognizer is stopped before createRecognizer runs, so two recognizers are
            // not left listening at once.
            if (speechRecognizer != null) {
                speechRecognizer.stopListening();
            }
            obj.createRecognizer();
            // The field is read again after createRecognizer so listening starts on whatever
            // recognizer that call left in place, reusing the dialog's recognizerIntent.
            SpeechRecognizer speechRecognizer2 = obj.speechRecognizer;
            if (speechRecognizer2 != null) {
                speechRecognizer2.startListening(obj.recognizerIntent);
            }
            AddaBidBinding addaBidBinding = obj.binding;
            // The ripple is started only when the binding and its rlRetry view both exist,
            // signalling that listening has resumed.
            if (addaBidBinding != null) {
                RippleBackground ripple = (RippleBackground) addaBidBinding.rlRetry;
                if (ripple != null) {
                    ripple.startRippleAnimation();
                }
            }
            break;
        }}
    }
}
