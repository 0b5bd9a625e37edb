/*
 * Keeps instrument reports as JSON files in an "instrument" folder under the app's cache
 * directory, and posts batches of them to the Graph API. Every file helper first finds that folder
 * through getInstrumentDir. That method needs the SDK initialized and creates the folder on first
 * use. When the folder can't be made, reads return null and writes and deletes do nothing.
 * Unreadable files are removed on read, so a corrupt report is dropped instead of failing every
 * time.
 */
package app.instrument;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class InstrumentCache {
    public static void deleteFile(String filename) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir != null && filename != null) {
            File file = new File(instrumentDir, filename);
            // The result of delete is ignored, so deleting a missing file does nothing.
            file.delete();
        }
    }

    public static File getInstrumentDir() {
        Set sdkState = FacebookSdk.getLoggingBehaviors();
        Validate.sdkInitialized();
        File cacheDir = FacebookSdk.getApplicationContext().getCacheDir();
        File file = new File(cacheDir, "instrument");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return file;
    }

    public static JSONObject readJsonFile(String filename) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir != null && filename != null) {
            File file = new File(instrumentDir, filename);
            try {
                return new JSONObject(Utility.readStreamToString(new FileInputStream(file)));
            } catch (Exception e) {
                // Any failure here, whether a missing file, an I/O error or bad JSON, deletes the
                // file, so the next read of the same name returns null without parsing again.
                deleteFile(filename);
            }
        }
        return null;
    }

    /**
     * An empty array sends nothing. The array goes as a single string under deviceInfoKey, posted
     * to the app id plus "/instruments".
     */
    public static void uploadInstruments(String deviceInfoKey, JSONArray instruments, GraphRequest.Callback callback) {
        if (instruments.length() == 0) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put(deviceInfoKey, instruments.toString());
        } catch (JSONException e) {
            return;
        }
        Set sdkState = FacebookSdk.getLoggingBehaviors();
        Validate.sdkInitialized();
        GraphRequest.newPostRequest(null, String.format("%s/instruments", FacebookSdk.getApplicationId()), payload, callback).executeAsync();
    }

    public static void writeFile(String filename, String content) {
        File instrumentDir = getInstrumentDir();
        if (instrumentDir != null && filename != null && content != null) {
            File file = new File(instrumentDir, filename);
            try {
                // A new FileOutputStream truncates any existing file, so the content replaces the
                // previous report instead of being appended; getBytes uses the platform default
                // charset.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(content.getBytes());
                fileOutputStream.close();
            } catch (Exception e) {
            }
        }
    }
}
