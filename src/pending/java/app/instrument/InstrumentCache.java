package app.instrument;

import com.facebook.k;
import com.facebook.q_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import common.AppConfig;
import callbacks.InstrumentCallback;

/**
 * Keeps instrument JSON files in the "instrument" folder under the cache dir, and posts collected
 * entries.
 */
public abstract class InstrumentCache {
    /**
     * Does nothing if the folder is unavailable or filename is null.
     */
    public static void deleteFile(String filename) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir != null && filename != null) {
            File file = new File(instrumentDir, filename);
            file.delete();
        }
    }

    /**
     * Creates the folder on demand. Returns null if it cannot be created, and every caller then
     * does nothing.
     */
    public static File getInstrumentDir() {
        HashSet sdkState = k.a;
        ViewUtils.ensureSdkInitialized();
        File cacheDir = k.h.getCacheDir();
        File file = new File(cacheDir, "instrument");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return file;
    }

    /**
     * On any read or parse failure, the file is deleted so it is not retried, and null is
     * returned.
     */
    public static JSONObject readJsonFile(String filename) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir != null && filename != null) {
            File file = new File(instrumentDir, filename);
            try {
                return new JSONObject(AppConfig.readStreamToString(new FileInputStream(file)));
            } catch (Exception e) {
                deleteFile(filename);
            }
        }
        return null;
    }

    /**
     * An empty array sends nothing. The array goes as a single string under deviceInfoKey, posted
     * to k.c plus "/instruments".
     */
    public static void uploadInstruments(String deviceInfoKey, JSONArray instruments, InstrumentCallback callback) {
        if (instruments.length() == 0) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put(deviceInfoKey, instruments.toString());
        } catch (JSONException e) {
            return;
        }
        HashSet sdkState = k.a;
        ViewUtils.ensureSdkInitialized();
        q_2.k(null, String.format("%s/instruments", k.c), payload, callback).e();
    }

    /**
     * Overwrites any existing file. A null argument or a write error is silently dropped.
     */
    public static void writeFile(String filename, String content) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir != null && filename != null && content != null) {
            File file = new File(instrumentDir, filename);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(content.getBytes());
                fileOutputStream.close();
            } catch (Exception e) {
            }
        }
    }
}
