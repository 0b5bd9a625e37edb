package app.session;

import org.json.JSONObject;

/** Stand-in: told of a JSON answer (a library interface no file holds). */
public interface ResponseListener {
    void onSuccess(JSONObject response);
}
