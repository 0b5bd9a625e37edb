// Stand-in for the WhatsApp sign-in SDK's helpers (not served; a sign-in service is not rebuilt):
// the user's number in the SDK's answer, and what a failed sign-in shows.
package otp;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONObject;

public final class OtpUtil {

    private OtpUtil() {
    }

    public static String readUserNumber(JSONObject answer) {
        JSONObject user = answer.optJSONObject("user");
        return user != null ? user.optString("waNumber", null) : answer.optString("userNumber", null);
    }

    public static void handleFailure(Activity activity) {
        Toast.makeText(activity, "WhatsApp sign-in failed", Toast.LENGTH_SHORT).show();
    }
}
