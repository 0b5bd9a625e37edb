// Stand-in for the WhatsApp sign-in SDK's response handling (the SDK is not served; sign-in is not
// rebuilt): the login answer's JSON, whether it holds a status, and the message a failed login shows.
package app.config;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONObject;

public final class AppConfig {
    private AppConfig() {
    }

    /** The answer as JSON text when it carries a status, else null. */
    public static String parseResponse(JSONObject response) {
        return response != null && response.has("status") ? response.toString() : null;
    }

    public static boolean isValidResponse(String response) {
        return !TextUtils.isEmpty(response);
    }

    public static void onLoginError(Context context) {
        Toast.makeText(context, "WhatsApp login failed", Toast.LENGTH_SHORT).show();
    }
}
