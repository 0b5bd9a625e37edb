package org.jalnefen.inputmethod.payboard.services;

import android.Manifest;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.elrevik.common.appdb.database.AppDB;
import com.elrevik.common.appdb.entities.KeyValueLocalStorage;

/**
 * Fetches the device's last known location and keeps it as the latest location (the keys the
 * dashboard saves it under). Started by LocationUpdateAlarm (LOCATION_ACTION 2) and run as the
 * hourly job that AppUtils.scheduleJob sets up.
 */
public class LocationFetchService extends JobService {

    public static final int JOB_ID = 91;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("LOCATION_ACTION", 0) == 2) {
            fetchLocation();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        fetchLocation();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    private void fetchLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            saveValue("LATEST_LOCATION_LATITUDE", String.valueOf(location.getLatitude()));
            saveValue("LATEST_LOCATION_LONGITUDE", String.valueOf(location.getLongitude()));
        }
    }

    private void saveValue(String key, String value) {
        KeyValueLocalStorage storage = new KeyValueLocalStorage();
        storage.setKeyName(key);
        storage.setStringValue(value);
        storage.setLastUpdatedMillis(System.currentTimeMillis());
        AppDB.getInstance(getApplicationContext()).keyValueLocalStorageDao().putValue(storage);
    }
}
