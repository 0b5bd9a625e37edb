package com.money91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.elrevik.common.utils.UserPrefs;

import org.jalnefen.inputmethod.payboard.receivers.LocationUpdateAlarm;
import org.jalnefen.inputmethod.payboard.services.LocationFetchService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Receivers: after the app has started, the system's BOOT_COMPLETED reaches the
 * manifest's BootCompletedReceiver, which sets up the hourly location job again; the location
 * alarm starts the fetch, which keeps the device's location as the latest one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Test
    public void bootCompletedSchedulesTheLocationJobThatKeepsTheLatestLocationTest() throws Exception {
        new AppDriver().launch();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.59);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(LocationFetchService.class.getName(), jobs.get(0).getService().getClassName());
        assertEquals(60 * 60 * 1000L, jobs.get(0).getIntervalMillis());

        // The alarm's trigger starts the fetch, which keeps where the device is.
        new LocationUpdateAlarm().onReceive(app, new Intent(app, LocationUpdateAlarm.class));
        Intent fetch = shadowOf(app).getNextStartedService();
        while (fetch != null && (fetch.getComponent() == null || !LocationFetchService.class.getName().equals(fetch.getComponent().getClassName()))) {
            fetch = shadowOf(app).getNextStartedService();
        }
        assertNotNull(fetch);
        Robolectric.buildService(LocationFetchService.class, fetch).create().startCommand(0, 1);
        assertEquals("12.97", UserPrefs.getLatestLatitude(app));
        assertEquals("77.59", UserPrefs.getLatestLongitude(app));
    }
}
