/*
 * Holds one analytics event in final fields and renders it as a JSON object string. toString
 * writes the five fixed keys, adds transactionId only when it is non-empty, then copies each
 * extras entry as a top-level key, so an extras key equal to a fixed key replaces that value.
 */
package analytics;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEvent {
    public final String callingObject;
    public final String eventName;
    public final Map extras;
    public final String freeRam;
    public final String networkType;
    public final CharSequence timeStamp;
    public final String transactionId;

    public AnalyticsEvent(String eventName, String callingObject, String timeStamp, String freeRam, String networkType, String transactionId, Map extras) {
        this.eventName = eventName;
        this.callingObject = callingObject;
        this.timeStamp = timeStamp;
        this.freeRam = freeRam;
        this.networkType = networkType;
        this.transactionId = transactionId;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields are left out of the
            // output rather than written as null.
            jSONObject.put("eventName", this.eventName);
            jSONObject.put("timeStamp", this.timeStamp);
            jSONObject.put("freeRam", this.freeRam);
            jSONObject.put("callingObject", this.callingObject);
            jSONObject.put("networkType", this.networkType);
            String str = this.transactionId;
            if (str != null && !TextUtils.isEmpty(str)) {
                jSONObject.put("transactionId", this.transactionId);
            }
            Map map = this.extras;
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each key is cast to String; a non-String key throws ClassCastException,
                    // which the JSONException handler does not catch.
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            // On JSONException the keys put so far are still returned as a partial object.
            e.printStackTrace();
        }
        return jSONObject.toString();
    }
}
