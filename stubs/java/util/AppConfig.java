// Stand-in for Facebook SDK internals under an invented name (facebook-core keeps its matcher
// package-private): label matching of input fields and the hashing of user data, the hashes and
// JSON handed on to the served com.facebook.internal.Utility.
package util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.internal.Utility;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppConfig {

    private AppConfig() {
    }

    /** Whether a label holds one of the keywords. */
    public static boolean containsAny(List<String> labels, List<String> keywords) {
        for (String label : labels) {
            for (String keyword : keywords) {
                if (label.contains(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The lowercased texts shown in a view and its children, input fields left out. */
    public static List<String> collectLabels(View view) {
        List<String> labels = new ArrayList<>();
        if (view instanceof EditText) {
            return labels;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                labels.addAll(collectLabels(group.getChildAt(i)));
            }
            return labels;
        }
        String text = views.ViewHierarchy.getText(view);
        if (!text.isEmpty() && text.length() <= 100) {
            labels.add(text.toLowerCase());
        }
        return labels;
    }

    public static String hash(String value) {
        return Utility.sha256hash(value);
    }

    /** The hex digest of bytes under the named algorithm, or null when it is not known. */
    public static String digest(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Map<String, String> map) {
        return Utility.mapToJsonStr(map);
    }
}
