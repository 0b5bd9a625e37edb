/*
 * Collects payment analytics events for one order and serializes them with device facts into a
 * single JSON report. The constructor works out once whether the device looks rooted and how much
 * internal storage is free. Each logEvent call then captures network state, free RAM, the current
 * time and the session's transaction id into an AnalyticsEvent appended to an in-memory list.
 * toString emits the fixed device fields plus an events array built from each event's own JSON
 * string.
 */
package analytics;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.cashfree.pg.utils.ApiConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import session.SessionStore;

public final class DeviceEventLogger {
    public final Activity activity;
    public final String appId;
    public final String availableInternalSpace;
    public final String deviceRooted;
    /**
     * AnalyticsEvent instances in call order; within this class only logEvent adds to the list and
     * nothing removes from it.
     */
    public final ArrayList events;
    public final String orderId;
    public final String sdkVersion;
    public final String source;
    /**
     * hh is the 12-hour field and the pattern has no AM/PM marker; milliseconds follow a colon,
     * e.g. 02:05:09:042.
     */
    public final SimpleDateFormat timestampFormat;

    public DeviceEventLogger(String appId, String orderId, Activity activity, String source) {
        boolean isRooted;

        String tags = Build.TAGS;
        boolean suFound = false;

        String[] suPaths = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

        // Rooted when built with test keys, when a known su binary exists, or when "which su" finds one.
        if (tags != null && tags.contains("test-keys")) {
            isRooted = true;
        } else {
            int index = 0;
            while (true) {
                // Stops at the first path that exists; the bound 10 equals the length of suPaths,
                // so a path added to the array is only checked if this bound grows too.
                if (index >= 10) {
                    suFound = false;
                    break;
                } else if (new File(suPaths[index]).exists()) {
                    suFound = true;
                    break;
                } else {
                    index++;
                }
            }

            if (!suFound) {
                Process process = null;
                try {
                    // Any line of output from "which su" counts as finding su; any failure, such
                    // as which being absent, is swallowed and leaves suFound false.
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

                    if (in.readLine() != null) {
                        suFound = true;
                    }
                } catch (Throwable th) {
                } finally {
                    // Runs in finally so the child process is ended even when starting it or
                    // reading its output threw.
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
            isRooted = suFound;
        }

        File dataDirectory = Environment.getDataDirectory();
        StatFs statFs = new StatFs(dataDirectory.getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();

        this.source = source;
        this.appId = appId;
        this.sdkVersion = "1.7.8";
        this.orderId = orderId;
        // Stored as the string "true" or "false", so the report carries a quoted value, not a JSON
        // boolean.
        this.deviceRooted = Boolean.valueOf(isRooted).toString();
        // Free bytes on the data partition are availableBlocks * blockSize, converted to MiB; e.g.
        // 262144 blocks of 4096 bytes is 1073741824 bytes, divided by 1048576 gives "1024.0 MB".
        this.availableInternalSpace = String.valueOf(((double) (availableBlocks * blockSize)) / 1048576.0d) + " MB";
        this.events = new ArrayList();
        this.timestampFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss:SSS", Locale.getDefault());
        this.activity = activity;
    }


    public final void logEvent(ApiConstants.PAYMENT_EVENTS paymentEvent, String callingObject, Map extras) {
        String networkType;
        SessionStore instance = SessionStore.getInstance();

        // Needs the Activity given to the constructor; a null active network counts as NOT
        // CONNECTED.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.activity.getSystemService("connectivity")).getActiveNetworkInfo();

        if (Boolean.valueOf(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()).booleanValue()) {
            // When connected, the type is read from the shared SessionStore map under
            // network_type, falling back to NOT AVAILABLE when that entry is unset.
            String storedNetworkType = (String) instance.values.get("network_type");
            if (storedNetworkType == null) {
                storedNetworkType = "NOT AVAILABLE";
            }
            networkType = storedNetworkType;
        } else {
            networkType = "NOT CONNECTED";
        }

        ArrayList arrayList = this.events;
        String eventName = paymentEvent.toString();
        String timeStamp = this.timestampFormat.format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) this.activity.getSystemService("activity")).getMemoryInfo(info);

        // Same MiB conversion as the storage figure; e.g. availMem of 536870912 bytes gives "512.0
        // MB".
        String pFreeRAM = String.valueOf(((double) info.availMem) / 1048576.0d) + " MB";
        // Read afresh on every call, so events logged before the session has a transactionId carry
        // none and AnalyticsEvent omits the key.
        String transactionId = (String) instance.values.get("transactionId");
        if (transactionId == null) {
            transactionId = null;
        }
        arrayList.add(new AnalyticsEvent(eventName, callingObject, timeStamp, pFreeRAM, networkType, transactionId, extras));
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("source", this.source);
            jSONObject.put("appId", this.appId);
            jSONObject.put("orderId", this.orderId);
            jSONObject.put("sdkVersion", this.sdkVersion);
            jSONObject.put("isDeviceRooted", this.deviceRooted);
            jSONObject.put("availableInternalSpace", this.availableInternalSpace);
            JSONArray jSONArray = new JSONArray();
            Iterator it = this.events.iterator();
            while (it.hasNext()) {
                // Each event's string is parsed back into a JSONObject so it nests as an object
                // rather than a quoted string; a parse failure jumps to the catch, so the events
                // key is not written at all.
                jSONArray.put(new JSONObject(((AnalyticsEvent) it.next()).toString()));
            }
            jSONObject.put("events", jSONArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }
}
