package com.selderix.privacy;

import android.content.Context;
import android.os.Build;

/**
 * The device details sent with ad requests and events: the Android version and the device
 * model. One instance per process.
 */
public final class DeviceInfoCollector {

    private static DeviceInfoCollector instance;

    /** The Android version the device runs, e.g. "11". */
    public final String androidCodename;

    /** The device model, e.g. "Pixel 4a". */
    public final String model;

    /** Keeps these details in the app's preferences once the privacy identifier is ready. */
    public final Store store;

    private DeviceInfoCollector(Context context) {
        androidCodename = Build.VERSION.RELEASE;
        model = Build.MODEL;
        store = new Store(context == null ? null : context.getApplicationContext());
    }

    public static synchronized DeviceInfoCollector getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoCollector(context);
        }
        return instance;
    }

    /** The device details' place in the preferences ("m91_device_info"). */
    public final class Store {
        private final Context context;

        Store(Context context) {
            this.context = context;
        }

        public void persist() {
            if (context != null) {
                context.getSharedPreferences("m91_device_info", Context.MODE_PRIVATE).edit()
                        .putString("androidCodename", androidCodename).putString("model", model).apply();
            }
        }
    }
}
