// Stand-in for a library internal (not served): wraps a JSON payload as a message of a type and
// sends it to the host page's bridge. No host page runs here: the messages sent are kept in order.
package json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class JsonHelper {
    public static final List<String> sent = new ArrayList<>();

    private JsonHelper() {
    }

    public static String toMessage(String type, JSONObject payload) {
        JSONObject message = new JSONObject();
        try {
            message.put("type", type);
            message.put("data", payload);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return message.toString();
    }

    public static synchronized void send(String message) {
        sent.add(message);
    }
}
