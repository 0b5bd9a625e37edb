package callbacks;

import org.json.JSONObject;

/**
 * Receives the "data" object of a JSON answer, or hears that the request failed.
 */
public interface JsonCallback {

    void onDataReceived(JSONObject data);

    void onFailure();
}
