/*
 * Shows a full-screen map on which the user picks a point, then displays that point's postal code
 * and rounded coordinates. onActivityCreated forwards onCreate and onResume to the MapView and
 * requests the map asynchronously. In onMapReady the map is stored, and when location permissions
 * are granted the map enables the my-location layer and marks the last known position. Every later
 * tap replaces the marker. Each chosen point goes through showLocation, which geocodes on a worker
 * thread and posts the text update and field changes back to the UI thread. Dismissal, from either
 * button, turns off the my-location layer and pauses and destroys the MapView.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.dialogs

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.location.Geocoder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import app.common.core.utils.TranslationUtils

import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.elrevik.common.custom_views.ButtonLocalized

import java.util.Locale

import org.jalnefen.inputmethod.indic.R

class LatlongPickerDialod : DialogFragment(), OnMapReadyCallback {
    /**
     * The last point passed to showLocation, written on the UI thread.
     */
    private var latLng: LatLng? = null
    /**
     * Postal code of the first geocoder result, which the geocoder may leave null.
     */
    private var pincode: String? = null
    /**
     * Set in onMapReady, which is why onDismiss checks isInitialized before touching it.
     */
    private lateinit var googleMap: GoogleMap
    private var marker: MarkerOptions? = null



    interface SelectLatLong {

    }

    private var selectLatLongListener: SelectLatLong? = null


    fun newInstance(): LatlongPickerDialod {
        val f = LatlongPickerDialod()
        return f
    }

    fun setListener(selectLatLong: SelectLatLong) {
        // Replaces any previously set listener.
        selectLatLongListener = selectLatLong
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame so the layout fills the window, using the slide-in
        // animation style.
        setStyle(STYLE_NO_FRAME, com.money91.R.style.FullScreenDialogSlideAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialoglatlong_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismissLatlongPicker()
        }
        // Both buttons only dismiss, and the picked latLng and pincode remain in their fields.
        view.findViewById<ButtonLocalized>(R.id.useLocationBtn).setOnClickListener {
            dismissLatlongPicker()

        }
    }



    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // googleMap is lateinit; if dismissal happens before onMapReady, the block is skipped.
        if (::googleMap.isInitialized) googleMap.let { map ->
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Turning off the my-location layer, then pausing and destroying the MapView, reverses
            // the onCreate and onResume calls made in onActivityCreated.
            map.isMyLocationEnabled = false
            requireView().findViewById<MapView>(R.id.map_view).onPause()
            requireView().findViewById<MapView>(R.id.map_view).onDestroy()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // MapView needs its host lifecycle forwarded by hand, and getMapAsync later calls
        // onMapReady on this dialog.
        requireView().findViewById<MapView>(R.id.map_view).onCreate(savedInstanceState)
        requireView().findViewById<MapView>(R.id.map_view).onResume()
        requireView().findViewById<MapView>(R.id.map_view).getMapAsync(this)
    }


    override fun onMapReady(map: GoogleMap?) {
        // A null map leaves googleMap uninitialized, so onDismiss skips its cleanup block.
        if (map == null) return
        googleMap = map
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap.isMyLocationEnabled = true
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
            // lastLocation can deliver null when no fix is cached, in which case the camera and
            // markers are left unchanged.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    val currentLatLng = LatLng(location.latitude, location.longitude)
                    // moveCamera recenters without animation and keeps the current zoom.
                    map.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng))
                    googleMap.addMarker(createMarker(currentLatLng))
                    showLocation(currentLatLng)
                }
            }
        }

        // Clearing first keeps one marker on screen, and it also removes the marker placed for the
        // last known location.
        googleMap.setOnMapClickListener { clickedLatLng ->
            map.clear()
            googleMap.addMarker(createMarker(clickedLatLng))
            showLocation(clickedLatLng)
        }
    }

    private fun dismissLatlongPicker() {
        dismiss()
    }

    private fun showLocation(latLng: LatLng) {
        // Geocoder.getFromLocation blocks, so it runs off the main thread, and the result is
        // posted back through runOnUiThread, which is skipped if the fragment no longer has an
        // activity.
        Thread {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Geocoding runs on a background thread and asks for at most one result; an empty list
            // makes addresses[0] throw, which the catch swallows.
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            activity?.runOnUiThread { try {
            // The point is stored before addresses[0] is read, so with an empty result latLng
            // updates while pincode keeps its previous value.
            this.latLng = latLng
            val address = addresses[0]
            this.pincode = address.postalCode
            this.requireView().findViewById<TextView>(R.id.pincodeText).apply {
                // A null pincode prints as the text "null" through the string template.
                text = "${TranslationUtils.translator.translate(activity, com.money91.R.string.pincode)} = $pincode "

            }
            this.requireView().findViewById<TextView>(R.id.latlongText).apply {
                text = "${TranslationUtils.translator.translate(activity, com.money91.R.string.latlong)} = ${
                    String.format(
                        Locale.US,
                        "%.4f",
                        latLng.latitude
                    ).toDouble()
                } / ${String.format(Locale.US, "%.4f", latLng.longitude).toDouble()}"
            }
            } catch (e: Exception) {
                // Display failures are ignored
            }
            }

        } catch (e: Exception) {
            // Geocoding failures are ignored
        }
        }.start()
    }

    /**
     * Builds fresh options holding only the position, so the default marker icon is used.
     */
    private fun createMarker(latLng: LatLng): MarkerOptions =
        MarkerOptions().position(latLng)
}
