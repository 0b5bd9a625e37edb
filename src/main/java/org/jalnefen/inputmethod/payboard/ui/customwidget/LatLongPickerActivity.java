package org.jalnefen.inputmethod.payboard.ui.customwidget;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.money91.R;

import java.util.List;
import java.util.Locale;

import resources.ResourceUtils;

/**
 * The place picker a mini app page opens (openLocationPicker): it takes the device's location,
 * looks up its pincode and address, and PickerButtonListener hands them back under
 * "LATLONG_RESULT" (or closes without a result). The caller has checked that location is on and
 * permitted before opening it.
 */
public class LatLongPickerActivity extends AppCompatActivity {
    public static int classInitMarker;

    public String pincode;
    /** "latitude,longitude" of the picked place. */
    public String latLng;
    public String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lat_long_picker);
        findViewById(R.id.closeButton).setOnClickListener(new PickerButtonListener(this, 0));
        findViewById(R.id.useLocationBtn).setOnClickListener(new PickerButtonListener(this, 1));
        Location location = lastKnownLocation();
        if (location != null) {
            showLocation(location);
        }
    }

    @SuppressLint("MissingPermission")
    private Location lastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        if (locationManager != null) {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        return best;
    }

    /** Keeps the place and shows it; the pincode and address come from the geocoder when it knows them. */
    private void showLocation(Location location) {
        latLng = location.getLatitude() + "," + location.getLongitude();
        ((TextView) findViewById(R.id.latlongText)).setText(ResourceUtils.getString(R.string.latlong, this) + " = "
                + String.format(Locale.US, "%.4f / %.4f", location.getLatitude(), location.getLongitude()));
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address found = addresses.get(0);
                    runOnUiThread(() -> {
                        pincode = found.getPostalCode();
                        address = found.getAddressLine(0);
                        ((TextView) findViewById(R.id.pincodeText)).setText(ResourceUtils.getString(R.string.pincode, this) + " = " + pincode);
                    });
                }
            } catch (Exception e) {
                // Geocoding failures are ignored: the place stays without a pincode.
                e.printStackTrace();
            }
        }).start();
    }
}
