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

    private DeviceInfoCollector() {
        androidCodename = Build.VERSION.RELEASE;
        model = Build.MODEL;
    }

    public static synchronized DeviceInfoCollector getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoCollector();
        }
        return instance;
    }
}
