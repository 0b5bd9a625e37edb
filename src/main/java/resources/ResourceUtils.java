package resources;

import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.SpeechRecognizer;

import com.money91.R;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;

/**
 * Strings in the app language: a string resource is looked up by its entry name in the strings
 * the application holds for the chosen language, and the packaged resource is used when that
 * language has none. A literal backslash-n in the stored text becomes a real line break.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getString(int resId, Context context) {
        return PayBoardIndicApplication.getString(resId, context).replace("\\n", "\n");
    }

    /** Same as {@link #getString(int, Context)}, for callers that pass the context first. */
    public static String getString(Context context, int resId) {
        return getString(resId, context);
    }

    /** Same as {@link #getString(int, Context)}, under the name the scratch card's product answer uses. */
    public static String localizedString(int resId, Context context) {
        return getString(resId, context);
    }

    public static String getLocalizedString(int resId, Context context) {
        return getString(resId, context);
    }

    /** Same as {@link #getLocalizedString(int, Context)}, context first (NewChatActivity). */
    public static String getLocalizedString(Context context, int resId) {
        return getString(resId, context);
    }

    public static String getLocalizedText(int resId, Context context) {
        return getString(resId, context);
    }

    /** Same as {@link #getLocalizedText(int, Context)}, context first (Local91Fragment). */
    public static String getLocalizedText(Context context, int resId) {
        return getString(resId, context);
    }

    public static String getLocalizedCharSequence(int resId, Context context) {
        return getString(resId, context);
    }

    public static String getText(int resId, Context context) {
        return getString(resId, context);
    }

    public static String getResourceString(int resId, Context context) {
        return getString(resId, context);
    }

    public static String getStringRes(int resId, Context context) {
        return getString(resId, context);
    }

    public static String getStringValue(int resId, Context context) {
        return getString(resId, context);
    }

    public static String getChatEditMessageString(int resId, Context context) {
        return getString(resId, context);
    }

    /** The app's version name from its package info, or an empty string when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSpeechErrorMessage(Context context, int error) {
        return getSpeechErrorMessage(error, context);
    }

    /** The message shown for a {@link SpeechRecognizer} error code, in the app language. */
    public static String getSpeechErrorMessage(int error, Context context) {
        int resId;
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                resId = R.string.speech_error_audio;
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                resId = R.string.speech_error_client;
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                resId = R.string.speech_error_permissions;
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                resId = R.string.speech_error_network;
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                resId = R.string.speech_error_network_timeout;
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                resId = R.string.speech_error_no_match;
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                resId = R.string.speech_error_busy;
                break;
            case SpeechRecognizer.ERROR_SERVER:
                resId = R.string.speech_error_server;
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                resId = R.string.speech_error_speech_timeout;
                break;
            default:
                resId = R.string.speech_error_unknown;
                break;
        }
        return getString(resId, context);
    }
}
